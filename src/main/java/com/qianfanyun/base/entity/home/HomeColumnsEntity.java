package com.qianfanyun.base.entity.home;

import java.io.Serializable;

/**
 * Channel tabs of the home page.
 */
public class HomeColumnsEntity implements Serializable {
}
