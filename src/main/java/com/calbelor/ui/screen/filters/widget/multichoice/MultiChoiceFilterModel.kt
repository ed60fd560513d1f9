/*
 * Describes a multi-choice filter's state. NotInitialized carries only a loading flag, while
 * Initialized carries a filtered hotel count and the rows, which are Item entries and the shared
 * Group object.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import com.calbelor.ui.screen.filters.FiltersViewModel

sealed class MultiChoiceFilterModel {
    data class NotInitialized(val isLoading: Boolean) : MultiChoiceFilterModel()

    data class Initialized(
        val filteredHotelsCount: FiltersViewModel.FiltersResult.FilteredHotelsCount,
        val items: List<BaseItem>
    ) : MultiChoiceFilterModel()

    interface BaseItem
    class Item(
        val key: String,
        val text: String,
        var checked: Boolean
    ) : BaseItem {
        /**
         * Equality and hash use only key and text, so toggling checked leaves an Item equal to
         * itself and keeps its adapter row id the same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as Item

            if (key != other.key) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(key=$key, text=$text, checked=$checked)"
        }
    }

    object Group : BaseItem
}
