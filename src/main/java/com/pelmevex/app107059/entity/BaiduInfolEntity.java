package com.pelmevex.app107059.entity;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

/** Baidu content feed module: a list of article items. */
public class BaiduInfolEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
}
