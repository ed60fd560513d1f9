package com.calbelor.ui.view.recycler.animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of the app's lists: changed items are updated in place without a cross-fade.
 */
open class BaseListItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
