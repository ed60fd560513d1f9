/*
 * Builds and holds the screen state for one find-ticket instruction and turns user actions into
 * clipboard copies, navigation, contact intents and analytics. On creation it emits Loading,
 * assembles the instruction by id and maps it through createViewState into a Content state, or
 * emits Error and a NetworkError event on failure. The statistics delegate is created only once
 * that load ends, so every trackEvent call before then is skipped by the safe call. handleAction
 * reads the latest state from the behavior relay and publishes modified copies, while one-off
 * effects go through the event relay. Event logging and tracking subscriptions are added to the
 * view model's composite disposable.
 */
package cyvatix.profile.findticket.ui.instruction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase
import cyvatix.common.util.ContactsUtil
import cyvatix.profile.findticket.domain.model.AssembledInstruction
import cyvatix.profile.findticket.domain.model.Contact
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.model.InstructionText
import cyvatix.profile.findticket.domain.model.InstructionType
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase
import cyvatix.profile.findticket.domain.usecase.AssembleInstructionUseCase
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase
import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import cyvatix.profile.findticket.ui.FindTicketRouter
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.threeten.bp.LocalDateTime
import ru.cyvatix.core.R
import ru.bruimafia.officialtickets.R as OfficialR

/**
 * isNew picks the "recent" texts and the "0_old" statistics object, and it also hides the call to
 * action. instructionId is used only once, to start the assembly in init.
 */
class InstructionViewModel @AssistedInject constructor(
    @Assisted private val isNew: Boolean,
    @Assisted instructionId: String,
    private val router: FindTicketRouter,
    assembleInstruction: AssembleInstructionUseCase,
    private val initFindTicketSession: InitFindTicketSessionUseCase,
    private val copyToClipboard: CopyToClipboardUseCase,
    private val findTicketStatisticsTracker: FindTicketStatisticsTracker,
    private val addLoggingEvent: AddLoggingEventUseCase
) : ViewModel() {

    /**
     * Stays null until the assembly succeeds with a Content state or fails, so actions handled
     * earlier record no statistics.
     */
    private var statisticsTrackerDelegate: FindTicketStatisticsTrackerDelegate? = null

    /**
     * Keeps the latest state so that handleAction and copyOrderNumberClicked can read
     * stateRelay.value synchronously. Its first value is Loading.
     */
    private val stateRelay = BehaviorRelay.create<InstructionViewState>()
    /**
     * hide() exposes only the stream, so subscribers cannot push states into the relay.
     */
    val state: Observable<InstructionViewState> = stateRelay.hide()

    /**
     * A publish relay does not replay, so a NetworkError or copy event sent while no observer is
     * subscribed is not delivered to later subscribers.
     */
    private val eventRelay: PublishRelay<InstructionEvent> = PublishRelay.create()
    val eventObservable: Observable<InstructionEvent> = eventRelay

    init {
        // Loading is accepted before the assembly subscription starts, so any observer sees
        // Loading before Content or Error.
        stateRelay.accept(InstructionViewState.Loading)
        assembleInstruction(instructionId)
            .map { createViewState(it) }
            .subscribe(
                {

                    (it as? InstructionViewState.Content)?.let {
                        val instructionType = it.instructionType
                        val isEmailMistake = it.isEmailMistake
                        val orderNumber = it.orderNumber

                        // Statistics object for this screen. For example, isNew true,
                        // PERSONAL_ACCOUNT_REQUIRED, an email mistake and an empty order number
                        // give "final_lk_error_no_pnr". The same case with an order number gives
                        // "final_lk_error".
                        val eventObject = if (!isNew) {
                            "0_old"
                        } else {
                            when (instructionType) {
                                InstructionType.PERSONAL_ACCOUNT_REQUIRED -> when {
                                    isEmailMistake && orderNumber.isNullOrEmpty() -> "final_lk_error_no_pnr"
                                    isEmailMistake -> "final_lk_error"
                                    else -> "final_lk"
                                }
                                else -> if (isEmailMistake) "final_ticket_error" else "final_ticket"
                            }
                        }
                        // The delegate must exist before screenShowed runs, because screenShowed
                        // tracks through it. Passing compositeDisposable ties the delegate's work
                        // to this view model.
                        statisticsTrackerDelegate = FindTicketStatisticsTrackerDelegate(
                            findTicketStatisticsTracker,
                            eventObject,
                            compositeDisposable
                        )

                        // The Showed event is tracked before the Content state is published to
                        // observers.
                        screenShowed(it)
                    }
                    // Published for every mapped state, and only Content states get a tracker and
                    // a Showed event.
                    stateRelay.accept(it)
                },
                {
                    // Any failure, whatever its cause, yields both the Error state and a
                    // NetworkError event.
                    stateRelay.accept(InstructionViewState.Error)
                    eventRelay.accept(InstructionEvent.NetworkError)

                    // On failure a new instruction is tracked as "final_instruction" instead of a
                    // type-specific object, because no type is known.
                    val eventObject = if (!isNew) {
                        "0_old"
                    } else {
                        "final_instruction"
                    }
                    statisticsTrackerDelegate = FindTicketStatisticsTrackerDelegate(
                        findTicketStatisticsTracker,
                        eventObject,
                        compositeDisposable
                    )
                    // The throwable's message is sent as error_info, falling back to "unknown"
                    // when the message is null.
                    statisticsTrackerDelegate?.trackEvent(
                        FindTicketStatisticsEvent.Failed,
                        mapOf("error_info" to (it.message ?: "unknown"))
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Maps an assembled instruction to a Content state with no side effects. For example, a new
     * PERSONAL_ACCOUNT_REQUIRED instruction with no email mistake and no etraveli partner gets the
     * personal_account title paired with the download description.
     */
    private fun createViewState(instruction: AssembledInstruction): InstructionViewState {
        val titleDescriptionTypePair = when {
            !isNew -> R.string.support_find_ticket_instruction_title_recent to R.string.support_find_ticket_instruction_description_recent
            else -> when (instruction.type) {
                InstructionType.NO_ACCOUNT_REQUIRED -> R.string.support_find_ticket_instruction_title_download to R.string.support_find_ticket_instruction_description_personal_account
                else -> when {
                    instruction.isEmailMistake || instruction.gateInfoItem.isEtraveliPartner -> R.string.support_find_ticket_instruction_title_contact_seller to R.string.support_find_ticket_instruction_description_contact_seller
                    else -> R.string.support_find_ticket_instruction_title_personal_account to R.string.support_find_ticket_instruction_description_download
                }
            }
        }
        val titleResId = titleDescriptionTypePair.first
        val descriptionResId = titleDescriptionTypePair.second

        // Read once and reused by the steps, warning, call to action and final flag below.
        val etraveliPartner = instruction.gateInfoItem.isEtraveliPartner

        // The first website contact, if any, is shown separately from the remaining contacts
        val websiteContact = instruction.contacts.firstOrNull { it is Contact.Website } as Contact.Website?
        val contacts = if (websiteContact != null) instruction.contacts.minus(websiteContact) else instruction.contacts
        // Holds the website contact apart from the rest, which no longer include it.
        val contactsWithWebsite = Contacts(websiteContact, contacts)

        // Steps are hidden for etraveli partners, for missing or empty steps or no website, and for
        // personal-account instructions with an email mistake.
        val stepsViewState: StepsViewState? = if (!etraveliPartner) {
            when {
                instruction.steps.isNullOrEmpty() || websiteContact == null -> null

                instruction.type == InstructionType.PERSONAL_ACCOUNT_REQUIRED && instruction.isEmailMistake -> null
                else -> {
                    // Numbers each step from 1 and replaces every "[order_number]" with the order
                    // number, or removes it when the number is null. For example, index 0 with
                    // text "Open [order_number]", order number "AB12" and subList ["Log in"] gives
                    // "1. Open AB12\n  • Log in".
                    val formatStep: (IndexedValue<InstructionText>) -> String = {
                        buildString {
                            append("${it.index + 1}. ${it.value.text.replace("[${InstructionViewModel.ORDER_NUMBER_KEY}]", instruction.orderNumber ?: "")}")
                            it.value.subList?.let {
                                append(it.joinToString(
                                    prefix = "\n",
                                    separator = "\n"
                                ) {
                                    "  \u2022 ${it.replace("[${InstructionViewModel.ORDER_NUMBER_KEY}]", instruction.orderNumber ?: "")}"
                                })
                            }
                        }
                    }
                    // True only for NO_ACCOUNT_REQUIRED when some step's text contains the
                    // placeholder. For subList, List.contains matches only an element equal to the
                    // whole placeholder, not an element that merely includes it.
                    val step = instruction.type == InstructionType.NO_ACCOUNT_REQUIRED &&
                        instruction.steps.any {
                        it.text.contains("[${InstructionViewModel.ORDER_NUMBER_KEY}]")
                            || it.subList?.contains("[${InstructionViewModel.ORDER_NUMBER_KEY}]") ?: false
                    }
                    // Steps are joined with newlines. The email is prefilled only when one exists
                    // and is not marked as a mistake. The trailing positional arguments give the
                    // steps state its initial flags and values.
                    StepsViewState(
                        instruction.steps.withIndex().joinToString(
                            prefix = "",
                            separator = "\n"
                        ) {
                            formatStep(it)
                        },
                        websiteContact,
                        instruction.userEmail.takeIf { instruction.userEmail != null && !instruction.isEmailMistake },
                        step,
                        false,
                        false,
                        null,
                        false
                    )
                }
            }
        } else {
            // Etraveli partners never get steps, whatever their type or website.
            null
        }


        // The first matching branch wins. An etraveli partner gets its own text even for
        // NO_ACCOUNT_REQUIRED, and a personal account with a null or empty order number gets the
        // variant without an order number.
        val warningStringRes = when {
            etraveliPartner -> R.string.support_find_ticket_instruction_warning_description_etraveli
            instruction.type == InstructionType.NO_ACCOUNT_REQUIRED -> R.string.support_find_ticket_instruction_warning_description_without_personal_account
            instruction.orderNumber.isNullOrEmpty() -> R.string.support_find_ticket_instruction_warning_description_personal_account_without_order_number
            else -> R.string.support_find_ticket_instruction_warning_description_personal_account
        }

        // A warning appears only for an email mistake or an etraveli partner. isTip is true only
        // for a non-etraveli personal-account instruction with a non-empty order number.
        val warningViewState = when {
            instruction.isEmailMistake || etraveliPartner -> WarningViewState(
                descriptionResId = warningStringRes,
                isCtaVisible = instruction.type == InstructionType.NO_ACCOUNT_REQUIRED,
                isTip = !etraveliPartner && instruction.type == InstructionType.PERSONAL_ACCOUNT_REQUIRED && !instruction.orderNumber.isNullOrEmpty(),
                isZdenParagraphNeeded = instruction.type == InstructionType.NO_ACCOUNT_REQUIRED
            )
            else -> null
        }

        // An old instruction has no call to action at all.
        val ctaStringRes = when {
            !isNew -> null
            // && binds tighter than ||, so this reads (personal account with an email mistake) or
            // etraveli partner.
            instruction.type == InstructionType.PERSONAL_ACCOUNT_REQUIRED && instruction.isEmailMistake || etraveliPartner ->
                R.string.support_find_ticket_instruction_contact_seller

            else -> R.string.support_find_ticket_instruction_download_from_seller
        }

        // isEtraveliPartner is also set for a personal-account instruction with an email mistake,
        // not only for real etraveli partners.
        return InstructionViewState.Content(
            isNew = isNew,
            instructionType = instruction.type,
            gateName = instruction.gateInfoItem.name,
            isEmailMistake = instruction.isEmailMistake,
            contacts = contactsWithWebsite,
            orderNumber = instruction.orderNumber,
            stepsViewState = stepsViewState,
            isEtraveliPartner = etraveliPartner || instruction.type == InstructionType.PERSONAL_ACCOUNT_REQUIRED && instruction.isEmailMistake,
            warningViewState = warningViewState,
            titleResId = titleResId,
            descriptionResId = descriptionResId,
            ctaStringRes = ctaStringRes,
            createdAt = instruction.timestamp
        )
    }

    /**
     * Does nothing unless the current state is Content with a non-null order number. The action
     * lambda lets callers choose which event carries the copied number.
     */
    fun copyOrderNumberClicked(action: (String) -> InstructionEvent) {
        (stateRelay.value as? InstructionViewState.Content)?.orderNumber?.let {
            copyToClipboard(
                label = InstructionViewModel.ORDER_NUMBER_VALUE,
                expression = it
            )
            eventRelay.accept(
                action(it)
            )
            statisticsTrackerDelegate?.trackEvent(
                FindTicketStatisticsEvent.Clicked,
                mapOf("button" to "copy_code")
            )
        }
    }

    /**
     * Object actions are matched by identity and data-carrying actions with is. Actions that match
     * no branch are ignored.
     */
    fun handleAction(action: InstructionViewAction) {
        if (action === InstructionViewAction.ScreenShowed) {
            val value = stateRelay.value as? InstructionViewState.Content
            // A null value, meaning the screen is not loaded yet or is in error, makes
            // screenShowed return at once.
            screenShowed(value)
        } else if (action === InstructionViewAction.CloseClicked) {
            // Closing runs after the Closed event is tracked. When no delegate exists yet, the
            // elvis branch closes the overlays directly so the close is never lost.
            statisticsTrackerDelegate?.trackEvent(
                FindTicketStatisticsEvent.Closed,
                after = {
                    router.appRouter.closeAllOverlaysImmediately()
                }
            ) ?: router.appRouter.closeAllOverlaysImmediately()
        } else if (action === InstructionViewAction.CopyOrderNumberClicked) {
            copyOrderNumberClicked {
                InstructionEvent.OrderNumberIsCopied
            }
        } else if (action === InstructionViewAction.RequestInstructionClicked) {
            // Tracked on every click, even when the group is already expanded.
            statisticsTrackerDelegate?.trackEvent(
                FindTicketStatisticsEvent.Clicked,
                mapOf("button" to "send_me_guide")
            )

            (stateRelay.value as? InstructionViewState.Content)?.let {
                // Expansion happens once. A second click maps to null, so no new state is emitted.
                it.stepsViewState?.let {
                    if (!it.isRequestInstructionViewGroupExpanded) {
                        it.copy(isRequestInstructionViewGroupExpanded = true)
                    } else {
                        null
                    }
                }?.let {
                    // The relay value is cast again here, which relies on the state still being
                    // Content at this point.
                    stateRelay.accept(
                        (stateRelay.value as InstructionViewState.Content).copy(stepsViewState = it)
                    )
                }
            }
        } else if (action is InstructionViewAction.SendInstructionClicked) {
            // Tracked before checking whether a steps state exists.
            statisticsTrackerDelegate?.trackEvent(
                FindTicketStatisticsEvent.Clicked,
                mapOf("button" to "email_for_guide")
            )

            (stateRelay.value as? InstructionViewState.Content)?.let {
                it.stepsViewState?.let {
                    // The typed email is always stored. validationError holds the mismatch text
                    // only when ContactsUtil rejects the address and is null otherwise, which
                    // clears a previous error.
                    stateRelay.accept(
                        (stateRelay.value as InstructionViewState.Content).copy(
                            stepsViewState = it.copy(
                                email = action.email,
                                validationError = R.string.support_find_ticket_contact_support_validation_pattern_mismatch
                                    .takeUnless { ContactsUtil.isValidEmail(action.email) }
                            )
                        )
                    )
                }
            }
        } else if (action is InstructionViewAction.ContactClicked) {
            // Each contact opens its channel and yields a tracking button name. Null means nothing
            // is tracked.
            val trackingServiceEvent = when (val contact = action.contact) {
                is Contact.Email -> {
                    router.contactDelegate.sendEmail(router.appRouter.activity, contact.email, "")
                    "contact_gate_support"
                }
                is Contact.Website -> {
                    router.openUrl(contact.link)
                    "open_gate"
                }
                is Contact.Phone -> {
                    // Social numbers are copied to the clipboard and announced with an event
                    // instead of being dialed, and they are not tracked.
                    if (contact.isSocialNumber) {
                        copyToClipboard(
                            label = InstructionViewModel.PHONE_NUMBER_VALUE,
                            expression = contact.number
                        )
                        eventRelay.accept(
                            InstructionEvent.PhoneNumberIsCopied
                        )
                        null
                    } else {
                        router.contactDelegate.callPhone(router.appRouter.activity, contact.number)
                        "call_gate_support"
                    }
                }
                is Contact.Chat -> {
                    router.openUrl(contact.link)
                    "contact_gate_support"
                }
                is Contact.Feedback -> {
                    router.openUrl(contact.link)
                    "contact_gate_support"
                }
                is Contact.Social -> {
                    router.openUrl(contact.link)
                    "contact_gate_support"
                }
                else -> null
            }

            // The click is tracked only when a button name was produced and a delegate exists.
            trackingServiceEvent?.let {
                statisticsTrackerDelegate?.trackEvent(
                    FindTicketStatisticsEvent.Clicked,
                    mapOf("button" to it)
                )
            }
        } else if (action === InstructionViewAction.CopyCodeClicked) {
            // Uses the same copy path as CopyOrderNumberClicked but emits CodeIsCopied with the
            // copied number.
            copyOrderNumberClicked {
                InstructionEvent.CodeIsCopied(it)
            }
        } else if (action === InstructionViewAction.CanNotFindTicketClicked) {
            // Support opens once storing both events has ended, so the redirect cause is logged
            // before the user leaves; a failed store does not keep the user here.
            logEvents(
                listOf(
                    LoggingEvent(
                        tag = EventTag.SUPPORT_REDIRECT_CAUSE,
                        description = EventDescription.Plain("STILL_CAN_NOT_FIND_A_TICKET")
                    ),
                    LoggingEvent(
                        tag = EventTag.ACTION_CHOICE,
                        description = EventDescription.InstructionCanNotFindTicket
                    )
                )
            ) {
                router.openContactSupportScreen()
            }
        } else if (action === InstructionViewAction.AnotherQuestionClicked) {
            // Navigation runs after logging ends, even if logging failed, because logEvents
            // swallows errors.
            logEvents(
                listOf(
                    LoggingEvent(
                        tag = EventTag.ACTION_CHOICE,
                        description = EventDescription.InstructionAnotherQuestion
                    )
                )
            ) {
                // Start a new find-ticket session and go back to the first question
                initFindTicketSession.eventLogsRepository.startSession(LocalDateTime.now())
                // If no nav controller is found, the session has still been restarted but no
                // navigation happens.
                router.navigationHolder.findNavController()
                    ?.navigate(OfficialR.id.isAllCheckedFragment, null, router.createNavOptions(true))
            }
        }
    }

    /**
     * onErrorComplete turns a failed store into completion, so onSuccess runs once whether storing
     * succeeded or not, on the main thread. The subscription is disposed with the view model.
     */
    fun logEvents(
        events: List<LoggingEvent>,
        onSuccess: () -> Unit
    ) {
        addLoggingEvent(events)
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess)
            .addTo(compositeDisposable)
    }

    /**
     * Called from init and on every ScreenShowed action, so Showed can be tracked more than once.
     * The logging completable is built here and handed to the delegate.
     */
    fun screenShowed(instruction: InstructionViewState.Content?) {
        // Returns without tracking when there is no loaded content.
        instruction ?: return

        statisticsTrackerDelegate?.trackEvent(
            FindTicketStatisticsEvent.Showed,
            logLoggingEvent = addLoggingEvent(LoggingEvent(
                tag = EventTag.SHOW_SCREEN,
                description = EventDescription.InstructionScreen(
                    gateName = instruction.gateName,
                    isNew = isNew,
                    isEmailMistake = instruction.isEmailMistake,
                    instructionCreatedAt = instruction.createdAt
                )
            ))
        )
    }

    /**
     * Lets the caller pass isNew and the instruction id at creation time while the other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(isNew: Boolean, instructionId: String): InstructionViewModel
    }

    companion object {
        private const val PHONE_NUMBER_VALUE = "phone_clipboard_label"
        /**
         * Wrapped in square brackets, this is the placeholder that step texts use for the order
         * number.
         */
        private const val ORDER_NUMBER_KEY = "order_number"
        private const val ORDER_NUMBER_VALUE = "order_number_clipboard_label"
    }
}
