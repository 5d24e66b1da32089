package com.pelmevex.app107059.entity.home;

/**
 * The dating page's notice: its text and the link it opens.
 */
public class DatingAnnouncementEntity {
    private String content;
    /**
     * direct is the link the notice opens. Both fields start null.
     */
    private String direct;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
