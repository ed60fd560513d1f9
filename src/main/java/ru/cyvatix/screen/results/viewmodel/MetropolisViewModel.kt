/*
 * Result-list item that wraps an optional MetropolitanSwitchModeViewState, and a null state is
 * allowed.
 */
package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.results.metropolitan.MetropolitanSwitchModeViewState

data class MetropolisViewModel(
    val state: MetropolitanSwitchModeViewState?
) : ResultItem
