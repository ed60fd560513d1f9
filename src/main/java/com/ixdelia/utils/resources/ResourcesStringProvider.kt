/*
 * Implements StringProvider by forwarding each call straight to the wrapped Resources, so lookups
 * follow that object's current locale and configuration.
 */
package com.ixdelia.utils.resources

import android.content.res.Resources

import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class ResourcesStringProvider(val resources: Resources) : StringProvider {
    override fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
        return resources.getString(stringRes, *formatArgs)
    }

    /**
     * quantity only picks the plural form and is not put into the text unless it is also passed in
     * formatArgs, e.g. getQuantityString(r, 3, 3).
     */
    override fun getQuantityString(@PluralsRes pluralsRes: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(pluralsRes, quantity, *formatArgs)
    }

    override fun getStringArray(@ArrayRes arrayRes: Int): Array<String> {
        return resources.getStringArray(arrayRes)
    }
}
