/*
 * Runs an assisted booking screen as a passive MVP view. Every click, form edit, back press and
 * dialog answer becomes an Action on one relay, which the presenter reads through observeActions.
 * In return the presenter calls bind with a Loading, Data or Error state, plus separate methods
 * for dialogs, progress and validation errors. The first Data state builds a grouped list adapter
 * from fixed items, and later Data states change those same items in place and notify them. The
 * dependency component that supplies the presenter outlives configuration changes, so the
 * screen-opened action is sent only when that component is new. Dialog answers are routed back to
 * actions by the dialog's tag string.
 */
package cyvatix.flights.booking.assisted.booking

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.date.DateFormatter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.ui.widget.toolbar.AppBarRecyclerViewListener
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.booking.BookingMvpView.Action
import cyvatix.flights.booking.assisted.booking.BookingMvpView.Action.*
import cyvatix.flights.booking.assisted.booking.BookingMvpView.BookError
import cyvatix.flights.booking.assisted.booking.BookingMvpView.State
import cyvatix.flights.booking.assisted.booking.adapter.BookingGroupAdapter
import cyvatix.flights.booking.assisted.booking.di.DaggerBookingComponent
import cyvatix.flights.booking.assisted.booking.item.BookButtonItem
import cyvatix.flights.booking.assisted.booking.item.ContactsFormErrors
import cyvatix.flights.booking.assisted.booking.item.ContactsFormItem
import cyvatix.flights.booking.assisted.booking.item.ContactsHeaderItem
import cyvatix.flights.booking.assisted.booking.item.FareHeaderItem
import cyvatix.flights.booking.assisted.booking.item.FareItem
import cyvatix.flights.booking.assisted.booking.item.FareItemModel
import cyvatix.flights.booking.assisted.booking.item.GatePageRedirectItem
import cyvatix.flights.booking.assisted.booking.item.LoginItem
import cyvatix.flights.booking.assisted.booking.item.PassengersGroupItem
import cyvatix.flights.booking.assisted.booking.item.TicketItem
import cyvatix.flights.booking.assisted.booking.model.BookingDataModel
import cyvatix.flights.booking.assisted.booking.model.TicketModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableAdditionalBaggageModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableAdditionalFeaturesModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableAdditionalServicesModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableInsurancesModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableAdditionalFeatureTitleMapper
import cyvatix.flights.booking.assisted.booking.validation.BookingParamsValidationError
import cyvatix.flights.booking.assisted.booking.validation.BookingParamsValidationError.ContactsError
import cyvatix.flights.booking.assisted.booking.validation.BookingParamsValidationError.PassengersDataInvalid
import cyvatix.flights.booking.assisted.booking.view.BookingProgressView
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.passenger.item.PassengerHeaderItem
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import cyvatix.flights.booking.assisted.util.format
import cyvatix.profile.format
import cyvatix.flights.booking.assisted.util.goofyDialog
import cyvatix.flights.booking.assisted.util.priceChangeSpannedString
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.jakewharton.rxrelay2.PublishRelay
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import io.reactivex.Observable
import java.util.StringJoiner
import kotlinx.android.synthetic.main.fragment_assisted_booking.*
import ru.cyvatix.core.R
import ru.cyvatix.lib.asString
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.ui.dialogs.base.GoofyDialog.DialogAction
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.ui.snackbar.AsSnackbar

internal class BookingFragment : BaseMvpFragment<BookingMvpView, MvpPresenter<BookingMvpView>>(), BookingMvpView, GoofyDialog.OnDialogActionCallback {

    /**
     * All user events pass through this relay. A PublishRelay never emits an error or completes,
     * and it hands each value only to subscribers present at that moment.
     */
    private val actionsRelay = PublishRelay.create<Action>()

    // Set when the component factory below runs, meaning no component was kept in the holder
    private var componentJustCreated = false

    // Component survives configuration changes inside a view model holder
    private val componentLazy = NonConfigurationInstanceLazy(
        {
            // Set before the component is built, so the flag is already true when onViewCreated
            // reads it after this factory has run.
            componentJustCreated = true
            // The host activity must be an AssistedBookingActivity, whose component is the parent
            // here; any other host fails this cast with a ClassCastException.
            DaggerBookingComponent.factory().create((activity as AssistedBookingActivity).component)
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    /**
     * Reading componentLazy.value is the point where the factory above may run and set
     * componentJustCreated.
     */
    override fun createPresenter(): MvpPresenter<BookingMvpView> = componentLazy.value.presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root view by the bottom system inset so the list and progress view stay clear
        // of the navigation bar.
        view.applySystemWindowInsetsToPadding(bottom = true)

        infoButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                actionsRelay.accept(TicketInfoButtonClicked)
            }
        })
        // Stays hidden while loading; bindDataState makes it visible once data is shown.
        infoButton.visibility = View.GONE

        // The local copy means the synthetic view lookup is done once for the setup below.
        val recyclerView = recyclerView
        addPaddingForStatusBar(recyclerView)
        // checkNotNull throws IllegalStateException if the layout has no toolbar, so the scroll
        // listener always gets a real toolbar.
        recyclerView.addOnScrollListener(AppBarRecyclerViewListener(appBar, checkNotNull(toolbar), false))

        // The same standard margin is passed to the offsets decoration together with the two
        // identifier arrays as given.
        val guidesStandardMargin = recyclerView.resources.getDimensionPixelOffset(R.dimen.guides_standard_margin)
        recyclerView.addItemDecoration(
            OffsetsItemDecoration(
                guidesStandardMargin,
                longArrayOf(1456535860973L),
                longArrayOf(1456535860973L)
            )
        )

        // Signal the screen opening on first creation or when a new component was created. After a
        // configuration change the component and presenter are kept, so sending it again would
        // reload data that is already held.
        if (savedInstanceState == null || componentJustCreated) {
            // Cleared so the flag counts only once. A later view creation that has saved state and
            // reuses the kept component will then not send BookingScreenOpened again.
            componentJustCreated = false
            actionsRelay.accept(BookingScreenOpened)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Does nothing when the fragment has no activity or nothing has focus.
        activity?.currentFocus?.hideKeyboard()
    }

    /**
     * The when covers all three State kinds, so adding a new State subtype forces a branch here.
     */
    override fun bind(state: State) {
        when (state) {
            is State.Data -> bindDataState(state.data)
            is State.Loading -> bindLoadingState(state.ticket)
            State.Error -> bindErrorState()
        }
    }

    private fun bindDataState(data: BookingDataModel) {
        bookingProgressView.visibility = View.GONE
        infoButton.visibility = View.VISIBLE

        // The adapter exists only after an earlier Data state. The safe cast yields null on the
        // first Data state, which takes the build branch below.
        val adapter = recyclerView.adapter as? BookingGroupAdapter
        val newAdapter = if (adapter != null) {
            // Rebinds only items whose content comes from data. The login, contacts header and
            // book button items hold no data and are left as they are.
            bindTicketItem(adapter.ticketItem, data.ticket)
            bindPassengerHeaderItem(adapter.passengerHeaderItem, data)
            bindContactsItem(adapter.contactsFormItem, data)
            bindPassengersItem(adapter.passengersGroupItem, data)
            bindFareHeaderItem(adapter.fareHeaderItem, data)
            bindFareItem(adapter.fareItem, data)
            bindGatePageRedirectItem(adapter.gatePageRedirectItem, data)
            adapter
        } else {
            // Each item gets a callback that pushes its own Action, so item views never talk to
            // the presenter directly.
            val ticketItem = TicketItem(data.ticket) { actionsRelay.accept(TicketItemClicked) }
            val loginItem = LoginItem { actionsRelay.accept(LoginButtonClicked) }
            val contactsHeaderItem = ContactsHeaderItem()
            val contactsItem = ContactsFormItem(data.contacts) { contacts ->
                actionsRelay.accept(ContactsChanged(contacts))
            }
            val passengerHeaderItem = PassengerHeaderItem(data.passengers.size)
            // The clicked passenger's index is forwarded so the presenter can tell which passenger
            // to open.
            val passengersGroupItem = PassengersGroupItem(data.passengers) { index -> actionsRelay.accept(PassengerItemClicked(index)) }
            val fareHeaderItem = FareHeaderItem(data.selectedFare.name)
            val fareItem = FareItem(
                FareItemModel(data.selectedFare, data.isFareChangeAvailable, data.additionalBaggageAvailability),
                { actionsRelay.accept(AddBaggageButtonClicked) },
                { actionsRelay.accept(SelectFareButtonClicked) }
            )
            val bookButtonItem = BookButtonItem { actionsRelay.accept(BookButtonClicked) }
            val gatePageRedirectItem = GatePageRedirectItem(data.gateLabel) { actionsRelay.accept(GatePageRedirectLinkClicked) }
            val adapter = BookingGroupAdapter(
                ticketItem,
                loginItem,
                contactsHeaderItem,
                contactsItem,
                passengerHeaderItem,
                passengersGroupItem,
                fareHeaderItem,
                fareItem,
                bookButtonItem,
                gatePageRedirectItem
            )
            recyclerView.adapter = adapter
            adapter
        }

        // getAdapterPosition returns -1 once the login row is gone. Because of that check, later
        // Data states for a logged-in user do not try to remove it a second time.
        if (data.userData.isLoggedIn) {
            val loginItemPosition = newAdapter.getAdapterPosition(newAdapter.loginItem)
            if (loginItemPosition != -1) {
                newAdapter.removeGroupAtAdapterPosition(loginItemPosition)
            }
        }

        // The toolbar is refreshed on every Data state, so price changes show up in the subtitle.
        bindToolbar(data.ticket)
    }

    private fun bindTicketItem(item: TicketItem, ticket: TicketModel) {
        item.ticket = ticket
        item.notifyChanged()
    }

    private fun bindPassengerHeaderItem(item: PassengerHeaderItem, data: BookingDataModel) {
        item.passengersCount = data.passengers.size
        item.notifyChanged()
    }

    private fun bindContactsItem(item: ContactsFormItem, data: BookingDataModel) {
        // Updates only when the contacts differ. If the presenter echoes back what the user typed,
        // the form is not redrawn and its shown errors are not wiped. A real change clears both
        // email and phone error flags.
        if (data.contacts != item.contacts) {
            item.contacts = data.contacts
            item.errors = ContactsFormErrors(false, false)
            item.notifyChanged()
        }
    }

    private fun bindPassengersItem(item: PassengersGroupItem, data: BookingDataModel) {
        item.passengers = data.passengers
        item.notifyChanged()
    }

    private fun bindFareHeaderItem(item: FareHeaderItem, data: BookingDataModel) {
        item.fareName = data.selectedFare.name
        item.notifyChanged()
    }

    private fun bindFareItem(item: FareItem, data: BookingDataModel) {
        item.model = FareItemModel(data.selectedFare, data.isFareChangeAvailable, data.additionalBaggageAvailability)
        item.notifyChanged()
    }

    private fun bindGatePageRedirectItem(item: GatePageRedirectItem, data: BookingDataModel) {
        item.gateLabel = data.gateLabel
        item.notifyChanged()
    }

    private fun bindToolbar(ticket: TicketModel) {
        // The toolbar view is nullable; without it the title and subtitle are simply skipped.
        val toolbar = toolbar ?: return

        // Builds a title such as "MOW — LED (5 Mar)" for a one-way ticket. When a return date
        // exists, the part in brackets comes from the date-interval string resource filled with
        // both formatted dates.
        toolbar.setToolbarTitle(
            StringJoiner(" ", "", "").apply {
                add("${ticket.departureIata} — ${ticket.arrivalIata}")
                val formatter = DateFormatter("d MMM", toolbar.resources)
                val ticketDates = if (ticket.returnDate == null) {
                    ticket.departureDate.format(formatter)
                } else {
                    getString(
                        R.string.assisted_booking_ticket_date_interval,
                        ticket.departureDate.format(formatter),
                        ticket.returnDate.format(formatter)
                    )
                }
                add("($ticketDates)")
            }.toString()
        )

        toolbar.setToolbarSubtitle(
            SpannedString(
                SpannableStringBuilder().apply {
                    // The subtitle is the total price. When a price change exists, two spaces and
                    // its styled text follow.
                    append(ticket.totalPrice.format())
                    ticket.priceChange?.let { priceChange ->
                        append("  ")
                        append(priceChange.priceChangeSpannedString(requireContext()))
                    }
                }
            )
        )
    }

    /**
     * Hides progress and shows a retry dialog. Its tag lets onDialogActionEvent map retry to
     * RetryLoadingDataButtonClicked, and cancel or dismiss to CancelLoadingDataButtonClicked.
     */
    private fun bindErrorState() {
        bookingProgressView.visibility = View.GONE

        goofyDialog(
            title = getString(R.string.assisted_booking_loading_data_error_title),
            message = getString(R.string.assisted_booking_loading_data_error_message),
            primaryButtonText = getString(R.string.assisted_booking_loading_data_error_retry_action),
            secondaryButtonText = getString(R.string.assisted_booking_cancel_action),
            tag = "dialog_loading_error"
        )
    }

    /**
     * Uses the same progress view as the booking step, with a loading label instead of a booking
     * label.
     */
    private fun bindLoadingState(ticket: TicketModel) {
        bookingProgressView.bind(
            getString(R.string.assisted_booking_loading_data_progress),
            ticket
        )
        bookingProgressView.visibility = View.VISIBLE
    }

    override fun showAdditionalFeaturesChangedAlert(missingServices: List<UnavailableAdditionalFeaturesModel>) {
        // Joins one part per missing feature with ", ". For example, two carry-on bags and two
        // equal 23 kg checked bags give the handbag title with x2, then the baggage title with the
        // weight and x2. Non-breaking spaces keep each count on the same line as its title.
        val message = StringJoiner(", ", "", "").apply {
            missingServices.forEach { service ->
                when (service) {
                    is UnavailableAdditionalBaggageModel -> add(
                        StringJoiner(", ", "", "").apply {
                            // Carry-on bags are counted as one total, whatever their allowances.
                            val carryOnBaggage = service.baggage.filter { it.type == BaggageType.CARRY_ON_BAGGAGE }
                            if (carryOnBaggage.isNotEmpty()) {
                                add("${resources.getString(R.string.handbag)}\u00a0x${carryOnBaggage.size}")
                            }
                            // groupBy uses the baggage elements' equals, so checked bags are
                            // counted together only when they compare equal.
                            service.baggage
                                .filter { it.type == BaggageType.CHECKED_BAGGAGE }
                                .groupBy { it }
                                .forEach { (baggage, sameBaggage) ->
                                    val weight = baggage.allowance.weight
                                    val dimensions = baggage.allowance.dimensions
                                    val baggageTitle = StringJoiner(" ", "", "").apply {
                                        add(resources.getString(R.string.baggage_start))
                                        // Weight wins over dimensions. When neither is present,
                                        // the title is only the baggage start text.
                                        if (weight != null) {
                                            add(resources.getString(R.string.baggage_weight, weight))
                                        } else if (dimensions != null) {
                                            add(dimensions.asString(resources))
                                        }
                                    }.toString()
                                    add("$baggageTitle\u00a0x${sameBaggage.size}")
                                }
                        }.toString()
                    )
                    is UnavailableAdditionalServicesModel ->
                        add(service.services.joinToString(transform = UnavailableAdditionalFeatureTitleMapper(resources)))
                    is UnavailableInsurancesModel -> add("${resources.getString(R.string.assisted_booking_insurance_title)}\u00a0x${service.count}")
                }
            }
        }.toString()

        // Shown without a tag, so onDialogActionEvent matches no branch for this dialog's buttons.
        goofyDialog(
            title = getString(R.string.assisted_booking_additional_features_changed_alert_title),
            message = getString(R.string.assisted_booking_additional_features_changed_alert_message, message)
        )
    }

    /**
     * Details carried by a ValidationError are not used; both kinds only pick a generic message.
     */
    override fun showBookingError(error: BookError) {
        goofyDialog(
            title = getString(R.string.ticket_booking_error),
            message = when (error) {
                is BookError.ValidationError -> getString(R.string.validation_error_message)
                BookError.GenericError -> getString(R.string.default_error_message)
            },
            primaryButtonText = getString(R.string.label_ok)
        )
    }

    override fun showBookingProgress(ticket: TicketModel) {
        bookingProgressView.bind(
            getString(R.string.assisted_booking_book_progress),
            ticket
        )
        bookingProgressView.visibility = View.VISIBLE
    }

    override fun hideBookingProgress() {
        bookingProgressView.visibility = View.GONE
    }

    /**
     * Always reports the back press as handled and leaves the decision to the presenter, for
     * example whether to call showExitConfirmationDialog.
     */
    override fun onBackPressed(): Boolean {
        actionsRelay.accept(BackButtonClicked)
        return true
    }

    /**
     * hide() exposes the relay only as an Observable, so subscribers cannot push actions into it.
     */
    override fun observeActions(): Observable<Action> = actionsRelay.hide()

    override fun showExitConfirmationDialog() {
        goofyDialog(
            title = getString(R.string.purchase_browser_exit_dialog_title),
            primaryButtonText = getString(R.string.purchase_browser_exit_dialog_close),
            secondaryButtonText = getString(R.string.purchase_browser_exit_dialog_continue_purchase),
            tag = "dialog_exit_confirmation"
        )
    }

    /**
     * Routes answers by dialog tag. For the exit dialog only the positive button sends an action.
     * For the loading-error dialog, both the negative button and cancelling count as cancel. A
     * null or unknown tag does nothing.
     */
    override fun onDialogActionEvent(tag: String?, action: DialogAction) {
        when (tag) {
            "dialog_exit_confirmation" ->
                if (action is DialogAction.POSITIVE) actionsRelay.accept(ExitConfirmationButtonClicked)

            "dialog_loading_error" ->
                when (action) {
                    is DialogAction.POSITIVE ->
                        actionsRelay.accept(RetryLoadingDataButtonClicked)
                    is DialogAction.NEGATIVE,
                    is DialogAction.CANCEL ->
                        actionsRelay.accept(CancelLoadingDataButtonClicked)
                }
        }
    }

    override fun showValidationErrors(errors: List<BookingParamsValidationError>) {
        // Before the first Data state there is no adapter and no form to mark, so the errors are
        // dropped.
        val group = recyclerView.adapter as? BookingGroupAdapter ?: return

        val contactsErrors = errors.filterIsInstance<ContactsError>()
        // Contact errors take priority over passenger errors. Given an EmailError and
        // PassengersDataInvalid, the email flag is set, the phone flag stays false, the list
        // scrolls to the contacts form, and only the contacts snackbar is shown.
        if (contactsErrors.isNotEmpty()) {
            group.contactsFormItem.errors = ContactsFormErrors(
                contactsErrors.any { it is ContactsError.EmailError },
                contactsErrors.any { it is ContactsError.PhoneNumberError }
            )
            group.contactsFormItem.notifyChanged()

            recyclerView.smoothScrollToPosition(group.getAdapterPosition(group.contactsFormItem))
            // The view is null once it has been destroyed, and then no snackbar is shown.
            view?.let {
                AsSnackbar
                    .make(it, R.string.assisted_booking_contacts_data_validation_error, 0)
                    .show()
            }
        } else if (errors.any { it is PassengersDataInvalid }) {
            // Passenger errors are reported only by scrolling to the passengers group and showing
            // a snackbar; the items themselves are not marked.
            recyclerView.smoothScrollToPosition(group.getAdapterPosition(group.passengersGroupItem))
            view?.let {
                AsSnackbar
                    .make(it, R.string.assisted_booking_passengers_data_validation_error, 0)
                    .show()
            }
        }
    }
}
