/*
 * Declares lookups of integer, boolean and dimension resources by id, with the dimension returned
 * as whole pixels.
 */
package com.ixdelia.utils.resources

import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes

interface ValueProvider {

    fun getInteger(@IntegerRes integerRes: Int): Int

    fun getBoolean(@BoolRes booleanRes: Int): Boolean

    fun getDimensionPixelSize(@DimenRes dimensionRes: Int): Int
}
