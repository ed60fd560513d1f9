/*
 * Turns email-accuracy screen actions into navigation, statistics tracking and event-log updates.
 * Every tracked action goes through one FindTicketStatisticsTrackerDelegate, which is labelled
 * "1_no_email" and shares the view model's compositeDisposable. In the calls here, the delegate
 * takes an event and, where needed, parameters, work to run first and a callback for completion.
 * Showing the screen clears earlier EMAIL_MISTAKE entries before logging SHOW_SCREEN. The three
 * answers log the choice and then open the ask-seller-name screen.
 */
package cyvatix.profile.findticket.ui.emailaccuracy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import cyvatix.profile.findticket.domain.usecase.RemoveEventLogUseCase
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import cyvatix.profile.findticket.ui.FindTicketRouter
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate

internal class EmailAccuracyViewModel(
    private val router: FindTicketRouter,
    private val addLoggingEvent: AddLoggingEventUseCase,
    private val removeEventLog: RemoveEventLogUseCase,
    findTicketStatisticsTracker: FindTicketStatisticsTracker,
) : ViewModel() {

    private val statisticsTrackerDelegate = FindTicketStatisticsTrackerDelegate(
        findTicketStatisticsTracker,
        "1_no_email",
        compositeDisposable,
    )

    fun handleAction(action: EmailAccuracyViewAction) {
        when (action) {
            EmailAccuracyViewAction.ScreenShowed -> {
                // andThen runs the two steps in order: EMAIL_MISTAKE entries are removed before
                // SHOW_SCREEN is added. A later wrong answer therefore starts from a log without
                // an older mistake entry.
                statisticsTrackerDelegate.trackEvent(
                    event = FindTicketStatisticsEvent.Showed,
                    startWith = removeEventLog(EventTag.EMAIL_MISTAKE)
                        .andThen(
                            addLoggingEvent(LoggingEvent(EventTag.SHOW_SCREEN, EventDescription.EmailAccuracyScreen))
                        ),
                )
            }
            // Back is neither tracked nor logged, unlike close.
            EmailAccuracyViewAction.BackClicked -> router.appRouter.back()
            EmailAccuracyViewAction.CloseClicked -> {
                // Overlays close only in doOnComplete, that is, after tracking of Closed has
                // completed.
                statisticsTrackerDelegate.trackEvent(
                    event = FindTicketStatisticsEvent.Closed,
                    doOnComplete = { router.appRouter.closeAllOverlaysImmediately() },
                )
            }
            EmailAccuracyViewAction.CorrectEmailClicked -> {
                openAskSellerNameScreen(EventDescription.EmailAccuracyCorrectEmail, isWrongEmail = false)
            }
            EmailAccuracyViewAction.WrongEmailClicked -> {
                openAskSellerNameScreen(EventDescription.EmailAccuracyIncorrectEmail, isWrongEmail = true)
            }
            // Not sure is treated like a wrong email. It also records EMAIL_MISTAKE and reports
            // "1_email_wrong", and only its ACTION_CHOICE description tells it apart.
            EmailAccuracyViewAction.NotSureClicked -> {
                openAskSellerNameScreen(EventDescription.EmailAccuracyNotSure, isWrongEmail = true)
            }
        }
    }

    private fun openAskSellerNameScreen(description: EventDescription, isWrongEmail: Boolean) {
        // Example: WrongEmailClicked gives the button "1_email_wrong" and the events
        // [EMAIL_MISTAKE with a null description, ACTION_CHOICE with EmailAccuracyIncorrectEmail].
        // CorrectEmailClicked gives "1_email_right" and only the ACTION_CHOICE entry.
        val button = if (isWrongEmail) "1_email_wrong" else "1_email_right"
        // EMAIL_MISTAKE goes into the list before ACTION_CHOICE, and the whole list is logged
        // through a single addLoggingEvent call.
        val events = buildList {
            if (isWrongEmail) add(LoggingEvent(EventTag.EMAIL_MISTAKE, null))
            add(LoggingEvent(EventTag.ACTION_CHOICE, description))
        }
        // Arguments are passed by position: Clicked, the "button" parameter, the logging work, and
        // finally the lambda that opens the ask-seller-name screen.
        statisticsTrackerDelegate.trackEvent(
            FindTicketStatisticsEvent.Clicked,
            mapOf("button" to button),
            addLoggingEvent(events),
            { router.openAskSellerNameScreen() },
        )
    }
}
