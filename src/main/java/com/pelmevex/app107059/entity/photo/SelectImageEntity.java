package com.pelmevex.app107059.entity.photo;

/**
 * A picked image: its path and whether it is still chosen.
 */
public class SelectImageEntity {
    /**
     * path has no setter, so it is fixed at construction.
     */
    private String path;
    /**
     * A new image starts chosen; only setChoose(false) drops it.
     */
    private boolean choose = true;

    public SelectImageEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
