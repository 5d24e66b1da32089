package appinfo

/**
 * The app's running state.
 */
object AppStatus {

    /** Young mode is on (set by the young-mode password and guardian pages). */
    @JvmField
    var isYoungMode: Boolean = false
}
