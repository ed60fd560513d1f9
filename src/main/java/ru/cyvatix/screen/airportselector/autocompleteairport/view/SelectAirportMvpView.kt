package ru.cyvatix.screen.airportselector.autocompleteairport.view

import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem

/**
 * The airport picker: the places found for the typed text, and its keyboard and errors.
 */
interface SelectAirportMvpView : MvpView {

    fun displayServices(show: Boolean)
    fun hideKeyboard()
    fun showErrorLoadingToast(throwable: Throwable)
    fun updateItemsWithAnimation(autocompleteItems: List<AutocompleteItem>, shouldFilterResponse: Boolean)
    fun updateItemsWithoutAnimation(autocompleteItems: List<AutocompleteItem>, text: String)
}
