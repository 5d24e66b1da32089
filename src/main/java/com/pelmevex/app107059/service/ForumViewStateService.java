/*
 * Reads and saves a thread's reading position (scroll offset and type) by thread id, passing each
 * call straight to PreviewDao.
 */
package com.pelmevex.app107059.service;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import dao.PreviewDao;

/**
 * 帖子的阅读位置：按帖子id查找和保存
 */
public class ForumViewStateService {

    public static ForumViewStateEntity find(int tid) {
        return PreviewDao.queryViewState(tid);
    }

    public static void insert(int tid, int scrollY, int type) {
        PreviewDao.saveViewState(tid, scrollY, type);
    }
}
