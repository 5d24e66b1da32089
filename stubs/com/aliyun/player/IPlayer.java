// Stand-in for the Aliyun player SDK's player types (com.aliyun.player.IPlayer): scale modes and the state listener.
package com.aliyun.player;

public interface IPlayer {
    /** player states as the SDK numbers them */
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;

    enum ScaleMode {
        SCALE_ASPECT_FIT
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }
}
