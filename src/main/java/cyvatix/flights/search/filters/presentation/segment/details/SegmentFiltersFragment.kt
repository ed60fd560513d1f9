/*
 * Builds the filter list screen for one route segment. onCreate picks an interactor and a view
 * state factory with isSearchV2Enabled() and hands them to a SegmentFiltersPresenter, along with a
 * router and app build info. The presenter receives the segment index from the arguments and sends
 * view states back through setData, which fills the RecyclerView adapter. The adapter and layout
 * manager outlive each view and are reattached to it, and the scroll position is saved in
 * onSaveInstanceState and restored on the first setData after recreation.
 */
package cyvatix.flights.search.filters.presentation.segment.details

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.filters.presentation.FiltersViewStateFactory
import cyvatix.profile.home.other.rateapp.RateAppDialogRouter_Factory

import cyvatix.flights.search.engine.isSearchV2Enabled

import java.util.Objects

import javax.inject.Provider

import dagger.internal.Preconditions
import ru.cyvatix.db.model.FiltersDatabaseModel_Factory
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class SegmentFiltersFragment : BaseMvpFragment<SegmentFiltersContract.View, SegmentFiltersContract.Presenter>(), SegmentFiltersContract.View {

    /**
     * Layout manager state read from a saved bundle. It is kept until setData has rows to restore
     * it onto, then cleared.
     */
    private var savedState: Parcelable? = null
    private lateinit var adapter: SegmentFiltersAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Returns the instance built in onCreate rather than creating a new one.
     */
    override fun createPresenter(): SegmentFiltersContract.Presenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The instance survives configuration changes, so onCreate runs once and the presenter,
        // adapter and layout manager carry over to each recreated view.
        retainInstance = true

        val component = appComponent()
        // Fails fast if appComponent() returned null, before any dependency is pulled from it.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val filtersRepositoryProvider = DaggerSegmentFiltersComponent.ru_cyvatix_di_AppComponent_filtersRepository(component)
        // Both interactor providers are built, the one for the enabled search version is used
        val interactorV1Provider: Provider<*> = FiltersDatabaseModel_Factory(filtersRepositoryProvider, 1)
        val interactorV2Provider: Provider<*> = SegmentFiltersInteractorV2_Factory(filtersRepositoryProvider)
        // Only the chosen provider's get() runs. The same isSearchV2Enabled() check picks
        // the view state factory below, so interactor and factory come from one search version.
        val interactor = (if (isSearchV2Enabled()) interactorV2Provider else interactorV1Provider).get() as SegmentFiltersContract.Interactor

        // Search V1
        val viewStateFactoryV1 = cyvatix.flights.search.filters.presentation.v1.FiltersViewStateFactory(
            Objects.requireNonNull(component.deviceDataProvider(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.appBuildInfo(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.blockingPlacesRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.searchParamsRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.sortTypeRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.filtersPreviousStateRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.appBuildInfo(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.firebaseRemoteConfigRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.abTestsRepository(), NON_NULLABLE_COMPONENT_METHOD),
        )
        // Search V2
        val viewStateFactoryV2 = cyvatix.flights.search.filters.presentation.v2.FiltersViewStateFactory(
            Objects.requireNonNull(component.deviceDataProvider(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.appBuildInfo(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.searchParamsRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.lastStartedSearchSignRepository(), NON_NULLABLE_COMPONENT_METHOD),
            GetSearchResultUseCase(Objects.requireNonNull(component.searchResultRepository(), NON_NULLABLE_COMPONENT_METHOD)),
            Objects.requireNonNull(component.sortTypeRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.filtersPreviousStateRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.firebaseRemoteConfigRepository(), NON_NULLABLE_COMPONENT_METHOD),
            Objects.requireNonNull(component.abTestsRepository(), NON_NULLABLE_COMPONENT_METHOD),
        )
        // Both factories above are built whatever the flag says, so a null from any component
        // getter throws NullPointerException, even for the unused version.
        val viewStateFactory: FiltersViewStateFactory = if (isSearchV2Enabled()) viewStateFactoryV2 else viewStateFactoryV1

        val router = SegmentFiltersRouter(
            Objects.requireNonNull(component.appRouter(), NON_NULLABLE_COMPONENT_METHOD),
            FragmentBaseActivityProvider(this),
        )

        presenter = SegmentFiltersPresenter(
            interactor,
            viewStateFactory,
            router,
            Objects.requireNonNull(component.appBuildInfo(), NON_NULLABLE_COMPONENT_METHOD),
        )
        // Without arguments no index is sent. With arguments but no ARG_SEGMENT_INDEX key, getInt
        // yields 0.
        arguments?.let { args ->
            presenter.segmentIndexSelected(args.getInt(ARG_SEGMENT_INDEX))
        }

        adapter = SegmentFiltersAdapter(presenter)
        layoutManager = LinearLayoutManager(context)
        // Non-null only when the system rebuilds the fragment from a bundle, since a retained
        // instance keeps its fields instead.
        savedState = savedInstanceState?.getParcelable(ARG_LAYOUT_MANAGER_STATE)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filters_sublist_picker, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the scroll position under ARG_LAYOUT_MANAGER_STATE for onCreate to read back.
        outState.putParcelable(ARG_LAYOUT_MANAGER_STATE, layoutManager.onSaveInstanceState())
    }

    override fun onDestroyView() {
        // Detaches the reused adapter from the view being destroyed while requireView() still
        // returns it. This runs before super so the old RecyclerView lets go of the adapter that
        // the next view reuses.
        requireView().findViewById<RecyclerView>(R.id.rlFiltersList).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same adapter and layout manager objects go onto every new view, so their contents
        // persist across view recreation.
        requireView().findViewById<RecyclerView>(R.id.rlFiltersList).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rlFiltersList).layoutManager = layoutManager

        requireView().findViewById<AppCompatButton>(R.id.btnApply).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.applyFiltersClicked()
            }
        })
    }

    override fun setData(viewState: SegmentFiltersContract.ViewState) {
        // Replaces the whole list and redraws every row, with no per-item diff.
        adapter.items = viewState.items
        adapter.notifyDataSetChanged()
        setTitle(viewState.title)

        // Runs after the items are set so the position has rows to land on. For example, after a
        // rebuild the first view state scrolls back, and clearing savedState leaves later updates
        // alone.
        savedState?.let {
            layoutManager.onRestoreInstanceState(it)
            savedState = null
        }
    }

    companion object {
        /**
         * Public so callers can put the segment index into the arguments read in onCreate.
         */
        const val ARG_SEGMENT_INDEX = "segment_index"

        private const val ARG_LAYOUT_MANAGER_STATE = "scroll_saved_state"

        /**
         * Message for the NullPointerException thrown by each requireNonNull on a component
         * getter.
         */
        private const val NON_NULLABLE_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"
    }
}
