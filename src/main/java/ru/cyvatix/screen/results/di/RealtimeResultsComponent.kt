/*
 * Gives access to a RealtimeResultsPresenter through a single getter, for dependency injection.
 */
package ru.cyvatix.screen.results.di

import ru.cyvatix.screen.results.presenter.RealtimeResultsPresenter

interface RealtimeResultsComponent {
    fun getPresenter(): RealtimeResultsPresenter
}
