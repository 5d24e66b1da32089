package map

import callback.DataCallback

/**
 * Map navigation; it keeps the callback a page hands a result back through (one at a time).
 */
class MapNavigator {

    fun getCallback(): DataCallback<String>? = callback

    fun setCallback(value: DataCallback<String>?) {
        callback = value
    }

    object Holder {
        val instance = MapNavigator()
    }

    companion object {
        var callback: DataCallback<String>? = null
    }
}
