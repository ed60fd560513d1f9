/*
 * Immutable snapshot the filter view renders: title, two tag flags and slider position.
 */
package com.calbelor.ui.screen.filters.userlanguage

data class UserLanguageFilterViewModel(
    val title: String?,
    val lessLabelChecked: Boolean,
    val moreLabelChecked: Boolean,
    val sliderValue: Double
)
