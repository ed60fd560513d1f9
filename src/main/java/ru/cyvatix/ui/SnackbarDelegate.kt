/*
 * Holds a snackbar and its activity, with an observer that drops the activity reference on pause.
 */
package ru.cyvatix.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.snackbar.AsSnackbar

class SnackbarDelegate {

     var snackbar: AsSnackbar? = null

     var activity: BaseActivity? = null

     val lifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                // The observer detaches itself before clearing the reference, because once
                // activity is null it could no longer be removed.
                activity?.lifecycle?.removeObserver(this)
                activity = null
            }
        }
    }
}
