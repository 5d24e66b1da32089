package com.quadalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.emoji.Emojicon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayRulesTest {

    @Test
    public void findsAnEmojiByNameAndByValueAndItsArtDecodes() {
        // Names have the form [s:value]; the value read back is the number inside the brackets.
        Emojicon byName = DisplayRules.getEmojiFromName("[s:3866]");
        assertEquals(3866, byName.getValue());
        assertEquals(R.drawable.a_2, byName.getResId());
        assertEquals("default/s_0.png", byName.getPath());

        Emojicon byValue = DisplayRules.getEmojiFromValue(7287);
        assertEquals("[s:7287]", byValue.getEmojiStr());
        assertEquals(R.drawable.b_446, byValue.getResId());

        // Decoding checks that the resource is real, readable art, not just an id.
        Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), byName.getResId());
        assertTrue(bitmap.getWidth() > 0);
    }

    @Test
    public void lookupsMissAndListRules() {
        // Every miss gives null rather than throwing, including a null name, a negative value and
        // resource 0.
        assertNull(DisplayRules.getEmojiFromName("[s:1]"));
        assertNull(DisplayRules.getEmojiFromName(null));
        assertNull(DisplayRules.getEmojiFromValue(-1));
        assertNull(DisplayRules.getEmojiFromRes(0));
        assertEquals(3851, DisplayRules.getEmojiFromRes(R.drawable.a_114).getValue());

        // every entry is type 0, in declaration order
        assertEquals(DisplayRules.values().length, DisplayRules.getAllByType(0).size());
        assertEquals("[s:3833]", DisplayRules.getAllByType(0).get(1).getEmojiStr());
        assertTrue(DisplayRules.getAllByType(1).isEmpty());

        // built once and reused
        assertSame(DisplayRules.getMapAll(), DisplayRules.getMapAll());
        assertEquals(Integer.valueOf(R.drawable.a_3), DisplayRules.getMapAll().get("[s:3833]"));
    }
}
