package com.pelmevex.app107059.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app107059.activity.My.SelectContactsActivity;

/**
 * 输入框里@人：打开选择联系人页面，选中的人由AtUserEvent带回
 */
public class AtInsertUtil {

    public static void openAtUserSelect(Context context, String position, int cursorIndex) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
    }
}
