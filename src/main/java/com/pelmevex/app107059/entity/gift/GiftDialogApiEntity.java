/*
 * Models the gift-list response: ret and text at the top, and a DataEntity with the gift list and
 * the user's balance.
 */
package com.pelmevex.app107059.entity.gift;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物列表接口的返回：礼物和用户的余额
 */
public class GiftDialogApiEntity {
    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * gifts starts empty, so a new object reads as an empty list; setGifts can replace it,
         * null included.
         */
        private List<GiftDialogEntity> gifts = new ArrayList<>();
        /**
         * The balance is a String, while each GiftDialogEntity's gold is an int. Comparing the two
         * needs a parse first.
         */
        private String gold;

        public List<GiftDialogEntity> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftDialogEntity> gifts) {
            this.gifts = gifts;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
