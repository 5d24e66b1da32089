package com.pelmevex.app107059.entity.pai;

import com.greendao.ImagePathEntityDao;
import com.wangjing.dbhelper.model.PublishVideoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import database.ViewHistoryDao;

/**
 * A saved "Pai" post of user uid: its text, place, upload state (1 to 3 not sent yet, 2 after a failed upload)
 * and video. The dao keeps the video's id (videoId); getVideo() loads the record, as greenDAO's
 * to-one does.
 */
public class Pai_PublishEntity implements Serializable {
    /**
     * Boxed, so a post not yet stored can hold null here.
     */
    private Long id;
    private int uid;
    private String content;
    private String address;
    private int state;
    private boolean fromEdit;
    /**
     * videoId and video must name the same record; both setters keep them in step.
     */
    private Long videoId;
    private PublishVideoEntity video;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isFromEdit() {
        return fromEdit;
    }

    public void setFromEdit(boolean fromEdit) {
        this.fromEdit = fromEdit;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
        // Dropping the cached record makes the next getVideo() load the new id instead of
        // returning the old record.
        video = null;
    }

    /** The video record; null when the post has none. */
    public PublishVideoEntity getVideo() {
        // Loads at most once per id; when load finds no row it returns null, so the lookup repeats
        // on every call.
        if (video == null && videoId != null) {
            video = ViewHistoryDao.getPublishVideoDao().load(videoId);
        }
        return video;
    }

    public void setVideo(PublishVideoEntity video) {
        this.video = video;
        // Keeps videoId in step with the record, so a later getVideo() returns this one; a null
        // video clears the id.
        videoId = video == null ? null : video.getId();
    }

    /** The post's pictures, in the order they were saved. */
    public List<ImagePathEntity> imagePaths() {
        // A fresh list on every call; changes to it are not written back.
        List<ImagePathEntity> paths = new ArrayList<>();
        // Pictures are rows of their own table, linked to this post by id; ordering by row id
        // gives the order they were saved in.
        for (com.wangjing.dbhelper.model.ImagePathEntity row : ViewHistoryDao.getImagePathDao().queryBuilder()
                .where(ImagePathEntityDao.Properties.PaiPublish.eq(id)).orderAsc(ImagePathEntityDao.Properties.Id).list()) {
            paths.add(new ImagePathEntity(row.getPath()));
        }
        return paths;
    }

    /** A picture of the post. */
    public static class ImagePathEntity implements Serializable {
        /**
         * Final: a picture's path is fixed once made.
         */
        private final String path;

        public ImagePathEntity(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
