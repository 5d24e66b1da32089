/*
 * Holds a single uuid string that starts as "0" and whose setter rejects null.
 */
package com.pelmevex.app107059.entity.cloudad;

import kotlin.jvm.internal.Intrinsics;

public final class CloudAdUuidEntity {

    public String uuid = "0";

    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }

}
