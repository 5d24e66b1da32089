/*
 * Pairs a title string with a list of ZhiBuEntity items; both are public.
 */
package com.pelmevex.app107059.entity;

import java.util.List;

/**
 * 指补返回
 */

public class ZhiBuResponseEntity  {
    public String title;//障碍表现问题类型文字
    public List<ZhiBuEntity> list;//障碍选项
}
