/*
 * Uses the two-button dialog layout with its cancel button hidden, which leaves a title, a message
 * and one OK button. showInfo fills in the texts and shows the dialog, and setContent does exactly
 * the same. Both button getters return that one button, so callers can replace its default dismiss
 * listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app107059.R;

/**
 * Dialog with an optional title, a message and one button, which dismisses until a caller sets
 * its own listener.
 */
public class SingleButtonDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button button;

    public SingleButtonDialog(Context context) {
        super(context, R.style.Custom2btnDialog);
        setContentView(R.layout.dialog_custom_2btn);
        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_content);
        // Hiding the cancel button turns the two-button layout into a single-button one.
        findViewById(R.id.btn_dialog_cancel).setVisibility(View.GONE);
        button = findViewById(R.id.btn_dialog_ok);
        button.setOnClickListener(v -> dismiss());
    }

    /** Title, message and button text; shows the dialog. */
    public void showInfo(String title, String content, String buttonText) {
        titleView.setText(title);
        // A null or empty title hides the title view rather than leaving a blank row above the
        // message.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        button.setText(buttonText);
        show();
    }

    public void setContent(String title, String content, String buttonText) {
        showInfo(title, content, buttonText);
    }

    public Button getButton() {
        return button;
    }

    public Button getOkButton() {
        return button;
    }
}
