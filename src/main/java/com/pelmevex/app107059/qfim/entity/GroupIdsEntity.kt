package com.pelmevex.app107059.qfim.entity

/**
 * Reply of chatgroup/im-group-ids: each Easemob group id with its qfim group id.
 */
class GroupIdsEntity
