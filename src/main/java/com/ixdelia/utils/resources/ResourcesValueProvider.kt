/*
 * Implements ValueProvider by reading integer, boolean and dimension resources from the wrapped
 * Resources on each call, with no caching.
 */
package com.ixdelia.utils.resources

import android.content.res.Resources

import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes

class ResourcesValueProvider(private val resources: Resources) : ValueProvider {
    override fun getInteger(@IntegerRes integerRes: Int): Int {
        return resources.getInteger(integerRes)
    }

    override fun getBoolean(@BoolRes booleanRes: Int): Boolean {
        return resources.getBoolean(booleanRes)
    }

    /**
     * Converts the dimension to whole pixels for the current density, rounding, with any nonzero
     * size kept at one pixel or more.
     */
    override fun getDimensionPixelSize(@DimenRes dimensionRes: Int): Int {
        return resources.getDimensionPixelSize(dimensionRes)
    }
}
