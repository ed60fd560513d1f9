/*
 * Turns each user action on a screen into a statistics event, sent through a shared tracker
 * delegate, and may add a logging step that runs with it and a navigation step that the delegate
 * receives as a trailing lambda. ScreenShowed and the two email-related actions update a stored
 * event log through the remove and add use cases. The "got nothing" path reads the last booking
 * info to decide between two email screens. All subscriptions, both the delegate's and the ones
 * made here, go into the same compositeDisposable.
 */
package cyvatix.profile.findticket.ui.isallchecked

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable

import cyvatix.common.ui.util.bundleOf
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import cyvatix.profile.findticket.domain.usecase.RemoveEventLogUseCase
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import cyvatix.profile.findticket.ui.FindTicketRouter
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate
import cyvatix.profile.flightsbookinginfo.domain.usecase.GetLastBookingInfoUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import ru.bruimafia.officialtickets.R

class IsAllCheckedViewModel(
    private val getLastBookingInfo: GetLastBookingInfoUseCase,
    private val router: FindTicketRouter,
    private val addLoggingEvent: AddLoggingEventUseCase,
    private val removeEventLog: RemoveEventLogUseCase,
    findTicketStatisticsTracker: FindTicketStatisticsTracker,
) : ViewModel() {

    /**
     * Every event from this ViewModel is tagged with the fixed screen parameter "0_new", and the
     * delegate shares the ViewModel's compositeDisposable.
     */
    private val statisticsTrackerDelegate = FindTicketStatisticsTrackerDelegate(
        findTicketStatisticsTracker = findTicketStatisticsTracker,
        currentScreenParameter = "0_new",
        compositeDisposable = compositeDisposable
    )

    fun handleAction(action: IsAllCheckedViewAction) {
        when (action) {
            IsAllCheckedViewAction.ScreenShowed -> {
                // andThen makes the EMAIL_MISTAKE entry removal finish before the SHOW_SCREEN
                // event is added, so a mistake flag from an earlier WrongEmailClicked is cleared
                // each time the screen is shown again.
                statisticsTrackerDelegate.trackEvent(
                    FindTicketStatisticsEvent.Showed,
                    startWith = removeEventLog(EventTag.EMAIL_MISTAKE)
                        .andThen(
                            addLoggingEvent(
                                LoggingEvent(
                                    EventTag.SHOW_SCREEN,
                                    EventDescription.IsAllCheckedScreen
                                )
                            )
                        )
                )
            }
            IsAllCheckedViewAction.CloseClicked -> {
                statisticsTrackerDelegate.trackEvent(
                    FindTicketStatisticsEvent.Closed,
                ) {
                    router.appRouter.closeAllOverlaysImmediately()
                }
            }
            // Only records the click. This action has no logging step and no navigation.
            IsAllCheckedViewAction.ItineraryReceiptClicked -> {
                statisticsTrackerDelegate.trackEvent(
                    FindTicketStatisticsEvent.Clicked,
                    params = mapOf("button" to "mk_not_clickable")
                )
            }
            IsAllCheckedViewAction.GotNothingClicked -> {
                statisticsTrackerDelegate.trackEvent(
                    FindTicketStatisticsEvent.Clicked,
                    params = mapOf("button" to "0_all_checked"),
                    addLoggingEvent(LoggingEvent(EventTag.ACTION_CHOICE, EventDescription.IsAllCheckedGotNothing))
                ) {
                    // A stored booking leads to the suggested-email screen with its email, and an
                    // empty result leads to the email-accuracy screen. onErrorComplete turns a
                    // failed read into that empty case, so an error also opens the email-accuracy
                    // screen. observeOn keeps navigation on the main thread, and a null
                    // NavController skips navigation silently.
                    getLastBookingInfo.flightsBookingInfoRepository.getLastInfo()
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribeBy(
                            onSuccess = { item ->
                                val email = item.email
                                router.navigationHolder.findNavController()?.navigate(
                                    R.id.checkSuggestedEmailFragment,
                                    bundleOf(mapOf("email_arg" to email)),
                                    router.defaultNavOptions
                                )
                            },
                            onComplete = {
                                router.navigationHolder.findNavController()?.navigate(
                                    R.id.emailAccuracyFragment,
                                    null,
                                    router.defaultNavOptions
                                )
                            }
                        )
                        .addTo(compositeDisposable)
                }
            }
            IsAllCheckedViewAction.WrongEmailClicked -> {
                // Both events are passed in one call. The EMAIL_MISTAKE entry with no description
                // is the one that ScreenShowed removes later.
                val events = listOf(
                    LoggingEvent(EventTag.EMAIL_MISTAKE, null),
                    LoggingEvent(EventTag.ACTION_CHOICE, EventDescription.IsAllCheckedIncorrectEmail)
                )
                statisticsTrackerDelegate.trackEvent(
                    FindTicketStatisticsEvent.Clicked,
                    params = mapOf("button" to "0_email_error"),
                    addLoggingEvent(events)
                ) {
                    router.openAskSellerNameScreen()
                }
            }
        }
    }

}
