// Stand-in for the live-streaming SDK's recovery callback (audio recording failed, stream restarted).
package streaming;

public interface StreamRecoveryListener {
    void onRecordAudioFailedHandled(int code);

    void onRestartStreamingHandled(int code);
}
