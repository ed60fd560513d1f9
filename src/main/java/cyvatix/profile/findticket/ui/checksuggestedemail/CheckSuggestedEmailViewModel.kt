/*
 * Drives the screen that asks whether a suggested email is correct. The state is built once from
 * the injected email and never changes. Each view action is turned into log entries, statistics
 * and navigation. Logging work goes to the statistics delegate as `startWith`, and navigation that
 * follows it goes as `doOnComplete`. The `ScreenShowed` branch deletes `EMAIL_MISTAKE` entries,
 * and the incorrect-email path writes them again.
 */
package cyvatix.profile.findticket.ui.checksuggestedemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventTag.ACTION_CHOICE
import cyvatix.profile.findticket.domain.model.EventTag.EMAIL_MISTAKE
import cyvatix.profile.findticket.domain.model.EventTag.SHOW_SCREEN
import cyvatix.profile.findticket.domain.model.EventTag.SUGGESTED_EMAIL
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import cyvatix.profile.findticket.domain.usecase.RemoveEventLogUseCase
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent.Clicked
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent.Closed
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent.Showed
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import cyvatix.profile.findticket.ui.FindTicketRouter
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewAction.BackClicked
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewAction.CloseClicked
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewAction.CorrectEmailClicked
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewAction.EmailClicked
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewAction.IncorrectEmailClicked
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewAction.ScreenShowed
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class CheckSuggestedEmailViewModel @AssistedInject constructor(
    @Assisted val email: String,
    private val router: FindTicketRouter,
    private val addLoggingEvent: AddLoggingEventUseCase,
    private val removeEventLog: RemoveEventLogUseCase,
    findTicketStatisticsTracker: FindTicketStatisticsTracker
) : ViewModel() {

    /**
     * Every statistics call here goes through this delegate, with the "1_with_email" label and the
     * view model's `compositeDisposable`.
     */
    private val statisticsTrackerDelegate = FindTicketStatisticsTrackerDelegate(
        findTicketStatisticsTracker,
        "1_with_email",
        compositeDisposable,
    )

    /**
     * The relay is seeded with the email, so a subscriber gets a state at once. Nothing in this
     * class pushes a later value.
     */
    private val stateRelay: BehaviorRelay<CheckSuggestedEmailViewState> =
        BehaviorRelay.createDefault(CheckSuggestedEmailViewState(email))

    /**
     * `hide()` keeps callers from casting back to the relay and emitting states. `observeOn`
     * delivers them on the Android main thread.
     */
    val state: Observable<CheckSuggestedEmailViewState> = stateRelay
        .hide()
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Dagger supplies the injected dependencies, and the caller passes only the email.
     */
    @AssistedFactory
    interface Factory {
        fun create(email: String): CheckSuggestedEmailViewModel
    }

    fun handleAction(action: CheckSuggestedEmailViewAction) {
        when (action) {
            // Old `EMAIL_MISTAKE` entries are removed before the two new entries are added.
            // Because of `andThen`, the add starts only after the removal completes.
            ScreenShowed -> {
                val showScreenEvent = LoggingEvent(
                    SHOW_SCREEN, EventDescription.SuggestedEmailScreen
                )
                val suggestedEmailEvent = LoggingEvent(
                    SUGGESTED_EMAIL, EventDescription.Plain(email)
                )
                statisticsTrackerDelegate.trackEvent(
                    Showed,
                    startWith = removeEventLog(EMAIL_MISTAKE)
                        .andThen(addLoggingEvent(listOf(showScreenEvent, suggestedEmailEvent)))
                )
            }

            // Tapping the email does nothing; it is only counted as a click with button
            // "email_not_clickable".
            EmailClicked -> statisticsTrackerDelegate.trackEvent(
                Clicked, mapOf("button" to "email_not_clickable")
            )

            // Back navigates at once and tracks no statistics.
            BackClicked -> router.appRouter.back()

            // Closing all overlays is passed as `doOnComplete`, alongside the Closed event.
            CloseClicked -> statisticsTrackerDelegate.trackEvent(
                Closed,
                doOnComplete = { router.appRouter.closeAllOverlaysImmediately() }
            )

            // Both answers go through one method, which differs only in the flag.
            CorrectEmailClicked -> openAskSellerNameScreen(incorrectEmailClicked = false)

            IncorrectEmailClicked -> openAskSellerNameScreen(incorrectEmailClicked = true)
        }
    }

    /**
     * Example: with `incorrectEmailClicked = true`, the button is "1_email_wrong" and the log gets
     * `[EMAIL_MISTAKE(null), ACTION_CHOICE(SuggestedEmailIncorrect)]`. With `false`, the button is
     * "1_email_right" and the log gets `[ACTION_CHOICE(SuggestedEmailCorrect)]`.
     */
    private fun openAskSellerNameScreen(incorrectEmailClicked: Boolean) {
        val subTag: String
        val description: EventDescription
        if (incorrectEmailClicked) {
            subTag = "1_email_wrong"
            description = EventDescription.SuggestedEmailIncorrect
        } else {
            subTag = "1_email_right"
            description = EventDescription.SuggestedEmailCorrect
        }

        // The `EMAIL_MISTAKE` entry carries no description, and it is the tag that `ScreenShowed`
        // clears when this screen shows again.
        val statisticsEvent = buildList {
            if (incorrectEmailClicked) {
                add(LoggingEvent(EMAIL_MISTAKE, null))
            }
            add(LoggingEvent(ACTION_CHOICE, description))
        }

        // Opening the seller-name screen is passed as `doOnComplete`, next to the logging passed
        // as `startWith`, rather than called directly.
        statisticsTrackerDelegate.trackEvent(
            event = Clicked,
            params = mapOf("button" to subTag),
            startWith = addLoggingEvent(statisticsEvent),
            doOnComplete = { router.openAskSellerNameScreen() }
        )
    }
}
