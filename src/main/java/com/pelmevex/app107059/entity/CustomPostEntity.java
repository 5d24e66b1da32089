/*
 * Holds display options for a post together with its detail entity, and picks a layout resource
 * based on style.
 */
package com.pelmevex.app107059.entity;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {

    public int from = 0;

    public int style = 3;

    public boolean isHidenContent;


    public String webUrl = "";

    public double currentShow = 0.30d;

    public int postContentHeight;

    public PaiNewDetailEntity paiNewDetailEntity;

    /**
     * Maps style 3 to new_post_style_three, 2 to new_post_style_one and 1 to new_post_style_two;
     * any other value, such as 0 or 4, falls back to new_post_style_three.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style ==2){
            return R.layout.new_post_style_one;
        } else if (style == 1){
            return R.layout.new_post_style_two;
        }
        return R.layout.new_post_style_three;
    }
}
