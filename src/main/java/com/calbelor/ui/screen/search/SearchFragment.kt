/*
 * Hosts the search results screen. It builds the feature's dependency graph through a retained
 * lazy holder, attaches the gates, list, map and (on tablets) filters child fragments on first
 * creation, and forwards clicks as ViewAction values through a relay that the presenter reads via
 * observeViewActions. The presenter calls back into the bind and show methods, which switch
 * container visibility, relabel buttons and the floating action panel, and raise toasts or
 * one-button dialogs. Besides the Bundle, state moves through takeSnapshot and
 * restoreStateFromSnapshot: the component, the activity's bottom sheet and the child snapshots are
 * stored, then applied once in onViewCreated and cleared. The router's tabletNavigator is set to
 * this fragment in onViewCreated and reset to null in onDestroyView.
 */
package com.calbelor.ui.screen.search

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.navigation.OnRootReselectHandler
import cyvatix.common.navigation.backstack.BackStackEntry
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.widget.fap.FloatingActionPanel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.api.error.ApiRequestError
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.OneButtonDialogContent
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.FiltersFragment
import com.calbelor.ui.screen.search.SearchScreenView.State
import com.calbelor.ui.screen.search.SearchScreenView.ViewAction
import com.calbelor.ui.screen.search.gates.GatesFragment
import com.calbelor.ui.screen.search.list.ResultsListFragment
import com.calbelor.ui.screen.search.map.ResultsMapFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormAppBarView
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.removeFragment
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.cyvatix.core.R

/**
 * Acts as the search screen view for the presenter, as the tablet navigator for the router, and as
 * the back press and root reselect handler for the navigation host.
 */
class SearchFragment :
    BaseMvpFragment(),
    SearchScreenView,
    SearchTabletNavigator,
    OnBackPressHandler,
    OnRootReselectHandler {

    override fun getLayoutId(): Int = R.layout.hl_fragment_search

    /**
     * Set only by create; the component builder lambda reads it, so a fragment built with the bare
     * constructor fails if that lambda ever runs.
     */
    private lateinit var dependencies: SearchFeatureDependencies

    /**
     * Builds the feature component on first read and keeps it in a holder taken from this
     * fragment's viewModelStore; restoreStateFromSnapshot can override the value through
     * forcedValue so a restored screen reuses the stored graph.
     */
    private val nonConfigurationInstanceDelegate =
        NonConfigurationInstanceLazy<SearchFeatureComponent>(
            {
                DaggerSearchFeatureComponent.builder()
                    .searchScreenModule(SearchScreenModule())
                    .searchFeatureDependencies(dependencies)
                    .build()
            },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
        )

    val component: SearchFeatureComponent by nonConfigurationInstanceDelegate

    /**
     * A PublishRelay never errors or completes and only delivers to current subscribers, so a
     * click made before the presenter subscribes is dropped.
     */
    private val viewActions: PublishRelay<ViewAction> = PublishRelay.create()

    override fun observeViewActions(): Observable<ViewAction> = viewActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Children are attached only on a fresh start; after recreation the child FragmentManager
        // brings back its own fragments, and replacing them here would discard their restored
        // state.
        if (savedInstanceState == null) {
            attachTo(GatesFragment(), R.id.gatesContainer)
            // The list component is taken from the shared graph and handed to the fragment before
            // it is attached, so the list and this screen use one component.
            val resultsListComponent = component.resultsListComponent()
            attachTo(
                fragment = ResultsListFragment()
                    .also { it.initialComponent = resultsListComponent },
                id = R.id.listContainer
            )
            // The map fragment gets its component the same way as the list, before its transaction
            // is committed.
            val resultsMapComponent = component.resultsMapComponent()
            attachTo(
                fragment = ResultsMapFragment()
                    .also { it.initialComponent = resultsMapComponent },
                id = R.id.mapContainer
            )
            // The filters panel exists only on tablets; on phones filters are reached through the
            // floating action panel instead.
            if (AndroidUtils.isTablet(requireContext())) {
                attachTo(FiltersFragment(), R.id.filtersContainer)
            }
        }
    }

    /**
     * The presenter comes from the same component, so it shares the router and graph with the
     * child fragments.
     */
    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the bottom sheet part of a restored snapshot; both fields are null by default,
        // so a normal creation skips both blocks.
        with(bottomSheetSnapshot) {
            // The sheet lives in the activity layout, not in this fragment's view, so it is looked
            // up through requireActivity.
            val behavior = BottomSheetBehavior.from(bottomSheetContainer(requireActivity()))
            behaviorState?.also {
                // Feeds the saved behavior state back against the activity's root
                // CoordinatorLayout so the sheet returns to its previous position.
                behavior.onRestoreInstanceState(
                    requireActivity().findViewById<CoordinatorLayout>(R.id.root),
                    bottomSheetContainer(requireActivity()),
                    it
                )
            }
            backStackEntry?.also {
                // The sheet frame is made visible before the saved fragment is recreated into it.
                bottomSheetContainer(requireActivity())?.isVisible = true
                // commitAllowingStateLoss lets this transaction go through even if the activity
                // has already saved its state, at the cost of it not being part of that saved
                // state.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.persistent_bottom_sheet_frame,
                        it.recreateFragment(requireContext())
                    )
                    .commitAllowingStateLoss()
            }
        }
        restoreChildSnapshots(childSnapshots)
        // Both pending snapshots are cleared after use, so a later view recreation that receives
        // the same snapshot does not apply stale sheet or child state again.
        bottomSheetSnapshot = BottomSheetSnapshot(null, null)
        childSnapshots = emptyMap()

        // Registered here and cleared in onDestroyView, so the router only calls back while this
        // view exists.
        component.router().tabletNavigator = this

        // On a fresh start the filters panel shows and the side panel hides; the block near the
        // end of this method sets the same result again.
        if (savedInstanceState == null) {
            sideContainer?.isVisible = false
            filtersContainer?.isVisible = true
        }

        // The floating action panel is shown only on phones; on tablets the separate sort, filters
        // and state buttons are used.
        fapActions?.isVisible = AndroidUtils.isPhone(context)
        // Each handled item returns true to mark the selection as consumed; any other item id
        // returns false.
        fapActions?.setOnItemSelected { item ->
            when (item.itemId) {
                R.id.action_results_mode -> {
                    viewActions.accept(ViewAction.OnStateSwitchClicked)
                    true
                }
                R.id.action_filters -> {
                    viewActions.accept(ViewAction.OnFiltersClicked)
                    true
                }
                else -> false
            }
        }
        // The three buttons are nullable because the layout may not contain them; when absent, no
        // listener is set.
        sortButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.OnSortClicked)
            }
        })
        filtersButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.OnFiltersClicked)
            }
        })
        stateButton?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.OnStateSwitchClicked)
            }
        })
        // Tapping the search summary bar asks for the search form with fromBack set to false.
        searchAppBarContainer.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(ViewAction.OnSearchFormRequested(fromBack = false))
            }
        })

        // Records the current orientation and multi-window mode in the app analytics data each
        // time the view is created.
        AppAnalyticsComponent.instance.appAnalyticsData().screenOrientation
            .setData(AndroidUtils.isPortrait(activity))
        AppAnalyticsComponent.instance.appAnalyticsData().splitView
            .set(AndroidUtils.isInMultiWindowMode(activity))

        // With no Bundle the getBoolean call is skipped and the result is null, so the else branch
        // runs; for example a saved false shows the side panel and hides filters, while true or a
        // fresh start shows filters.
        when (savedInstanceState?.getBoolean(EXTRA_KEY_FILTERS_OPENED)) {
            false -> {
                sideContainer?.isVisible = true
                filtersContainer?.isVisible = false
            }
            else -> {
                sideContainer?.isVisible = false
                filtersContainer?.isVisible = true
            }
        }
    }

    /**
     * Looks the frame up in the activity layout; takeSnapshot and onViewCreated both call it.
     */
    private fun bottomSheetContainer(activity: FragmentActivity) =
        activity.findViewById<View>(R.id.persistent_bottom_sheet_frame)

    /**
     * These getters look the view up on every access; the nullable ones yield null when there is
     * no view or the layout lacks the id, while those using requireView throw when the view is
     * gone.
     */
    private val sortButton: LinearLayout?
        get() = view?.findViewById(R.id.sortButton)

    private val filtersButton: LinearLayout?
        get() = view?.findViewById(R.id.filtersButton)

    private val stateButton: LinearLayout?
        get() = view?.findViewById(R.id.stateButton)

    private val stateButtonIcon: ImageView?
        get() = view?.findViewById(R.id.stateButtonIcon)

    private val stateButtonText: TextView?
        get() = view?.findViewById(R.id.stateButtonText)

    private val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progressBar)

    private val fapActions: FloatingActionPanel?
        get() = view?.findViewById(R.id.fapActions)

    private val searchAppBarContainer: LinearLayout
        get() = requireView().findViewById(R.id.searchAppBarContainer)

    private val listContainer: FrameLayout
        get() = requireView().findViewById(R.id.listContainer)

    private val mapContainer: FrameLayout
        get() = requireView().findViewById(R.id.mapContainer)

    private val gatesContainer: FrameLayout
        get() = requireView().findViewById(R.id.gatesContainer)

    private val filtersContainer: CardView?
        get() = view?.findViewById(R.id.filtersContainer)

    private val sideContainer: CardView?
        get() = view?.findViewById(R.id.sideContainer)

    override fun bindSearchParams(searchParams: SearchParams) {
        searchFormStateView.bindTo(searchParams)
    }

    private val searchFormStateView: SearchFormAppBarView
        get() = requireView().findViewById(R.id.searchFormStateView)

    override fun bindProgress(progress: Float) {
        // Scales the 0 to 1 fraction to the bar's max; with max 100, a progress of 0.42 sets 42,
        // and the bar hides only when progress is exactly 1f.
        progressBar.progress = (progress * progressBar.max).toInt()
        progressBar.isVisible = progress != 1f
    }

    override fun bindState(state: State, isStale: Boolean) {
        // Stored so onReselect can tell whether the list is on screen.
        currentState = state

        // The label and icon name the mode the button switches to: the map state shows the list
        // text and icon, and every other state shows the map ones.
        stateButtonText?.setText(
            if (state == State.Results.Map) {
                R.string.hl_results_state_list
            } else {
                R.string.hl_results_state_map
            }
        )
        stateButtonIcon?.setImageResource(
            if (state == State.Results.Map) {
                R.drawable.hl_ic_results_list
            } else {
                R.drawable.hl_ic_results_map
            }
        )

        // Exactly one of map, list and gates is visible per state: Results.Map shows the map,
        // Results.List shows the list, Progress with isStale keeps the old list shown, and
        // Progress without isStale shows the gates.
        mapContainer.isVisible = state == State.Results.Map
        listContainer.isVisible = state == State.Results.List || state == State.Progress && isStale
        gatesContainer.isVisible = state == State.Progress && !isStale

        // The panel is disabled while a search is in progress and enabled again once results are
        // shown.
        if (state == State.Progress) {
            fapActions?.isEnabled = false
        } else {
            // The results mode item is relabelled like the state button, naming the opposite of
            // the current mode.
            val isMap = state == State.Results.Map
            val title = getString(
                if (!isMap) R.string.hl_results_state_map else R.string.hl_results_state_list
            ).capitalize()
            val icon = if (!isMap) R.drawable.hl_ic_results_map else R.drawable.hl_ic_results_list
            fapActions?.menu?.findItem(R.id.action_results_mode)?.run {
                this.title = title
                setIcon(icon)
            }
            fapActions?.isEnabled = true
        }
    }

    /**
     * The filters item icon depends only on isSelected; isDefault does not change anything here.
     */
    override fun applyFiltersState(isDefault: Boolean, isSelected: Boolean) {
        val icon = if (!isSelected) R.drawable.hl_ic_filters else R.drawable.hl_ic_filters_selected
        fapActions?.menu?.findItem(R.id.action_filters)?.run {
            setIcon(icon)
        }
    }

    /**
     * Filters and side details share the same area, so showing one hides the other.
     */
    override fun showFiltersDetails() {
        filtersContainer?.isVisible = true
        sideContainer?.isVisible = false
    }

    override fun closeSideDetails() {
        // The side fragment is removed only when the layout has a side container; otherwise the
        // visibility call below has nothing to change.
        if (sideContainer != null) {
            removeFragment(R.id.sideContainer)
        }

        sideContainer?.isVisible = false
    }

    override fun showSideDetails(fragment: Fragment) {
        // Without a side container the fragment is not attached, but the visibility changes still
        // run on whatever views exist.
        if (sideContainer != null) {
            attachTo(fragment, R.id.sideContainer)
        }

        filtersContainer?.isVisible = false
        sideContainer?.isVisible = true
    }

    override fun showIncompleteSearchFiltersMessage() {
        // The toast is built from the application context and centred on screen.
        requireContext().run {
            val toast = Toast.makeText(
                applicationContext,
                getString(R.string.hl_error_uncompleted_search_filters),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * Unlike the other two messages, this toast keeps its default position.
     */
    override fun showIncompleteSearchSortMessage() {
        requireContext().run {
            Toast.makeText(
                applicationContext, getString(R.string.hl_error_uncompleted_search_sorting), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showIncompleteSearchMapMessage() {
        requireContext().run {
            val toast = Toast.makeText(
                applicationContext,
                getString(R.string.hl_error_uncompleted_search_map),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    override fun bindError(error: Throwable) {
        // If a dialog fragment under ERROR_DIALOG_TAG is already added, no second dialog is shown.
        if (errorDialog?.isAdded == true) {
            return
        }

        // Dismissing the dialog in any way sends OnDismissSearch so the presenter can leave the
        // failed search.
        val listener = OnDismissDialogListener {
            viewActions.accept(ViewAction.OnDismissSearch())
        }
        Dialogs.showNetworkErrorDialog(
            requireActivity(),
            when {
                error !is ApiRequestError ->
                    OneButtonDialogContent(
                        titleResId = R.string.hl_error_title_server,
                        messageResId = R.string.hl_error_message_server,
                        buttonResId = R.string.hl_error_btn_server,
                        listener = listener
                    )
                error.kind == ApiRequestError.Kind.NETWORK ->
                    OneButtonDialogContent(
                        titleResId = R.string.hl_error_title_network,
                        messageResId = R.string.hl_error_message_network,
                        buttonResId = R.string.hl_dialog_ok,
                        listener = listener
                    )
                error.kind == ApiRequestError.Kind.HTTP_UNAVAILABLE_FOR_LEGAL_REASONS ->
                    OneButtonDialogContent(
                        titleResId = R.string.hl_error_unavailable_for_legal_reasons_title,
                        messageResId = R.string.hl_error_unavailable_for_legal_reasons_message,
                        buttonResId = R.string.hl_dialog_ok,
                        listener = listener
                    )
                else ->
                    OneButtonDialogContent(
                        titleResId = R.string.hl_error_title_server,
                        messageResId = R.string.hl_error_message_server,
                        buttonResId = R.string.hl_error_btn_server,
                        listener = listener
                    )
            },
            listener,
            DialogInterface.OnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only a back key event with repeatCount 0 dismisses the dialog and emits
                    // OnDismissSearch; repeats return false and are left to the default handling.
                    if (event.repeatCount == 0) {
                        dialog.dismiss()
                        viewActions.accept(ViewAction.OnDismissSearch())
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        )
    }

    override fun bindEmptyResults() {
        // Same guard as bindError: nothing is shown while a dialog under ERROR_DIALOG_TAG is
        // added.
        if (errorDialog?.isAdded == true) {
            return
        }

        val listener = OnDismissDialogListener {
            viewActions.accept(ViewAction.OnDismissSearch())
        }
        // Empty results reuse the network error dialog helper with empty-result texts and the same
        // dismiss and back key handling.
        Dialogs.showNetworkErrorDialog(
            requireActivity(),
            OneButtonDialogContent(
                titleResId = R.string.hl_search_empty_results_title,
                messageResId = R.string.hl_search_empty_results_with_dead_end,
                buttonResId = R.string.hl_ok_understood,
                listener = listener
            ),
            listener,
            DialogInterface.OnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.repeatCount == 0) {
                        dialog.dismiss()
                        viewActions.accept(ViewAction.OnDismissSearch())
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        )
    }

    override fun onReselect(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(R.id.listContainer)
        // The reselect is passed to the list fragment only while the list is on screen and that
        // fragment handles it; for example in map mode, or if the list returns false, the search
        // form is requested instead.
        val delegated = currentState == State.Results.List && (currentFragment as? OnRootReselectHandler)
            ?.onReselect() == true
        if (!delegated) {
            viewActions.accept(ViewAction.OnSearchFormRequested(fromBack = false))
        }

        // Always reports the reselect as handled.
        return true
    }

    override fun onBackPressedHandled(): Boolean {
        // Back is always consumed here; the presenter decides what happens on OnBackPressed.
        viewActions.accept(ViewAction.OnBackPressed)
        return true
    }

    override fun onDestroyView() {
        // Listener cleanup, dialog dismissal and clearing the navigator happen before super, while
        // the view still exists.
        searchAppBarContainer.setOnClickListener(null)
        errorDialog?.takeIf { it.isVisible }?.dismiss()
        component.router().tabletNavigator = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores whether the filters panel is visible; onViewCreated reads it to pick which panel
        // to show.
        outState.putBoolean(
            EXTRA_KEY_FILTERS_OPENED,
            filtersContainer?.isVisible == true
        )
    }

    /**
     * Always includes the component so a restored screen reuses the same graph.
     */
    override fun takeSnapshot(): Any = Snapshot(
        component = component,
        bottomSheetSnapshot = if (isAdded) {
            val activity = requireActivity()
            val backStackEntry = activity.supportFragmentManager
                .findFragmentById(R.id.persistent_bottom_sheet_frame)
                ?.let {
                    BackStackEntry.create(it, activity.supportFragmentManager)
                }
            val behavior = BottomSheetBehavior.from(bottomSheetContainer(activity))
            val behaviorState = behavior.onSaveInstanceState(
                requireActivity().findViewById<CoordinatorLayout>(R.id.root),
                bottomSheetContainer(requireActivity())
            )
            BottomSheetSnapshot(
                backStackEntry = backStackEntry,
                behaviorState = behaviorState
            )
        } else {
            bottomSheetSnapshot
        },
        childSnapshots = if (isAdded) {
            takeChildSnapshots()
        } else {
            childSnapshots
        }
    )

    override fun restoreStateFromSnapshot(snapshot: Any) {
        with(snapshot as Snapshot) {
            // The component is forced on every call, including repeated ones with the same
            // snapshot.
            nonConfigurationInstanceDelegate.forcedValue = component
            // onCreateView passes the same snapshot again on every view creation; its sheet and
            // child state are taken only once, as onViewCreated applies and then clears them.
            if (snapshot === restoredSnapshot) return
            restoredSnapshot = snapshot
            this@SearchFragment.bottomSheetSnapshot = bottomSheetSnapshot
            this@SearchFragment.childSnapshots = childSnapshots
        }
    }

    /**
     * Replaces whatever is in the container; commit is asynchronous, so the fragment is not
     * attached when this returns.
     */
    private fun attachTo(
        fragment: Fragment,
        @IdRes id: Int
    ) {
        childFragmentManager.beginTransaction()
            .replace(id, fragment)
            .commit()
    }

    /**
     * Null until the first bindState, so onReselect never delegates before then.
     */
    private var currentState: State? = null

    /**
     * Retained state handed back through restoreStateFromSnapshot: the component, the activity
     * bottom sheet state and the child fragment snapshots keyed by string.
     */
    internal data class Snapshot(
        val component: SearchFeatureComponent,
        val bottomSheetSnapshot: BottomSheetSnapshot,
        val childSnapshots: Map<String, Any>
    )

    /**
     * Either field may be null: no fragment in the sheet frame, or no saved behavior state.
     */
    internal data class BottomSheetSnapshot(
        val backStackEntry: BackStackEntry?,
        val behaviorState: Parcelable?
    )

    /**
     * Pending sheet state from a restored snapshot; onViewCreated applies it and resets it to this
     * empty value.
     */
    private var bottomSheetSnapshot: BottomSheetSnapshot =
        BottomSheetSnapshot(null, null)

    /**
     * Pending child snapshots; onViewCreated restores and then empties them.
     */
    private var childSnapshots: Map<String, Any> =
        emptyMap()

    /**
     * Holds the last snapshot whose state was taken, compared by identity to skip repeats.
     */
    private var restoredSnapshot: Any? = null

    /**
     * Looks in the fragment manager this fragment is in, not the child one; yields null when
     * nothing carries the tag.
     */
    private val errorDialog: DialogFragment?
        get() = fragmentManager?.findFragmentByTag(ERROR_DIALOG_TAG) as DialogFragment?

    companion object {

        // Builds the screen with its dependencies set before the component builder can read them.
        fun create(
            dependencies: SearchFeatureDependencies
        ) = SearchFragment().apply {
            this.dependencies = dependencies
        }

        // Bundle key for whether the filters panel was open.
        private const val EXTRA_KEY_FILTERS_OPENED = "saved_filters_opened_state"
        private const val ERROR_DIALOG_TAG = "ERROR_DIALOG"
    }
}
