/*
 * Holds ad display settings as plain public fields: timing values, page and site numbers, and int
 * settings named for play, screen, sound, location, animation and close behaviour. Every setter
 * stores its argument as given with no checks, and with no initializers all fields start at 0 or
 * null.
 */
package com.pelmevex.app107059.entity.cloudad;

public final class SmartCloudAdEntity {
    /**
     * Typed as Object, so any value can be stored, with null as the default; callers must check
     * its runtime type before using it.
     */
    public Object retry;
    /**
     * time and timeout are plain ints, with no unit or range check anywhere in this class.
     */
    public int time;
    public int timeout;
    public int start_at;
    public int site_id;
    public int page;
    public int auto_play;
    public int full_screen;
    public int is_mute;

    /**
     * The is_mute pair is named is_mute() and set_mute(int) rather than getIs_mute and setIs_mute,
     * so tools that find properties by the JavaBeans get/set prefix will not see it.
     */
    public final int is_mute() {
        return is_mute;
    }

    public final void set_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public int open_gps;
    public int position_type;
    public int refresh_interval;
    public int show_animation;
    public int show_close;
    /**
     * The only long field; its getter and setter also use long, so values beyond the int range are
     * kept intact.
     */
    public long expire_at;

    public final int getAuto_play() {
        return auto_play;
    }

    public final long getExpire_at() {
        return expire_at;
    }

    public final int getFull_screen() {
        return full_screen;
    }

    public final int getOpen_gps() {
        return open_gps;
    }

    public final int getPage() {
        return page;
    }

    public final int getPosition_type() {
        return position_type;
    }

    public final int getRefresh_interval() {
        return refresh_interval;
    }

    public final Object getRetry() {
        return retry;
    }

    public final int getShow_animation() {
        return show_animation;
    }

    public final int getShow_close() {
        return show_close;
    }

    public final int getSite_id() {
        return site_id;
    }

    public final int getStart_at() {
        return start_at;
    }

    public final int getTime() {
        return time;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final void setAuto_play(int auto_play) {
        this.auto_play = auto_play;
    }

    public final void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    public final void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public final void setOpen_gps(int open_gps) {
        this.open_gps = open_gps;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public final void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    public final void setRetry(Object retry) {
        this.retry = retry;
    }

    public final void setShow_animation(int show_animation) {
        this.show_animation = show_animation;
    }

    public final void setShow_close(int show_close) {
        this.show_close = show_close;
    }

    public final void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public final void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

}
