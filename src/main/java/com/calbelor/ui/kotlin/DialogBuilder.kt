/*
 * Holds a dialog's title, message and up to two optional button builders, and binds one builder to
 * a TextView in a given layout. Each click asks the dismiss listener first and runs the button's
 * own action only when that listener returns false.
 */
package com.calbelor.ui.kotlin

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calbelor.ui.dialog.OnDismissDialogListener

class DialogBuilder(val baseBuilder: MaterialAlertDialogBuilder) {

    val context: Context = baseBuilder.context

    var title: String? = null
    var message: String = ""

    var firstButtonBuilder: DialogButtonBuilder? = null
    var secondButtonBuilder: DialogButtonBuilder? = null

    private inner class CreateButtonClickListener(
        private val rootView: View,
        @IdRes private val vId: Int,
        private val dialogButtonBuilder: DialogButtonBuilder,
        private val listener: OnDismissDialogListener
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // A true return from onDismiss ends the click here, so the builder's onClick is
            // skipped; a null onClick likewise does nothing.
            if (listener.onDismiss(vId)) return
            dialogButtonBuilder.onClick?.invoke()
        }
    }

    fun createButton(
            view: View, @IdRes id: Int, listener: OnDismissDialogListener, builder: DialogButtonBuilder?
    ): TextView {
        val button = view.findViewById<TextView>(id)
        // Hidden first so that a slot with a null builder stays invisible; the id must name a
        // TextView inside view.
        button.visibility = View.GONE
        if (builder != null) {
            button.text = builder.buttonText
            button.setOnClickListener(CreateButtonClickListener(button, id, builder, listener))
            button.visibility = View.VISIBLE
        }
        return button
    }
}
