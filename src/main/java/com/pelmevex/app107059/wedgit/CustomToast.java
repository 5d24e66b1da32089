package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app107059.R;

/**
 * Toast in the app's own look (dark rounded box, centred). attach() gives it its view; setText
 * then writes into that view.
 */
public class CustomToast extends Toast {
    private TextView textView;

    public CustomToast(Context context) {
        super(context);
    }

    public void attach(CustomToast toast, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        // Works on the toast passed in, which need not be this one.
        toast.textView = view.findViewById(R.id.tv_toast_text);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    public void setText(CharSequence s) {
        // Before attach there is no custom view, so the platform Toast text path is used.
        if (textView == null) {
            super.setText(s);
        } else {
            textView.setText(s);
        }
    }
}
