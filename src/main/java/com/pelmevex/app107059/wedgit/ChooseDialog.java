package com.pelmevex.app107059.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app107059.R;

/**
 * 发布拍客时选择：视频 或 图文
 */
public class ChooseDialog extends Dialog {
    private final TextView videoView;
    private final TextView textView;

    public ChooseDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_choose);
        // Lookups must follow setContentView, or they return null.
        videoView = findViewById(R.id.tv_choose_video);
        textView = findViewById(R.id.tv_choose_text);
    }

    /** First listener for the video choice, second for picture and text. */
    public void setListeners(View.OnClickListener videoListener, View.OnClickListener textListener) {
        // Passing null for either leaves that choice with no click action.
        videoView.setOnClickListener(videoListener);
        textView.setOnClickListener(textListener);
    }

    /** setListeners, under the name the Pai square calls. */
    public void setButtonListeners(View.OnClickListener videoListener, View.OnClickListener textListener) {
        setListeners(videoListener, textListener);
    }
}
