// Stand-in for the live-streaming SDK's push engine: no camera, microphone or stream here; it keeps the stream's state.
package liveutil;

import streaming.StreamRecoveryListener;

public class ImCore {
    private static boolean streaming;
    private static String mixingPath;
    private static StreamStateListener stateListener;
    private static StreamRecoveryListener recoveryListener;

    public static void setRecoveryListener(StreamRecoveryListener listener) {
        recoveryListener = listener;
    }

    /** Starts pushing to url; the state listener hears that the stream is up. */
    public static void startStreaming(String url, StreamStateListener listener) {
        streaming = true;
        stateListener = listener;
        listener.onStateChanged();
    }

    public static void restartStreaming() {
        streaming = true;
        if (stateListener != null) {
            stateListener.onStateChanged();
        }
    }

    public static void stopStreaming() {
        streaming = false;
        mixingPath = null;
        stateListener = null;
    }

    public static boolean isStreaming() {
        return streaming;
    }

    /** Mixes the audio file into the stream; only while streaming. */
    public static boolean startAudioMixing(String path) {
        mixingPath = streaming ? path : null;
        return mixingPath != null;
    }

    /** Stops the mixed music; false when none was mixing. */
    public static boolean stopAudioMixing() {
        boolean wasMixing = mixingPath != null;
        mixingPath = null;
        return wasMixing;
    }
}
