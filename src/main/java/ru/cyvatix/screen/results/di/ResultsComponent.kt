/*
 * Gives access to a ResultsPresenter through a single getter, for dependency injection.
 */
package ru.cyvatix.screen.results.di

import ru.cyvatix.screen.results.presenter.ResultsPresenter

interface ResultsComponent {
    fun getPresenter(): ResultsPresenter
}
