/*
 * Drives the old profile home view over the MVP lifecycle. attachView registers on the Otto bus,
 * sets the auth state, renders documents and loads the support model; detachView cancels the
 * button timer and unregisters. Auth changes arrive as bus events or logout callbacks, each
 * re-running the same rendering. Work runs on io or computation schedulers and results return on
 * the main thread.
 */
package cyvatix.profile.old.presenter

import com.squareup.otto.Subscribe
import cyvatix.common.performance.PerformanceTracker
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.old.interactor.ProfileHomeScreenInteractor
import cyvatix.profile.old.interactor.ProfileHomeScreenInteractorLoadLastDocumentsConsumer
import cyvatix.profile.old.interactor.ProfileHomeScreenInteractorLoadLastDocumentsMapper
import cyvatix.profile.old.interactor.ProfileHomeScreenInteractorLoadLastDocumentsObservableMapper
import cyvatix.profile.old.router.ProfileHomeScreenRouter
import cyvatix.profile.old.router.ProfileRouter
import cyvatix.profile.old.router.ProfileScreenRouter
import cyvatix.profile.old.screen.faq.FaqInteractor
import cyvatix.profile.old.screen.faq.FaqRouter
import cyvatix.profile.old.support.ProfileSupportContactsInteractor
import cyvatix.profile.old.view.ProfileHomeMvpView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.cyvatix.BusProvider
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.profile.AuthStatusChangedEvent
import ru.cyvatix.repositories.supportcontacts.model.SupportContact
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor
import timber.log.Timber

/**
 * Home screen of the old profile: the sign-in stub or the last documents, the contact form, and
 * logout. It re-renders on auth changes while the view is attached.
 */
class ProfileHomeScreenPresenter(
    val interactor: ProfileHomeScreenInteractor,
    val profileHomeScreenRouter: ProfileHomeScreenRouter,
    val loginInteractor: LoginInteractor,
    val profileRouter: ProfileRouter,
    val documentsStatisticsInteractor: DocumentsStatisticsInteractor,
    val statsInteractor: LoginStatsInteractor,
    val supportContactsInteractor: ProfileSupportContactsInteractor,
    val supportRouter: FaqRouter,
    val performanceTracker: PerformanceTracker,
    val profileScreenRouter: ProfileScreenRouter,
    val faqInteractor: FaqInteractor,
) : BasePresenter<ProfileHomeMvpView>() {

    /**
     * The presenter is registered only between attachView and detachView, so
     * onAuthStatusChangedEvent fires only while a view is attached.
     */
    val eventBus = BusProvider.BUS

    /**
     * The support contacts last shown in the contact form.
     */
    var supportContacts: List<SupportContact> = emptyList()
        /**
         * Only loadSupportModel replaces the list.
         */
        private set

    /**
     * At most one timer is pending, because deferButtonsActivation disposes the previous one
     * before starting another.
     */
    private var buttonsActivation: Disposable? = null

    override fun attachView(view: ProfileHomeMvpView) {
        super.attachView(view)
        // Registering after super.attachView means the view is already set when any handler reads
        // it.
        eventBus.register(this)
        view.setAuthorized(interactor.isUserAuthorized)
        setUpAuthViews()
        loadSupportModel()
    }

    override fun detachView(retainInstance: Boolean) {
        // Disposed before the base detach so the timer cannot call into a detached view.
        buttonsActivation?.dispose()
        super.detachView(retainInstance)
        eventBus.unregister(this)
    }

    @Subscribe
    fun onAuthStatusChangedEvent(event: AuthStatusChangedEvent) {
        // Reads the state from the interactor rather than from the event.
        view.setAuthorized(interactor.isUserAuthorized)
        setUpAuthViews()
    }

    fun onLogoutSuccess() {
        view.hideLogoutProgress()
        // Sets the signed-out state directly, without asking the interactor.
        view.setAuthorized(false)
        setUpAuthViews()
    }

    fun onLogoutError(throwable: Throwable) {
        // A failed logout only logs and hides the progress, leaving the auth views unchanged.
        Timber.e(throwable)
        view.hideLogoutProgress()
    }

    /**
     * Reactivates the contact buttons once the hour since the last used contact has passed.
     */
    fun deferButtonsActivation() {
        buttonsActivation?.dispose()
        // A negative wait, e.g. -5000 when the hour has already passed, becomes 0, so the timer
        // fires at once.
        val delay = supportContactsInteractor.getTimeUntilActivateButtons().coerceAtLeast(0L)
        // The timer counts on the computation scheduler and the view call runs on the main thread.
        // The subscription is also handed to manageSubscription.
        buttonsActivation = Completable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.activateAllContactsButtons() }, Timber::e)
            .also { manageSubscription(it) }
    }

    /**
     * A signed-out user sees the sign-in stub and no documents. A signed-in user sees the first
     * documents, a placeholder built from the profile name when there are none.
     */
    private fun setUpAuthViews() {
        // Signed out: nothing is loaded.
        if (!interactor.isUserAuthorized) {
            view.showUserNotAuthorizedView()
            view.hideDocuments()
            return
        }
        view.hideStubViews()
        view.showDocuments()
        // The list is widened to nullable entries, mapped twice and passed to the interactor's
        // consumer. All of this runs on io and is delivered on main.
        manageSubscription(
            interactor.documentsRepository.loadDocuments()
                .map<List<PersonalInfo?>> { it }
                .map(ProfileHomeScreenInteractorLoadLastDocumentsObservableMapper(interactor))
                .map(ProfileHomeScreenInteractorLoadLastDocumentsMapper)
                .doOnSuccess(ProfileHomeScreenInteractorLoadLastDocumentsConsumer(interactor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ documents ->
                    val shown = documents.filterNotNull()
                    // Nulls are dropped before the check, so a list of only nulls shows the empty
                    // view.
                    if (shown.isEmpty()) view.showEmptyDocumentsView() else view.setDocuments(shown)
                }, Timber::e)
        )
    }

    private fun loadSupportModel() {
        manageSubscription(
            supportContactsInteractor.requestModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    supportContacts = model.supportContacts
                    view.initContactUsForm(true, true, model)
                    // The timer starts only when some contact method was recently used, i.e. the
                    // string is non-empty.
                    if (model.recentUsedContactMethod.isNotEmpty()) deferButtonsActivation()
                }, Timber::e)
        )
    }
}
