/*
 * Serializable holder of a user's tag groups; the nested bean is Serializable too, so the whole
 * tree serializes.
 */
package com.pelmevex.app107059.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A user's own tags.
 */
public class UserTagEntity implements Serializable {
    /**
     * Null when absent; getGroups returns the stored list itself, so edits through it change this
     * object.
     */
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /** One group of authentication tags: its name and icon. */
    public static class GroupsBean implements Serializable {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
