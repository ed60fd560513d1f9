/*
 * Shows the details of one flight ticket and passes the user's taps on buy, share and subscribe to
 * a TicketPresenter. The Dagger component is built lazily from the host's dependency list plus the
 * Snapshot's initial params and dependencies, and onCreate takes the presenter from it.
 * onViewCreated wires the list adapter and click listeners. After that, bind redraws the list,
 * title, buy button, subscribe button and share button from each TicketViewState. The presenter
 * also calls back into the one-shot animation and toast methods.
 */
package cyvatix.flights.search.ticket.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.di.android.snapshot.HasSnapshot
import cyvatix.common.di.android.snapshot.provideSnapshot
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
import cyvatix.common.ui.widget.stickybutton.HideBottomViewOnScrollBehavior
import cyvatix.common.ui.widget.stickybutton.StickyButton
import cyvatix.common.ui.widget.toolbar.AppBarRecyclerViewListener
import cyvatix.flights.search.ticket.TicketInitialDependencies
import cyvatix.flights.search.ticket.di.DaggerTicketComponent
import cyvatix.flights.search.ticket.di.TicketComponent
import cyvatix.flights.search.ticket.di.TicketDependencies
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.presentation.adapter.TicketListener
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketPriceInfoItem
import cyvatix.flights.search.ticket.presentation.presenter.TicketPresenter
import com.google.android.gms.internal.ads.FragmentArguments
import com.ixdelia.ui.calendar.CalendarAdapter
import kotlinx.android.synthetic.main.fragment_ticket_details.*
import ru.cyvatix.core.R
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.utils.extentions.disable
import ru.cyvatix.utils.extentions.enable
import ru.bruimafia.officialtickets.R as TicketR

class TicketFragment : BaseMvpFragment<TicketView, TicketPresenter>(), TicketView, HasSnapshot<TicketFragment.Snapshot> {

    /**
     * The first read happens in onCreate. It scans the holder's dependencies for the first
     * TicketDependencies and throws IllegalStateException naming the holder if there is none. The
     * snapshot must already be available at that point, because its nullable params and
     * dependencies go straight into the builder.
     */
    private val component: TicketComponent by lazy {
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        val dependencies = dependenciesProviderHolder.dependencies
            .firstOrNull { it is TicketDependencies } as? TicketDependencies
            ?: throw IllegalStateException(
                "Dependencies ${TicketDependencies::class.java.name} not found in $dependenciesProviderHolder"
            )
        DaggerTicketComponent.builder()
            .fragmentModule(FragmentModule(this))
            .dependencies(dependencies)
            .initialDependencies(snapshot.initialDependencies)
            .initialParams(snapshot.initialParams)
            .build()
    }

    /**
     * Set only in onViewCreated, so bind and animatePrice must not run before the view exists.
     */
    private lateinit var ticketAdapter: CalendarAdapter

    /**
     * Returns whatever onCreate stored, so it relies on onCreate having run first.
     */
    override fun createPresenter(): TicketPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = component.presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(TicketR.layout.fragment_ticket_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is cast to TicketListener, so adapter row events go to the same presenter
        // that renders this view.
        ticketAdapter = CalendarAdapter(
            presenter as TicketListener,
            appComponent().mediaBannerWebPageLoader()
        )
        rvTicketDetails.adapter = ticketAdapter
        addPaddingForStatusBar(rvTicketDetails)
        // checkNotNull throws IllegalStateException if the layout has no toolbar, instead of
        // passing a null on.
        rvTicketDetails.addOnScrollListener(AppBarRecyclerViewListener(appBar, checkNotNull(toolbar), false))

        // shareButton and subscribeButton are null-checked because they may be absent from the
        // inflated layout.
        shareButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val presenter = presenter as TicketPresenter
                presenter.loadShortUrl()
            }
        })

        subscribeButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val presenter = presenter as TicketPresenter
                presenter.onSubscribeClicked()
            }
        })
    }

    /**
     * A TicketContent state refreshes every part of the screen on each call. A TicketError state
     * only swaps the list for the error text and leaves the rest as it was.
     */
    override fun bind(viewState: TicketViewState) {
        when (viewState) {
            is TicketViewState.TicketContent -> {
                ticketAdapter.setItems(viewState.ticketItemList)
                setTitle(viewState.formattedPrice)
                updateBuyButtonState(viewState.buyButtonState, viewState.formattedPrice)
                bindSubscriptionState(viewState.subscriptionState)
                // Share button visibility follows the state flag on every content bind.
                shareButton?.isVisible = viewState.isSharingEnabled
            }
            is TicketViewState.TicketError -> {
                tvError.fadeIn()
                rvTicketDetails.fadeOut()
            }
        }
    }

    override fun animatePrice() {
        // Finds the first price row and its position. The payload then asks RecyclerView to rebind
        // just that row with the animation rather than redraw the whole list.
        val priceItem = ticketAdapter.items.firstOrNull { it is TicketPriceInfoItem }
        val priceItemIndex = ticketAdapter.items.indexOf(priceItem)
        ticketAdapter.notifyItemChanged(priceItemIndex, TicketPriceInfoItem.Payload.AnimatePrice)
    }

    private fun bindSubscriptionState(subscriptionState: TicketViewState.TicketContent.SubscriptionState?) {
        // A null state counts as neither NOT_AVAILABLE nor PENDING. The button is then shown,
        // enabled and unselected, and its progress animation is stopped.
        subscribeButton.isVisible = subscriptionState != TicketViewState.TicketContent.SubscriptionState.NOT_AVAILABLE
        subscribeButton.isEnabled = subscriptionState != TicketViewState.TicketContent.SubscriptionState.PENDING
        if (subscriptionState == TicketViewState.TicketContent.SubscriptionState.PENDING) {
            subscribeButton.startProgressBarAnimation()
        } else {
            subscribeButton.stopProgressAnimation()
        }
        // The button is selected only when the state is SUBSCRIBED.
        subscribeButton.setStateSelected(subscriptionState == TicketViewState.TicketContent.SubscriptionState.SUBSCRIBED)
    }

    private fun updateBuyButtonState(
        buyButtonState: TicketViewState.TicketContent.BuyButtonState?,
        price: String?,
    ) {
        // The listener is set again on every bind. It reads presenter.getTicket() at click time,
        // so a tap opens the offer that is current then, not the one from this bind.
        btnBuy.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val presenter = presenter as TicketPresenter
                val ticketInfo = presenter.getTicket()
                presenter.openBuyScreen(ticketInfo.selectedOffer)
            }
        })

        // For UPDATING, the label is cleared, the button disabled and the progress shown in its
        // place. Every other state, null included, shows the price text and enables the button.
        btnBuy.text = if (buyButtonState == TicketViewState.TicketContent.BuyButtonState.UPDATING) {
            null
        } else {
            getString(R.string.buy_button_text, price)
        }

        // Only DISAPPEARED hides the button.
        btnBuy.isVisible = buyButtonState != TicketViewState.TicketContent.BuyButtonState.DISAPPEARED

        if (buyButtonState == TicketViewState.TicketContent.BuyButtonState.UPDATING) {
            btnBuy.disable()
        } else {
            btnBuy.enable()
        }
        buyBtnProgress.isVisible = buyButtonState == TicketViewState.TicketContent.BuyButtonState.UPDATING

        // Branches follow the declaration order of BuyButtonState
        when (buyButtonState?.ordinal) {
            // Ordinals 0 and 2 reset the button's vertical offset. A null state, ordinal 1 or any
            // other ordinal leaves the offset and behavior as they were.
            0, 2 -> btnBuy.translationY = 0f
            3 -> {
                val toolbarId = R.id.toolbar
                val layoutParams = btnBuy.layoutParams as CoordinatorLayout.LayoutParams
                // Ordinal 3 installs a behavior that hides the button on scroll, keyed to the buy
                // button and toolbar ids and to the button's current yTranslation.
                layoutParams.behavior = HideBottomViewOnScrollBehavior<StickyButton>(
                    TicketR.id.buyTicketButton,
                    toolbarId,
                    btnBuy.yTranslation
                )
            }
        }
    }

    override fun showTicketDatePassedMessage() {
        // Each toast is skipped when the fragment has no context. The application context is used
        // so the toast does not hold on to the fragment's views.
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.ticket_dates_passed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showNoInternetErrorMessage() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showSubscriptionNotAvailableForBusinessClassToast() {
        // This toast reads the context from the activity, not from the fragment.
        activity?.applicationContext?.let {
            Toast.makeText(
                it,
                it.getString(R.string.toast_error_subscribing_not_available_for_business_class),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showDefaultError() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.toast_subscription_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showShareError() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.hl_error_toast_while_sharing), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The key the snapshot machinery uses to identify this fragment's Snapshot, held through an
     * argument delegate.
     */
    var _snapshotKey: String by FragmentArguments.argument(this)
    override val snapshotKey: String
        get() = _snapshotKey

    private val snapshot by provideSnapshot<Snapshot>()
    override fun initSnapshot(): Snapshot = _snapshot
    /**
     * Must be assigned before initSnapshot is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _snapshot: Snapshot

    /**
     * Both fields may be null, and they are passed to the component builder as they are.
     */
    data class Snapshot(
        val initialParams: TicketInitialParams?,
        val initialDependencies: TicketInitialDependencies?,
    )
}
