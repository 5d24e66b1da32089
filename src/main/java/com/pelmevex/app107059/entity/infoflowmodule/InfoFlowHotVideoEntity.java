/*
 * Module data whose items use their own ItemsBean instead of the shared Item: a video's id, like
 * count, text, cover and link.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowHotVideoEntity extends ModuleItemBaseData<InfoFlowHotVideoEntity.ItemsBean> {

    public static class ItemsBean {
        public int sid;
        public int like_num;
        public String content;
        public String cover;
        public String direct;
    }
}
