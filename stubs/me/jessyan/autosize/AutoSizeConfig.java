// Stand-in for AndroidAutoSize's AutoSizeConfig: holds the adapt listener.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private onAdaptListener listener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Only stored here; unlike AndroidAutoSize, nothing ever calls it.
     */
    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }
}
