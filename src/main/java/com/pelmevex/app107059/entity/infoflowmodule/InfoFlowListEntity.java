/*
 * Serializable feed row with public fields and matching accessors, so a parser can fill it through
 * either; it holds no logic.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/** One post row of the feed. */
public class InfoFlowListEntity implements Serializable {
    public int id;
    public String title;
    public String summary;
    public String direct;
    /**
     * May be null when absent; getImage_list returns this same list, so edits through it change
     * the row.
     */
    public List<String> image_list;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public List<String> getImage_list() { return image_list; }
    public void setImage_list(List<String> image_list) { this.image_list = image_list; }
}
