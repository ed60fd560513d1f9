/*
 * Shows the user's subscriptions in a RecyclerView and switches between the list, a stub, an error
 * view and a progress view according to states the presenter sends through showState. onCreate
 * builds the presenter and its router from appComponent. The fragment is retained, so that
 * presenter and the lazily built adapter outlive configuration changes. onViewCreated picks one,
 * two or three columns from device type, orientation and display width, then attaches the adapter.
 * It also wires the retry button to reload subscriptions through the presenter's interactor. The
 * adapter reports ticket, direction, flexible and remove-outdated clicks straight to the
 * presenter.
 */
package ru.cyvatix.screen.subscriptionsall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.old.screen.settings.SettingsRouter

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.ixdelia.ui.recycler.GridSpaceItemDecoration
import com.ixdelia.ui.recycler.SpacesItemDecoration

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.fragment_all_subscriptions.*

import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.screen.subscriptions.view.SubscriptionStubView
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsState
import ru.cyvatix.screen.subscriptionsall.view.adapter.AllSubscriptionsAdapter
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.utils.AndroidUtils

class AllSubscriptionsFragment : BaseMvpFragment<AllSubscriptionsView, AllSubscriptionsPresenter>(), AllSubscriptionsView {

    /**
     * Built on first access, which comes from onViewCreated after onCreate has assigned presenter,
     * so the casts see an AllSubscriptionsPresenter. Because the fragment is retained, the
     * instance is reused for every later view, and the remote-config flag is read only once per
     * fragment instance.
     */
    val adapter: AllSubscriptionsAdapter by lazy {
        appComponent().run {
            AllSubscriptionsAdapter(
                ticketClickListener = presenter as AllSubscriptionsPresenter,
                directionClickListener = presenter as AllSubscriptionsPresenter,
                flexibleClickListener = presenter as AllSubscriptionsPresenter,
                removeOutdatedClickListener = presenter as AllSubscriptionsPresenter,
                useNewDirections = firebaseRemoteConfigRepository().run {
                    shouldDisplay3DaysSubscriptionOption()
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment does not go through onCreate again on recreation, so the presenter
        // below is built once per fragment instance rather than once per rotation.
        retainInstance = true
        presenter = AllSubscriptionsPresenter(
            interactor = appComponent().allSubscriptionsInteractor,
            performanceTracker = appComponent().performanceTracker(),
            router = SettingsRouter(
                baseActivityProvider = FragmentBaseActivityProvider(this),
                appRouter = appComponent().appRouter(),
                authRouter = appComponent().authRouter(),
                ticketFragmentFactory = appComponent().ticketFragmentFactory(),
            ),
            stringProvider = appComponent().stringProvider(),
            registry = appComponent().routerRegistry()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_all_subscriptions, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(ru.cyvatix.core.R.string.nav_subscriptions)

        val recyclerView = view.findViewById<RecyclerView>(ru.cyvatix.core.R.id.recyclerView)

        val minWidth = resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.direction_card_view_min_width)
        val margin = resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.direction_card_view_left_margin)

        // onViewCreated runs for each new view, so the count is recomputed after rotation. For
        // example, with minWidth 300 and margin 16, a portrait tablet needs a display width of at
        // least 632 for two columns. A landscape tablet needs 964 for three columns and never
        // drops below two. Phones always get one column.
        val columnsCount = if (AndroidUtils.isPhone(context)) {
            1
        } else if (AndroidUtils.isPortrait(context)) {
            if (AndroidUtils.getDisplayWidth(context) >= minWidth * 2 + margin * 3) 2 else 1
        } else if (AndroidUtils.getDisplayWidth(context) >= minWidth * 3 + margin * 4) 3 else 2

        if (columnsCount == 1) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            val topPadding = resources.getDimensionPixelOffset(ru.cyvatix.core.R.dimen.subscription_item_padding_linear)
            // Decorations go onto the RecyclerView just inflated for this view, so they do not
            // pile up across view recreations.
            recyclerView.addItemDecoration(SpacesItemDecoration(0, topPadding))
        } else {
            val manager = GridLayoutManager(context, columnsCount)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Falls back to a single cell for NO_POSITION or an index past the last item,
                    // so getItemViewType is only asked about existing positions.
                    if (position == RecyclerView.NO_POSITION || position > adapter.itemCount - 1) {
                        return 1
                    }
                    // Items of view types 1 and 2 take the whole row
                    return when (adapter.getItemViewType(position)) {
                        1, 2 -> columnsCount
                        else -> 1
                    }
                }
            }
            recyclerView.layoutManager = manager

            val topPadding = resources.getDimensionPixelOffset(ru.cyvatix.core.R.dimen.subscription_item_padding_grid)
            recyclerView.addItemDecoration(GridSpaceItemDecoration(manager, 0, topPadding))
        }
        // The same adapter survives view recreation, so items set for an earlier view are still
        // present when the new list appears.
        recyclerView.adapter = adapter

        btnRetry.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                val presenter = presenter as AllSubscriptionsPresenter
                val interactor = presenter.interactor
                // If the user is not logged in, an empty disposable is added and nothing reloads.
                // Otherwise the subscription returned by loadSubscriptions joins
                // presenter.disposables with the presenter's other subscriptions.
                val disposable: Disposable = if (!interactor.profileStorage.isLoggedIn) {
                    EmptyDisposable.INSTANCE
                } else {
                    interactor.loadSubscriptions()
                }
                disposable.addTo(presenter.disposables)
            }
        })
    }


    /**
     * Returns the presenter made in onCreate rather than creating a new one.
     */
    override fun createPresenter(): AllSubscriptionsPresenter = presenter

    override fun showErrorMessage() {
        Toast.makeText(context, ru.cyvatix.core.R.string.unknown_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The Success, ReceivingDataError and NotAuth branches each set all four views, so at most one
     * of list, stub or error is visible and progress ends hidden. Initial alone leaves whatever
     * was shown before.
     */
    override fun showState(state: AllSubscriptionsState) {
        when (state) {
            is AllSubscriptionsState.Success -> {
                // An empty result shows the stub without touching adapter.items, so the hidden
                // adapter keeps its previous items.
                if (state.items.isEmpty()) {
                    recyclerView.isVisible = false
                    subscriptionsStubView.isVisible = true
                    subscriptionsStubView.setViewState(SubscriptionStubView.State.EmptySubscriptions)
                } else {
                    recyclerView.isVisible = true
                    subscriptionsStubView.isVisible = false
                    adapter.items = state.items
                }
                errorView.isVisible = false
                progress.isVisible = false
            }
            is AllSubscriptionsState.ReceivingDataError -> {
                recyclerView.isVisible = false
                subscriptionsStubView.isVisible = false
                errorView.isVisible = true
                progress.isVisible = false
            }
            is AllSubscriptionsState.NotAuth -> {
                recyclerView.isVisible = false
                subscriptionsStubView.isVisible = true
                subscriptionsStubView.setViewState(SubscriptionStubView.State.NotLoggedIn)
                errorView.isVisible = false
                progress.isVisible = false
            }
            // Nothing is loaded yet: the views stay as they are.
            AllSubscriptionsState.Initial -> Unit
        }
    }

    /**
     * Only a short toast is shown, and the visible views stay as the last state left them.
     */
    override fun showSubscriptionOutdatedMessage() {
        Toast.makeText(context, ru.cyvatix.core.R.string.subscription_date_passed, Toast.LENGTH_SHORT).show()
    }

}
