package com.pelmevex.app107059.fragment.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 频道页(简单形式)：显示频道名和传入的参数
 */
public class ChannelFragment extends Fragment {

    public static ChannelFragment newInstance(String title) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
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
}
