/*
 * Plain holder for three string fields: id, order_id and share_url.
 */
package com.pelmevex.app107059.newforum.entity;

public class ForumPreviewResultData {
    public String id;
    public String order_id;
    public String share_url;
}
