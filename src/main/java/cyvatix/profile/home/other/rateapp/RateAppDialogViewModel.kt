/*
 * Handles the rate-app dialog's two answers. A like records a "good" rating, opens the in-app
 * review and closes settings. A dislike records "bad", loads support contacts on the IO scheduler
 * and opens them on the main thread, while settings is closed right away without waiting for that
 * load. Screen state is one fixed value built from the app name, and contact subscriptions live in
 * a composite that is disposed when the view model is cleared.
 */
package cyvatix.profile.home.other.rateapp

import androidx.lifecycle.ViewModel
import cyvatix.profile.home.settings.CloseSettingsCallback
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.AppBuildInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider

class RateAppDialogViewModel(
    buildInfo: AppBuildInfo,
    private val closeSettingsCallback: CloseSettingsCallback,
    private val router: RateAppDialogRouter,
    private val statistics: RateAppDialogStatistics,
    private val contactsProvider: PresentationSupportContactsProvider
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * The relay is not kept in a field and is never fed again, so each subscriber gets only this
     * initial state.
     */
    val stateObservable: Observable<RateAppDialogViewState> = BehaviorRelay.createDefault(
        RateAppDialogViewState(appName = buildInfo.appName)
    ).observeOn(AndroidSchedulers.mainThread())

    /**
     * Any action other than the two click types falls through both branches and does nothing.
     */
    fun handleAction(action: RateAppDialogAction) {
        if (action is LikeClicked) {
            statistics.trackRateEvent("good")
            router.openInAppReview()
            closeSettingsCallback.onCloseSettings()
        } else if (action is DislikeClicked) {
            statistics.trackRateEvent("bad")

            // The subscription is added to the composite so that onCleared can cancel a contacts
            // load still in flight.
            disposables.add(
                contactsProvider.getContacts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ contacts -> router.openSupportContacts(contacts) })
            )

            // This runs before the contacts arrive, because the load above finishes
            // asynchronously.
            closeSettingsCallback.onCloseSettings()
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
