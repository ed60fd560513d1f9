package com.calbelor.ui.view.option

/**
 * One option chip of an offer: a positive one (something included) or a negative one (something
 * missing).
 */
sealed class OptionModel {
    abstract val text: String

    data class Positive(override val text: String) : OptionModel()
    data class Negative(override val text: String) : OptionModel()
}
