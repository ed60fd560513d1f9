/*
 * Describes what one toggle in ToggleGroup shows. ToggleGroup compares keys to decide whether to
 * reuse views, and a clicked toggle publishes its key.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import androidx.annotation.DrawableRes

sealed class ToggleItemModel {

    abstract val key: String?

    data class TextItem(
        override val key: String,
        val checked: Boolean,
        val enabled: Boolean,
        val text: String
    ) : ToggleItemModel()

    /**
     * The only model whose key may be null; a toggle with a null key emits nothing on click. Every
     * field has a default.
     */
    data class TextIconItem(
        override val key: String? = null,
        val checked: Boolean = false,
        val enabled: Boolean = false,
        val text: String? = null,
        @DrawableRes val icon: Int = 0
    ) : ToggleItemModel()

    data class StarRatingItem(
        override val key: String,
        val checked: Boolean,
        val enabled: Boolean,
        val stars: Int
    ) : ToggleItemModel()

    data class ShimmerableTextIconItem(
        override val key: String,
        val checked: Boolean,
        val state: ToggleState,
        val text: String,
        @DrawableRes val icon: Int
    ) : ToggleItemModel()

    /**
     * The state of a ShimmerableTextIconItem; it takes the place of the enabled flag that the
     * other models carry.
     */
    enum class ToggleState {
        ENABLED,
        DISABLED,
        LOADING
    }
}
