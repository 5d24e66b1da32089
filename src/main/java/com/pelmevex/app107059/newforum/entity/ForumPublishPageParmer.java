/*
 * Serializable parameter holder with a file list, two board ids, a publish/edit flag, an entry
 * code and a draft entity. Java serialization needs every field type to be serializable too.
 */
package com.pelmevex.app107059.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    public String ext = "";
    public List<FileEntity> list;
    public int fid;//板块id
    public int forumId;//板块id
    public int publishId = 0;//是否是未发布的帖子则发布，1则编辑已发布帖子
    public int sid = 0;
    public String functionName;
    public String tag;
    public boolean isGoToMain;//是否跳转到主页
    public int forumPublishEnterFrom;
    public NewDraftEntity myDraftEntity;
}
