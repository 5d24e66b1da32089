package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

/**
 * Whether a new-user gift is waiting.
 */
public class JudgeNewGiftEntity implements Serializable {

    /**
     * Has no fields, so mapped JSON leaves nothing in it.
     */
    public static class DataEntity implements Serializable {
    }
}
