package setting;

/**
 * Another name of config.BaseSettingListener, kept for its implementers.
 */
public interface BaseSettingCallback extends config.BaseSettingListener {
}
