package com.pelmevex.app107059.entity.login;

import com.pelmevex.app107059.entity.BaseResultEntity;

/** The picture code setting: data.open 1 means a picture code is asked before an SMS is sent. */
public class VerifyCodeEntiry extends BaseResultEntity {
    /**
     * Null if the reply leaves it out, so check it before calling getOpen().
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
