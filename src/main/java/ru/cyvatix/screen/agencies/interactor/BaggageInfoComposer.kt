/*
 * Formats lists of baggage dimensions into display strings, using resources fetched once from the
 * global dependency holder when the object is first initialised.
 */
package ru.cyvatix.screen.agencies.interactor

import android.content.res.Resources
import ru.cyvatix.core.R
import ru.cyvatix.dependencies.CyvatixDependencies

internal object BaggageInfoComposer {

    val resources: Resources = CyvatixDependencies.dependencies.resources()

    /**
     * Three values are joined with "x", so [55, 40, 20] becomes "55x40x20" in the side template. A
     * single value fills the sum template, and null or any other size gives null.
     */
    fun getBagsDimensions(sizes: List<Int>?): String? = sizes?.run {
        when (size) {
            3 -> resources.getString(R.string.baggage_dimensions_side, joinToString(separator = "x"))
            1 -> resources.getString(R.string.baggage_dimensions_sum, first())
            else -> null
        }
    }
}
