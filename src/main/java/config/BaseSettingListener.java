package config;

/**
 * Told when a base-setting request has finished; false when it failed.
 */
public interface BaseSettingListener {

    /**
     * Receives only a flag, so listeners cannot tell one failure from another.
     */
    void onBaseSettingReceived(boolean success);
}
