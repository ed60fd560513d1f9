/*
 * Hosts the passenger picker bottom sheet. onCreate builds the presenter from the app component.
 * onViewCreated loads the user's documents on an IO thread and delivers them on the main thread
 * through LoadedDocumentsConsumer. The view callback either opens document creation or publishes
 * the chosen documents to the selected passengers repository, and closes the sheet through the app
 * router in both cases.
 */
package ru.cyvatix.screen.purchasebrowser.passengers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.BusProvider
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.ottoevents.NewDocumentCreateEvent
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.views.PassengersBottomSheetView
import ru.bruimafia.officialtickets.R

class PassengersBottomSheetFragment : BaseMvpFragment<PassengersBottomSheetMvpView, PassengersBottomSheetPresenter>(),
    PassengersBottomSheetMvpView {

    /**
     * Returns the presenter assigned in onCreate, so this relies on onCreate having run first.
     */
    override fun createPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the presenter built below, across configuration changes
        // instead of recreating it.
        retainInstance = true

        val appComponent = appComponent()

        val presenter = PassengersBottomSheetPresenter(
            documentsRepository = appComponent.documentsRepository(),
            profileStorage = appComponent.profileStorage(),
            appRouter = appComponent.appRouter(),
            activityProvider = FragmentBaseActivityProvider(this),
            selectedPassengersRepository = appComponent.selectedPassengersRepository()
        )

        this.presenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.passengers_data_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val presenter = presenter
        // Guests have no saved documents
        val documentsSingle = if (presenter.profileStorage.isLoggedIn) {
            presenter.documentsRepository.loadDocuments(presenter.profileStorage.getUserId())
        } else {
            Single.just<List<PersonalInfo>>(emptyList())
        }
        // Loads on an IO thread and observes on the main thread, so the consumer can safely update
        // views.
        val disposable = documentsSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoadedDocumentsConsumer(presenter), Consumer { LoadDocumentsErrorHandler(it) })
        // The subscription is kept in the presenter's disposables rather than in the fragment.
        presenter.disposables.add(disposable)

        val bottomSheetView = requireView().findViewById<PassengersBottomSheetView>(R.id.passengersView)
        bottomSheetView.callback = object : PassengersBottomSheetView.PassengersCallback {

            override fun onCreateDocumentClicked() {
                // The activity is null when the fragment is detached; in that case only the event
                // is posted and the sheet is closed.
                val activity = this@PassengersBottomSheetFragment.presenter.activityProvider.activity
                if (activity != null) {
                    DocumentCreationActivity.create(activity, -1)
                }
                BusProvider.BUS.post(NewDocumentCreateEvent())
                this@PassengersBottomSheetFragment.presenter.appRouter.closeModalBottomSheet()
            }

            override fun onDocumentsSelected(documents: List<PersonalInfo>) {
                // Pushes the chosen documents to the shared stream first, then closes the sheet.
                this@PassengersBottomSheetFragment.presenter.selectedPassengersRepository.selectedPassengersStream.accept(
                    documents
                )
                this@PassengersBottomSheetFragment.presenter.appRouter.closeModalBottomSheet()
            }
        }
    }

    override fun showPassengers(passengers: List<PersonalInfo>) {
        // Silently drops results that arrive while this fragment has no view, since the retained
        // instance can outlive its view.
        val view = this.view?.findViewById<PassengersBottomSheetView>(R.id.passengersView) ?: return
        view.setPassengersData(passengers)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
