package player;

import android.app.Activity;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/**
 * The app's one shared video player: initPlayer binds a new player to a render view, startPlay plays
 * an address in it, release frees it.
 */
public class PlayerSpeedController {
    public static final PlayerSpeedController INSTANCE = new PlayerSpeedController();

    private AliPlayer player;
    private AliyunRenderView renderView;

    private PlayerSpeedController() {
    }

    /** autoPlay: start as soon as the address is prepared */
    public void initPlayer(Activity activity, AliyunRenderView view, IPlayer.ScaleMode scaleMode, boolean autoPlay) {
        // Frees any earlier player first, so at most one player and one bound view exist.
        release();
        player = new AliPlayer();
        player.setScaleMode(scaleMode);
        player.setAutoPlay(autoPlay);
        renderView = view;
        view.setPlayer(player);
    }

    public void startPlay(UrlSource source) {
        // Before initPlayer or after release, every control call does nothing.
        if (player != null) {
            player.setDataSource(source);
            player.prepare();
        }
    }

    /** Plays at speed times the normal rate. */
    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.start();
        }
    }

    /** Stops the shared video player before other sound plays over it. */
    public void prepare(Activity activity) {
        // This is a full release; initPlayer must run again before the next startPlay does
        // anything.
        release();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // The view is detached as well, so it holds no released player.
        if (renderView != null) {
            renderView.setPlayer(null);
            renderView = null;
        }
    }
}
