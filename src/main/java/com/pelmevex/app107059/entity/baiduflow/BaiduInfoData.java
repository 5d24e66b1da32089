/*
 * Wraps a list of feed items and copies the outer type into each item whenever the list is read.
 */
package com.pelmevex.app107059.entity.baiduflow;

import java.util.List;

public class BaiduInfoData {
    public String type;
    public List<BaiduInfoItem> items;

    public List<BaiduInfoItem> getItems() {
        // 把外层的类型同步给每一项
        if(items != null){
            // Runs on each call, so the items reflect the current outer type.
            for(BaiduInfoItem item : items){
                item.type = type;
            }
        }
        return items;
    }

    public String getType() {
        return type;
    }

    public void setItems(List<BaiduInfoItem> items) {
        this.items = items;
    }

    public void setType(String type) {
        this.type = type;
    }
}
