package ru.cyvatix.screen.documents.view

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * The passengers (documents) list of the profile.
 */
interface DocumentsMvpView : MvpView {
    fun setAdapterData(passengers: List<DocumentsItem>)
    fun showPassengerRemoveError(throwable: Throwable)
}
