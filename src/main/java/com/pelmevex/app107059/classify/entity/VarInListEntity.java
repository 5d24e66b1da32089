/*
 * Gathers fourteen named slots. Twelve are single ValueEntity values; images and tags use
 * ValueListEntity with AttachesEntity and String elements. Each slot is an independent public
 * field with a getter and setter that only read or assign. Any slot may therefore be null, and
 * callers must check it before use. The accessors are listed alphabetically rather than in field
 * order, so find them by name.
 */
package com.pelmevex.app107059.classify.entity;

import com.pelmevex.app107059.entity.AttachesEntity;

public class VarInListEntity {

    public ValueEntity title;
    public ValueEntity price;
    public ValueEntity content;
    /**
     * These are the only list-valued slots. Each ValueListEntity carries a name plus a List, so
     * the images list holds AttachesEntity items and the tags list holds plain strings.
     */
    public ValueListEntity<AttachesEntity> images;
    public ValueListEntity<String> tags;
    /**
     * start, src and dest are separate slots with no link between them here; setting one never
     * changes the others.
     */
    public ValueEntity start;
    public ValueEntity mobile;
    public ValueEntity src;
    public ValueEntity company;
    /**
     * position here is a ValueEntity slot and is unrelated to the int position fields in other
     * classes of this package.
     */
    public ValueEntity position;
    public ValueEntity address;
    public ValueEntity remarks;
    public ValueEntity payment;
    public ValueEntity dest;

    public ValueEntity getAddress() {
        return address;
    }

    public ValueEntity getCompany() {
        return company;
    }

    public ValueEntity getContent() {
        return content;
    }

    public ValueEntity getDest() {
        return dest;
    }

    public ValueListEntity<AttachesEntity> getImages() {
        return images;
    }

    public ValueEntity getMobile() {
        return mobile;
    }

    public ValueEntity getPayment() {
        return payment;
    }

    public ValueEntity getPosition() {
        return position;
    }

    public ValueEntity getPrice() {
        return price;
    }

    public ValueEntity getRemarks() {
        return remarks;
    }

    public ValueEntity getSrc() {
        return src;
    }

    public ValueEntity getStart() {
        return start;
    }

    public ValueListEntity<String> getTags() {
        return tags;
    }

    public ValueEntity getTitle() {
        return title;
    }

    public void setAddress(ValueEntity address) {
        this.address = address;
    }

    public void setCompany(ValueEntity company) {
        this.company = company;
    }

    public void setContent(ValueEntity content) {
        this.content = content;
    }

    public void setDest(ValueEntity dest) {
        this.dest = dest;
    }

    public void setImages(ValueListEntity<AttachesEntity> images) {
        this.images = images;
    }

    public void setMobile(ValueEntity mobile) {
        this.mobile = mobile;
    }

    public void setPayment(ValueEntity payment) {
        this.payment = payment;
    }

    public void setPosition(ValueEntity position) {
        this.position = position;
    }

    public void setPrice(ValueEntity price) {
        this.price = price;
    }

    public void setRemarks(ValueEntity remarks) {
        this.remarks = remarks;
    }

    public void setSrc(ValueEntity src) {
        this.src = src;
    }

    public void setStart(ValueEntity start) {
        this.start = start;
    }

    public void setTags(ValueListEntity<String> tags) {
        this.tags = tags;
    }

    public void setTitle(ValueEntity title) {
        this.title = title;
    }
}
