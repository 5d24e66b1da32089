package forumevent;

import com.pelmevex.app107059.entity.forum.ThemeTypeEntity;

/** Event posted on the EventBus when a board is chosen to publish in. */
public class SelectForumEvent {
    /**
     * All three fields are set only in the constructor, with no null checks.
     */
    private String fid;
    private String forumName;
    /**
     * The topic type chosen on that board; passed through as given.
     */
    private ThemeTypeEntity themeTypeEntity;

    public SelectForumEvent(String fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
