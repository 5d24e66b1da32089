package com.pelmevex.app107059.entity.my;

import java.io.Serializable;

/**
 * A user's own tags.
 */
public class UserTagEntity implements Serializable {
}
