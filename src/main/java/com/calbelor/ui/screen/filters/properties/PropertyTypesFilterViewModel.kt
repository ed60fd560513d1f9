/*
 * Immutable state rendered by PropertyTypesFilterView.bindTo: one entry per property type, plus
 * two exclude flags that share a single excludePropertiesState.
 */
package com.calbelor.ui.screen.filters.properties

import androidx.annotation.DrawableRes
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel

data class PropertyTypesFilterViewModel(
    val propertyTypes: List<PropertyType>,
    val excludeDormitories: Boolean,
    val excludeSoldOutProperties: Boolean,
    val excludePropertiesState: ToggleItemModel.ToggleState
) {

    /**
     * Each entry carries its own state, so types can load or be disabled independently.
     */
    data class PropertyType(
        val key: String,
        val title: String,
        @DrawableRes val icon: Int,
        val checked: Boolean,
        val state: ToggleItemModel.ToggleState
    )
}
