package com.calbelor.ui.dialog

import android.view.View

import androidx.annotation.StringRes

/**
 * Title, message and button text are string resource ids, not literal text.
 */
data class OneButtonDialogContent(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val btn: Int,
    val clickListener: View.OnClickListener?
)
