/*
 * Runs the find-ticket feature. On construction it looks for a previous instruction, resumes that
 * session or starts a new one, and publishes the result as a view state on the main thread. It
 * also watches app navigation events and records a log entry and a statistics event when a
 * seller-warning bottom sheet opens or closes. Both subscriptions are held in the view model's
 * composite disposable, so they end with it. Back handling pops the controller's stack when a
 * previous entry exists and otherwise closes all overlays.
 */
package cyvatix.profile.findticket.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import androidx.navigation.NavController
import cyvatix.common.navigation.CloseBottomSheetEvent
import cyvatix.common.navigation.NavigationEvent
import cyvatix.common.navigation.OpenBottomSheetEvent
import cyvatix.profile.common.navigation.NavigationHolder
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import cyvatix.profile.findticket.domain.usecase.GetPreviousInstructionUseCase
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase
import cyvatix.profile.findticket.domain.usecase.SetFindTicketSessionUseCase
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import cyvatix.profile.findticket.ui.sellerwarning.SellerWarningFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDateTime

internal class FindTicketFeatureViewModel(
    val navigationHolder: NavigationHolder,
    private val router: FindTicketRouter,
    private val getPreviousInstruction: GetPreviousInstructionUseCase,
    private val initFindTicketSession: InitFindTicketSessionUseCase,
    private val setFindTicketSession: SetFindTicketSessionUseCase,
    val addLoggingEvent: AddLoggingEventUseCase,
    val findTicketStatisticsTracker: FindTicketStatisticsTracker
) : ViewModel() {

    /**
     * Replays the latest state to late subscribers and stays empty until the instruction lookup
     * settles.
     */
    private val stateRelay = BehaviorRelay.create<FindTicketFeatureViewState>()
    /**
     * hide() keeps consumers from pushing states, and observeOn delivers every state on the main
     * thread.
     */
    val state: Observable<FindTicketFeatureViewState> = stateRelay.hide().observeOn(AndroidSchedulers.mainThread())

    init {
        // Each event's errors are swallowed with onErrorComplete, so one failed log cannot end the
        // whole navigation subscription.
        router.appRouter.observeNavigationEvents()
            .flatMapCompletable { event -> tryToTrackBottomSheetEvent(event).onErrorComplete() }
            .subscribe()
            .addTo(compositeDisposable)

        // If a stored instruction is found, its session becomes current. If the lookup completes
        // empty, or fails (onErrorComplete turns the failure into completion), a fresh session
        // starts, stamped with the current local time.
        getPreviousInstruction()
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { previousInstruction ->
                    setFindTicketSession.eventLogsRepository.setCurrentSessionId(previousInstruction.sessionId)
                    stateRelay.accept(FindTicketFeatureViewState.InstructionExists(previousInstruction.sessionId))
                },
                onComplete = {
                    val currentDateTime = LocalDateTime.now()
                    initFindTicketSession.eventLogsRepository.startSession(currentDateTime)
                    stateRelay.accept(FindTicketFeatureViewState.EmptyInstruction)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Turns a navigation event into a statistics event, a logging event and a fragment class.
     * Other event types, and bottom sheets for any fragment but SellerWarningFragment, complete
     * without side effects. Example: opening the seller warning logs SHOW_SCREEN, then tracks
     * Showed with screen 2_not_cyvatix.
     */
    private fun tryToTrackBottomSheetEvent(event: NavigationEvent): Completable {
        val (statisticsEvent, loggingEvent, fragment) = when (event) {
            is OpenBottomSheetEvent -> Triple(
                FindTicketStatisticsEvent.Showed,
                LoggingEvent(EventTag.SHOW_SCREEN, EventDescription.SellerWarningScreen),
                event.fragment
            )
            is CloseBottomSheetEvent -> Triple(
                FindTicketStatisticsEvent.Closed,
                LoggingEvent(EventTag.ACTION_BACK, null),
                event.fragment
            )
            else -> return Completable.complete()
        }
        return when (fragment) {
            // andThen starts the statistics call only after the log write completes, so a failed
            // log skips tracking.
            SellerWarningFragment::class.java -> addLoggingEvent(loggingEvent).andThen(
                findTicketStatisticsTracker.trackEvent(
                    statisticsEvent,
                    mapOf("screen" to "2_not_cyvatix")
                )
            )
            else -> Completable.complete()
        }
    }

    /**
     * With a null controller, the safe call yields null and the overlays are closed.
     */
    fun backOrClose(controller: NavController?) {
        if (controller?.previousBackStackEntry != null) {
            controller.popBackStack()
        } else {
            router.appRouter.closeAllOverlaysImmediately()
        }
    }
}
