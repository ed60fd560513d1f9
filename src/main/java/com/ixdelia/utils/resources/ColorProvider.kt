/*
 * Declares a lookup from a colour resource id to its colour int.
 */
package com.ixdelia.utils.resources

import androidx.annotation.ColorRes

interface ColorProvider {

    fun getColor(@ColorRes colorRes: Int): Int
}
