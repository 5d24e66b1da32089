/*
 * Caches the .mp4 files of the temp video directory, newest first, in a shared static list that
 * init rebuilds and getVideoList returns directly.
 */
package com.pelmevex.app107059.service;

import com.pelmevex.app107059.entity.pai.TempVideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import constants.AppConstants;

/**
 * 临时视频：init() 读取临时视频目录里的 .mp4（最新的在前），getVideoList() 返回读到的列表
 */
public class VideoService {
    private static final List<TempVideoEntity> videoList = new ArrayList<>();

    public static void init() {
        videoList.clear();
        File[] files = new File(AppConstants.TEMP_VIDEO_DIR).listFiles((dir, name) -> name.endsWith(".mp4"));
        // listFiles gives null when the directory is missing or unreadable; the list was cleared
        // first, so it stays empty.
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            videoList.add(new TempVideoEntity(file.getPath()));
        }
    }

    public static List<TempVideoEntity> getVideoList() {
        return videoList;
    }
}
