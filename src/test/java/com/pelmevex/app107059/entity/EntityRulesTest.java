/*
 * Plain JUnit checks of small rules held by data entities: a post style picking its layout, Java
 * serialization of a meet list page, filter defaults and select modes, a feed item's row type and
 * trimmed fields, channel emptiness, joining at-uids, and name-based equality of chat users. No
 * Robolectric runner is used; layout ids and type constants are compared as plain ints.
 */
package com.pelmevex.app107059.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.classify.entity.FilterMulSelectEntity;
import com.pelmevex.app107059.classify.entity.FilterSelectedEntity;
import com.pelmevex.app107059.easemob.domain.EaseUser;
import com.pelmevex.app107059.entity.baiduflow.BaiduInfoItem;
import com.pelmevex.app107059.newforum.entity.NewAddImgTextEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class EntityRulesTest {

    @Test
    public void postStyleChoosesItsLayout() {
        CustomPostEntity post = new CustomPostEntity();
        assertEquals(R.layout.new_post_style_three, post.getLayoutId());
        post.style = 2;
        assertEquals(R.layout.new_post_style_one, post.getLayoutId());
        post.style = 1;
        assertEquals(R.layout.new_post_style_two, post.getLayoutId());
        post.style = 7;
        assertEquals(R.layout.new_post_style_three, post.getLayoutId());
    }

    @Test
    public void aLoadedMeetPageCanBeWrittenOut() throws Exception {
        com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity user = new com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity();
        user.setUsername("Amy");
        MeetRecordListUserEntity row = new MeetRecordListUserEntity();
        row.setData(user);
        MyMeetListEntity page = new MyMeetListEntity();
        page.setList(Arrays.asList(row));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(bytes).writeObject(page);
        MyMeetListEntity back = (MyMeetListEntity) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Amy", back.getList().get(0).getData().getUsername());
    }

    @Test
    public void filterRules() {
        FilterSelectedEntity choice = new FilterSelectedEntity();
        // Both id and offset start at -1, and setting offset 4 also makes the id 4, so the id
        // follows the offset.
        assertEquals(-1, choice.getId());
        assertEquals(-1, choice.getOffset());
        choice.setOffset(4);
        assertEquals(4, choice.getId());

        FilterMulSelectEntity group = new FilterMulSelectEntity();
        // Only "multiple" allows multi-select; "single" and null both give false, so a null mode
        // must not throw.
        group.searchmode = "multiple";
        assertTrue(group.isCanMulSelect());
        group.searchmode = "single";
        assertFalse(group.isCanMulSelect());
        group.searchmode = null;
        assertFalse(group.isCanMulSelect());
    }

    @Test
    public void baiduItemTypeFollowsImagesAndKind() {
        BaiduInfoItem item = new BaiduInfoItem();
        // For the news kind, no images gives NOIMAGE, one gives ONEIMAGE and already two give
        // THREEIMAGE; the video kind gives VIDEO whatever the images, and unknown kind 5 gives
        // NOIMAGE.
        item.item_type = BaiduInfoItem.TYPE_NEWS;
        assertEquals(BaiduInfoItem.NOIMAGE, item.getItemType());
        item.images = Collections.singletonList("a");
        assertEquals(BaiduInfoItem.ONEIMAGE, item.getItemType());
        item.images = Arrays.asList("a", "b");
        assertEquals(BaiduInfoItem.THREEIMAGE, item.getItemType());
        item.item_type = BaiduInfoItem.TYPE_VIDEO;
        assertEquals(BaiduInfoItem.VIDEO, item.getItemType());
        item.item_type = 5;
        assertEquals(BaiduInfoItem.NOIMAGE, item.getItemType());

        // A scheme-relative picture address gains an http scheme, and the update time keeps only
        // its date part when long enough, while a short string comes back unchanged.
        item.bigPicUrl = "//img.example/a.jpg";
        assertEquals("http://img.example/a.jpg", item.getBigPicUrl());
        item.setUpdateTime("2024-05-06 10:00");
        assertEquals("2024-05-06", item.getUpdateTime());
        item.setUpdateTime("short");
        assertEquals("short", item.getUpdateTime());
    }

    @Test
    public void channelHasDataWhenAnyListHasItems() {
        ChannelModuleEntity channel = new ChannelModuleEntity();
        // hasModuleData is false with no lists and with an empty head list, and true once feed
        // holds one element, even a null one.
        assertFalse(channel.hasModuleData());
        channel.setHead(new ArrayList<>());
        assertFalse(channel.hasModuleData());
        channel.setFeed(Collections.singletonList(null));
        assertTrue(channel.hasModuleData());
    }

    @Test
    public void atUidsAreJoinedWithCommas() {
        NewAddImgTextEntity entity = new NewAddImgTextEntity();
        entity.setAtUidsArray(new int[]{12, 34, 5});
        assertEquals("12,34,5", entity.getAtUids());
        // An empty array joins to an empty string.
        entity.setAtUidsArray(new int[0]);
        assertEquals("", entity.getAtUids());
    }

    @Test
    public void easeUsersAreEqualByUserNameAndShowTheirNick() {
        EaseUser a = new EaseUser("tom");
        EaseUser b = new EaseUser("tom");
        b.setNick("Tommy");
        // Equality and hash code follow the user name alone, not the nick; toString falls back to
        // the name when no nick is set, and the avatar letter is the nick's first letter.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new EaseUser("ann"));
        assertEquals("tom", a.toString());
        assertEquals("Tommy", b.toString());
        assertEquals("T", b.getAvatarLetter());
    }
}
