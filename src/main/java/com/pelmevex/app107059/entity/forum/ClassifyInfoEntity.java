package com.pelmevex.app107059.entity.forum;

import java.io.Serializable;

/**
 * A classified-info item attached to a thread.
 */
public class ClassifyInfoEntity implements Serializable {
}
