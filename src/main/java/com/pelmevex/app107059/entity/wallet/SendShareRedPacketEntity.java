/*
 * Holds the response to sending a shared red packet: a status code ret, a message text and a
 * nested DataEntity. DataEntity pairs an int order ID with pkg, the red packet object from the
 * same response. The classes hold plain getters and setters with no checks, so pkg and data stay
 * null until assigned.
 */
package com.pelmevex.app107059.entity.wallet;

import com.pelmevex.app107059.entity.pai.newpai.PaiRedPackageEntity;

public class SendShareRedPacketEntity {

    /**
     * ret : 200
     * text : null
     * data : {"order_id":"10","pkg":{"id":"1","allmoney":"9","num":"","getmin":"0","getmax":"0"}}
     */

    public int ret;
    public String text;
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Groups the order ID with the packet; the sample shows order_id quoted as "10", while the
     * field here is an int.
     */
    public static class DataEntity {
        /**
         * order_id : 10
         * pkg : {"id":"1","allmoney":"9","num":"","getmin":"0","getmax":"0"}
         */

        public int order_id;
        /**
         * pkg is null until set, so check it before reading the packet's amounts or counts.
         */
        public PaiRedPackageEntity pkg;

        public int getOrder_id() {
            return order_id;
        }

        public PaiRedPackageEntity getPkg() {
            return pkg;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPkg(PaiRedPackageEntity pkg) {
            this.pkg = pkg;
        }

    }
}
