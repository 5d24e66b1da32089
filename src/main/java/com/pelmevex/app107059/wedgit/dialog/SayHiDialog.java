package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.List;

/**
 * The greetings to choose from when saying hi to a user; the choice goes out as a PaiGreetEvent
 * with this dialog's tag.
 */
public class SayHiDialog {
    private final Context context;
    private final String tag;
    private AlertDialog dialog;

    public SayHiDialog(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void showGreetings(final int uid, final List<PaiHiEntity.PaiHiData> greetings, String avatar, String username, boolean isVip) {
        // Labels keep the order of greetings, so a tapped row's index finds its entity in the same
        // list.
        String[] texts = new String[greetings.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = greetings.get(i).getText();
        }
        // Each call builds a new dialog and keeps only the latest, so isShowing and dismiss act on
        // that one.
        dialog = new AlertDialog.Builder(context)
                .setTitle("和" + username + "打个招呼")
                .setItems(texts, (dialog, which) -> {
                    PaiGreetEvent event = new PaiGreetEvent();
                    // The tag separates this dialog's events from other senders on the shared bus.
                    event.setTag(tag);
                    event.setUid(uid);
                    // which is the tapped row, which is also the entity's index in greetings.
                    event.setNotifytext_id(greetings.get(which).getId());
                    MyApplication.getBus().post(event);
                })
                .show();
    }

    /**
     * False before the first showGreetings call.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** showGreetings, under the name the meet screen calls it. */
    public void showDialog(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String username, boolean isVip) {
        showGreetings(uid, greetings, avatar, username, isVip);
    }

    /** showGreetings, under the name the footprint list calls it. */
    public void show(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String username, boolean isVip) {
        showGreetings(uid, greetings, avatar, username, isVip);
    }
}
