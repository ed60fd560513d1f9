package ru.cyvatix.screen.searchform.openjaw.view

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.repositories.searching.models.openjaw.OpenJawSearchFormViewModel

/**
 * The multi-city page of the search form: its segments, passengers and errors.
 */
interface OpenJawMvpView : MvpView {

    fun setOpenJawSearchViewListener(listener: OpenJawView.OpenJawSearchViewListener)
    fun showErrorToast(errorMessage: String)
    fun showNoInternetToast()
    fun updateView(viewModel: OpenJawSearchFormViewModel)
}
