/*
 * Zero-argument function that calls flush on the history model held by the interactor's
 * repository.
 */
package ru.cyvatix.screen.history.interactor

class ClearLocalHistory(
        private val interactor: HistoryInteractor
) : () -> Unit {
    override fun invoke() {
        interactor.historyRepository.historyModel.flush()
    }
}
