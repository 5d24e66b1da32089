/*
 * Toggles playback of one voice message when its bubble is tapped. play marks the message as
 * listened, then asks MessageFileLoader for the file and starts a MediaPlayer once the file is
 * ready. While the sound plays, adapter.peerName holds this message's id and the whole list is
 * redrawn. stop is reached by a second tap, at the end of playback or on a playback error, and it
 * releases the player and clears that id.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import loader.LoadCallback;
import loader.MessageFileLoader;

/**
 * Plays a voice message when its bubble is tapped, and stops it on a second tap. While it plays the
 * adapter's peerName holds the message id, so the row draws its playing icon.
 */
public class VoicePlayListener implements View.OnClickListener {
    private final QfMessage message;
    private final ImageView voiceImage;
    private final ImageView unreadImage;
    private final ChatActivityAdapter adapter;
    private final boolean unread;
    /**
     * Set when the user asks for playback. A load that finishes after stop has cleared it starts
     * nothing.
     */
    private boolean playing;
    /**
     * Not null only while a sound is prepared or playing, and onClick uses this to decide whether
     * to stop.
     */
    private MediaPlayer player;

    public VoicePlayListener(QfMessage message, ImageView voiceImage, ImageView unreadImage, ChatActivityAdapter adapter, boolean unread) {
        this.message = message;
        this.voiceImage = voiceImage;
        this.unreadImage = unreadImage;
        this.adapter = adapter;
        this.unread = unread;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View v) {
        // A second tap while a player exists stops playback instead of starting again.
        if (player != null) {
            stop();
            return;
        }
        playing = true;
        play();
    }

    /** Loads the file if needed and plays it. */
    public void play() {
        // Only an unread message is marked as listened, and its unread dot is hidden as soon as
        // playback is requested.
        if (unread) {
            ((QfVoiceMessageContent) message.getContentObject()).setListened(true);
            unreadImage.setVisibility(View.INVISIBLE);
        }
        MessageFileLoader.INSTANCE.load(message, new LoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String path) {
                // Ignores a load that finishes after the user has stopped, or after a player has
                // already been started.
                if (!playing || player != null) {
                    return;
                }
                try {
                    player = new MediaPlayer();
                    player.setDataSource(path);
                    // Reaching the end of the sound calls stop, which releases the player and
                    // redraws the list.
                    player.setOnCompletionListener(mp -> stop());
                    // prepare() runs synchronously on the loaded file path, before start().
                    player.prepare();
                    player.start();
                    // Stores this message's id so the adapter can draw the playing state on its
                    // row.
                    adapter.peerName = message.getId();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // On any setup failure, stop releases a player that was only partly set up and
                    // resets the state.
                    stop();
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed load clears the flag, so a late success can no longer start playback.
                playing = false;
            }
        });
    }

    private void stop() {
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
        // peerName is cleared only while it still holds this message's id. Another message that
        // has started playing keeps its state.
        if (message.getId().equals(adapter.peerName)) {
            adapter.peerName = null;
        }
        adapter.notifyDataSetChanged();
    }
}
