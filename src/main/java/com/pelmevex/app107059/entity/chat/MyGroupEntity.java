/*
 * Three nested Serializable classes with no fields or methods. The inner two are static, so they
 * need no outer instance.
 */
package com.pelmevex.app107059.entity.chat;

import java.io.Serializable;

/**
 * The user's chat groups.
 */
public class MyGroupEntity implements Serializable {

    public static class MyGroupList implements Serializable {

        public static class MyGroupData implements Serializable {
        }
    }
}
