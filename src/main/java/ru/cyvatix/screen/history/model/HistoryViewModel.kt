package ru.cyvatix.screen.history.model

/**
 * The search history as the history page shows it, newest first.
 */
data class HistoryViewModel(val historyItems: List<HistoryViewModelItem>)
