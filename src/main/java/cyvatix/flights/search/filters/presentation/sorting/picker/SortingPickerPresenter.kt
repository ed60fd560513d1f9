/*
 * Builds the sorting options when a view attaches and marks the one equal to the repository's
 * candidate. Which options appear depends on the app type and the current search params, in a
 * fixed order. Picking an option pushes its type into the candidate relay and then navigates back.
 */
package cyvatix.flights.search.filters.presentation.sorting.picker

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.sorttickets.SortType

import com.ixdelia.utils.BuildInfo

import java.util.Optional

import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter

class SortingPickerPresenter(
    val interactor: SortingPickerInteractor,
    val appRouter: AppRouter
) : BasePresenter<SortingPickerContract.View>(), SortingPickerContract.Presenter {

    /**
     * The list is rebuilt on every attach, so it reflects the candidate and search params at that
     * time.
     */
    override fun attachView(view: SortingPickerContract.View) {
        super.attachView(view)

        // Each item is checked only when its type equals this one value, so at most one row is
        // checked, and none if the candidate is not among the types added.
        val candidate = interactor.sortingTypeRepository.candidate

        val items = mutableListOf<SortingPickerItem>()

        // The badge option is left out for SDK builds.
        if (interactor.appBuildInfo.appType != BuildInfo.AppType.SDK) {
            items += SortingPickerItem(
                SortType.ByBadge,
                R.string.sorting_best_by_price,
                candidate == SortType.ByBadge
            )
        }

        items += SortingPickerItem(
            SortType.ByPrice,
            R.string.sorting_by_price,
            candidate == SortType.ByPrice
        )
        items += SortingPickerItem(
            SortType.ByDuration,
            R.string.sorting_by_duration,
            candidate == SortType.ByDuration
        )
        items += SortingPickerItem(
            SortType.ByRating,
            R.string.sorting_by_rating,
            candidate == SortType.ByRating
        )

        val searchParams = interactor.searchParamsRepository.get()
        // Return-leg options appear only for exactly two segments with type 0; two segments with
        // type 1 gets neither.
        if (searchParams.segments.size == 2 && searchParams.type == 0) {
            items += SortingPickerItem(
                SortType.ByDepartureOnReturn,
                R.string.sorting_by_departure_on_return,
                candidate == SortType.ByDepartureOnReturn
            )
            items += SortingPickerItem(
                SortType.ByArrivalOnReturn,
                R.string.sorting_by_arrival_on_return,
                candidate == SortType.ByArrivalOnReturn
            )
        }

        // With type 1 departure and arrival are skipped too, so a non-SDK build shows 4 options
        // (badge, price, duration, rating), while two segments with type 0 give 8.
        if (interactor.searchParamsRepository.get().type != 1) {
            items += SortingPickerItem(
                SortType.ByDeparture,
                R.string.sorting_by_departure,
                candidate == SortType.ByDeparture
            )
            items += SortingPickerItem(
                SortType.ByArrival,
                R.string.sorting_by_arrival,
                candidate == SortType.ByArrival
            )
        }

        view.setData(items)
    }

    override fun sortingTypeSelected(item: SortingPickerItem) {
        // The choice is only offered to the relay as a candidate, wrapped in Optional; back() then
        // closes the picker.
        interactor.sortingTypeRepository.candidateRelay.accept(Optional.of(item.sortingType))
        appRouter.back()
    }
}
