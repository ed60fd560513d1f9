package cyvatix.flights.search.filters.presentation.stopoversize

import android.content.Context
import android.util.AttributeSet
import cyvatix.flights.search.filters.presentation.common.RangeBarFilterView

/**
 * The stopovers count row of the filters list: the range bar filter, driven by
 * StopOversCountFilterPresenter.
 */
class StopOversCountFilterView(context: Context, attrs: AttributeSet? = null) :
    RangeBarFilterView(context, attrs)
