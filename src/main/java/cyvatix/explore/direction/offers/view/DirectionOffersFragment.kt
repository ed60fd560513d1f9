/*
 * Shows a list of direction offers and turns every user gesture into a
 * DirectionOffersMvpView.Action pushed through one relay, which the presenter reads via
 * observeActions. The presenter drives the screen back through bind, for the list and placeholder
 * state, and bindCommands, for toolbar text and filter dialogs. The Dagger component is built in
 * initSnapshot from the arguments and navigator that create stores, so create must run before the
 * component is first read. onViewCreated wires the list, registers the lifecycle observer that
 * fetches the presenter from the component, and only then creates the content controller that bind
 * relies on for visibility.
 */
package cyvatix.explore.direction.offers.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.di.android.snapshot.HasSnapshot
import cyvatix.common.di.android.snapshot.provideSnapshot
import cyvatix.common.mvp.MvpLifecycleObserver
import cyvatix.common.ui.widget.toolbar.AsToolbar
import cyvatix.explore.direction.offers.domain.DirectionOffersExternalNavigator
import cyvatix.explore.direction.offers.view.adapter.DirectionOffersAdapter
import cyvatix.explore.direction.offers.view.adapter.DirectionOffersItemDecoration
import cyvatix.explore.direction.offers.view.di.DaggerDirectionOffersComponent
import cyvatix.explore.direction.offers.view.di.DirectionOffersComponent
import cyvatix.explore.direction.offers.view.di.DirectionOffersDependencies
import cyvatix.explore.direction.offers.view.filters.DayOfWeekSelectionDialog
import cyvatix.explore.direction.offers.view.filters.LayoverSelectionDialog
import cyvatix.explore.direction.offers.view.model.DirectionOffersListItem
import cyvatix.explore.ui.placeholder.ExplorePlaceholderState
import cyvatix.explore.ui.placeholder.ExplorePlaceholderView
import cyvatix.explore.ui.placeholder.PlaceholderActions
import com.google.android.gms.internal.ads.FragmentArguments
import com.jakewharton.rxrelay2.PublishRelay
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import io.reactivex.Observable
import org.threeten.bp.DayOfWeek
import ru.cyvatix.utils.AndroidUtils
import ru.bruimafia.officialtickets.R

class DirectionOffersFragment : Fragment(R.layout.fragment_direction_offers),
    DirectionOffersMvpView, DayOfWeekSelectionDialog.ActionListener,
    LayoverSelectionDialog.ActionListener, HasSnapshot<DirectionOffersComponent> {
    /**
     * PublishRelay keeps no history and never terminates, so actions emitted while nothing is
     * subscribed are simply lost.
     */
    val actionsRelay = PublishRelay.create<DirectionOffersMvpView.Action>()

    private var directionOffersArgs: DirectionOffersArgs by FragmentArguments.argument(this)
    lateinit var navigator: DirectionOffersExternalNavigator

    private val component: DirectionOffersComponent by provideSnapshot()

    private val adapter: DirectionOffersAdapter = DirectionOffersAdapter().apply {
        // View ids are checked before the item type, so a tap on layoverTextView or
        // departureDayOfWeekTextView inside any row yields a filter action, not
        // OnDirectionOfferClicked; any other click yields null and emits nothing.
        setOnItemClickListener(OnItemClickListener { item: Item<*>, view: View ->
            val action = when {
                view.id == R.id.departureDayOfWeekTextView -> {
                    DirectionOffersMvpView.Action.OnDayOfWeekFilterClicked
                }
                view.id == R.id.layoverTextView -> {
                    DirectionOffersMvpView.Action.OnLayoverFilterClicked
                }
                item is DirectionOffersListItem -> {
                    DirectionOffersMvpView.Action.OnDirectionOfferClicked(item.offer)
                }
                else -> null
            }
            action?.let(actionsRelay::accept)
        })
    }

    /**
     * Success and Progress both replace the adapter items; Error and the two empty states leave
     * the previous items in place and only swap visibility. Before onViewCreated contentController
     * is null, so only the adapter step runs.
     */
    override fun bind(state: DirectionOffersViewState) {
        val isSuccess = state is DirectionOffersViewState.Success
        when {
            isSuccess -> adapter.update((state as DirectionOffersViewState.Success).items, true)
            state is DirectionOffersViewState.Progress -> adapter.update(state.items, true)
            else -> Unit
        }

        contentController?.apply {
            when {
                isSuccess || state is DirectionOffersViewState.Progress -> {
                    contentView.visibility = View.VISIBLE
                    placeholderView.visibility = View.GONE
                }
                state is DirectionOffersViewState.Error -> {
                    // Connectivity is checked at bind time: offline gives ConnectionError,
                    // otherwise UnknownError; either way the button emits OnRetryClicked.
                    this.showPlaceholder(
                        if (AndroidUtils.isOnline()) ExplorePlaceholderState.UnknownError else ExplorePlaceholderState.ConnectionError,
                        { placeholderActions.onRetryClicked() }
                    )
                }
                state is DirectionOffersViewState.EmptyData -> {
                    this.showPlaceholder(
                        ExplorePlaceholderState.EmptyData,
                        null
                    )
                }
                // The button here emits the same OnLayoverFilterClicked as tapping the layover
                // filter in the list.
                state is DirectionOffersViewState.FiltersEmptyData -> {
                    this.showPlaceholder(
                        ExplorePlaceholderState.FiltersEmptyData,
                        { placeholderActions.onOpenFiltersClicked() }
                    )
                }
            }
        }
    }

    override fun bindCommands(command: DirectionOffersMvpView.ViewCommand) {
        when (command) {
            is DirectionOffersMvpView.ViewCommand.SetHeader -> {
                requireView().findViewById<AsToolbar>(R.id.directionOffersToolbar).apply {
                    setToolbarTitle(command.title)
                    setToolbarSubtitle(command.subtitle)
                }
            }
            is DirectionOffersMvpView.ViewCommand.ShowDayOfWeekSelectionDialog -> {
                // The dialog is offset by the toolbar height plus the first item's top margin,
                // both in pixels; e.g. 168 + 24 gives translationY 192. height reads 0 if the
                // toolbar has not been laid out yet.
                val toolbarBottom =
                    requireView().findViewById<ViewGroup>(R.id.directionOffersToolbar).height
                val listTopMargin =
                    resources.getDimensionPixelSize(R.dimen.direction_offers_first_item_top_margin)

                // Shown in childFragmentManager under a fixed tag.
                DayOfWeekSelectionDialog.create(
                    title = command.title,
                    selectedDays = command.selectedDays,
                    availableDays = command.availableDays,
                    translationY = toolbarBottom + listTopMargin,
                ).show(childFragmentManager, DAY_OF_WEEK_SELECTION_DIALOG_TAG)
            }
            is DirectionOffersMvpView.ViewCommand.ShowLayoverSelectionDialog -> {
                val toolbarBottom =
                    requireView().findViewById<ViewGroup>(R.id.directionOffersToolbar).height
                val listTopMargin =
                    resources.getDimensionPixelSize(R.dimen.direction_offers_first_item_top_margin)

                LayoverSelectionDialog.create(
                    isDirect = command.isDirect,
                    isConvenient = command.isConvenient,
                    translationY = toolbarBottom + listTopMargin,
                ).show(childFragmentManager, LAYOVER_SELECTION_DIALOG_TAG)
            }
        }
    }

    /**
     * javaClass.toString() gives the same key for every instance of this fragment.
     */
    override val snapshotKey: String
        get() = javaClass.toString()

    /**
     * Reads the lateinit navigator, so it throws if the fragment was not built through create. The
     * lookup fails with IllegalStateException naming the holder when no
     * DirectionOffersDependencies is present.
     */
    override fun initSnapshot(): DirectionOffersComponent {
        val args = directionOffersArgs
        val externalNavigator = this.navigator
        // Looks up the first provided dependencies object of the required type
        val dependenciesProviderHolder = getDependenciesProviderHolder()
        val dependencies = dependenciesProviderHolder.dependencies
            .firstOrNull { it is DirectionOffersDependencies } as? DirectionOffersDependencies
            ?: throw IllegalStateException(
                "Dependencies ${DirectionOffersDependencies::class.java.name} not found in $dependenciesProviderHolder"
            )
        return DaggerDirectionOffersComponent.factory().create(args, externalNavigator, dependencies)
    }

    override fun observeActions(): Observable<DirectionOffersMvpView.Action> {
        // hide() returns a plain Observable, so subscribers cannot push actions into the relay.
        return actionsRelay.hide()
    }

    /**
     * Callbacks from the filter dialogs are forwarded unchanged as actions; the presenter decides
     * what they change.
     */
    override fun onDaysSelected(days: Set<DayOfWeek>) {
        actionsRelay.accept(DirectionOffersMvpView.Action.OnDaysOfWeekSelected(days))
    }

    override fun onConvenientLayoverInfoRequested() {
        actionsRelay.accept(DirectionOffersMvpView.Action.OnConvenientLayoverInfoClicked)
    }

    override fun onLayoverSelected(isDirect: Boolean, isConvenient: Boolean) {
        actionsRelay.accept(
            DirectionOffersMvpView.Action.OnLayoverSelected(
                isDirect,
                isConvenient
            )
        )
    }

    /**
     * Built with the fragment, so it already exists when onViewCreated hands it to the content
     * controller and when bind's placeholder callbacks use it.
     */
    private val placeholderActions = object : PlaceholderActions {
        override fun onOpenFiltersClicked() {
            actionsRelay.accept(DirectionOffersMvpView.Action.OnLayoverFilterClicked)
        }

        override fun onRetryClicked() {
            actionsRelay.accept(DirectionOffersMvpView.Action.OnRetryClicked)
        }
    }

    /**
     * Set in onViewCreated; until then bind skips every visibility change.
     */
    private var contentController: DirectionOffersContentController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AsToolbar>(R.id.directionOffersToolbar).apply {
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        val recycler = requireView().findViewById<RecyclerView>(R.id.directionOffersRecyclerView)
        recycler.run {
            // With no item animator, the adapter's updates appear at once without change
            // animations.
            itemAnimator = null
            adapter = this@DirectionOffersFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DirectionOffersItemDecoration(requireContext().resources))
        }

        // The lambda delays reading component, and so running initSnapshot, until the observer
        // asks for the presenter. It is attached to viewLifecycleOwner, so it follows this view's
        // lifecycle rather than the fragment's.
        MvpLifecycleObserver(this) { component.presenter }.run {
            viewLifecycleOwner.lifecycle.addObserver(this)
        }

        // contentView is the same RecyclerView set up above; the placeholder id comes from the
        // core module's resources, not this module's R.
        contentController = DirectionOffersContentController(
            placeholderView = requireView().findViewById<ExplorePlaceholderView>(ru.cyvatix.core.R.id.placeholderView),
            contentView = requireView().findViewById<RecyclerView>(R.id.directionOffersRecyclerView),
            placeholderActions = placeholderActions
        )
    }

    companion object {
        private const val DAY_OF_WEEK_SELECTION_DIALOG_TAG = "day_of_week_selection_dialog"
        private const val LAYOVER_SELECTION_DIALOG_TAG = "layover_selection_dialog"

        /**
         * directionOffersArgs goes through the FragmentArguments delegate, while navigator is only
         * a plain field on this instance.
         */
        fun create(
            directionOffersArgs: DirectionOffersArgs,
            externalNavigator: DirectionOffersExternalNavigator,
        ): DirectionOffersFragment {
            return DirectionOffersFragment()
                .apply {
                    this.directionOffersArgs = directionOffersArgs
                    this.navigator = externalNavigator
                }
        }
    }
}
