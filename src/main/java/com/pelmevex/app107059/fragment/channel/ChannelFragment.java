package com.pelmevex.app107059.fragment.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 频道页(简单形式)：显示频道名和传入的参数
 */
public class ChannelFragment extends BaseHomeFragment {

    public static ChannelFragment newInstance(String title) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /** 导航栏的频道：bundle 带 cid 等参数 */
    public static ChannelFragment newInstance(Bundle bundle, boolean showBack) {
        ChannelFragment fragment = new ChannelFragment();
        bundle.putBoolean("show_back", showBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ChannelFragment newInstanceByChannelId(int channelId, boolean isInMaintab, String title, boolean showBack) {
        ChannelFragment fragment = newInstance(title);
        fragment.requireArguments().putInt("channel_id", channelId);
        fragment.requireArguments().putBoolean("isInMaintab", isInMaintab);
        fragment.requireArguments().putBoolean("show_back", showBack);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        StringBuilder text = new StringBuilder();
        Bundle args = getArguments();
        if (args != null) {
            text.append(args.getString("title", "")).append('\n');
            for (String key : args.keySet()) {
                if (!"title".equals(key)) {
                    text.append(key).append(": ").append(args.get(key)).append('\n');
                }
            }
        }
        textView.setText(text.toString());
        return textView;
    }

    /** True when fragment sits in a channel page, which then refreshes it itself. */
    public static boolean isRefreshHandledByChannel(androidx.fragment.app.Fragment fragment) {
        return fragment.getParentFragment() instanceof ChannelFragment;
    }
}
