package com.qianfanyun.base.wedgit.expression;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import config.PathConfig;

/**
 * The downloaded expression packs. Their pictures and the index of packs (index.json, a JSON
 * array of classifications) are kept under LOCAL_DIR.
 */
public class ExpressionManager {

    public static final String LOCAL_DIR = PathConfig.ROOT_DIR + "expression/";
    private static final ExpressionManager INSTANCE = new ExpressionManager();

    public static ExpressionManager getInstance() {
        return INSTANCE;
    }

    /** The packs in the stored index; none when nothing was downloaded yet. */
    public List<ExpressionClassification> getClassifications() {
        // Read from disk on every call, so a newly written index is seen at once, and each call
        // pays for the read.
        File index = new File(LOCAL_DIR, "index.json");
        if (!index.exists()) {
            return new ArrayList<>();
        }
        try {
            String json = new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8);
            List<ExpressionClassification> list = JSON.parseArray(json, ExpressionClassification.class);
            // A missing file, a read failure or a null parse all give an empty list, so callers
            // can iterate without a null check.
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
