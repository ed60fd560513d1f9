/*
 * Shows search parameters as one line of app-bar text that adapts to the view's width. bindTo, or
 * the edit-mode preview, waits for a measured width if needed. Then fillSearchForm builds
 * candidate strings from destination, dates and guests, from most to least detailed, and shows the
 * first one that fits inside the padding. A pending layout wait is kept in
 * globalLayoutsDisposable, replaced on each bind and disposed on detach.
 */
package com.calbelor.ui.screen.searchform.nested

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.R as MaterialR
import com.calbelor.core.R as CoreR
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.SearchParamsFactory
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.ixdelia.utils.resources.ResourcesStringProvider
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.abs
import okio.getTimeUTC
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.core.R
import timber.log.Timber

class SearchFormAppBarView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    /**
     * Joins the destination, dates and guests parts; it is read once from index 0 of the
     * SearchFormAppBarView styled attributes.
     */
    val textSeparator: String

    /**
     * Each bindTo disposes the previous wait before starting a new one, so an older params object
     * cannot fill the text later.
     */
    private var globalLayoutsDisposable: Disposable? = null

    init {
        textSeparator = context.obtainStyledAttributes(attrs, CoreR.styleable.SearchFormAppBarView, 0, 0)
            .run {
                // A missing attribute gives an empty separator, so the parts are joined with
                // nothing between them; the TypedArray is recycled before the value is returned.
                val separator = getString(0) ?: ""
                recycle()
                separator
            }

        // Only in the layout editor preview: fills the bar with default search data so it shows
        // sample text.
        if (isInEditMode) {
            val resourcesStringProvider = ResourcesStringProvider(context.resources)
            val searchFormData = SearchParamsFactory.createDefaultSearchFormData(resourcesStringProvider)
            post {
                // A zero width means the view has not been measured yet, and every fit check in
                // fillSearchForm would fail.
                if (width == 0) {
                    globalLayoutsDisposable = afterMeasured()
                        .subscribeBy(
                            onError = { error -> Timber.w(error) },
                            onComplete = { fillSearchForm(searchFormData) }
                        )
                } else {
                    fillSearchForm(searchFormData)
                }
            }
        }
    }

    /**
     * Shows [searchParams] in the bar; before the first measure the text waits for a width.
     */
    fun bindTo(searchParams: SearchParams) {
        globalLayoutsDisposable?.dispose()
        if (width == 0) {
            globalLayoutsDisposable = afterMeasured()
                .subscribeBy(
                    onError = { error -> Timber.w(error) },
                    onComplete = { fillSearchForm(searchParams) }
                )
        } else {
            fillSearchForm(searchParams)
        }
    }

    /**
     * Candidates run from most to least detailed: long, medium and short dates with guests, then
     * medium and short dates without guests, then a shortened destination. The first one narrower
     * than the inner width wins.
     */
    private fun fillSearchForm(searchFormData: SearchParams) {
        val destination = searchFormData.destinationData.name()
        val longStr = searchFormData.calendarData.longString()
        val shortStr = searchFormData.calendarData.shortString()
        val mediumStr = searchFormData.calendarData.mediumString()
        val longGuests = searchFormData.guestsData.longString()

        val result = arrayOfNulls<Spannable>(6)
        result[0] = searchFormData.run {
            createStateString(
                destination = destination,
                dates = longStr,
                guests = longGuests
            )
        }
        result[1] = searchFormData.run {
            createStateString(
                destination = destination,
                dates = mediumStr,
                guests = longGuests
            )
        }
        result[2] = searchFormData.run {
            createStateString(
                destination = destination,
                dates = shortStr,
                guests = longGuests
            )
        }
        result[3] = searchFormData.run {
            createStateString(
                destination = destination,
                dates = mediumStr,
                guests = ""
            )
        }
        result[4] = searchFormData.run {
            createStateString(
                destination = destination,
                dates = shortStr,
                guests = ""
            )
        }

        // Last resort: shorten the destination name until the text fits the view
        val viewWidth = width
        val destinationStr = searchFormData.destinationData.name()
        val datesStr = searchFormData.calendarData.shortString()
        // Tries prefixes from one character shorter down to a single character, each with short
        // dates and no guests; for example "Paris" gives "Pari…", "Par…", "Pa…", "P…". A name of
        // length 0 or 1 gives an empty range, and if nothing fits the result is an empty string.
        val alternative = (destinationStr.lastIndex downTo 1)
            .asSequence()
            .map { destinationStr.substring(0, it) }
            .map { createStateString(
                destination = "$it…",
                dates = datesStr,
                guests = ""
            ) }
            .firstOrNull { alternativeData ->
                Layout.getDesiredWidth(alternativeData, paint) < viewWidth - paddingEnd - paddingStart
            }
            ?: SpannableString("")
        result[5] = alternative

        // All six slots are set, so filterNotNull drops nothing. If even the empty fallback is not
        // narrower than the inner width, for example when padding takes the whole width, the text
        // becomes null.
        text = result.filterNotNull()
            .firstOrNull {
                width - paddingEnd - paddingStart > Layout.getDesiredWidth(it, paint)
            }
    }

    private fun createStateString(
        destination: String,
        dates: String,
        guests: String
    ): Spannable = SpannableString((if (guests.isEmpty()) {
            arrayOf(destination, dates)
        } else {
            arrayOf(destination, dates, guests)
        })
        .joinToString(separator = textSeparator)
    )

    private fun CalendarData.longString(): String {
        val dates: String = DateUtils.formatDateRange(
            context,
            getTimeUTC(checkIn),
            getTimeUTC(checkOut),
            if (checkIn.getYear() == checkOut.getYear()) {
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            } else {
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            }
        )
        // Counts whole days between the dates, kept positive by abs even if checkOut comes first;
        // 1 to 5 June gives 4 for the hl_nights plural.
        val nightsSpan = abs(checkIn.until(checkOut, ChronoUnit.DAYS).toInt())
        val nights = context.resources.getQuantityString(R.plurals.hl_nights, nightsSpan, nightsSpan)
        return "$dates ($nights)"
    }

    /**
     * Same as longString, but with abbreviated month names.
     */
    private fun CalendarData.mediumString(): String {
        val dates: String = DateUtils.formatDateRange(
            context,
            getTimeUTC(checkIn),
            getTimeUTC(checkOut),
            if (checkIn.getYear() == checkOut.getYear()) {
                DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            } else {
                DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            }
        )
        val nightsSpan = abs(checkIn.until(checkOut, ChronoUnit.DAYS).toInt())
        val nights = context.resources.getQuantityString(R.plurals.hl_nights, nightsSpan, nightsSpan)
        return "$dates ($nights)"
    }

    /**
     * A numeric date range that never shows the year, even when the stay crosses into another
     * year.
     */
    private fun CalendarData.shortString(): String = DateUtils.formatDateRange(
        context,
        getTimeUTC(checkIn),
        getTimeUTC(checkOut),
        DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
    )

    private fun GuestsData.longString(): String {
        // Each kid counts as one guest; 2 adults and 1 kid give 3 for the hl_guests_count plural.
        val count = adults + kids.size
        return context.resources.getQuantityString(R.plurals.hl_guests_count, count, count)
    }

    /**
     * Picks the display name by destination kind. Map points get a fixed string, and any other map
     * point ordinal throws out of fillSearchForm, so bindTo fails for it when the view already has
     * a width.
     */
    private fun DestinationData.name(): String = when (this) {
        is DestinationData.City -> city.name
        is DestinationData.Poi -> poiData.name
        is DestinationData.Hotel -> hotel.name
        is DestinationData.MapPoint -> {
            // Only the map point types at ordinals 2 and 3 are supported here
            when (type.ordinal) {
                2 -> context.getString(R.string.hl_destination_by_location)
                3 -> context.getString(R.string.hl_search_type_name_location)
                else -> throw IllegalArgumentException("invalid map type $type")
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels a pending width wait so fillSearchForm does not run for a detached view.
        globalLayoutsDisposable?.dispose()
        globalLayoutsDisposable = null
        super.onDetachedFromWindow()
    }
}
