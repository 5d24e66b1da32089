/*
 * Models one page of the 48-hour hot threads as a ret code and a list of entries, each holding
 * only a thread id and a subject.
 */
package com.pelmevex.app107059.entity.forum;

import java.util.List;

/**
 * A page of the 48-hour hot threads.
 */
public class Forum_48HotActivityEntity {
    private int ret;
    /**
     * data has no initial value, so it is null until set and must be checked before iterating.
     */
    private List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private int tid;
        private String subject;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
