package ru.cyvatix.screen.searchform.simple.view

import com.hannesdorfmann.mosby.mvp.MvpView
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import ru.cyvatix.repositories.searching.models.simple.SimpleSearchFormViewModel

/**
 * The simple (one way or round trip) page of the search form: its places, dates and errors.
 */
interface SimpleSearchMvpView : MvpView {

    fun setSimpleSearchViewListener(listener: SimpleSearchView.SimpleSearchViewListener)
    fun showErrorToast(errorMessage: String)
    fun showNoInternetToast()
    fun switchSimpleSearchDirections(departurePlace: PlaceAutocompleteItem, arrivalPlace: PlaceAutocompleteItem)
    fun updateView(viewModel: SimpleSearchFormViewModel)
}
