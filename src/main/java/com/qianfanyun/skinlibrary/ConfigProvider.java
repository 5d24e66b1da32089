package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The site's bundled configuration files.
 */
public class ConfigProvider {
    /**
     * volatile so that, with the double check below, other threads see only a fully built
     * instance.
     */
    private static volatile ConfigProvider instance;
    private final Config config;

    private ConfigProvider(Context context) {
        Config parsed = null;
        try {
            parsed = JSON.parseObject(getJson(context.getAssets(), "config.json"), Config.class);
        } catch (RuntimeException ignored) {
            // a broken file counts as none
        }
        // config is never null; without a usable file every section holds its defaults.
        config = parsed != null ? parsed : new Config();
    }

    /** Reads assets/config.json once; without it every setting is empty. */
    public static ConfigProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigProvider.class) {
                if (instance == null) {
                    // Keeps the application context so the singleton holds no Activity; later
                    // callers' contexts are ignored.
                    instance = new ConfigProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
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
            // Decoded as UTF-8 whatever the platform default is.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset gives "", never an exception.
            return "";
        }
    }
}
