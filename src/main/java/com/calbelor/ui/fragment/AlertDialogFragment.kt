package com.calbelor.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class AlertDialogFragment : DialogFragment() {

    /**
     * Set through create or by assignment before the fragment is shown. onCreateDialog and
     * getDialog both return it; its own JVM getter is named apart from DialogFragment.getDialog.
     */
    @get:JvmName("getAlertDialog")
    lateinit var dialog: AlertDialog
    var onCancelListener: (() -> Unit)? = null

    var dismissOnShow: Boolean = false

    companion object {
        fun create(dialog: AlertDialog, onCancelListener: (() -> Unit)? = null): AlertDialogFragment =
            AlertDialogFragment().apply {
                this.dialog = dialog
                this.onCancelListener = onCancelListener
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prevent Dialog to disappear on config changes
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = dialog

    override fun onDestroyView() {
        // Clearing the dismiss message stops the retained dialog from being dismissed when its
        // view is torn down on a configuration change.
        dialog.takeIf { retainInstance }?.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun getDialog(): Dialog = dialog

    override fun onResume() {
        super.onResume()
        // If dismissOnShow is set, the dialog closes as soon as it resumes.
        if (dismissOnShow) dismiss()
    }
}
