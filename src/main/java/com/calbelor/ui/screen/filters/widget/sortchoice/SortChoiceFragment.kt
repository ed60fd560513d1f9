/*
 * Bottom-sheet screen that shows the current sort as a checked radio item and writes the user's
 * new choice into the shared sort object. Both sort and the distance target are read from the
 * filters repository when the fragment is constructed, so creating it without them throws. The
 * checked item is restored before the real listener is installed, so restoring never counts as a
 * user choice.
 */
package com.calbelor.ui.screen.filters.widget.sortchoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.Sort.Type
import com.calbelor.core.filters.di.CoreFiltersComponent
import kotlinx.android.synthetic.main.hl_fragment_sort_choice.*
import ru.cyvatix.core.R

class SortChoiceFragment : Fragment() {
    /**
     * Held by reference; assigning its type below changes the repository's sort directly.
     */
    private val sort = CoreFiltersComponent.instance.filtersRepository().sort ?: error("Required value was null.")
    private val distanceTarget = (CoreFiltersComponent.instance.filtersRepository().filters
        ?.distanceFilter?.params
        ?: error("Required value was null.")).distanceTarget

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.hl_fragment_sort_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortingTypesGroup.apply {
            setOnClickListener(null)
            // No-op listener so restoring the checked item does not change the sort
            setOnItemCheckedListener {}
            // This when is an expression with no else branch, so adding a new sort type will not
            // compile until it is mapped to a view id here.
            val checkedItemId = when (sort.type) {
                is Type.ByRank -> R.id.sortingByRank
                is Type.ByDiscount -> R.id.sortingByDiscountView
                is Type.ByDistance -> R.id.sortingByDistanceView
                is Type.ByReviewsCount -> R.id.sortingByPopularityView
                is Type.ByPrice -> R.id.sortingByPriceView
                is Type.ByRating -> R.id.sortingByRatingView
                is Type.ByTrendingSpeed -> R.id.sortingByTrendingSpeedView
            }
            // Example: a saved ByPrice type checks sortingByPriceView while only the no-op
            // listener is active.
            setChecked(checkedItemId)

            // Replaces the no-op listener, so from here each check maps the id back to a type,
            // e.g. tapping sortingByRatingView sets ByRating and closes the sheet.
            setOnItemCheckedListener {
                sort.type = when (it) {
                    R.id.sortingByRank -> Type.ByRank
                    R.id.sortingByDiscountView -> Type.ByDiscount
                    // Uses the target captured at fragment construction, not one picked
                    // afterwards.
                    R.id.sortingByDistanceView -> Type.ByDistance(distanceTarget)
                    R.id.sortingByPopularityView -> Type.ByReviewsCount
                    R.id.sortingByPriceView -> Type.ByPrice
                    R.id.sortingByRatingView -> Type.ByRating
                    R.id.sortingByTrendingSpeedView -> Type.ByTrendingSpeed
                    else -> throw IllegalArgumentException("Unknown view id - $it")
                }
                ApplicationComponent.instance.appRouter().closeModalBottomSheet()
            }
        }
    }
}
