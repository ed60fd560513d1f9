/*
 * Presents the document details form: it reads and writes form state through the view, fetches
 * nationalities and name checks through the interactor, and opens pickers and dialogs through the
 * router. Each asynchronous call runs on the io scheduler, delivers on the ui scheduler and is
 * added to disposables. attachView snapshots the form into initialData and, when no country code
 * is set, preselects the first nationality. Name checks may offer a name swap or set the gender,
 * and both pickers write their selection back into the view.
 */
package ru.cyvatix.screen.documents.presenter

import cyvatix.common.ui.util.hideKeyboard
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.repositories.countries.Country
import ru.cyvatix.repositories.documents.DocumentDetailsViewData
import ru.cyvatix.screen.documents.documenttypepicker.DocumentTypePickerFragment
import ru.cyvatix.screen.documents.interactor.DocumentDetailsInteractor
import ru.cyvatix.screen.documents.nationalitypicker.NationalityPickerFragment
import ru.cyvatix.screen.documents.router.DocumentDetailsRouter
import ru.cyvatix.screen.documents.view.DocumentDetailsMvpView
import timber.log.Timber

class DocumentDetailsPresenter(
    val interactor: DocumentDetailsInteractor,
    val router: DocumentDetailsRouter,
    val rxSchedulers: RxSchedulers
) : BasePresenter<DocumentDetailsMvpView>() {

    /**
     * Snapshot of the form built from the view on attach, rebuilt once a default nationality is
     * applied.
     */
    var initialData: DocumentDetailsViewData? = null
    var swapDialogShownOnes = false

    override fun attachView(view: DocumentDetailsMvpView) {
        super.attachView(view)
        // Taken before the nationality lookup, so the null check below sees the form as first
        // shown.
        initialData = view.buildViewDataModel()
        // Without a nationality in the document, preselect the first one
        if (initialData?.countryCode == null) {
            // An empty list makes first() throw, which ends in onError and leaves the nationality
            // unset.
            interactor.nationalities()
                .map { it.first() }
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui())
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Failed to get default nationality")
                    },
                    onSuccess = {
                        if (initialData?.countryCode == null) {
                            this.view.setNationality(it)
                            // Rebuilt so the snapshot includes the preselected nationality.
                            initialData = this.view.buildViewDataModel()
                        }
                    }
                )
                .addTo(disposables)
        }
    }

    fun checkLastNameAndFirstName(lastName: String) {
        interactor.checkIfSurnameCanBeName(lastName)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribe({
                // A false result does nothing; only a true result opens the dialog, whose listener
                // swaps the two fields when invoked.
                if (it) {
                    val listener: () -> Unit = {
                        view.swapNameWithSurname()
                    }
                    swapDialogShownOnes = true
                    router.showSwapTextDialog(listener)
                }
            }, {
                Timber.e(it)
            })
            .addTo(disposables)
    }

    /** Sets the gender the given first name tells of; an unknown name leaves it as it is. */
    fun checkGender(firstName: String) {
        // The result goes to GenderConsumer and failures to GenderErrorHandler.
        interactor.namesRepository.getGender(firstName)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeBy(onSuccess = { GenderConsumer(this).accept(it) }, onError = GenderErrorHandler)
            .addTo(disposables)
    }

    /** Opens the picker of the document types the form allows; the choice goes into the form. */
    fun onDocumentTypeClicked() {
        // Without an activity there is no title string and no sheet to host, so the click is
        // dropped.
        val activity = router.activity() ?: return
        val fragment = DocumentTypePickerFragment()
        fragment.availableDocumentTypes = view.availableDocumentTypes
        fragment.onDocumentTypeSelected = { view.setDocumentType(it) }
        router.appRouter.openModalBottomSheet(
            fragment,
            title = activity.resources.getString(ru.cyvatix.core.R.string.document_type)
        )
    }

    /**
     * Nationalities are fetched again on each click; if the activity is gone by the time they
     * arrive, no picker opens.
     */
    fun onNationalityClicked() {
        interactor.nationalities()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Failed to get nationalities")
                },
                onSuccess = { countries ->
                    val onNationalitySelected: (Country) -> Unit = {
                        view.setNationality(it)
                    }
                    val activity = router.activity()
                    if (activity != null) {
                        val fragment = NationalityPickerFragment()
                        fragment.countries = countries
                        fragment.onNationalitySelected = onNationalitySelected
                        router.appRouter.openModalBottomSheet(
                            fragment,
                            title = activity.resources.getString(ru.cyvatix.core.R.string.nationality)
                        )
                        // Hides the soft keyboard of whichever view has focus, if any, once the
                        // sheet is opened.
                        activity.currentFocus?.hideKeyboard()
                    }
                }
            )
            .addTo(disposables)
    }
}
