package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.SkinConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The site's bundled configuration files.
 */
public class ConfigProvider {

    private static ConfigProvider instance;
    private final SkinConfig config;

    private ConfigProvider(Context context) {
        String json = getJson(context.getAssets(), "skin_config.json");
        SkinConfig parsed = json.isEmpty() ? null : JSON.parseObject(json, SkinConfig.class);
        config = parsed == null ? new SkinConfig() : parsed;
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider(context.getApplicationContext());
        }
        return instance;
    }

    /** The bundled configuration (empty when the build carries none). */
    public SkinConfig getConfig() {
        return config;
    }

    /** The text of an asset file, or "" when it is missing or can't be read. */
    public static String getJson(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
