/*
 * Immutable snapshot of the vibe toggles: each item's key, display title and checked state.
 */
package com.calbelor.ui.screen.filters.vibe

data class VibeFilterViewModel(
    val items: List<Item>
) {

    data class Item(
        val key: String,
        val title: String,
        val checked: Boolean
    )
}
