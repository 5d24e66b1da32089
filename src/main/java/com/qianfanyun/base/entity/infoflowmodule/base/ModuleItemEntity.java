package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * One module of an info-flow page.
 */
public class ModuleItemEntity implements Serializable {
}
