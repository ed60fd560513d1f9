/*
 * Runs the documents list screen. On attach it loads personal-info records through the interactor
 * on the io scheduler, turns them into list items and hands them to the view on the main thread.
 * While attached it is registered on the Otto bus. Bus events either open the details screen
 * through the router or trigger a reload. Removing a real passenger first asks for confirmation,
 * then deletes the record, reports it to statistics and reloads.
 */
package ru.cyvatix.screen.documents.presenter

import timber.log.Timber
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.BusProvider
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.DocumentClickedEvent
import ru.cyvatix.ottoevents.FakeDocumentClickedEvent
import ru.cyvatix.ottoevents.FakePassengerRemoveEvent
import ru.cyvatix.ottoevents.NewDocumentCreateEvent
import ru.cyvatix.ottoevents.PassengerCreatedEvent
import ru.cyvatix.ottoevents.PassengerRemoveEvent
import ru.cyvatix.screen.documents.interactor.DocumentsInteractor
import ru.cyvatix.screen.documents.router.DocumentsRouter
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.cyvatix.screen.documents.view.DocumentsMvpView
import ru.cyvatix.ui.dialogs.ConfirmationDialog

class DocumentsPresenter(

    val interactor: DocumentsInteractor,
    val statistics: DocumentsStatisticsInteractor,
    val router: DocumentsRouter

) : BasePresenter<DocumentsMvpView>() {

    /**
     * When true, buildItems never adds the not-authorized or not-registered header and always
     * lists the documents, whatever the login state.
     */
    var isStandAlone = false

    override fun attachView(view: DocumentsMvpView) {
        super.attachView(view)
        updateData()
        // Registration comes after the first load is started, and detachView unregisters before
        // the base detach, so bus handlers only fire between these two calls.
        BusProvider.BUS.register(this)
    }

    override fun detachView(retainInstance: Boolean) {
        BusProvider.BUS.unregister(this)
        super.detachView(retainInstance)
    }

    @Subscribe
    fun onDocumentClickedEvent(event: DocumentClickedEvent) {
        router.showDocumentDetails(event.passengerId)
    }

    @Subscribe
    fun onPassengerRemoveEvent(event: PassengerRemoveEvent) {
        // If the event reports the passenger as already removed, the list is only reloaded;
        // otherwise removal still has to be confirmed and carried out here.
        if (!event.isNotRemoved) {
            updateData()
        } else {
            // Ask for confirmation before the document is actually removed
            router.activity()?.dialogDelegate?.createDialog(
                ConfirmationDialog.Factory.create(ru.cyvatix.core.R.string.remove_passenger_warning) {
                    // On failure the removal error is shown and the list is not refreshed. On
                    // success the deleted PersonalInfo goes to statistics before the reload.
                    manageSubscription(
                        interactor.removeDocument(event.passengerId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    statistics.sendPassengerDeletedEvent(it)
                                    updateData()
                                },
                                { view?.showPassengerRemoveError(it) }
                            )
                    )
                }
            )
        }
    }

    @Subscribe
    fun onNewDocumentCreateEvent(event: NewDocumentCreateEvent) {
        // The details screen is opened with id -1 here, which differs from the -2 sent for the
        // fake document and from record ids passed on click.
        router.showDocumentDetails(-1)
    }

    @Subscribe
    fun onPassengerCreatedEvent(event: PassengerCreatedEvent) {
        updateData()
    }

    @Subscribe
    fun onFakeDocumentClickedEvent(event: FakeDocumentClickedEvent) {
        router.showDocumentDetails(-2)
    }

    @Subscribe
    fun onFakePassengerRemoveEvent(event: FakePassengerRemoveEvent) {
        // The fake removal is called directly and not awaited, and the reload starts right after
        // it.
        interactor.removeFakeDocument()
        updateData()
    }

    /**
     * Because map sits before subscribeOn, buildItems also runs on the io thread. A load error is
     * only logged, so the view keeps its previous items.
     */
    fun updateData() {
        manageSubscription(
            interactor.loadDocuments()
                .map { buildItems(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.setAdapterData(it) }, Timber::e))
    }

    /**
     * Example: logged out, not standalone, new user gives just [NotRegistered]. An old user gives
     * [NotAuthorized, each document, Help]. A logged-in user with no records gives [Help].
     */
    private fun buildItems(personalInfoList: List<PersonalInfo>): List<DocumentsItem> {
        val items: MutableList<DocumentsItem> = mutableListOf()

        // Login flags are read on every load, so a change in login state shows up on the next
        // updateData.
        val isLoggedIn = interactor.profileStorage.isLoggedIn
        val isOldUser = interactor.profileStorage.isOldUser

        if (!isLoggedIn && !isStandAlone) {
            items.add(if (isOldUser) DocumentsItem.NotAuthorized else DocumentsItem.NotRegistered)
            if (!isOldUser) {
                return items
            }
        }

        for (personalInfo in personalInfoList) {
            // Null first or last names become empty strings. Records keep the order in which
            // loadDocuments returned them.
            items.add(
                DocumentsItem.Document(
                    personalInfo.firstName.orEmpty(),
                    personalInfo.lastName.orEmpty(),
                    personalInfo.documentType,
                    personalInfo.id,
                    personalInfo.documentNumber
                )
            )
        }
        // Help is always the last item whenever the document list is built, even if the list is
        // empty.
        items.add(DocumentsItem.Help)

        return items
    }

}
