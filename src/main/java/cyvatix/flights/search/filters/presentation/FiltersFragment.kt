/*
 * Shows the ticket filter list, builds its presenter and that presenter's dependencies by hand in
 * onCreate, then draws whatever view state the presenter pushes back. The presenter drives the
 * screen through showLoading and setData, and the apply and reset buttons send clicks back to it.
 * The adapter, layout manager and pending scroll state are created once per fragment instance and
 * reused by every view the fragment inflates. onCreate must run before onViewCreated, because the
 * view setup reads the lateinit adapter and layoutManager.
 */
package cyvatix.flights.search.filters.presentation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorFragment
import cyvatix.flights.search.engine.usecase.result.ObserveSearchResultUseCase
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.filters.di.internal.DaggerTicketFiltersComponent
import cyvatix.flights.search.filters.domain.ApplyFiltersToResultsUseCase
import cyvatix.flights.search.filters.domain.ObserveResultsChangedAndMakeCopyUseCase
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCaseImpl
import cyvatix.flights.search.filters.presentation.v1.FiltersViewStateFactory as FiltersViewStateFactoryV1
import cyvatix.flights.search.filters.presentation.v2.FiltersViewStateFactory as FiltersViewStateFactoryV2
import com.google.android.gms.internal.ads.zzbtr
import com.google.android.gms.internal.ads.zzdai
import com.google.android.gms.internal.ads.FiltersRouter
import cyvatix.flights.search.engine.isSearchV2Enabled
import java.util.Objects
import kotlinx.android.synthetic.main.fragment_ticket_filters.*
import ru.cyvatix.ui.dialogs.base.GoofyDialog
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR

class FiltersFragment : BaseMvpFragment<FiltersContract.View, FiltersContract.Presenter>(),
	FiltersContract.View,
	GoofyDialog.OnDialogActionCallback {

	/**
	 * Created once in onCreate and reused by each new view. Its items list is the old side of the
	 * diff in setData.
	 */
	private lateinit var adapter: FiltersListAdapter
	/**
	 * Kept for the fragment's whole life, so onSaveInstanceState can always read its scroll state,
	 * even after the view has been destroyed.
	 */
	private lateinit var layoutManager: LinearLayoutManager

	/**
	 * Scroll state read back in onCreate. It is applied in the first setData after the new items
	 * are dispatched, so the position refers to rows that exist, and it is then cleared so later
	 * updates do not jump the list.
	 */
	private var savedState: Parcelable? = null

	override fun createPresenter(): FiltersContract.Presenter {
		return presenter
	}

	override fun onBackPressed(): Boolean {
		presenter.onBackPressed()
		return (this as Any) is NetworkErrorFragment
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A retained instance keeps the presenter, adapter and layout manager across configuration
		// changes, and onCreate does not run again for them.
		retainInstance = true

		// Null on a first start, so nothing is restored then.
		savedState = savedInstanceState?.getParcelable(SAVED_SCROLL_STATE)

		val dependencies = appComponent()

		val filtersModule = zzbtr(1)
		val ticketFiltersComponent = DaggerTicketFiltersComponent(filtersModule, dependencies)

		// Dependencies are wired by hand; every value taken from the app component is checked for null
		val filtersInteractor = FiltersInteractor(
			Objects.requireNonNull(dependencies.filtersRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.searchParamsRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			ticketFiltersComponent.filtersStatisticsInteractor(),
			Objects.requireNonNull(dependencies.sortTypeRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			SaveFilterResultsUseCaseImpl(
				Objects.requireNonNull(dependencies.searchDataRepository(), NULL_COMPONENT_METHOD_MESSAGE),
				Objects.requireNonNull(dependencies.filtersRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			),
			ObserveResultsChangedAndMakeCopyUseCase(
				Objects.requireNonNull(dependencies.searchDataRepository(), NULL_COMPONENT_METHOD_MESSAGE),
				ObserveSearchResultUseCase(
					ticketFiltersComponent.getSearchResultUseCase(),
					ObserveSearchStatusUseCase(
						Objects.requireNonNull(dependencies.searchRepository(), NULL_COMPONENT_METHOD_MESSAGE)
					),
				),
				Objects.requireNonNull(dependencies.lastStartedSearchSignRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			),
			ApplyFiltersToResultsUseCase(),
			zzdai(
				Objects.requireNonNull(dependencies.searchDataRepository(), NULL_COMPONENT_METHOD_MESSAGE),
				Objects.requireNonNull(dependencies.saveFilterResultsUseCase(), NULL_COMPONENT_METHOD_MESSAGE),
				ticketFiltersComponent.getSearchResultUseCase(),
				Objects.requireNonNull(dependencies.lastStartedSearchSignRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			),
			Objects.requireNonNull(dependencies.filtersHistoryRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.filtersPreviousStateRepository(), NULL_COMPONENT_METHOD_MESSAGE),
		)

		val performanceTracker = Objects.requireNonNull(dependencies.performanceTracker(), NULL_COMPONENT_METHOD_MESSAGE)
		val filtersRouter = FiltersRouter(Objects.requireNonNull(dependencies.appRouter(), NULL_COMPONENT_METHOD_MESSAGE))
		val statisticsInteractor = ticketFiltersComponent.filtersStatisticsInteractor()

		val viewStateFactoryV1 = FiltersViewStateFactoryV1(
			Objects.requireNonNull(dependencies.deviceDataProvider(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.appBuildInfo(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.blockingPlacesRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.searchParamsRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.sortTypeRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.filtersPreviousStateRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.appBuildInfo(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.firebaseRemoteConfigRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.abTestsRepository(), NULL_COMPONENT_METHOD_MESSAGE),
		)

		val viewStateFactoryV2 = FiltersViewStateFactoryV2(
			Objects.requireNonNull(dependencies.deviceDataProvider(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.appBuildInfo(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.searchParamsRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.lastStartedSearchSignRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			ticketFiltersComponent.getSearchResultUseCase(),
			Objects.requireNonNull(dependencies.sortTypeRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.filtersPreviousStateRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.firebaseRemoteConfigRepository(), NULL_COMPONENT_METHOD_MESSAGE),
			Objects.requireNonNull(dependencies.abTestsRepository(), NULL_COMPONENT_METHOD_MESSAGE),
		)

		// The flag is read only here, so a change takes effect only when a new fragment instance
		// is created. Both factories are built either way.
		val viewStateFactory: FiltersViewStateFactory =
			if (isSearchV2Enabled()) viewStateFactoryV2 else viewStateFactoryV1

		val presenter = FiltersPresenter(
			filtersInteractor,
			performanceTracker,
			filtersRouter,
			statisticsInteractor,
			viewStateFactory,
			Objects.requireNonNull(dependencies.rxSchedulers(), NULL_COMPONENT_METHOD_MESSAGE),
		)
		// createPresenter returns this field, so it holds the presenter only from this point of
		// onCreate onward.
		this.presenter = presenter

		// The adapter is given the same presenter instance that drives this view.
		adapter = FiltersListAdapter(presenter)
		layoutManager = LinearLayoutManager(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Not attached to the parent, because the fragment manager adds the returned view itself.
		return inflater.inflate(R.layout.fragment_ticket_filters, parent, false)
	}

	override fun onDestroyView() {
		// The retained layout manager and adapter must be detached from the old RecyclerView. A
		// layout manager still attached there cannot be set on the next view's list, and the old
		// view would stay referenced.
		rlFiltersList.layoutManager = null
		rlFiltersList.adapter = null
		super.onDestroyView()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Saves the scroll position from the retained layout manager, which is valid even when no
		// view currently exists.
		outState.putParcelable(SAVED_SCROLL_STATE, layoutManager.onSaveInstanceState())
		super.onSaveInstanceState(outState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		btnApply.setText(CoreR.string.filters_btn_apply)
		// Stays disabled until setData supplies a ticket count.
		btnApply.isEnabled = false

		rlFiltersList.adapter = adapter
		rlFiltersList.layoutManager = layoutManager

		// Clicks are routed through onSafeClick to the presenter. The fragment itself holds no
		// filter state.
		btnApply.setOnClickListener(object : MonkeySafeClickListener() {
			override fun onSafeClick(v: View) {
				presenter.applyFiltersClicked()
			}
		})

		btnReset.setOnClickListener(object : MonkeySafeClickListener() {
			override fun onSafeClick(v: View) {
				presenter.resetFiltersClicked()
			}
		})
	}

	override fun setData(state: FiltersContract.ViewState) {
		val oldList = adapter.items
		val newList = state.items
		// Move detection is off (false), so a moved item is dispatched as a removal plus an
		// insertion.
		val diffResult = DiffUtil.calculateDiff(
			FiltersDiffCallback(oldList, newList),
			false
		)
		// The new list is assigned before dispatching, so the adapter callbacks fired by the diff
		// read the new items.
		adapter.items = newList
		diffResult.dispatchUpdatesTo(adapter)

		progressBar.visibility = View.GONE
		rlFiltersList.visibility = View.VISIBLE

		val filteredTicketsCount = state.filteredTicketsCount
		// Order matters: a soft-filtered state uses its own label even when the count is 0.
		// Otherwise a count of 0 gives the "too strong" label, and a count of 3 picks the plural
		// form for 3 and also passes 3 as the format argument.
		val string = when {
			state.isSoftFiltered -> resources.getString(CoreR.string.filters_label_show_tickets)
			filteredTicketsCount == 0 -> resources.getString(CoreR.string.filters_label_too_strong_no_results)
			else -> resources.getQuantityString(
				CoreR.plurals.filters_show_tickets,
				filteredTicketsCount,
				filteredTicketsCount,
			)
		}

		btnApply.text = string
		// Enabled only for a positive count, so a soft-filtered state with a count of 0 shows its
		// label on a disabled button.
		btnApply.isEnabled = filteredTicketsCount > 0

		// Reset is offered only while a filter is active.
		btnReset.visibility = if (state.isFilterEnabled) View.VISIBLE else View.GONE

		if (savedState != null) {
			layoutManager.onRestoreInstanceState(savedState)
			savedState = null
		}
	}

	/**
	 * The dialog is shown under a fixed tag with this fragment as its target, so its actions come
	 * back to onDialogActionEvent.
	 */
	override fun showAlertDialog(@StringRes titleRes: Int, @StringRes message: Int, @StringRes negativeTextBtn: Int) {
		GoofyDialog.create(
			title = getString(titleRes),
			message = getString(message),
			positiveText = getString(negativeTextBtn),
			targetFragment = this
		).show(requireFragmentManager(), SIGHTSEEING_FILTER_DIALOG_TAG)
	}

	/**
	 * Hides the list and blocks apply until the next setData shows the list again and re-evaluates
	 * the button.
	 */
	override fun showLoading() {
		progressBar.visibility = View.VISIBLE
		btnApply.isEnabled = false
		rlFiltersList.visibility = View.GONE
	}

	/**
	 * Dialog actions need no handling here. The dialog only informs the user.
	 */
	override fun onDialogActionEvent(tag: String?, action: GoofyDialog.DialogAction) = Unit

	companion object {
		private const val SIGHTSEEING_FILTER_DIALOG_TAG = "sightseeing_filter_info_dialog"
		private const val SAVED_SCROLL_STATE = "saved_scroll_state"
		/**
		 * Shared message for every null check on values from the app component in onCreate.
		 */
		private const val NULL_COMPONENT_METHOD_MESSAGE = "Cannot return null from a non-@Nullable component method"
	}
}
