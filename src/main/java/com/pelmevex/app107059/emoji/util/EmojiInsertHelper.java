/*
 * Edits an EditText at its cursor. insertEmoji replaces the current selection, or inserts at the
 * caret, with the emoji's string. deleteEmoji sends one delete key press. Both return without
 * action on null input.
 */
package com.pelmevex.app107059.emoji.util;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.qianfanyun.base.entity.emoji.Emojicon;

/**
 * 在输入框光标处插入或删除表情
 */
public class EmojiInsertHelper {

    public static void insertEmoji(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        Editable text = editText.getText();
        // A missing selection reports -1, which is clamped to 0 so the insert goes at the start.
        // min and max handle a backwards selection: start 5 and end 2 replace the range 2 to 5.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmojiStr());
    }

    public static void deleteEmoji(EditText editText) {
        if (editText == null) {
            return;
        }
        // Only the key-down event is dispatched, so the view handles it as a single delete press.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
