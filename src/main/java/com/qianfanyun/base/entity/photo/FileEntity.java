/*
 * Holds one file chosen for a post together with its upload progress, as a Serializable bean whose
 * getters and setters only read and write fields. uploadState, taskId, urlKey and the two
 * FileResponse fields record the upload. No method here checks or orders these values, so any
 * state code can be set at any time and in any order. The nested FileResponse objects are
 * serialized with it whenever their own type allows.
 */
package com.qianfanyun.base.entity.photo;

import com.qianfanyun.base.entity.common.FileResponse;

import java.io.Serializable;

/**
 * A local image or video chosen for a post.
 */
public class FileEntity implements Serializable {
    /**
     * The local path of the chosen file; nothing here checks that the file exists.
     */
    private String path;
    /** 0 image, 2 video, 4 document/attachment. */
    private int type;
    private int width;
    private int height;
    private String coverImage;
    private String fileName;
    private String fileUri;
    private boolean fromAttach;
    /**
     * Kept as a long so sizes beyond Integer.MAX_VALUE, about 2 GB, still fit.
     */
    private long size;
    /** 0 waiting, 1 uploading, 2 uploaded, 3 failed. */
    private int uploadState;
    private String origin_url;
    /** The publish task that uploads this file. */
    private String taskId = "";
    /** The key the uploaded file has in storage. */
    private String urlKey;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Nothing ties type to the other fields: a video (2) may still have no coverImage, and a
        // document (4) may carry width and height.
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getCoverImage() {
        return coverImage;
    }

    // setters let a draft's JSON restore these
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public boolean isFromAttach() {
        return fromAttach;
    }

    public void setFromAttach(boolean fromAttach) {
        this.fromAttach = fromAttach;
    }

    public long getSize() {
        return size;
    }

    /**
     * Stores the value as given; a negative or zero size is not rejected.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public int getUploadState() {
        return uploadState;
    }

    /**
     * Any int is stored, so a value outside 0 to 3 is kept as it is and callers must treat it
     * themselves.
     */
    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Null replaces the empty-string default, so after this call readers of getTaskId cannot
     * assume a non-null value.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Set through setters only, after an upload; both stay null for a file that was never
     * uploaded.
     */
    private FileResponse fileResponse;
    private FileResponse coverImageResponse;

    public void setFileResponse(FileResponse fileResponse) {
        this.fileResponse = fileResponse;
    }

    public void setCoverImageResponse(FileResponse coverImageResponse) {
        this.coverImageResponse = coverImageResponse;
    }

    public String getUrlKey() {
        return urlKey;
    }

    /**
     * urlKey starts null and is filled only through this setter.
     */
    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }
}
