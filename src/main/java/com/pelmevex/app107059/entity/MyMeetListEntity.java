package com.pelmevex.app107059.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a "my meet" list; mode 1 lets the viewer see who is online and chat directly.
 */
public class MyMeetListEntity implements Serializable {
    /**
     * 0 when unset, which is not the mode 1 described above.
     */
    private int mode;
    /**
     * Null until set.
     */
    private List<MeetRecordListUserEntity> list;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<MeetRecordListUserEntity> getList() {
        return list;
    }

    public void setList(List<MeetRecordListUserEntity> list) {
        this.list = list;
    }
}
