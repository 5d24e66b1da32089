/*
 * Carries one layout module's fields as read from configuration: type and tab name, channel and
 * forum ids, cloud source, navigation and direct-link settings, and a floating entrance. Every
 * member is a plain accessor pair with no checks; ints read 0 and object fields null when the
 * input omits them.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * One module of the site's page layout, handed to the page that shows it.
 */
public class Module implements Serializable {
    private String type;
    private String tab_name;
    private int channel_id;
    private int forum_id;
    /**
     * Null unless the module's input has a cloud section, so readers check it before calling its
     * getters.
     */
    private Cloud cloud;
    private int show_nav;
    /**
     * Read together with define_direct_url below; both are stored as given, with no check between
     * them.
     */
    private int define_direct_type;
    private String define_direct_url;
    /**
     * Null when absent; FloatEntrance declares no fields of its own, so only whether this is null
     * can be told from it.
     */
    private FloatEntrance float_entrance;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public Cloud getCloud() {
        return cloud;
    }

    public void setCloud(Cloud cloud) {
        this.cloud = cloud;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public void setShow_nav(int show_nav) {
        this.show_nav = show_nav;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    public FloatEntrance getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(FloatEntrance float_entrance) {
        this.float_entrance = float_entrance;
    }
}
