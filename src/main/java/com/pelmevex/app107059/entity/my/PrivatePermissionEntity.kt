package com.pelmevex.app107059.entity.my

/**
 * A system permission as the privacy page lists it: its name, what it is for, and the permission.
 */
class PrivatePermissionEntity(val name: String, val des: String, val permission: String)
