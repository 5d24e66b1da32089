/*
 * Holds a publish form payload as a tree of plain data objects. The outer bean carries a
 * ParamsBean, which nests a TitleBean, a PublishNoticeBean, and two lists whose element types come
 * from an outside model package. Every field is public and also has a getter and setter that only
 * read or assign it, with no checks, defaults or copying. So any object or list stays null, and
 * any number stays 0, until it is set, and a list passed to a setter is the same instance the
 * caller keeps.
 */
package com.pelmevex.app107059.classify.entity;

import com.wangjing.dbhelper.model.ClassifyHiddenDataEntity;
import com.wangjing.dbhelper.model.FieldsInfoEntity;

import java.util.List;

/**
 * desc 分类信息发布
 */

public class ClassifyPublishBean {

    /**
     * Nothing in this class creates the nested beans or lists, so each one is null until assigned
     * and readers must null-check it before dereferencing.
     */
    public ParamsBean params;
    public PublishNoticeBean publish_notice;
    /**
     * The getters return the stored list instances themselves, so adding to or removing from a
     * returned list changes this bean too.
     */
    public List<ClassifyHiddenDataEntity> extra;
    public List<FieldsInfoEntity> fields_info;


    public List<ClassifyHiddenDataEntity> getExtra() {
        return extra;
    }

    public List<FieldsInfoEntity> getFields_info() {
        return fields_info;
    }

    public ParamsBean getParams() {
        return params;
    }

    public PublishNoticeBean getPublish_notice() {
        return publish_notice;
    }

    public void setExtra(List<ClassifyHiddenDataEntity> extra) {
        this.extra = extra;
    }

    public void setFields_info(List<FieldsInfoEntity> fields_info) {
        this.fields_info = fields_info;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setPublish_notice(PublishNoticeBean publish_notice) {
        this.publish_notice = publish_notice;
    }

    /**
     * Groups the scalar settings of the payload with the nested TitleBean; every member is a plain
     * field with matching accessors.
     */
    public static class ParamsBean {

        public int allow_top;
        public String category_name;
        public String mobile;
        /**
         * Cost is a float while allow_top and publish_payment are ints; a float cannot hold every
         * decimal exactly, so a value such as 0.1 is stored as the nearest binary approximation.
         */
        public float publish_cost;
        public int publish_payment;
        public TitleBean title;

        public int getAllow_top() {
            return allow_top;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getMobile() {
            return mobile;
        }

        public float getPublish_cost() {
            return publish_cost;
        }

        public int getPublish_payment() {
            return publish_payment;
        }

        public TitleBean getTitle() {
            return title;
        }

        public void setAllow_top(int allow_top) {
            this.allow_top = allow_top;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPublish_cost(float publish_cost) {
            this.publish_cost = publish_cost;
        }

        public void setPublish_payment(int publish_payment) {
            this.publish_payment = publish_payment;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Stores a separator string and a list of field id strings as two separate parts; the bean
         * never joins them itself.
         */
        public static class TitleBean {

            public String sep;
            public List<String> field_ids;

            public String getSep() {
                return sep;
            }

            public List<String> getField_ids() {
                return field_ids;
            }


            public void setSep(String sep) {
                this.sep = sep;
            }

            public void setField_ids(List<String> field_ids) {
                this.field_ids = field_ids;
            }
        }
    }

    /**
     * 信息置顶的说明
     */
    public static class PublishNoticeBean {

        /**
         * All four notice values, cost and days included, are kept as strings, so callers must
         * parse them before doing any arithmetic.
         */
        public String cost;
        public String days;
        public String notice;
        public String tips;


        public String getCost() {
            return cost;
        }

        public String getDays() {
            return days;
        }

        public String getNotice() {
            return notice;
        }

        public String getTips() {
            return tips;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }


}
