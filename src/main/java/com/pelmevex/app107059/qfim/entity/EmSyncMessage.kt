package com.pelmevex.app107059.qfim.entity

import com.alibaba.fastjson.JSONObject

/**
 * One message read from the old Easemob store, to be moved into the qfim store.
 * msgType 0 is a single chat; msgDirection 0 is a sent message; type is the Easemob body type
 * ("txt", "img", "audio"...); body and ext are the message's JSON parts.
 */
class EmSyncMessage(
    var msgId: String = "",
    var msgType: Int = 0,
    var type: String = "txt",
    var msgDirection: Int = 0,
    var isRead: Int = 0,
    var msgTime: Long = 0,
    var status: Int = 0,
    var from: String = "",
    var to: String = "",
    var body: JSONObject = JSONObject(),
    var ext: JSONObject = JSONObject()
)
