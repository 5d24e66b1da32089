package splash;

/**
 * What a third-party splash ad reports while it is shown.
 */
public interface SplashAdListener {
    void onADDismissed();

    void onADPresent();

    /**
     * Reports the milliseconds left until the ad ends.
     */
    void onADTick(long millisUntilFinished);

    void onNoAD();

    void onClose();

    void onClick();
}
