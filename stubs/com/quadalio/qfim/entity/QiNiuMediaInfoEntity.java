// Stand-in for the qfim IM SDK's QiNiuMediaInfoEntity: what an upload reports back.
package com.quadalio.qfim.entity;

/** The stored file's key and its picture size. */
public class QiNiuMediaInfoEntity {
    private final String key;
    private final int width;
    private final int height;

    public QiNiuMediaInfoEntity(String key, int width, int height) {
        this.key = key;
        this.width = width;
        this.height = height;
    }

    public String getKey() {
        return key;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
