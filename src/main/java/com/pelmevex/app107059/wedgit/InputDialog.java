/*
 * Shows a dialog with a text field plus OK and cancel buttons from one layout. The constructors
 * bind the views through initViews. Callers take the buttons from the getters to attach listeners,
 * call showWithButtons to set labels and show the dialog, then read the typed text with
 * getInputText.
 */
package com.pelmevex.app107059.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app107059.R;

public class InputDialog extends Dialog {

    public EditText inputEdit;
    public Button okButton;
    public Button cancelButton;

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Returns null only when no input view was bound; otherwise it returns the current text, which
     * may be empty.
     */
    public String getInputText() {
        if (inputEdit != null) {
            return inputEdit.getText().toString();
        }

        return null;
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_input_custom);
        inputEdit = (EditText) findViewById(R.id.content);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }

    /**
     * Both buttons are made visible here, whatever state the layout started in, before the dialog
     * is shown.
     */
    public void showWithButtons(String okMsg, String cancelMsg) {
        okButton.setText(okMsg);
        cancelButton.setText(cancelMsg);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);

        show();
    }
}
