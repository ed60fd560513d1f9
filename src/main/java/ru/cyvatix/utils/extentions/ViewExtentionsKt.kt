/*
 * Holds view helpers for height animation, child access, enabled state and dialog display. Screen
 * metrics are read once from system resources. The dialog helper takes its fragment manager from
 * the view's fragment or, failing that, from the activity found by unwrapping the context.
 */
package ru.cyvatix.utils.extentions

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.cyvatix.ui.dialogs.base.GoofyDialog

/**
 * Read once, when the file's class loads, so later display changes are not seen.
 */
public val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

private val heightPixels: Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * Animates from currentHeight to height. When start is false, the caller starts the returned
 * animator.
 */
public inline fun View.animateHeight(
    height: Int,
    start: Boolean = true,
    currentHeight: Int = this.layoutParams.height
): Animator = ValueAnimator.ofInt(currentHeight, height).apply {
    addUpdateListener {
        val lp = layoutParams
        lp.height = it.animatedValue as Int
        requestLayout()
    }
    if(start) start()
}

/**
 * For three children this gives [child 0, child 1, child 2]. An empty group gives an empty list.
 */
public inline fun ViewGroup.childViews(): List<View> = 
        takeUnless { childCount == 0 }?.run {
            (0 until childCount).toList().map { getChildAt(it) }
        } ?: emptyList()

public inline fun View.disable(clickableAlpha: Float = 0.3f): Unit {
    alpha = clickableAlpha
    isClickable = false
    isFocusable = false
}

public inline fun View.enable(): Unit {
    alpha = 1f
    isClickable = true
    isFocusable = true
}

/**
 * Shows a [GoofyDialog] in the child fragment manager of the view's fragment,
 * or in the activity's fragment manager if the view has no fragment.
 */
public fun View.showGoofyDialog(
    tag: String,
    title: String,
    message: String?,
    positiveButton: String?,
    negativeButton: String?,
    positiveParams: Parcelable?,
): Unit {
    // Walks the context wrappers up to the hosting activity
    val activity by lazy {
        // This runs only when no fragment is found. It follows baseContext until the chain ends,
        // and yields null if there is no FragmentActivity.
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<FragmentActivity>()
            .firstOrNull()
    }
    // findFragment throws when the view has no fragment, and runCatching turns that into null.
    val fragment = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
    val childFragmentManager = fragment?.childFragmentManager ?: activity?.supportFragmentManager

    // With no manager found, no dialog is shown.
    childFragmentManager?.let {
        GoofyDialog.build(title, message, positiveButton, negativeButton, positiveParams, null)
            .show(it, tag)
    }
}
