/*
 * Builds a screen entirely in code: a scrolling vertical column whose first entry lists the
 * launching intent's link and extras, under a title set to the runtime class's simple name so each
 * subclass shows its own name. Subclasses append inputs, buttons or other views below that text
 * through addInput, addButton and addToContent.
 */
package com.pelmevex.app107059.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 简单页面：标题为页面名，内容列出打开它时传入的参数(extras)和链接
 */
public class PlainScreenActivity extends AppCompatActivity {
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() gives the subclass at runtime, so a subclass named FooActivity is titled
        // FooActivity.
        setTitle(getClass().getSimpleName());
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(describeIntent());
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(textView);
        // The column is wrapped in a ScrollView so a long parameter list and added views can
        // scroll.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    /** A text box under the parameters, for screens that ask for a value. */
    protected EditText addInput(String hint, String text) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setText(text);
        return addToContent(editText);
    }

    /** A button under the parameters. */
    protected Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return addToContent(button);
    }

    /** A view under the parameters. */
    protected <V extends View> V addToContent(V view) {
        // content is created only in onCreate, so the add helpers must be called after
        // super.onCreate has run, for example later in a subclass's onCreate.
        content.addView(view);
        return view;
    }

    /**
     * 传入的参数，每行一个
     */
    protected String describeIntent() {
        StringBuilder text = new StringBuilder();
        if (getIntent().getData() != null) {
            text.append("link: ").append(getIntent().getData()).append('\n');
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // One line per extra in key: value form, e.g. id: 5; values print through their
                // toString, and a null value prints as null.
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        return text.toString();
    }
}
