// Stand-in for the live-streaming SDK's stream state callback.
package liveutil;

public interface StreamStateListener {
    void onStateChanged();
}
