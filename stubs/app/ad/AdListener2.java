// Stand-in for the ad SDK wrapper's load listener (app.ad.AdListener2).
package app.ad;

public interface AdListener2 {
    void loadFail();

    void onLoaded();

    void onClick();

    void onClose();
}
