/*
 * Holds one collage layout: a type string, normal and selected icon resource ids, and each
 * picture's box on a canvas of width by height units. It is Serializable, as is SingleImageInfo in
 * its list.
 */
package com.pelmevex.app107059.newforum.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A collage layout: its type (the post's attach_type), its icons, and where each picture goes on a
 * width x height canvas.
 */
public class PingTuModel implements Serializable {
    /**
     * The only field that can change after construction.
     */
    public boolean isSelect;
    private final String type;
    private final int resourceNormalId;
    private final int resourceSelectId;
    private final List<SingleImageInfo> imageInfos;
    /**
     * PingTuDataUtils sets width 100 and height rows times cell: three pictures two to a row make
     * cells of 50 and two rows, so height 100; stacked one to a row they give height 300.
     */
    private final int width;
    private final int height;

    public PingTuModel(String type, int resourceNormalId, int resourceSelectId, List<SingleImageInfo> imageInfos, int width, int height) {
        this.type = type;
        this.resourceNormalId = resourceNormalId;
        this.resourceSelectId = resourceSelectId;
        this.imageInfos = imageInfos;
        this.width = width;
        this.height = height;
    }

    public String getType() {
        return type;
    }

    public int getResourceNormalId() {
        return resourceNormalId;
    }

    public int getResourceSelectId() {
        return resourceSelectId;
    }

    public List<SingleImageInfo> getImageInfos() {
        return imageInfos;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
