package ru.cyvatix.screen.airportselector.countryselector.view

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.screen.airportselector.countryselector.model.CountryItem

/**
 * The country picker: the countries (with their prices) found, a progress while they load, or the
 * note that there are none.
 */
interface CountrySelectorMvpView : MvpView {
    fun showProgressBar()
    fun showResults(countryItems: List<CountryItem>)
    fun showNoResults()
}
