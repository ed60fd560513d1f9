/*
 * Declares lookups of string, plural and string-array resources by id; formatArgs fill the
 * placeholders of the resolved text, and quantity picks the plural form.
 */
package com.ixdelia.utils.resources

import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface StringProvider {

    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String

    fun getQuantityString(@PluralsRes pluralsRes: Int, quantity: Int, vararg formatArgs: Any): String

    fun getStringArray(@ArrayRes arrayRes: Int): Array<String>
}
