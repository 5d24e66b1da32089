/*
 * Serializable model for one text-and-image block. It holds the input text, mention text and ids,
 * attached files, a position and a hint. Mention ids are kept twice, as a comma-joined string and
 * as an int array. setAtUidsArray fills both, while setAtUids and setAtUidsInt each change only
 * one.
 */
package com.pelmevex.app107059.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {
    /**
     * A fixed UID keeps serialized data readable as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1889161524672752794L;
    private String inputContent = "";
    private String atContent;
    private String atUids;
    private List<FileEntity> imagePath = new ArrayList<>();
    /**
     * Starts at -1, which is outside any list index, until setPosition is called.
     */
    private int position = -1;
    private String hintName;
    private int[] atUidsInt;

    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    /**
     * Returns the live list, not a copy, so callers' edits change this entity.
     */
    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    /**
     * Rebuilds atUids by joining the ints with commas and no trailing comma: {12, 7, 30} becomes
     * "12,7,30", and an empty array gives "". A null array throws at atUids.length. The array
     * reference is stored as given.
     */
    public void setAtUidsArray(int[] atUids) {
        this.atUids = "";
        atUidsInt = atUids;
        for (int i = 0; i < atUids.length; i++) {
            if (i == atUids.length - 1) {
                this.atUids += atUids[i];
            } else {
                this.atUids += atUids[i] + ",";
            }
        }
    }

    /**
     * Sets only the array; the atUids string keeps its old value.
     */
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Arrays.toString is used so the int array prints its contents instead of an identity hash.
     */
    @Override
    public String toString() {
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
