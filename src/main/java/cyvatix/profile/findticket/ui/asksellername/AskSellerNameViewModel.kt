/*
 * Turns the screen's actions into statistics tracking, logging and navigation. Most actions go
 * through FindTicketStatisticsTrackerDelegate with an event and, where needed, a logging
 * Completable from AddLoggingEventUseCase and a callback holding the navigation step, so the
 * delegate runs the move to the next screen. Back is the only action that goes straight to the
 * router, with no tracking. The exposed state holds just the build's app name and is set once at
 * construction.
 */
package cyvatix.profile.findticket.ui.asksellername

import androidx.lifecycle.ViewModel
import androidx.lifecycle.getCompositeDisposable

import cyvatix.common.ui.util.bundleOf
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import cyvatix.profile.findticket.ui.FindTicketRouter
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerScreenType
import cyvatix.profile.findticket.ui.sellerwarning.SellerWarningFragment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.AppBuildInfo

import io.reactivex.Observable

import ru.bruimafia.officialtickets.R

class AskSellerNameViewModel(
    private val router: FindTicketRouter,
    private val addLoggingEvent: AddLoggingEventUseCase,
    buildInfo: AppBuildInfo,
    findTicketStatisticsTracker: FindTicketStatisticsTracker,
) : ViewModel() {

    /**
     * Every event tracked here carries the screen key "2_who_sold_ticket", and the delegate
     * receives this view model's composite disposable.
     */
    private val statisticsTrackerDelegate = FindTicketStatisticsTrackerDelegate(
        findTicketStatisticsTracker,
        "2_who_sold_ticket",
        getCompositeDisposable(),
    )

    /**
     * The relay is private and only given a default, so state emits just the initial
     * AskSellerViewState. hide() keeps callers from casting back to the relay and pushing values.
     */
    private val currentState = BehaviorRelay.createDefault(AskSellerViewState(buildInfo.appName))
    val state: Observable<AskSellerViewState> = currentState.hide()

    fun handleAction(action: AskSellerNameViewAction) {
        when (action) {
            AskSellerNameViewAction.ScreenShowed -> {
                statisticsTrackerDelegate.trackEvent(
                    event = FindTicketStatisticsEvent.Showed,
                    completable = addLoggingEvent(
                        LoggingEvent(
                            EventTag.SHOW_SCREEN,
                            EventDescription.AskSellerNameScreen
                        )
                    ),
                )
            }
            AskSellerNameViewAction.BackClicked -> router.appRouter.back()
            AskSellerNameViewAction.CloseClicked -> {
                statisticsTrackerDelegate.trackEvent(
                    event = FindTicketStatisticsEvent.Closed,
                    callback = {
                        router.appRouter.closeAllOverlaysImmediately()
                    },
                )
            }
            AskSellerNameViewAction.RememberClicked -> openChooseSellerScreen(isUnknownSeller = false)
            AskSellerNameViewAction.DoNotRememberClicked -> openChooseSellerScreen(isUnknownSeller = true)
            AskSellerNameViewAction.FromCyvatixClicked -> {
                statisticsTrackerDelegate.trackEvent(
                    event = FindTicketStatisticsEvent.Clicked,
                    params = mapOf("button" to "2_not_cyvatix"),
                    completable = addLoggingEvent(
                        LoggingEvent(
                            EventTag.ACTION_CHOICE,
                            EventDescription.AskSellerNameCyvatix
                        )
                    ),
                    callback = {
                        router.appRouter.openModalBottomSheet(SellerWarningFragment(), isCancelable = false)
                    },
                )
            }
        }
    }

    /**
     * Maps the one flag to three values: true gives button "2_gate_is_unknown", AskSellerDoNotKnow
     * and UNKNOWN_SELLER; false gives "2_I_know_gate", AskSellerNameKnow and KNOWN_SELLER.
     * Remember passes false, and do-not-remember passes true.
     */
    fun openChooseSellerScreen(isUnknownSeller: Boolean) {
        val button = when (isUnknownSeller) {
            true -> "2_gate_is_unknown"
            false -> "2_I_know_gate"
        }
        val eventDescription = when (isUnknownSeller) {
            true -> EventDescription.AskSellerDoNotKnow
            false -> EventDescription.AskSellerNameKnow
        }
        // The nav controller lookup is nullable; if it returns null, the callback does nothing and
        // no navigation happens. The screen type travels under the "screen_type_arg" bundle key
        // with the router's default nav options.
        statisticsTrackerDelegate.trackEvent(
            event = FindTicketStatisticsEvent.Clicked,
            params = mapOf("button" to button),
            completable = addLoggingEvent(
                LoggingEvent(
                    EventTag.ACTION_CHOICE,
                    eventDescription
                )
            ),
            callback = {
                router.navigationHolder.findNavController()?.navigate(
                    R.id.chooseSellerFragment,
                    bundleOf(mapOf("screen_type_arg" to when (isUnknownSeller) {
                        true -> ChooseSellerScreenType.UNKNOWN_SELLER
                        false -> ChooseSellerScreenType.KNOWN_SELLER
                    })),
                    router.defaultNavOptions
                )
            },
        )
    }
}
