/*
 * Carousel module data whose own Item adds a login flag, an ad flag and a local exposure marker.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

/** Carousel ads: type 1, 4, 5 big pager; 2, 3 small pager. */
public class InfoFlowViewPagerAdEntity extends ModuleItemBaseData<InfoFlowViewPagerAdEntity.Item> {
    public int type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    /**
     * fastjson skips hasPv in both directions, and each new Item starts with it false, so parsing
     * fresh data resets exposure tracking.
     */
    public static class Item extends ModuleItemBaseData.Item {
        /**
         * Kept as int; 0 when the key is absent.
         */
        public int need_login;
        /** Above zero: an ad, with badge and close button. */
        public int advert_show;
        /** Exposure already recorded. */
        @JSONField(serialize = false, deserialize = false)
        public boolean hasPv;

        public int getNeed_login() { return need_login; }
        public void setNeed_login(int need_login) { this.need_login = need_login; }
        public int getAdvert_show() { return advert_show; }
        public void setAdvert_show(int advert_show) { this.advert_show = advert_show; }
    }
}
