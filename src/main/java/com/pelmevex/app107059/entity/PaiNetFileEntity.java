/*
 * Serializable holder for a list of file strings, one video string and an int type.
 */
package com.pelmevex.app107059.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {
    public List<String> files;
    public String video;
    public int type;//0 文件 1视频
}
