/*
 * Shows a message dialog with scrollable text and one or two buttons from one layout. The
 * constructors bind the views through initViews. showWithOkOnly hides the cancel button, while
 * showWithButtons shows both; each sets the text and labels before showing. Callers attach click
 * handling through the button getters.
 */
package com.pelmevex.app107059.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app107059.R;

public class RegistBindPhoneDialog extends Dialog {

    public TextView contentText;
    public Button okButton;
    public Button cancelButton;

    public RegistBindPhoneDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public RegistBindPhoneDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_regist_bind_phone);
        contentText = (TextView) findViewById(R.id.content);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }

    public void showWithOkOnly(String content, String okMsg) {
        contentText.setText(content);
        // Scrolling movement lets content longer than the text view be scrolled inside it.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        okButton.setText(okMsg);
        okButton.setVisibility(View.VISIBLE);
        // Hidden with GONE, so the cancel button takes no layout space.
        cancelButton.setVisibility(View.GONE);

        show();
    }

    public void showWithButtons(String content, String okMsg, String cancelMsg) {
        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        okButton.setText(okMsg);
        cancelButton.setText(cancelMsg);
        okButton.setVisibility(View.VISIBLE);
        // Both are set visible again, because an earlier showWithOkOnly on the same instance may
        // have hidden cancel.
        cancelButton.setVisibility(View.VISIBLE);

        show();
    }
}
