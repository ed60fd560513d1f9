package ru.cyvatix.screen.searching

import android.view.animation.Interpolator

/**
 * The progress bar of a finished search: from where the bar was when the search finished
 * ([startInput] mapped to [startOutput]) it goes straight to the end.
 */
class SearchProgressLineInterpolator(
    private val startInput: Float,
    private val startOutput: Float
) : Interpolator {

    override fun getInterpolation(input: Float): Float = when {
        input <= startInput -> if (startInput > 0f) startOutput * input / startInput else startOutput
        startInput >= 1f -> 1f
        else -> startOutput + (input - startInput) * (1f - startOutput) / (1f - startInput)
    }
}
