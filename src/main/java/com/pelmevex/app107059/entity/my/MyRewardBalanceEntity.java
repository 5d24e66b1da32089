/*
 * Binds the shared BaseEntity wrapper to a list of reward records; each record pairs a user with
 * an amount and a source to open.
 */
package com.pelmevex.app107059.entity.my;

import com.pelmevex.app107059.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * 打赏余额明细：一页记录
 */
public class MyRewardBalanceEntity extends BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> {

    /** One reward record; sourcetype 1 post, 2 pai, 3 web page (sourcelink). */
    public static class MyRewardBalanceData {
        /**
         * The user tied to this record, as the shared common user type.
         */
        private CommonUserEntity user;
        private String date;
        private String desc;
        /**
         * The amount is text, so its sign and decimals arrive as sent.
         */
        private String amount;
        /**
         * Only 1, 2 and 3 are described; for 3 the target is sourcelink, and any other value needs
         * a default path in the caller.
         */
        private int sourcetype;
        private int sourceid;
        private String sourcelink;

        public CommonUserEntity getUser() { return user; }
        public void setUser(CommonUserEntity user) { this.user = user; }
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public int getSourcetype() { return sourcetype; }
        public void setSourcetype(int sourcetype) { this.sourcetype = sourcetype; }
        public int getSourceid() { return sourceid; }
        public void setSourceid(int sourceid) { this.sourceid = sourceid; }
        public String getSourcelink() { return sourcelink; }
        public void setSourcelink(String sourcelink) { this.sourcelink = sourcelink; }
    }
}
