/*
 * Public-field holder for a tribe status, with a tribe id, a list of tabs and an alert object; the
 * alert has a message and a list of buttons, each holding direct and text strings.
 */
package com.pelmevex.app107059.entity;

import com.pelmevex.app107059.entity.forum.ForumTabEntity;

import java.util.List;

public class MyTribeStatusEntity {

    public AlertObjBean alert_obj;
    public int tribe_id;
    /** The tribe's tabs (tabid, tab_info). */
    public List<ForumTabEntity> tabs;

    public static class AlertObjBean {

        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {

            public String direct;
            public String text;
        }
    }
}
