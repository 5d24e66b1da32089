/*
 * Holds a reward list as a BaseEntity whose data is a DataEntity, which groups RewardItem rows
 * into two lists by the kind of reward. Each type only stores and returns its values.
 */
package com.pelmevex.app107059.entity.reward;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏列表：现金打赏和金币打赏两组
 */
public class RewardListEntity extends BaseEntity<RewardListEntity.DataEntity> {

    /**
     * Both lists start out empty rather than null, so reading them on a fresh instance is never
     * null. A setter can still replace either one with null.
     */
    public static class DataEntity {
        /**
         * getCash and getGold return these same list objects, so adding to them changes this
         * entity.
         */
        private List<RewardItem> cash = new ArrayList<>();
        private List<RewardItem> gold = new ArrayList<>();

        public List<RewardItem> getCash() {
            return cash;
        }

        public void setCash(List<RewardItem> cash) {
            this.cash = cash;
        }

        public List<RewardItem> getGold() {
            return gold;
        }

        public void setGold(List<RewardItem> gold) {
            this.gold = gold;
        }
    }

    /** One reward: who gave it and how much (num, as the server words it). */
    public static class RewardItem {
        private int user_id;
        private String username;
        private String avatar;
        /**
         * num is text, so the amount is stored exactly as given and is not parsed or summed here.
         */
        private String num;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
