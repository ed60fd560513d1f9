package com.ixdelia.ui.snackbar

import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Leaves the content as it is while the bar slides in and out: the bar's own animation moves the
 * content along with it.
 */
@Suppress("DEPRECATION")
class DefaultContentViewCallback : BaseTransientBottomBar.ContentViewCallback {

    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
