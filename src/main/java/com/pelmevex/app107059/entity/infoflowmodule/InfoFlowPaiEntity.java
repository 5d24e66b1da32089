/*
 * Carries one square post, either parsed from a server reply or built locally before it is sent,
 * as private fields with plain accessors and no logic. Because it is Serializable, the whole post
 * travels together with its video, attaches, likes and replies. Each nested object must itself be
 * Serializable at runtime, or Java serialization throws NotSerializableException.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.AttachesEntity;
import com.pelmevex.app107059.entity.pai.VideoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A Pai post of the square. Local posts not sent yet carry their row (uploadItemDBId), id 0 and
 * state 1 (sending) or 2 (failed); the server's have state 0.
 */
public class InfoFlowPaiEntity implements Serializable {
    /**
     * Every unsent local post has id 0, so id alone cannot tell two of them apart; uploadItemDBId
     * does.
     */
    private int id;
    /**
     * A boxed Long, null on server posts; unboxing it into a long there throws
     * NullPointerException.
     */
    private Long uploadItemDBId;
    /**
     * Defaults to 0 when never set, which reads as a server post, so local posts must set 1 or 2
     * explicitly.
     */
    private int state;
    private int user_id;
    private String nickname;
    private String avatar;
    private int gender;
    private int vip;
    private int lv;
    private String u_level;
    private String lv_name;
    private int is_join_meet;
    private String content;
    private String reason;
    private String address;
    private VideoEntity video;
    private List<AttachesEntity> attaches;
    private boolean module_from;
    private String share_url;
    private String share_img;
    private String direct;
    /**
     * is_liked and like_num are separate fields: changing one leaves the other unchanged, and both
     * default to 0 when the data lacks them.
     */
    private int is_liked;
    private String created_at;
    private int like_num;
    private int reply_num;
    /**
     * Elements are untyped Object, so readers must check and cast each one; the same holds for
     * replies.
     */
    private List<Object> likes;
    private List<Object> replies;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Null for posts that came from the server.
     */
    public Long getUploadItemDBId() {
        return uploadItemDBId;
    }

    public void setUploadItemDBId(Long uploadItemDBId) {
        this.uploadItemDBId = uploadItemDBId;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores any int as given; nothing here limits it to 0, 1 or 2.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public String getLv_name() {
        return lv_name;
    }

    public void setLv_name(String lv_name) {
        this.lv_name = lv_name;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it alter this post; null when
     * absent.
     */
    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    /**
     * The boolean getter uses the get prefix, which JavaBeans also accepts, so bean tools still
     * see a property named module_from.
     */
    public boolean getModule_from() {
        return module_from;
    }

    public void setModule_from(boolean module_from) {
        this.module_from = module_from;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * No bound or sign check, so a value below 0 is stored as is.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    /**
     * The reply count is set independently of the size of the replies list.
     */
    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public List<Object> getLikes() {
        return likes;
    }

    public void setLikes(List<Object> likes) {
        this.likes = likes;
    }

    public List<Object> getReplies() {
        return replies;
    }

    public void setReplies(List<Object> replies) {
        this.replies = replies;
    }
}
