package com.pelmevex.app107059.entity.home

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * A dating user as the lists show them: avatar, name, VIP, gender (1 male), age, height, education.
 */
class DatingHomeHeaderEntity : Serializable {
    var user_id: String? = null
    var avatar: String? = null
    var username: String? = null

    // the getter of an is_ name is is_vip(), its setter set_vip(): the JSON name is given
    @set:JSONField(name = "is_vip")
    var is_vip: Int = 0
    var gender: Int = 0
    var age: String? = null
    var height: String? = null
    var education: String? = null
    // online state and last login, shown by the meet lists
    @set:JSONField(name = "is_online")
    var is_online: Int = 0
    var last_login: String? = null
    // job text and hot tag (1 popular boy, 2 popular girl) for the dating grid
    var job: String? = null
    var hot_tag: Int = 0
}
