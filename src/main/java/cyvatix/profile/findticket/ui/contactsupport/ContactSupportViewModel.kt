/*
 * Drives the contact-support screen by turning user actions into state updates, statistics events
 * and a support request. The init block loads the stored email into stateRelay, and every later
 * update copies from it, so ProceedClicked does nothing until that first state has arrived. A
 * click trims and validates the typed email and tracks it. It then either shows the validation
 * error or runs contactSupport followed by createFindTicketAppeal, closing the overlays on
 * success. All subscriptions go into compositeDisposable, which the statistics delegate also
 * receives.
 */
package cyvatix.profile.findticket.ui.contactsupport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable

import cyvatix.common.util.ContactsUtil
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import cyvatix.profile.findticket.domain.usecase.ContactSupportUseCase
import cyvatix.profile.findticket.domain.usecase.CreateFindTicketAppealUseCase
import cyvatix.profile.findticket.domain.usecase.GetEmailInfoUseCase
import cyvatix.profile.findticket.domain.usecase.GetSupportRedirectCauseUseCase
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import cyvatix.profile.findticket.ui.FindTicketRouter
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale

class ContactSupportViewModel(
    private val router: FindTicketRouter,
    getEmailInfo: GetEmailInfoUseCase,
    private val getSupportRedirectCause: GetSupportRedirectCauseUseCase,
    private val createFindTicketAppeal: CreateFindTicketAppealUseCase,
    private val addLoggingEvent: AddLoggingEventUseCase,
    private val contactSupport: ContactSupportUseCase,
    findTicketStatisticsTracker: FindTicketStatisticsTracker
) : ViewModel() {

    /**
     * Built with the "help" label and the shared compositeDisposable, so its subscriptions sit in
     * the same container as this class's.
     */
    private val statisticsTrackerDelegate = FindTicketStatisticsTrackerDelegate(
        findTicketStatisticsTracker,
        "help",
        compositeDisposable
    )

    /**
     * Holds the latest screen state; BehaviorRelay replays it to each new subscriber of state, and
     * hide() stops callers from pushing values.
     */
    private val stateRelay = BehaviorRelay.create<ContactSupportViewState>()
    val state: Observable<ContactSupportViewState> = stateRelay.hide()

    init {
        val disposable = getEmailInfo()
            .map { (email, isEmailMistake) ->
                // A suggested email known to be mistaken is not prefilled
                ContactSupportViewState(
                    email = email.takeUnless { isEmailMistake } ?: "",
                    originalEmail = email,
                    isEmailMistake = isEmailMistake
                )
            }
            .subscribe(stateRelay::accept)
        compositeDisposable.add(disposable)
    }

    fun handleAction(action: ContactSupportViewAction) {
        when (action) {
            is ContactSupportViewAction.ProceedClicked -> {
                // Both request outcomes copy from this snapshot, so any state accepted while the
                // request runs is replaced.
                val currentState = stateRelay.value ?: return
                // Validation and the request use the trimmed text, but the statistics and the stored
                // state take the raw typed text.
                val formattedEmail = action.email.trim()
                val isEmailMistake = stateRelay.value?.isEmailMistake ?: false
                val originalEmail = stateRelay.value?.originalEmail

                val error: EmailValidationError? = when {
                    formattedEmail.isEmpty() -> EmailValidationError.EMPTY
                    !ContactsUtil.isValidEmail(formattedEmail) -> EmailValidationError.PATTERN_MISMATCH
                    isEmailMistake && formattedEmail == originalEmail -> EmailValidationError.USER_MISTAKE
                    else -> null
                }

                statisticsTrackerDelegate.trackEvent(
                    event = FindTicketStatisticsEvent.Clicked,
                    params = mutableMapOf(
                        "button" to "contact_me",
                        "typed_text" to action.email
                    ).also {
                        if (error != null) {
                            // Only failed validation adds a result key; for example,
                            // PATTERN_MISMATCH is sent as "pattern_mismatch".
                            val result = error.name.lowercase(Locale.ROOT)
                            it["result"] = result
                        }
                    },
                    startWith = addLoggingEvent(
                        LoggingEvent(
                            EventTag.ACTION_CHOICE,
                            EventDescription.ContactSupportButton
                        )
                    )
                ) {
                    // The outcome is applied in the block handed to trackEvent, so when it runs
                    // depends on the delegate.
                    if (error == null) {
                        stateRelay.accept(currentState.copy(error = null, isInProgress = true))

                        // The appeal is created only after contactSupport completes. An error from
                        // either step shows ErrorState.Unknown, and results are delivered on the
                        // main thread before they touch the relay and router.
                        val disposable = contactSupport(formattedEmail)
                            .andThen(createFindTicketAppeal())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = {
                                    stateRelay.accept(
                                        currentState.copy(error = ErrorState.Unknown, isInProgress = false)
                                    )
                                },
                                onComplete = {
                                    stateRelay.accept(
                                        currentState.copy(isInProgress = false, isSent = true)
                                    )
                                    router.appRouter.closeAllOverlaysImmediately()
                                }
                            )

                        compositeDisposable.add(disposable)
                    } else {
                        // Stores the raw typed text so the field shows what the user entered next
                        // to the error.
                        stateRelay.accept(
                            currentState.copy(
                                email = action.email,
                                error = ErrorState.Validation(error)
                            )
                        )
                    }
                }
            }
            is ContactSupportViewAction.BackClicked -> router.appRouter.back()
            ContactSupportViewAction.ScreenShowed -> {
                // Each screen show subscribes anew and reports the redirect cause, lowercased with
                // Locale.ROOT, as the "error" parameter.
                val disposable = getSupportRedirectCause()
                    .subscribe {
                        statisticsTrackerDelegate.trackEvent(
                            event = FindTicketStatisticsEvent.Showed,
                            params = mapOf("error" to it.lowercase(Locale.ROOT)),
                            startWith = addLoggingEvent(
                                LoggingEvent(EventTag.SHOW_SCREEN, EventDescription.ContactSupportScreen)
                            )
                        )
                    }
                compositeDisposable.add(disposable)
            }
        }
    }

}
