/*
 * Holds the title, the message as resource or text, and both buttons' texts and listeners, read by
 * TwoButtonDialogFactory.
 */
package com.calbelor.ui.dialog

import android.view.View

data class TwoButtonDialogContent(
    val title: Int,
    val message: Int? = null,
    val firstBtnTxtId: Int,
    val secondBtnTxtId: Int,
    val firstBtnClickListener: View.OnClickListener?,
    val secondBtnClickListener: View.OnClickListener?,
    val messageText: String? = null
)
