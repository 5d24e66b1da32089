/*
 * Holds the state of one upload row as plain fields: the post id, the file path, the duration and
 * size as text, an int state, and two progress values. No code here derives one field from another
 * or limits any value.
 */
package com.pelmevex.app107059.entity.video;

import java.io.Serializable;

/**
 * A row of the upload screen: the saved post (id), its video file, duration and size, its state and
 * the compress and upload progress in percent.
 */
public class VideoUploadStateEntity implements Serializable {
    /**
     * id is a primitive long, unlike the Long id of Pai_PublishEntity, so it cannot be null and
     * reads 0 until it is set.
     */
    private long id;
    private String path;
    /**
     * duration and fileSize are text kept exactly as set, so any formatting is done by whoever
     * sets them.
     */
    private String duration;
    private String fileSize;
    private int state;
    /**
     * Both progress values are doubles with no clamping, so values below 0 or above 100 are stored
     * unchanged.
     */
    private double compressProgress;
    private double uploadProgress;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getCompressProgress() {
        return compressProgress;
    }

    public void setCompressProgress(double compressProgress) {
        this.compressProgress = compressProgress;
    }

    public double getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(double uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
}
