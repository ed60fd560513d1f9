/*
 * Asks whether to restart a search, using a platform AlertDialog built in onCreateDialog with a
 * caller-set message resource. The positive button runs the caller's listener, and the negative
 * one dismisses the dialog.
 */
package ru.cyvatix.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import ru.cyvatix.core.R

class RestartSearchDialog : DialogFragment() {

    @StringRes var messageRes = 0
    lateinit var listener: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so messageRes and listener, which are
        // plain fields, are still set when the dialog is rebuilt.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.dialog_restart_search_title)
            .setMessage(messageRes)
            .setPositiveButton(
                R.string.dialog_restart_search_positive
            ) { _: DialogInterface?, _: Int -> listener.invoke() }
            .setNegativeButton(
                R.string.dialog_restart_search_negative
            ) { _: DialogInterface?, _: Int -> dismiss() }.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
