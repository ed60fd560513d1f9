package com.calbelor.utils.kotlin

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The instant-app install prompt, called on the activity.
 */
fun Activity.showInstallPrompt(): Boolean = showInstallPrompt(this)

/**
 * The snapshots of this fragment's savable children; a child without a snapshot is left out.
 */
@Suppress("UNCHECKED_CAST")
fun Fragment.takeChildSnapshots(): Map<String, Any> =
    takeChildSnapshots(this).filterValues { it != null } as Map<String, Any>

/**
 * Hands this fragment's savable children their snapshots.
 */
fun Fragment.restoreChildSnapshots(childSnapshots: Map<String, Any>) = restoreChildSnapshots(this, childSnapshots)
