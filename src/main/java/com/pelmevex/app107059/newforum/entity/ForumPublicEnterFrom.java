/*
 * A source-retained IntDef of seven entry-source codes, 0x01 to 0x07, that records how the page
 * was entered. Lint flags annotated ints outside the set. Numbering starts at 1, so 0 is not a
 * valid member.
 */
package com.pelmevex.app107059.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ForumPublicEnterFrom.FROMJS, ForumPublicEnterFrom.FROMDRAFT, ForumPublicEnterFrom.FROMEDIT, ForumPublicEnterFrom.FROMDEFAULT, ForumPublicEnterFrom.FROMFORUM, ForumPublicEnterFrom.ACTIVITY,ForumPublicEnterFrom.DRAFTNETERROR})
public @interface ForumPublicEnterFrom {
     int FROMJS = 0x01;//从js进入
     int FROMDRAFT = 0x02;//从草稿箱进入
     int FROMEDIT = 0x03;//从编辑进入
     int FROMDEFAULT = 0x04;//默认
     int FROMFORUM = 0x05;//从论坛列表页面进入
     int ACTIVITY = 0x06;//活动页面进入
     int DRAFTNETERROR = 0x07;
}
