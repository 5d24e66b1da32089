/*
 * Inflates activity_test and connects its ChatExpressionView to its EditText through the support
 * fragment manager; start launches the screen from any Context.
 */
package com.pelmevex.app107059.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;

public class TestActivity extends BaseActivity {
    public ChatExpressionView expressionView;
    public EditText editText;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        expressionView = findViewById(R.id.chat_expression);
        editText = findViewById(R.id.edittext);
        // Must run after both findViewById calls because it takes the views they return; if either
        // id is missing from the layout, the lookup returns null and this call fails.
        expressionView.bindEditText(getSupportFragmentManager(), editText);
    }


    @Override
    public void setAppTheme() {

    }
}
