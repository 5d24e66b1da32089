package com.qianfanyun.skinlibrary;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The site's bundled configuration files.
 */
public class ConfigProvider {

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
