package ru.cyvatix.screen.searchform.rootsearchform.di

import ru.cyvatix.screen.searchform.openjaw.presenter.OpenJawSearchFormPresenter

import ru.cyvatix.screen.searchform.rootsearchform.interactor.CommonSearchViewInteractor
import ru.cyvatix.screen.searchform.rootsearchform.router.SearchFormRouter

/**
 * What the pages of the search form (simple, multi-city, history) share: the router and the
 * passengers and trip class of the form.
 */
interface SearchFormViewComponent {
    fun searchFormRouter(): SearchFormRouter
    fun commonSearchViewInteractor(): CommonSearchViewInteractor

    /** A new presenter of the multi-city form on every call. */
    fun openJawSearchFormPresenter(): OpenJawSearchFormPresenter
}
