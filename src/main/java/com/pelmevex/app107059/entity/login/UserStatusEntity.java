package com.pelmevex.app107059.entity.login;

import com.pelmevex.app107059.entity.BaseResultEntity;

/** Reply to the user status request. */
public class UserStatusEntity extends BaseResultEntity {
}
