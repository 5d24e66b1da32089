/*
 * Carries a board chosen for publishing: its numeric id, its name and a theme type entity. All are
 * filled through setters and stay zero or null when left unset.
 */
package event;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PublishCategoryEvent {
    /**
     * fid is an int here, while SelectForumEvent carries the board id as a String.
     */
    private int fid;
    private String forumName;
    private com.pelmevex.app107059.entity.forum.ThemeTypeEntity themeTypeEntity;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public com.pelmevex.app107059.entity.forum.ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }

    public void setThemeTypeEntity(com.pelmevex.app107059.entity.forum.ThemeTypeEntity themeTypeEntity) {
        this.themeTypeEntity = themeTypeEntity;
    }
}
