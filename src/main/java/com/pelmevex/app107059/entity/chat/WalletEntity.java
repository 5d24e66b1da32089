/*
 * Models one page of wallet messages plus the address of the wallet detail page, carried as the
 * typed WalletDetailData payload of BaseEntity. WalletDetailData holds the page-level detail_url
 * beside the message list, and each WalletMessageData is one message with its id, title, content,
 * icon and time.
 */
package com.pelmevex.app107059.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包消息列表(按 last_id 分页)和钱包明细页的地址
 */
public class WalletEntity extends BaseEntity<WalletEntity.WalletDetailData> {

    public static class WalletDetailData {
        /**
         * detail_url is one value per page, not per message, so it sits beside the list rather
         * than inside each item.
         */
        private String detail_url;
        /**
         * Starts as an empty list, so a new object yields an empty list and not null; setList can
         * replace it with any list, null included.
         */
        private List<WalletMessageData> list = new ArrayList<>();

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public List<WalletMessageData> getList() {
            return list;
        }

        public void setList(List<WalletMessageData> list) {
            this.list = list;
        }

        public static class WalletMessageData {
            private int id;
            private String title;
            private String content;
            private String icon;
            /**
             * time is kept as a String and is never parsed here, so it is shown in whatever form
             * it was set.
             */
            private String time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
