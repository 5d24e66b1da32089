/*
 * Resets and then dismisses the activity's live popup on click. Nothing happens when no popup
 * exists.
 */
package com.pelmevex.app107059.activity.live

import android.view.View

class StartLiveClickListener(private val activity:StartLiveActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.livePopup?.also {
            it.reset()
            it.dismiss()
        }
    }
}
