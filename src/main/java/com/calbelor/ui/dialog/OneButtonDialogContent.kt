/*
 * Holds the string resources and the click listener for a dialog with one button.
 */
package com.calbelor.ui.dialog

import android.view.View

import androidx.annotation.StringRes

data class OneButtonDialogContent(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    @StringRes val buttonResId: Int,
    val listener: View.OnClickListener?
)
