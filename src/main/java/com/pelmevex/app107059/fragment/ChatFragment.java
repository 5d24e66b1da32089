/*
 * Builds the fragment through newInstance, which stores the type and title in the arguments bundle
 * under the keys "type" and "title" before returning it.
 */
package com.pelmevex.app107059.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 消息页(简单形式)：显示传入的参数
 */
public class ChatFragment extends BaseHomeFragment {

    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
