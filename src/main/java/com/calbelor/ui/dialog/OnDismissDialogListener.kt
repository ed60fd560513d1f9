package com.calbelor.ui.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.calbelor.ui.Dialogs

import java.lang.ref.WeakReference

import timber.log.Timber

class OnDismissDialogListener @JvmOverloads constructor(
    private val callback: () -> Unit = {}
) : View.OnClickListener {
    // Held weakly so the listener does not keep a closed dialog alive. Before dialog is set,
    // a click only runs the callback.
    private var dialogRef: WeakReference<AlertDialog>? = null

    override fun onClick(v: View) {
        onDismiss(v.id)
    }

    /**
     * Dismisses the dialog and runs the callback; true when the click was swallowed as a double
     * click (the clicked button [viewId] then does nothing more).
     */
    fun onDismiss(viewId: Int): Boolean {
        // A second click within the shared preventer's window neither dismisses nor runs the
        // callback.
        if (Dialogs.DIALOG_CLICK_PREVENTER.preventDoubleClick()) {
            Timber.d("Click prevented")
            return true
        }
        dialogRef?.get()?.dismiss()
        callback.invoke()
        return false
    }

    var dialog: AlertDialog?
        get() = dialogRef?.get()
        set(value) {
            dialogRef = value?.let { WeakReference(it) }
        }
}
