/*
 * A mutable state holder for a post-publishing page. It keeps the loaded page data, the chosen
 * theme, type and classify entries, the anonymity flag, location, forum id and name, title, and
 * the list of text-and-image blocks. The fields are public with no checks, so callers read and
 * write them directly. The list fields start as empty ArrayLists.
 */
package com.pelmevex.app107059.newforum.entity;

import com.pelmevex.app107059.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.pelmevex.app107059.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {

    //发帖页的mDataEntity
    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;//标题类型选择
    public ThemeTypeEntity mThemeType;
    /**
     * -1 means not yet set, so 0 and 1 can be told apart from unknown.
     */
    public int mThemeRequired = -1;//是否必选主题
    public SortTypeEntity classifyEntity;//标题分类的类型选择
    public int anonymous = 0;
    /**
     * -1 marks no current item, since it is outside any list index.
     */
    public int mCurrentPosition = -1;
    /**
     * Boxed Double, so latitude and longitude stay null until a location is assigned.
     */
    public Double mLatitude;   //纬度
    public Double mLongitude;//经度
    public String fid = "";
    public String fname = "";
    public String publishTitle = "";
    public String tag = "";
    public String functionName = "";
    public boolean isWebviewPublishForum = false;
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();

    public List<TypesBean> mList = new ArrayList<>();
    /**
     * Ordered content blocks of the post; each one carries its own text, mentions and files.
     */
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
    public int typeId = 0;
    public int sortId = 0;

    /**
     * Concatenates every field, including whole lists, so output length grows with mAddList and
     * with each block's own toString.
     */
    @Override
    public String toString() {
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
