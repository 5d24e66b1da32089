package com.qianfanyun.base.entity.user;

import java.io.Serializable;

/**
 * The tip shown on the login and sign-up pages (HTML).
 */
public class FindPwdEntity implements Serializable {
    /**
     * HTML, so it has to be rendered as markup, not shown as plain text.
     */
    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
