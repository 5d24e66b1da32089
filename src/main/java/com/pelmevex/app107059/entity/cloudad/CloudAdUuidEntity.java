package com.pelmevex.app107059.entity.cloudad;

import l.x.c.r_2;

/**
 * uuid starts as the string "0", not "", and its setter rejects null.
 */
public final class CloudAdUuidEntity {

    public String uuid = "0";

    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(String uuid) {
        r_2.b(uuid, "<set-?>");
        this.uuid = uuid;
    }

}
