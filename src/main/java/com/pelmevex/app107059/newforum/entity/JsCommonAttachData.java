/*
 * Wraps a list of CommonAttachEntity items under the field attaches.
 */
package com.pelmevex.app107059.newforum.entity;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
