package com.pelmevex.app107059.entity;

import java.util.List;

public class MyTribeStatusEntity {

    /**
     * alert_obj and its buttons list are public and may be null when the response omits them.
     */
    public AlertObjBean alert_obj;
    public int tribe_id;

    public static class AlertObjBean {

        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {

            public String direct;
            public String text;
        }
    }
}
