package com.qianfanyun.base.entity.photo;

import com.qianfanyun.base.entity.common.FileResponse;

import java.io.Serializable;

/**
 * A local image or video chosen for a post.
 */
public class FileEntity implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** 0 image, 2 video. */
    private int type;
    private int width;
    private int height;
    private String coverImage;
    /** 2 uploaded. */
    private int uploadState;
    private FileResponse fileResponse;
    private FileResponse coverImageResponse;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setFileResponse(FileResponse fileResponse) {
        this.fileResponse = fileResponse;
    }

    public void setCoverImageResponse(FileResponse coverImageResponse) {
        this.coverImageResponse = coverImageResponse;
    }
}
