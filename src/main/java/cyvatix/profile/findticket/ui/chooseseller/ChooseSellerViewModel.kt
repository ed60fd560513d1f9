/*
 * Runs a seller (gate) picker screen. Typed text goes through searchRelay, is debounced and
 * searched, and each result set becomes a ChooseSellerViewState on stateRelay, which the view
 * observes on the main thread. handleAction turns view actions into changes: marking a selected
 * row, tracking statistics and logging, and routing. Next loads bookings info for the selected
 * gate, builds an instruction and opens the instruction screen. prevSelectedItemId and the latest
 * value in stateRelay are shared by the search pipeline and the action handlers, and each emitted
 * search state clears the selection.
 */
package cyvatix.profile.findticket.ui.chooseseller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable

import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventDescription.KnownSellerScreen
import cyvatix.profile.findticket.domain.model.EventDescription.Plain
import cyvatix.profile.findticket.domain.model.EventDescription.SellerIsNotFound
import cyvatix.profile.findticket.domain.model.EventDescription.SellerProceed
import cyvatix.profile.findticket.domain.model.EventDescription.UnknownSellerScreen
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.GateInfoItem
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.exception.RedirectedToSupportException
import cyvatix.profile.findticket.domain.exception.UnauthorizedException
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import cyvatix.profile.findticket.domain.usecase.GenerateInstructionUseCase
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase
import cyvatix.profile.findticket.domain.usecase.GetGatesInfoUseCase
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import cyvatix.profile.findticket.ui.FindTicketRouter
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerEvent.UnknownError
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerScreenType.KNOWN_SELLER
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerScreenType.UNKNOWN_SELLER
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewAction.BackClicked
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewAction.CloseClicked
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewAction.InputChanged
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewAction.NextClicked
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewAction.NoMatchesClicked
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewAction.ScreenShowed
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewAction.SellerItemClicked
import cyvatix.profile.findticket.ui.instruction.InstructionFragment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.bruimafia.officialtickets.R

import java.util.concurrent.TimeUnit

/**
 * screenType changes several behaviours: what an empty query shows, whether aliases are visible,
 * the statistics screen name and which screen description is logged on show.
 */
class ChooseSellerViewModel(
    private val screenType: ChooseSellerScreenType,
    private val getGatesInfo: GetGatesInfoUseCase,
    private val router: FindTicketRouter,
    private val addLoggingEvent: AddLoggingEventUseCase,
    private val getGateBookingsInfo: GetGateBookingsInfoUseCase,
    private val generateInstruction: GenerateInstructionUseCase,
    findTicketStatisticsTracker: FindTicketStatisticsTracker
) : ViewModel() {

    /**
     * Id of the selected row, or null when none is selected. Next needs it to be non-null. In
     * statistics data it is sent through toString, so no selection becomes the text "null".
     */
    private var prevSelectedItemId: Long? = null
    /**
     * The screen name is "3_select_gate" for KNOWN_SELLER and "3_recall_gate" for every other
     * type. The delegate receives the same compositeDisposable that this class adds its own
     * subscriptions to.
     */
    private val statisticsTrackerDelegate: FindTicketStatisticsTrackerDelegate =
        FindTicketStatisticsTrackerDelegate(
            findTicketStatisticsTracker,
            if (screenType == KNOWN_SELLER) "3_select_gate" else "3_recall_gate",
            compositeDisposable
        )

    /**
     * Raw input texts from InputChanged. A PublishRelay keeps no value, so only texts accepted
     * after the init subscription reach the search.
     */
    private val searchRelay = PublishRelay.create<String>()

    /**
     * Holds the latest screen state. Action handlers read its value to copy it, so before the
     * first state arrives that value is null and those handlers return early.
     */
    private val stateRelay = BehaviorRelay.create<ChooseSellerViewState>()
    /**
     * Being backed by a BehaviorRelay, a new subscriber gets the latest state at once, delivered
     * on the main thread.
     */
    val state = stateRelay.hide().observeOn(AndroidSchedulers.mainThread())

    /**
     * One-shot events such as UnknownError. A PublishRelay does not replay, so an event sent while
     * nothing is subscribed is lost.
     */
    private val eventRelay = PublishRelay.create<ChooseSellerEvent>()
    val eventObservable: Observable<ChooseSellerEvent> = eventRelay.observeOn(AndroidSchedulers.mainThread())


    init {
        // Debounce lets only the last text of a burst through. For example, "a", "ab" and "abc"
        // typed within 300 ms give just "abc". mergeWith injects an initial empty query, so the
        // screen loads without any input. distinctUntilChanged drops a repeat of the previous
        // query. switchMapSingle drops a search still running when a newer query arrives, so stale
        // results never replace newer ones.
        searchRelay
            .debounce(DEBOUNCE_DURATION_MILLISECONDS, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .mergeWith(Single.just(""))
            .distinctUntilChanged()
            .switchMapSingle { input ->
                stateRelay.accept(createViewState(input, isLoaderVisible = true))

                // An empty query shows nothing for an unknown seller and all gates for a known one
                val gateInfoItems: Single<List<GateInfoItem>> = if (input.isEmpty()) {
                    if (screenType == UNKNOWN_SELLER) {
                        Single.just(listOf())
                    } else {
                        // Loads the full gate list for an empty query on the known-seller screen.
                        getGatesInfo.gatesRepository.getGates()
                    }
                } else {
                    // Any non-empty query is searched the same way, whatever the screen type.
                    getGatesInfo.gatesRepository.findGatesByQuery(input)
                }
                // Builds rows that all start unselected. isFirst and isLast come from the index,
                // so a single result is both first and last. Aliases show only on the
                // unknown-seller screen, and only when the list is non-empty.
                gateInfoItems.map { searchedInfoItems ->
                    val items = searchedInfoItems.mapIndexed { index, item ->
                        SellerBodyItem(
                            itemId = item.id,
                            iconUrl = item.iconUrl,
                            name = item.name,
                            aliases = item.aliases,
                            isAliasesVisible = item.aliases.isNotEmpty()
                                && (screenType == UNKNOWN_SELLER),
                            isAssisted = item.isAssisted,
                            isSelected = false,
                            isFirst = index == 0,
                            isLast = index == searchedInfoItems.size - 1
                        )
                    }
                    // The error flag needs both a non-empty query and no results. An empty query
                    // with an empty list, as on the unknown-seller screen, shows no error.
                    createViewState(
                        searchString = input,
                        isErrorVisible = input.isNotEmpty()
                            && searchedInfoItems.isEmpty(),
                        sellers = items
                    )
                }
                    .onErrorReturn { exception ->
                        val errorContent = exception.message ?: when (exception) {
                            is NoSuchElementException -> "empty response"
                            else -> "unknown"
                        }
                        // The failure is tracked with the exception message, or with a type-based
                        // fallback when the message is null.
                        statisticsTrackerDelegate.trackEvent(
                            event = FindTicketStatisticsEvent.Failed,
                            data = mapOf("error_info" to errorContent)
                        )
                        // Tells the view about the failure as a one-shot event, apart from the
                        // state.
                        eventRelay.accept(UnknownError)
                        // Returning a fallback state, with the query kept, no rows and no loader,
                        // keeps the outer stream alive, so later queries still search.
                        createViewState(searchString = input)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // New rows are built unselected. Clearing the id here keeps it in line with them,
                // so Next cannot proceed with an id from an older list, and a click on that id is
                // not ignored as a repeat.
                prevSelectedItemId = null
            }
            .subscribe(stateRelay::accept)
            .addTo(compositeDisposable)
    }

    /**
     * Handles a single view action. Handlers that need the current state or a selection return
     * without effect when either is missing.
     */
    fun handleAction(action: ChooseSellerViewAction) {
        when (action) {
            ScreenShowed -> {
                // Tracks the screen being shown with the current selection id. The logging call is
                // made here and its result is passed to the delegate.
                statisticsTrackerDelegate.trackEvent(
                    event = FindTicketStatisticsEvent.Showed,
                    data = mapOf("gate_id" to prevSelectedItemId.toString()),
                    loggingEvent = addLoggingEvent(
                        LoggingEvent(
                            tag = EventTag.SHOW_SCREEN,
                            description = if (screenType == UNKNOWN_SELLER) {
                                UnknownSellerScreen
                            } else {
                                KnownSellerScreen
                            }
                        )
                    )
                )
            }

            BackClicked -> {
                // Back navigation runs at once, with no statistics.
                router.appRouter.back()
            }

            CloseClicked -> {
                // Overlays close in the delegate's then callback, after the Closed event is
                // tracked.
                statisticsTrackerDelegate.trackEvent(
                    event = FindTicketStatisticsEvent.Closed,
                    then = {
                        router.appRouter.closeAllOverlaysImmediately()
                    }
                )
            }

            NextClicked -> {
                // Without a selection or a state, Next does nothing.
                val gateId = prevSelectedItemId ?: return
                val currentState = stateRelay.value ?: return

                // The click is tracked and logged before the request starts, so it is recorded
                // even if the request fails.
                trackFinalEvent(
                    eventDescription = SellerProceed,
                    buttonName = "3_gate_selected"
                )

                // currentState is captured here. Both outcomes below publish copies of this
                // snapshot with isProceeding false, not whatever stateRelay holds by then.
                stateRelay.accept(currentState.copy(isProceeding = true))

                // Bookings are fetched on the io scheduler and passed with the same gateId to
                // generateInstruction, and the result is handled on the main thread. On success,
                // the instruction's sessionId is passed to the instruction screen. If
                // findNavController returns null, no navigation happens.
                getGateBookingsInfo.bookingsInfoRepository.getBookingsInfo(gateId)
                    .subscribeOn(Schedulers.io())
                    .flatMap { gateBookingsInfo ->
                        generateInstruction(gateId, gateBookingsInfo)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { throwable ->
                            stateRelay.accept(currentState.copy(isProceeding = false))
                            when (throwable) {
                                is UnauthorizedException -> {
                                    // An unauthorized failure is tracked with the button name,
                                    // then every overlay is closed.
                                    statisticsTrackerDelegate.trackEvent(
                                        event = FindTicketStatisticsEvent.Failed,
                                        data = mapOf(
                                            "button" to "3_gate_selected",
                                            "error_info" to "unauthorized"
                                        ),
                                        then = {
                                            router.appRouter.closeAllOverlaysImmediately()
                                        }
                                    )
                                }

                                is RedirectedToSupportException -> {
                                    // The support screen opens once logging the redirect reason has
                                    // ended, even when it failed.
                                    addLoggingEvent(
                                        LoggingEvent(
                                            tag = EventTag.SUPPORT_REDIRECT_CAUSE,
                                            description = Plain(throwable.reason.name)
                                        )
                                    )
                                        .onErrorComplete()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(router::openContactSupportScreen)
                                        .addTo(compositeDisposable)
                                }

                                else -> {
                                    // Any other failure only emits UnknownError, after the
                                    // proceeding flag is reset.
                                    eventRelay.accept(UnknownError)
                                }
                            }
                        },
                        onSuccess = { instruction ->
                            stateRelay.accept(currentState.copy(isProceeding = false))

                            val sessionId = instruction.sessionId
                            router.navigationHolder.findNavController()?.navigate(
                                R.id.instructionFragment,
                                InstructionFragment.wrapArgsToBundle(true, sessionId),
                                router.createNavOptions(true)
                            )
                        }
                    )
                    .addTo(compositeDisposable)
            }

            NoMatchesClicked -> {
                // SellerIsNotFound makes trackFinalEvent add a NO_SUCH_GATE redirect-cause log.
                // The support screen opens through the then callback.
                trackFinalEvent(
                    eventDescription = SellerIsNotFound,
                    buttonName = "3_no_such_gate",
                    then = {
                        router.openContactSupportScreen()
                    }
                )
            }

            is InputChanged -> {
                // Only queues the text. The search runs after the debounce window.
                searchRelay.accept(action.text)
            }

            is SellerItemClicked -> {
                val itemId = action.id
                // Clicks before the first state arrives are ignored.
                val currentState = stateRelay.value ?: return

                // Clicking the already selected item does nothing
                val prevId = prevSelectedItemId
                if (prevId == itemId) return
                // Rebuilds every row, so only the row whose id matches is marked selected and all
                // others are cleared. isFirst and isLast are recomputed from the index.
                val updatedSellers = currentState.sellers.mapIndexed { index, item ->
                    if (item.id == itemId) {
                        item.copy(isSelected = true, isFirst = index == 0, isLast = index == currentState.sellers.size - 1)
                    } else {
                        item.copy(isSelected = false, isFirst = index == 0, isLast = index == currentState.sellers.size - 1)
                    }
                }

                // Remembered for Next, for statistics and for the repeat-click check.
                prevSelectedItemId = itemId

                // Publishes the rows with the new selection and sets isSellerSelected. The search
                // query and other flags are carried over from the current state.
                stateRelay.accept(
                    currentState.copy(
                        sellers = updatedSellers,
                        isSellerSelected = true
                    )
                )
            }
        }
    }

    /**
     * Tracks a Clicked event with the current query and results, and sends the matching logging
     * events. With no state it returns, so nothing is tracked and then is never called.
     */
    private fun trackFinalEvent(
        eventDescription: EventDescription,
        buttonName: String,
        then: () -> Unit = {}
    ) {
        val currentState = stateRelay.value ?: return
        val query = currentState.searchString
        // joinToString uses its default ", " separator, so rows "A" and "B" give "A, B".
        val result = currentState.sellers
            .joinToString { it.name }

        // The list holds three entries, or four for SellerIsNotFound, whose redirect cause comes
        // first. The other three are action choice, query and result.
        val defaultLogEvents = buildList<LoggingEvent> {
            if (eventDescription is SellerIsNotFound) {
                add(
                    LoggingEvent(
                        tag = EventTag.SUPPORT_REDIRECT_CAUSE,
                        description = Plain("NO_SUCH_GATE")
                    )
                )
            }
            add(
                LoggingEvent(
                    tag = EventTag.ACTION_CHOICE,
                    description = eventDescription
                )
            )
            add(
                LoggingEvent(
                    tag = EventTag.SELLER_QUERY,
                    description = Plain(query)
                )
            )
            add(
                LoggingEvent(
                    tag = EventTag.SELLER_RESULT,
                    description = Plain(result)
                )
            )
        }
        // gate_id may be "null", for example when "no matches" is clicked without a selection.
        val buttonData = mapOf(
            "button" to buttonName,
            "gate_id" to prevSelectedItemId.toString(),
            "typed_text" to query,
            "result" to result
        )

        // The click event is tracked with the then callback, and the logging call for the whole
        // list is made here.
        statisticsTrackerDelegate.trackEvent(
            event = FindTicketStatisticsEvent.Clicked,
            data = buttonData,
            then = then,
            loggingEvent = addLoggingEvent(defaultLogEvents)
        )
    }

    /**
     * Builds a fresh state in which selection and proceeding flags are always false. The
     * no-matches view is hidden while loading. On the unknown-seller screen it is also hidden for
     * an empty query. For example, KNOWN_SELLER with "" gives true, UNKNOWN_SELLER with "" gives
     * false, and UNKNOWN_SELLER with "ab" gives true.
     */
    private fun createViewState(
        searchString: String,
        isLoaderVisible: Boolean = false,
        isErrorVisible: Boolean = false,
        sellers: List<SellerBodyItem> = listOf()
    ): ChooseSellerViewState {
        return ChooseSellerViewState(
            searchString = searchString,
            screenType = screenType,
            sellers = sellers,
            isLoaderVisible = isLoaderVisible,
            isErrorVisible = isErrorVisible,
            isNoMatchesViewVisible = !isLoaderVisible
                && (screenType != UNKNOWN_SELLER || searchString.isNotEmpty()),
            isSellerSelected = false,
            isProceeding = false
        )
    }

    /**
     * Creates a view model for a given screen type. The other constructor arguments come from the
     * implementation.
     */
    interface Factory {
        fun create(screenType: ChooseSellerScreenType): ChooseSellerViewModel
    }

    companion object {
        /**
         * Quiet period in milliseconds that typing must pause for before a query is searched.
         */
        private const val DEBOUNCE_DURATION_MILLISECONDS = 300L
    }
}
