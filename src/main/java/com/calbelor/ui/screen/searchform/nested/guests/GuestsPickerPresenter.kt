/*
 * Keeps the guests sheet's unsaved edits apart from the form's stored guests. Each attach binds
 * the pending edit, or else the stored guests, and listens to the view's actions until detach.
 * Edits only replace the pending copy; Apply writes it through the data interactor and closes the
 * sheet.
 */
package com.calbelor.ui.screen.searchform.nested.guests

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import timber.log.Timber

/**
 * The guests sheet edits a copy of the form's guests; Apply stores it in the form and closes the
 * sheet.
 */
class GuestsPickerPresenter(
    private val dataInteractor: SearchFormDataInteractor,
    private val router: SearchFormRouter,
) : BasePresenter<GuestsPickerMvpView>() {

    /**
     * This is null until the user edits. It is kept across detach, so a later attach shows the
     * unapplied edit instead of the stored guests.
     */
    private var editedGuests: GuestsData? = null

    override fun attachView(view: GuestsPickerMvpView) {
        super.attachView(view)
        view.bindTo(editedGuests ?: dataInteractor.searchParams.guestsData)
        subscribeUntilDetach(view.observeActions(), { action ->
            when (action) {
                is GuestsPickerMvpView.Action.GuestsDataChanged -> {
                    // A change with null data is ignored, and the previous edit is kept.
                    action.data?.let { editedGuests = it }
                }
                GuestsPickerMvpView.Action.ApplyClicked -> {
                    // If nothing was edited, Apply stores nothing and only closes the sheet.
                    editedGuests?.let(dataInteractor::updateData)
                    // Cleared so that the next opening starts again from the form's stored guests.
                    editedGuests = null
                    router.router.closeModalBottomSheet()
                }
            }
        }, Timber::w)
    }
}
