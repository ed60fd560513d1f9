package ru.cyvatix.navigation

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf

import cyvatix.common.navigation.Tab

/**
 * Base tab that opens a browser fragment. The url and label resource are passed as fragment
 * arguments, and each instance gets a freshly generated view id.
 */
abstract class BrowserTab(
    tag: String,
    private val url: String,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
) : Tab(
    id = View.generateViewId(),
    tag = tag,
    fragment = BrowserTabFragment::class.java.name,
    args = bundleOf("url" to url, "label_res" to labelRes)
)
