/*
 * Models the global-ad response as a list of GlobalAdDataEntity in the BaseResponseEntity payload.
 * Each entry has an id, a status, a start and end time, an ad flag, the link it opens, and its
 * attachments as one CommonAttachEntity.
 */
package com.pelmevex.app107059.entity.home;

import com.pelmevex.app107059.entity.BaseResponseEntity;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * 全局广告
 */
public class GlobalAdEntity extends BaseResponseEntity<List<GlobalAdEntity.GlobalAdDataEntity>> {

    public static class GlobalAdDataEntity {
        private int id;
        private int status;
        /**
         * start_time and end_time are longs that default to 0 when never set. A time-window check
         * against 0 would therefore compare with the epoch.
         */
        private long start_time;
        private long end_time;
        private int is_ad;
        private String direct;
        /**
         * attaches is a single CommonAttachEntity, not a list, and is null until set.
         */
        private CommonAttachEntity attaches;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public CommonAttachEntity getAttaches() {
            return attaches;
        }

        public void setAttaches(CommonAttachEntity attaches) {
            this.attaches = attaches;
        }
    }
}
