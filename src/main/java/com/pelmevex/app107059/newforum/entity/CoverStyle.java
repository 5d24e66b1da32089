/*
 * A source-retained IntDef with four int codes, 0 to 3; lint flags annotated ints that fall
 * outside them.
 */
package com.pelmevex.app107059.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({CoverStyle.NOIMAGE, CoverStyle.ONEIMAGE, CoverStyle.THREEIMAGE, CoverStyle.VIDEO})
public @interface CoverStyle {
    int NOIMAGE = 0;
    int ONEIMAGE = 1;
    int THREEIMAGE = 2;
    int VIDEO = 3;
}
