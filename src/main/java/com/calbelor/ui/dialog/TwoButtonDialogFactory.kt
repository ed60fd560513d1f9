/*
 * Builds an AlertDialog from a TwoButtonDialogContent. The dialog gets a custom title view and a
 * body layout that holds the message and two text buttons. Each button takes its text and its
 * click listener from the content.
 */
package com.calbelor.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import ru.cyvatix.core.R

class TwoButtonDialogFactory(private val context: Context) {
    @SuppressLint("InflateParams")
    fun createDialog(content: TwoButtonDialogContent): AlertDialog {
        val builder = AlertDialog.Builder(context)
        // Inflated without a parent because the dialog attaches these views itself.
        val title = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_dialog_title, null) as TextView
        title.setText(content.title)
        builder.setCustomTitle(title)

        val v = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_dialog_twobutton, null)
        val message = v.findViewById<TextView>(R.id.message)
        // A message resource id wins. messageText is used only when that id is null, and with both
        // null the layout's own text stays.
        content.message?.let { message.setText(it) }
            ?: content.messageText?.let { message.text = it }

        val firstBtn = v.findViewById<TextView>(R.id.first_btn)
        firstBtn.setText(content.firstBtnTxtId)
        // The buttons do not close the dialog themselves; a listener such as
        // OnDismissDialogListener with its dialog set must do that.
        firstBtn.setOnClickListener(content.firstBtnClickListener)
        val secondBtn = v.findViewById<TextView>(R.id.second_btn)
        secondBtn.setText(content.secondBtnTxtId)
        secondBtn.setOnClickListener(content.secondBtnClickListener)

        return builder
            .setView(v)
            .create()
    }
}
