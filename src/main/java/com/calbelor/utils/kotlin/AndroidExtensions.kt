/*
 * Kotlin helpers for fragments, resources, layout direction and views. Child fragments that
 * implement SavableFragment are snapshotted into a map keyed by class name plus position in the
 * filtered list. They are restored with the same key scheme, so the restore must see the children
 * in the same order. The install prompt acts only inside an instant app, and the two view helpers
 * fade views in or out with one AnimatorSet each.
 */
package com.calbelor.utils.kotlin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import cyvatix.common.navigation.SavableFragment
import com.google.android.instantapps.InstantApps
import java.util.Locale

/**
 * bundleOf throws for value types a Bundle cannot hold; returns the same fragment for chaining.
 */
inline fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, Any?>) = apply {
    arguments = bundleOf(*pairs)
}

/**
 * Does nothing when the container holds no fragment; commit only schedules the removal, so the
 * fragment stays attached until the transaction runs.
 */
inline fun Fragment.removeFragment(@IdRes containerId: Int) {
    (childFragmentManager.findFragmentById(containerId))?.let {
        childFragmentManager
            .beginTransaction()
            .remove(it)
            .commit()
    }
}

/**
 * TypedValue.float reinterprets the raw data bits, so this suits only resources declared as plain
 * float values.
 */
inline fun Context.getFloatDimension(@DimenRes resId: Int, resolveRefs: Boolean = true): Float {
    val outValue = TypedValue()
    resources.getValue(resId, outValue, resolveRefs)
    return outValue.float
}

inline val Locale.isRtl: Boolean
    get() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(this) == ViewCompat.LAYOUT_DIRECTION_RTL
    }

fun restoreChildSnapshots(fragment: Fragment, childSnapshots: Map<String, Any?>) {
    fragment.childFragmentManager.fragments.filterIsInstance<SavableFragment>().forEachIndexed { index, savableFragment ->
        val key = savableFragment::class.java.name + index
        savableFragment.setInitialSnapshot(childSnapshots[key])
    }
}

fun takeChildSnapshots(fragment: Fragment): Map<String, Any?> {
    return fragment.childFragmentManager.fragments.filterIsInstance<SavableFragment>().mapIndexed { index, savableFragment ->
        val key = savableFragment::class.java.name + index
        key to savableFragment.takeSnapshot()
    }.toMap()
}

/**
 * Returns true only inside an instant app, where it starts a Play Store install flow; elsewhere it
 * starts nothing and returns false.
 */
fun showInstallPrompt(activity: Activity): Boolean {
    var returnValue = false
    val postInstallIntent = Intent(Intent.ACTION_VIEW, Uri.parse("calbelor:/instantapp"))
    if (InstantApps.isInstantApp(activity)) {
        returnValue = true
        val uriBuilder = android.net.Uri.Builder()
            .scheme("market")
            .authority("details")
            .appendQueryParameter("id", activity.packageName)
        if (!TextUtils.isEmpty(null)) {
            uriBuilder.appendQueryParameter("referrer", null)
        }

        var intent = Intent("com.google.android.finsky.action.IA_INSTALL")
            .setData(uriBuilder.build()).setPackage("com.android.vending")
        intent.putExtra("postInstallIntent", postInstallIntent)
        // Checks that some activity handles the instant-app install action before starting it.
        val resolved = activity.packageManager.resolveActivity(intent, 0) != null
        // Start the IA installation flow.
        if (resolved) {
            activity.startActivityForResult(intent, 1)
        } else {
            val uriBuilder2 = android.net.Uri.Builder()
                .scheme("market")
                .authority("details")
                .appendQueryParameter("id", activity.packageName)
            if (!TextUtils.isEmpty(null)) {
                uriBuilder2.appendQueryParameter("referrer", null)
            }
            // Fallback when no handler exists: open the store details page for this package in the
            // store app with the overlay extra.
            intent = Intent(Intent.ACTION_VIEW)
                .setPackage("com.android.vending")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("callerId", activity.packageName)
                .putExtra("overlay", true)
            intent.data = uriBuilder2.build()
            activity.startActivityForResult(intent, 1)
        }
    }
    return returnValue
}

fun showViewsWithAnimation(vararg views: View) {
    val xmlAnimSet = AnimatorSet()
    // Views that are already visible at full alpha are skipped; hidden ones are made visible at
    // alpha 0 so the fade starts from transparent.
    views
        .filterNot { it.visibility == View.VISIBLE && it.alpha >= 1 }
        .onEach { v ->
            if (v.visibility != View.VISIBLE) {
                v.alpha = 0f
                v.visibility = View.VISIBLE
            }
        }
        .map {
            // Each animator starts from the view's current alpha, so a half-faded visible view
            // continues from there to 1.
            ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 1f)
        }.let {
            xmlAnimSet.playTogether(it)
        }
    xmlAnimSet.start()
}



fun goneViewsWithAnimation(vararg views: View) {
    val xmlAnimSet = AnimatorSet()
    // Only visible views that are not fully transparent are animated.
    views
        .filter { it.visibility == View.VISIBLE && it.alpha != 0f }
        .map {
            ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 0f)
        }.let {
            xmlAnimSet.playTogether(it)
        }

    // When the set ends, every passed view is set to GONE, including ones the filter skipped.
    xmlAnimSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            views.forEach {
                it.visibility = View.GONE
            }
        }
    })

    xmlAnimSet.start()
}
