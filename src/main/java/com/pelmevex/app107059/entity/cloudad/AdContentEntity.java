/*
 * Carries one ad's content as a mutable data holder: int codes and ids, text fields, a list of
 * attachments and a separately kept attachment count. Each String field and the list start
 * non-null (an empty string or an empty ArrayList), and their setters reject null before writing,
 * while the int setters take any value. The fields are public, so assigning them directly skips
 * those null checks. Only getHasRead derives a value, by handing the ad id as text to a.f; every
 * other accessor just reads or writes one field.
 */
package com.pelmevex.app107059.entity.cloudad;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;

import f.d.a.t.a;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdContentEntity {

    public int ad_id;
    public int ad_industry_id;
    public int ad_type;
    public int img_show_type;
    public int link_type;
    public int placement_type;
    public int play_button;
    public int show_type;

    /**
     * These eight text fields start as the empty string, not null, so a fresh object can be read
     * without null checks; the same holds for video_time below.
     */
    public String title = "";
    public String desc = "";
    public String show_tag = "";
    public String link_url = "";
    public String template = "";
    public String publisher = "";
    public String publisher_avatar = "";
    public String publish_at = "";

    /**
     * Declared with a wildcard so that a list of any CommonAttachEntity subtype can be stored
     * here; it starts as an empty ArrayList.
     */
    public List<? extends CommonAttachEntity> attach = new ArrayList<>();
    public String video_time = "";
    /**
     * Computed once from attach while the object is built, so it starts at 0; setAttach and later
     * changes to the list do not update it, only setAttachNum does.
     */
    public int attachNum = attach.size();

    public final int getAd_id() {
        return ad_id;
    }

    public final int getAd_industry_id() {
        return ad_industry_id;
    }

    public final int getAd_type() {
        return ad_type;
    }

    /**
     * Returns the stored list itself under an unchecked cast from the wildcard type, not a copy,
     * so changes made through the returned list are seen by this object.
     */
    public final List<CommonAttachEntity> getAttach() {
        return (List<CommonAttachEntity>) attach;
    }

    public final int getAttachNum() {
        return attachNum;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * Turns ad_id into its decimal text, so id 1024 becomes "1024", and returns whatever a.f gives
     * for that text; nothing is stored on this object.
     */
    public final boolean getHasRead() {
        int id = ad_id;
        return a.f("" + id );
    }

    public final int getImg_show_type() {
        return img_show_type;
    }

    public final int getLink_type() {
        return link_type;
    }

    public final String getLink_url() {
        return link_url;
    }

    public final int getPlacement_type() {
        return placement_type;
    }

    public final int getPlay_button() {
        return play_button;
    }

    public final String getPublish_at() {
        return publish_at;
    }

    public final String getPublisher() {
        return publisher;
    }

    public final String getPublisher_avatar() {
        return publisher_avatar;
    }

    public final String getShow_tag() {
        return show_tag;
    }

    public final int getShow_type() {
        return show_type;
    }

    public final String getTemplate() {
        return template;
    }

    public final String getTitle() {
        return title;
    }

    public final String getVideo_time() {
        return video_time;
    }

    /**
     * The int setters do no range or value checks; any int, including 0 or a negative number, is
     * stored as given.
     */
    public final void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public final void setAd_industry_id(int ad_industry_id) {
        this.ad_industry_id = ad_industry_id;
    }

    public final void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    /**
     * Intrinsics.checkNotNullParameter is called on every reference setter before the field is written, so a null argument
     * never replaces the current value.
     */
    public final void setAttach(List<? extends CommonAttachEntity> attach) {
        Intrinsics.checkNotNullParameter(attach, "<set-?>");
        this.attach = attach;
    }

    public final void setAttachNum(int attachNum) {
        this.attachNum = attachNum;
    }

    public final void setDesc(String desc) {
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setImg_show_type(int img_show_type) {
        this.img_show_type = img_show_type;
    }

    public final void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public final void setLink_url(String link_url) {
        Intrinsics.checkNotNullParameter(link_url, "<set-?>");
        this.link_url = link_url;
    }

    public final void setPlacement_type(int placement_type) {
        this.placement_type = placement_type;
    }

    public final void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public final void setPublish_at(String publish_at) {
        Intrinsics.checkNotNullParameter(publish_at, "<set-?>");
        this.publish_at = publish_at;
    }

    public final void setPublisher(String publisher) {
        Intrinsics.checkNotNullParameter(publisher, "<set-?>");
        this.publisher = publisher;
    }

    public final void setPublisher_avatar(String publisher_avatar) {
        Intrinsics.checkNotNullParameter(publisher_avatar, "<set-?>");
        this.publisher_avatar = publisher_avatar;
    }

    public final void setShow_tag(String show_tag) {
        Intrinsics.checkNotNullParameter(show_tag, "<set-?>");
        this.show_tag = show_tag;
    }

    public final void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public final void setTemplate(String template) {
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.template = template;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setVideo_time(String video_time) {
        Intrinsics.checkNotNullParameter(video_time, "<set-?>");
        this.video_time = video_time;
    }

}
