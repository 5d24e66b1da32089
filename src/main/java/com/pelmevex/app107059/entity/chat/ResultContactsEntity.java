/*
 * Holds a contact list split into pinned entries and the rest, both lists of ContactsDetailEntity
 * inside the nested ContactsDataEntity. The outer class has no fields of its own and only hosts
 * the nested Serializable type.
 */
package com.pelmevex.app107059.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The contact list: pinned contacts and the rest.
 */
public class ResultContactsEntity implements Serializable {

    public static class ContactsDataEntity implements Serializable {
        /**
         * Both lists start empty, so a new object reads as empty rather than null, though either
         * setter can still store null.
         */
        private List<ContactsDetailEntity> fixed = new ArrayList<>();
        private List<ContactsDetailEntity> list = new ArrayList<>();

        public List<ContactsDetailEntity> getFixed() {
            return fixed;
        }

        public void setFixed(List<ContactsDetailEntity> fixed) {
            this.fixed = fixed;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
