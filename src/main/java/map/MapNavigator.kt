package map

import callback.DataCallback

/**
 * Map navigation; it keeps the callback a page hands a result back through (one at a time).
 */
class MapNavigator {

    /**
     * Reads and writes the companion's field, so every instance shares one callback.
     */
    fun getCallback(): DataCallback<String>? = callback

    fun setCallback(value: DataCallback<String>?) {
        callback = value
    }

    object Holder {
        val instance = MapNavigator()
    }

    companion object {
        var callback: DataCallback<String>? = null

        /** Shows the place in the phone's map app (the map SDKs are not in this build). */
        fun openLocation(context: android.content.Context, lat: String, lng: String, address: String?, showNavigation: Boolean,
                         resultCallback: DataCallback<com.qianfanyun.base.entity.MapAddressResultData>?) {
            // E.g. 31.2, 121.5 and "A B" give geo:31.2,121.5?q=31.2,121.5(A%20B); a null address
            // becomes empty.
            val uri = android.net.Uri.parse("geo:$lat,$lng?q=$lat,$lng(" + android.net.Uri.encode(address.orEmpty()) + ")")
            try {
                context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: android.content.ActivityNotFoundException) {
                // With no map app, only the address is shown as a toast; showNavigation and
                // resultCallback are unused.
                android.widget.Toast.makeText(context, address.orEmpty(), android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}
