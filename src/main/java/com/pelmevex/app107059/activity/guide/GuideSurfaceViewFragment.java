/*
 * Plays a guide video on a SurfaceView and opens the main tab screen when the view is tapped after
 * playback ends. initViews creates the MediaPlayer and registers for surface callbacks. Once the
 * surface exists, surfaceCreated attaches the player and prepares a packaged video resource.
 * Becoming visible starts playback, while the surface stays disabled until the completion listener
 * enables it, so taps during playback do nothing.
 */
package com.pelmevex.app107059.activity.guide;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.R;
import com.qianfanyun.base.BaseFragment;

public class GuideSurfaceViewFragment extends BaseFragment implements SurfaceHolder.Callback {

    @BindView(R.id.surfaceview)
    SurfaceView surfaceView;

    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A player that is already playing is rewound to 0 first; with a null player, as before
        // initViews, nothing happens.
        if (getUserVisibleHint()) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        } else {
            // Hiding the page disables the surface again, so the video must play to the end before
            // the view can be tapped.
            if (surfaceView != null)
                surfaceView.setEnabled(false);
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(getActivity());
        initPlayer();
        setListeners();
    }

    private void initPlayer() {
        surfaceView.setEnabled(false);
        mediaPlayer = new MediaPlayer();
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    private void setListeners() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                surfaceView.setEnabled(true);
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainTabActivity.class);
                startActivity(intent);
                // The hosting activity is finished, so going back does not return to the guide.
                getActivity().finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            // The video is addressed as a resource URI built from the package name and a numeric
            // resource id.
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" +
                    context.getPackageName() + "/2131558400"));
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_surfaceview;
    }
}
