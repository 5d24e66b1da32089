/*
 * A DialogFragment that shows one text in a padded, selectable TextView; the text is set before
 * showing and survives recreation through the saved state.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a quoted chat text in full.
 */
public class DisplayTextDialog extends DialogFragment {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("text", text);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation setText is not called again, so the saved value restores the text;
            // the current field is the fallback when the key is absent.
            text = savedInstanceState.getString("text", text);
        }
        Dialog dialog = new Dialog(requireContext());
        TextView textView = new TextView(requireContext());
        // 16dp in pixels: at density 2.0 this is 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextIsSelectable(true);
        dialog.setContentView(textView);
        return dialog;
    }
}
