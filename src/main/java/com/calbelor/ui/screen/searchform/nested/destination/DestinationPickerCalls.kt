package com.calbelor.ui.screen.searchform.nested.destination

/**
 * The loading indicator while an autocomplete request runs.
 */
fun DestinationPickerView.showProgress() = showLoading(true)

fun DestinationPickerView.hideProgress() = showLoading(false)

/**
 * Autocomplete results (or their error) as the picker's state.
 */
fun DestinationPickerView.showAutoComplete(viewModel: DestinationPickerViewModel) = bindTo(viewModel)
