/*
 * Drives the support screen: when it is created, it combines a find-ticket availability flag, the
 * quick FAQ categories, the FAQ count and the mapped support contacts into one SupportViewState.
 * It keeps that state in a BehaviorRelay and receives SupportViewAction values through
 * handleAction. Actions either navigate through supportRouter or emit one-off ContactUsEvent
 * dialogs on a PublishRelay, and the answers to those dialogs come back as further actions. A
 * last-used contact code stored by profileSupportContactsInteractor decides whether a
 * repeat-question dialog appears before a contact opens. Subscriptions live in disposables until
 * onCleared, while the pending wait for login is held apart so the router's close event can cancel
 * it.
 */
package cyvatix.profile.home.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.profile.auth.api.AuthPrimaryFeature
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.domain.GetCountOfFAQUseCase
import cyvatix.profile.domain.GetQuickFaqCategoriesUseCase
import cyvatix.profile.domain.IsFindTicketAlgorithmAvailableUseCase
import cyvatix.profile.domain.IsFindTicketAppealBeingProcessedUseCase
import cyvatix.profile.findticket.domain.exception.UnauthorizedException
import cyvatix.profile.findticket.ui.FindTicketFeatureFragment
import cyvatix.profile.old.screen.faq.FaqInteractor
import cyvatix.profile.old.support.ProfileSupportContactsInteractor
import cyvatix.profile.support.statistics.SupportStatistics
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.core.featureflags.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import ru.cyvatix.core.R
import ru.cyvatix.repositories.supportcontacts.model.SupportContact
import ru.cyvatix.screen.faq.view.FaqCategoryFragment
import ru.cyvatix.screen.profile.interactor.ProfileInteractor

/**
 * The last three constructor parameters are used only inside init and are not kept as fields.
 */
class SupportViewModel(
    private val profileInteractor: ProfileInteractor,
    private val profileSupportContactsInteractor: ProfileSupportContactsInteractor,
    private val faqInteractor: FaqInteractor,
    private val supportRouter: SupportRouter,
    private val supportStatistics: SupportStatistics,
    private val authRouter: AuthRouter,
    private val isFindTicketAppealBeingProcessed: IsFindTicketAppealBeingProcessedUseCase,
    isFindTicketAlgorithmAvailable: IsFindTicketAlgorithmAvailableUseCase,
    getQuickFaqCategories: GetQuickFaqCategoriesUseCase,
    getCountOfFAQ: GetCountOfFAQUseCase
) : ViewModel() {

    /**
     * Holds the latest state, so a new subscriber gets it at once and onOpensContact can read
     * stateRelay.value; the value stays null until all four sources have emitted.
     */
    private val stateRelay = BehaviorRelay.create<SupportViewState>()
    val stateObservable: Observable<SupportViewState> = stateRelay
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Events reach only current subscribers; an event emitted while nobody observes is not
     * replayed.
     */
    private val eventRelay = PublishRelay.create<ContactUsEvent>()
    val eventObservable: Observable<ContactUsEvent> = eventRelay
        .observeOn(AndroidSchedulers.mainThread())

    private val disposables = CompositeDisposable()
    /**
     * Kept outside disposables so each login retry can replace it and the close event can cancel
     * it.
     */
    private var authStatusDisposable: Disposable? = null

    init {
        // Find ticket is offered only when the feature flag is on and the language is "ru"; both
        // are read once, so later changes are not seen by this instance.
        val isRussianLanguage = isFindTicketAlgorithmAvailable.localeRepository.isLanguageEquals("ru")
        val findTicketObservable = Observable.just(
            isFindTicketAlgorithmAvailable.featureFlagsRepository.isEnabled(FeatureFlag.PROFILE_SUPPORT_NO_TICKET) &&
                isRussianLanguage
        )

        val quickFaqCategoriesObservable = getQuickFaqCategories()

        val faqCountObservable = getCountOfFAQ()

        // Each contact's flag is true only when a recent method is recorded and this contact is a
        // different one: with a recent "email" code, the VK and FACEBOOK entries get true and
        // EMAIL gets false, and with an empty recent code every entry gets false.
        val supportContactsObservable = profileSupportContactsInteractor
            .requestModel()
            .map { supportModel ->
                supportModel.supportContacts.map { supportContact ->
                    ContactModel(
                        supportContact.code,
                        when (supportContact) {
                            is SupportContact.VK -> ContactModel.Type.VK
                            is SupportContact.FACEBOOK -> ContactModel.Type.FACEBOOK
                            is SupportContact.EMAIL -> ContactModel.Type.EMAIL
                        },
                        (supportContact as? SupportContact.Linkable)?.url,
                        supportModel.recentUsedContactMethod.isNotEmpty() &&
                            supportContact.code != supportModel.recentUsedContactMethod
                    )
                }
            }

        // No state is emitted until each source has emitted at least once; after that, any new
        // value from one source re-emits with the latest values of the others.
        Observables
            .combineLatest(
                findTicketObservable,
                quickFaqCategoriesObservable,
                faqCountObservable,
                supportContactsObservable
            ) { isFindTicketAvailable, quickFaqCategories, countOfFaq, contacts ->
                SupportViewState(isFindTicketAvailable, quickFaqCategories, countOfFaq, contacts)
            }
            .doOnNext {
                // On every emitted state, a positive remaining time starts a timer that clears the
                // saved method; for example, 30000 ms left resets it to an empty code after 30
                // seconds, and each emission starts its own timer.
                val timeout = profileSupportContactsInteractor.getTimeUntilActivateButtons()
                if (timeout > 0L) {
                    Completable
                        .timer(timeout, TimeUnit.MILLISECONDS)
                        .subscribe {
                            profileSupportContactsInteractor.saveLastUsedSupportMethod("")
                        }
                        .addTo(disposables)
                }
            }
            .subscribe(stateRelay)
            .addTo(disposables)

        // Leaving support cancels the pending login wait, so the find-ticket screen is not opened
        // afterwards.
        supportRouter.observeCloseEvent()
            .subscribe {
                authStatusDisposable?.dispose()
            }
            .addTo(disposables)

        // Items are ignored; the subscription only keeps tracking active until the ViewModel is
        // cleared.
        supportStatistics.startTrackingContacts()
            .ignoreElements()
            .subscribe()
            .addTo(disposables)
    }

    fun handleAction(action: SupportViewAction) {
        when (action) {
            is FindTicketClicked -> openFindTicketScreen()
            is QuickFaqCategoryClicked -> {
                val model = action.quickFaqCategoryModel
                supportRouter.appRouter.openOverlay(FaqCategoryFragment.newInstance(model.id, model.name))
            }
            is FaqClicked -> {
                supportRouter.navigationHolder.findNavController()
                    ?.navigate(ru.bruimafia.officialtickets.R.id.action_profileHomeFragment_to_supportFragment)
            }
            is ContactClicked -> onOpensContact(action.contact)
            is TechInformationDialog.PositiveClicked -> {
                val contact = action.contact
                val webUrl = contact.url
                // A contact without a URL stops here, before tracking and before the token is
                // copied.
                if (webUrl == null) return
                supportStatistics.trackContactClick(contact)
                faqInteractor.copyTokenToClipboard()
                supportRouter.openContactDelegate.openUrl(supportRouter.appRouter.activity, webUrl)
            }
            is RepeatQuestionDialog.PositiveClicked -> openContact(action.contact)
            is RepeatQuestionDialog.NegativeClicked -> onOpensContact(action.contact, true)
        }
    }

    override fun onCleared() {
        // Disposes the state pipeline, the timers and the tracking, and then separately the login
        // wait.
        disposables.dispose()
        authStatusDisposable?.dispose()
    }

    private fun onOpensContact(model: ContactModel, skipCheck: Boolean = false) {
        val lastUsedContactCode = profileSupportContactsInteractor
            .checkIsHistoryValid(profileSupportContactsInteractor.appPreferences.supportCallHistory.get())

        // Example: if the valid last-used code is "vk" and the user taps EMAIL, a repeat dialog
        // pairs EMAIL with the VK model from the current state. If VK is not in the state, nothing
        // happens. Tapping VK again opens it directly without saving.
        if (!lastUsedContactCode.isNullOrEmpty() && !skipCheck) {
            if (lastUsedContactCode != model.code) {
                val currentState = stateRelay.value
                val lastUsedContact = currentState
                    ?.contacts
                    ?.find { contact -> contact.code == lastUsedContactCode }
                if (lastUsedContact != null) {
                    eventRelay.accept(ShowRepeatQuestionDialog(model, lastUsedContact))
                }
            } else {
                openContact(model)
            }
        } else {
            // Reached when there is no valid history or when the repeat dialog was declined
            // (skipCheck); saving the code starts a new repeat-question window.
            profileSupportContactsInteractor.saveLastUsedSupportMethod(model.code)
            openContact(model)
        }
    }

    private fun openContact(model: ContactModel) {
        // Email opens the mail client straight away and is tracked here; every other type first
        // shows the tech-information dialog, and its tracking happens on PositiveClicked.
        when (model.type) {
            ContactModel.Type.EMAIL -> {
                supportStatistics.trackContactClick(model)
                // The subject is read from the hosted fragment and falls back to an empty string
                // when no fragment is attached.
                val subject = supportRouter.navigationHolder.fragment
                    ?.getString(R.string.text_general_mail_subject)
                supportRouter.openContactDelegate.sendEmail(
                    context = supportRouter.appRouter.activity,
                    subject = subject ?: "",
                    isHtml = true
                )
            }
            else -> {
                eventRelay.accept(ShowTechInformationDialog(model))
            }
        }
    }

    private fun openFindTicketScreen() {
        // Only UnauthorizedException is handled; any other error ends the call without feedback.
        isFindTicketAppealBeingProcessed()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    if (throwable is UnauthorizedException) {
                        // Opens login, then waits for the first status 0 and calls this method
                        // again; disposing the previous wait first keeps at most one wait active.
                        authRouter.openAuthScreen("faq_extended", AuthPrimaryFeature.SUPPORT)
                        authStatusDisposable?.dispose()
                        authStatusDisposable = profileInteractor.observeAuthStatus()
                            // 0 is the logged-in status
                            .filter { authStatus -> authStatus == 0 }
                            .firstElement()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { openFindTicketScreen() },
                                Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION
                            )
                    }
                },
                onSuccess = { isProcessed ->
                    if (isProcessed) {
                        // An appeal that is already in progress produces an event instead of
                        // opening the find-ticket overlay.
                        eventRelay.accept(FindTicketAppealIsBeingProcessed)
                    } else {
                        supportRouter.appRouter.openOverlay(FindTicketFeatureFragment())
                    }
                }
            )
            .addTo(compositeDisposable)
    }
}
