/*
 * Wraps an int ret, a text string and a DataBean with an int total and a list of
 * SearchCategoriesEntity items, with accessors that only read or assign.
 */
package com.pelmevex.app107059.classify.entity;

import java.util.List;

public class SearchResultEntity {

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {

        /**
         * total is stored independently of the list, so it need not equal categories.size();
         * nothing here keeps the two in step.
         */
        public int total;
        public List<SearchCategoriesEntity> categories;

        public List<SearchCategoriesEntity> getCategories() {
            return categories;
        }

        public int getTotal() {
            return total;
        }

        public void setCategories(List<SearchCategoriesEntity> categories) {
            this.categories = categories;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
