/*
 * Holds values that travel with a post as public fields: ids such as fid and tid, counts such as
 * totalpages and replies, share strings and many display settings. No field has an initializer, so
 * ints start at 0, booleans at false and references at null, and no getter replaces null with a
 * default. The fields down to WxMiniProgram each have a getter and a setter. The later fields have
 * getters only, except package_open, which has neither, so they are written through the public
 * fields.
 */
package com.pelmevex.app107059.entity.forum;

import com.qianfanyun.base.entity.WxParams;

public class Params {
    public int package_id;
    public int package_status;
    public int isping;
    /**
     * fid and tid are ints here, while SubForumEntity keeps fid as a String, so matching the two
     * needs a conversion.
     */
    public int fid;
    public int tid;
    /**
     * totalpages and replies are stored exactly as received; nothing here checks them against each
     * other or against zero.
     */
    public int totalpages;
    public String direct;
    public int replies;
    public int is_delete;
    public int touid;
    public int is_can_del;
    public int pingnum;
    public int isfavor;
    public String threadTitle;
    /**
     * The three share strings start null and their getters return them unchanged, so callers
     * building a share must handle null.
     */
    public String shareimg;
    public String sharecontent;
    public String sharelink;
    public String allow_edit_url;
    /**
     * This field name starts with a capital letter, unlike the rest; its accessors are
     * getWxMiniProgram and setWxMiniProgram.
     */
    public WxParams WxMiniProgram;

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }


    public int getPingnum() {
        return pingnum;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public WxParams getWxMiniProgram() {
        return WxMiniProgram;
    }

    /**
     * Assigns the field without this, which works only because the lowercase parameter name does
     * not shadow the capitalized field.
     */
    public void setWxMiniProgram(WxParams wxMiniProgram) {
        WxMiniProgram = wxMiniProgram;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    // Read by the post screen (SystemPostActivity).
    public int ifcheck;
    public int is_anonymous;
    public int totalReplies;
    public String author;
    public String share_poster_url;
    public int is_hot_pings;
    /**
     * These two are booleans while the other is_ fields in this class are ints, so they are tested
     * directly rather than compared with a number.
     */
    public boolean is_hide_poster;
    public boolean is_hide_poster_content;
    public String share_help_num;
    /**
     * Has no getter or setter, so it is read and written only through the public field.
     */
    public int package_open;
    public int show_float_frame;
    public String float_frame_icon;
    public String float_frame_direct;
    /**
     * Starts null, and getTask_reply_info returns it unchanged.
     */
    public TaskReplyInfoEntity task_reply_info;
    public int allow_like;
    public int allow_reply;

    public int getIfcheck() {
        return ifcheck;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public String getAuthor() {
        return author;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public boolean getIs_hide_poster() {
        return is_hide_poster;
    }

    public boolean getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public int getShow_float_frame() {
        return show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public TaskReplyInfoEntity getTask_reply_info() {
        return task_reply_info;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }
}
