/*
 * Resolves color resource IDs to color ints through ResourcesCompat, passing a null theme.
 */
package com.ixdelia.utils.resources

import android.content.res.Resources

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

class ResourcesColorProvider(private val resources: Resources) : ColorProvider {
    override fun getColor(@ColorRes colorRes: Int): Int {
        return ResourcesCompat.getColor(resources, colorRes, null)
    }
}
