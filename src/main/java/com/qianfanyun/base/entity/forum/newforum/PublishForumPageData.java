package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.pelmevex.app107059.entity.forum.ThemeTypeEntity;
import com.pelmevex.app107059.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * Everything the publish page holds for one post; stored as JSON in drafts and sent when publishing.
 */
public class PublishForumPageData implements Serializable {
    public int target_type;
    public int target_fid;
    /** The post being edited, 0 for a new one. */
    public int target_id;
    /** The chosen thread type. */
    public int target_sid;
    public int sid;
    public int publish_id;
    public String ext = "";
    public String forum_name = "";
    public ThemeTypeEntity themeTypeEntity;
    public String title = "";
    public String summary = "";
    public List<ForumItemEntity> items_data = new ArrayList<>();
    /** Cover images; show_type -1 means no cover chosen. */
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public int show_type = -1;
    public MusicBean music = new MusicBean();
    public String show_range = "0";
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    public List<CommonAttachEntity> attach_files = new ArrayList<>();
    /** Attachment files (type 4) and the images/videos waiting for upload. */
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public int allow_reply = 1;
    public int allow_like = 1;
    /** A message the server sends with the page data. */
    public String error = "";

    /** The name of the chosen visibility range in the board's config. */
    public String getShow_range_Name() {
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                // show_range is compared as a string, e.g. "0" matches a bean whose type is "0".
                if (bean.type.equals(show_range)) {
                    return bean.name;
                }
            }
        }
        // Falls back to the public name when no config is loaded or no range matches.
        return "公开";
    }

    /** type 2 previews, others publish. */
    public boolean judgeIsPublishEnable(int type) {
        return unablePublishTip(type) == null;
    }

    /** Why the post can't be published/previewed yet, or null when it can. */
    public String unablePublishTip(int type) {
        // The title rule comes first, so a missing required title blocks even a post that has
        // files.
        if (AppConfig.getInstance().getTitleRequired() == 1 && StringUtil.isEmpty(title)) {
            return "请输入标题";
        }
        // Any pending upload or attachment file counts as content, so the item blocks are not
        // checked.
        if (!uploadFiles.isEmpty() || !fujianFiles.isEmpty()) {
            return null;
        }
        // One non-empty block is enough: text in either form, an attachment, or a vote block (type
        // 3) even with no options.
        for (ForumItemEntity item : items_data) {
            if (!StringUtil.isEmpty(item.contentWithOutHtml) || !StringUtil.isEmpty(item.content)
                    || (item.attaches != null && !item.attaches.isEmpty()) || item.getItemType() == 3) {
                return null;
            }
        }
        // An empty items_data list also ends here.
        return type == 2 ? "还没有可预览的内容" : "请输入帖子内容";
    }
}
