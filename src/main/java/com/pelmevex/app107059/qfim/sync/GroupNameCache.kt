/*
 * Shared id-to-name lookup that returns an empty string when the map is unset or has no such key.
 */
package com.pelmevex.app107059.qfim.sync

object GroupNameCache {
    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {

        return groupNames?.let { groupNames!![emGroupId] } ?: "";
    }

}
