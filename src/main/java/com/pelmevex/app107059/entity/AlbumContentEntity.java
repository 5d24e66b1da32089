/*
 * Carries a content string, an int side id and a direct string; the only constructor sets all
 * three at once, and setters can change them later.
 */
package com.pelmevex.app107059.entity;

public class AlbumContentEntity {
    private String content;//内容
    private int side_id;
    private String direct;

    /**
     * The id argument is stored in side_id, since the class has no field named id.
     */
    public AlbumContentEntity(String content,int id,String direct){
        this.content =content;
        this.side_id  =id;
        this.direct = direct;
    }

    public String getContent() {
        return this.content;
    }

    public String getDirect() {
        return direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
