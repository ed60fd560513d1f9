/*
 * Binds one direction offer into a card row of a Groupie list, showing the price, trip length, a
 * date title, a small calendar grid, the time it was found, layover text, an optional badge and a
 * stroke colour. Whether the offer has non-blank layover text switches the row between two
 * layouts. In the compact layout the day count moves to the calendar label, the title gains
 * weekday and year details, and the found-at time is shown. The calendar grid is built by choosing
 * a first date and an index range, then walking day by day through a weeks-by-seven matrix of
 * PointInfo before redrawing. Clicks reach the listener only through the card view.
 */
package cyvatix.explore.direction.offers.view.model

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible

import cyvatix.common.date.DateToStringFormatter
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getThemeAttribute
import cyvatix.common.ui.util.onSafeClick
import cyvatix.explore.direction.offers.domain.model.OffersDirection

import com.ixdelia.ui.daterange.PointInfo
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import kotlinx.android.synthetic.main.item_direction_offers.*

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields

import ru.cyvatix.core.R

import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * A non-null badge supplies both the badge text and colour, and together with hasHighlight it also
 * sets the card stroke colour; a null badge hides the badge and leaves the stroke transparent.
 */
open class DirectionOffersListItem(
    val displayPrice: String,
    val hasHighlight: Boolean,
    val badge: Badge?,
    val offer: OffersDirection,
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            priceTextView.text = displayPrice
            // The same condition sets visibility below, so only the text view chosen here is
            // shown.
            val compactFormType = hasLayoverMessage(offer)
            val displayingTextView =
                if (compactFormType) {
                    calendarDaysCountTextView
                } else {
                    daysCountTextView
                }
            // For example, daysCount 3 fills the placeholder with 3 and the plural form for 3; a
            // null daysCount leaves the text null and hides both views.
            displayingTextView.text = offer.daysCount?.let { days ->
                itemView.context.resources.getString(
                    R.string.countable_space_placeholder,
                    days,
                    itemView.context.resources.getQuantityString(R.plurals.days, days)
                )
            }

            calendarDaysCountTextView.isVisible =
                offer.daysCount != null && hasLayoverMessage(offer)
            daysCountTextView.isVisible =
                offer.daysCount != null && !hasLayoverMessage(offer)

            dateRangeTextView.text =
                if (hasLayoverMessage(offer)) {
                    val context = dateRangeTextView.context
                    // Without both the day count and the return date, the departure weekday is
                    // appended in the first configured locale, giving the date string followed by
                    // a comma and a short weekday name.
                    val haveReturn = offer.daysCount != null && offer.returnDate != null
                    val differentYear = isDifferentYear(offer)
                    buildSpannedString {
                        append(dateRangeDisplayString())

                        inSpans(
                            ForegroundColorSpan(
                                context.theme.getThemeAttribute(
                                    android.R.attr.textColorSecondary
                                )
                            )
                        ) {
                            if (!haveReturn) {
                                append(", ")
                                append(
                                    offer.departDate.dayOfWeek.getDisplayName(
                                        TextStyle.SHORT,
                                        ConfigurationCompat.getLocales(context.resources.configuration)[0]
                                    )
                                )
                            }
                            if (differentYear) {
                                // The return year is preferred; the departure year is used only
                                // when there is no return date.
                                append(" ${offer.returnDate?.year ?: offer.departDate.year}")
                            }
                        }
                    }
                } else {
                    val context = dateRangeTextView.context
                    val differentYear = isDifferentYear(offer)
                    // The non-compact title is the departure month's full name, capitalized, with
                    // the year shown in the secondary colour only when isDifferentYear holds.
                    val month = offer.departDate.month.getDisplayName(
                        TextStyle.FULL,
                        ConfigurationCompat.getLocales(context.resources.configuration)[0]
                    ).capitalize()
                    buildSpannedString {
                        append(month)
                        inSpans(
                            ForegroundColorSpan(
                                context.theme.getThemeAttribute(
                                    android.R.attr.textColorSecondary
                                )
                            )
                        ) {
                            if (differentYear) {
                                append(" ${offer.departDate.year}")
                            }
                        }
                    }
                }

            dateRangeView.apply {

                val start: LocalDate = offer.departDate
                val end: LocalDate = offer.returnDate ?: offer.departDate
                // maxWeeksCount comes from the view and sets how many week rows the grid has, for
                // example 6 rows giving 42 cells.
                val weeksCount = maxWeeksCount
                val isSameMonth =
                    start.month == end.month

                val daysCount = weeksCount * 7
                // The count is inclusive, so a departure equal to the return date gives 1.
                val daysBetween: Int = start.until(end, ChronoUnit.DAYS).toInt() + 1

                // A whole month fits into the grid, so every cell is shown as part of it
                val isDynamicRange = daysCount >= start.month.length(start.isLeapYear) && isSameMonth
                // The range does not fit into the grid, so the middle weeks are collapsed
                val isCrossMonth = start.dayOfWeek.value - 1 + daysBetween > daysCount

                // When isDynamicRange holds, this first day of the start month stays as the grid's
                // starting date.
                var TEMP_DATE = LocalDate.of(start.year, start.month, 1)
                val lastMonthDay = LocalDate.of(
                    start.year,
                    start.month,
                    start.month.length(start.isLeapYear)
                )
                val lastYearday = LocalDate.of(
                    start.year,
                    Month.DECEMBER,
                    Month.DECEMBER.length(start.isLeapYear)
                )
                // overlappingCount is the number of ISO week rows the range touches. For example,
                // start week 10 and end week 12 in one year give 3; across years, the weeks left
                // in the start year are added to the end's week number.
                val weekOfYearEnd = lastYearday[WeekFields.ISO.weekOfYear()]
                val endWeekOfYear = end[WeekFields.ISO.weekOfYear()]
                val startWeekOfYear = start[WeekFields.ISO.weekOfYear()]
                val overlappingCount = if (end.year == start.year) {
                    endWeekOfYear - startWeekOfYear + 1
                } else {
                    weekOfYearEnd - startWeekOfYear + endWeekOfYear + 1
                }

                // Cells that the loop below never reaches keep these default
                // PointInfo(isDynamicRange) values.
                pointsInfoMatrix =
                    Array(weeksCount) { Array(7) { PointInfo(isDynamicRange) } }

                if (!isDynamicRange) {
                    // Center the range vertically within the available weeks
                    val interval = (maxOf(weeksCount - overlappingCount, 0) / 2.0).toLong()
                    val offset =
                        if (interval == Long.MIN_VALUE) start.plusWeeks(Long.MAX_VALUE)
                            .plusWeeks(1) else start.plusWeeks(-interval)
                    // This moves the offset date back to the Monday of its week.
                    val initialTempDate = offset.minusDays(start.dayOfWeek.value.toLong() - 1)
                    TEMP_DATE =
                        LocalDate.of(end.year, end.month, end.lengthOfMonth())
                    // Steps back from the last day of end's month until the date is on or before
                    // both start and initialTempDate, that is, the earlier of the two.
                    while (TEMP_DATE.isAfter(start) ||
                        TEMP_DATE.isAfter(initialTempDate)
                    ) {
                        TEMP_DATE = TEMP_DATE.minusDays(1)
                    }
                }

                // The starting date's weekday, with Monday at 0, sets how many leading cells of
                // the first row stay at their defaults.
                val startIndex = TEMP_DATE.dayOfWeek.value - 1
                var endIndex = daysCount - 1
                // For a single month that fits, the walk stops at the month's last day. For
                // example, a 30-day month starting on a Wednesday (startIndex 2) gives an endIndex
                // of 31.
                if (isSameMonth && !isCrossMonth) {
                    val calculatedEndIndex: Int = lastMonthDay.dayOfMonth - 1 + startIndex
                    if (endIndex > calculatedEndIndex) {
                        endIndex = calculatedEndIndex
                    }
                }

                if (startIndex <= endIndex) {
                    for (i in startIndex..endIndex) {
                        // i / 7 picks the week row and i % 7 the weekday within it, Monday 0 to
                        // Sunday 6, so indices 5 and 6 count as the weekend.
                        val colIndex = i / 7
                        val rowIndex = i % 7
                        val pointsArray = pointsInfoMatrix!![colIndex]
                        val isWeekend =
                            rowIndex == DayOfWeek.SUNDAY.value - 1 || rowIndex == DayOfWeek.SATURDAY.value - 1
                        // In a collapsed cross-month grid, the middle rows get dayOfMonth 0.
                        val dayOfMonth =
                            if (isCrossMonth && colIndex != 0 && colIndex != weeksCount - 1) 0 else TEMP_DATE.dayOfMonth
                        val isInRagne = TEMP_DATE >= start && TEMP_DATE <= end

                        pointsArray[rowIndex] = PointInfo(
                            false, isWeekend, dayOfMonth,
                            isInRagne
                        )

                        // On the first row's Sunday, the date jumps to the Monday of end's week.
                        // The middle rows then do not advance the date, so the last row starts
                        // from that Monday.
                        if (isCrossMonth && colIndex == 0 && TEMP_DATE.dayOfWeek.value == 7) {
                            TEMP_DATE =
                                end.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                        } else if (!isCrossMonth || colIndex <= 0 || colIndex >= weeksCount - 1) {
                            TEMP_DATE = TEMP_DATE.plusDays(1)
                        }
                    }
                }

                prepareDrawing()
                invalidate()

                // The shadow is enabled only outside night mode.
                setShouldDisplayShadow(
                    itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
                )
            }

            // The resulting text is dropped, leaving null, unless the layover layout applies.
            lastUpdateTextView.text =
                offer.foundAt?.let {
                    with(itemView.context.resources) {
                        val now = LocalDateTime.now()
                        // abs makes a future foundAt count the same way as a past one. For
                        // example, 90 minutes falls in the hours branch and shows 1, and up to
                        // 1440 minutes still shows hours, such as 24.
                        val min = abs(it.until(now, ChronoUnit.MINUTES).toInt())
                        when {
                            min in 0..5 -> {
                                getString(R.string.explore_city_offer_found_now)
                            }
                            min in 6..59 -> {
                                getString(R.string.explore_city_offer_found_mins_ago, min.toLong())
                            }
                            min in 60..TimeUnit.DAYS.toMinutes(1) -> {
                                getString(
                                    R.string.explore_city_offer_found_hours_ago,
                                    TimeUnit.MINUTES.toHours(min.toLong())
                                )
                            }
                            else -> {
                                val days = TimeUnit.MINUTES.toDays(min.toLong()).toInt()
                                getQuantityString(
                                    R.plurals.explore_city_offer_found_days_ago,
                                    days,
                                    days
                                )
                            }
                        }
                    }
                }.takeIf { hasLayoverMessage(offer) }

            val layoverInfo = offer.layoverInfo
            layoverTextView.apply {
                // Activated only when the layover layout applies and the layover is flagged
                // dangerous.
                isActivated = hasLayoverMessage(offer) && layoverInfo?.isDangerous == true
                // Blank or missing layover text falls back to the date range string.
                text = layoverInfo?.text?.takeIf { it.isNotBlank() } ?: dateRangeDisplayString()
            }

            badgeTextView.apply {
                isVisible = badge != null
                if (badge != null) {
                    (background as? GradientDrawable)?.setColor(getColor(badge.colorRes))
                    text = resources.getString(badge.stringRes)
                }
            }

            offerCardView.apply {
                @ColorInt val strokeColor =
                    if (hasHighlight && badge != null) {
                        ResourcesCompat.getColor(itemView.resources, badge.colorRes, itemView.context.theme)
                    } else {
                        Color.TRANSPARENT
                    }
                setStrokeColor(strokeColor)
            }
        }
    }

    override fun bind(
        holder: GroupieViewHolder,
        position: Int,
        payloads: MutableList<Any>,
        onItemClick: OnItemClickListener?,
        onItemLongClick: OnItemLongClickListener?,
    ) {
        // The long-click listener is not passed on, and the item click is wired to the card alone,
        // reporting this item and the clicked view.
        super.bind(holder, position, payloads, onItemClick, null)
        val clickListener: (View) -> Unit = { view ->
            onItemClick?.onItemClick(
                this,
                view
            )
        }
        holder.offerCardView.onSafeClick(clickListener)
    }

    override fun getLayout(): Int =
        ru.bruimafia.officialtickets.R.layout.item_direction_offers

    /**
     * The row itself takes no clicks or long clicks; the card listener set in bind handles taps.
     */
    override fun isClickable() = false

    override fun isLongClickable() = false

    /**
     * With no return date, only the departure date is formatted (with false as the flag);
     * otherwise the departure-to-return period is formatted.
     */
    fun dateRangeDisplayString(): String {
        return with(offer) {
            val endDate = returnDate
            if (endDate == null) {
                DateToStringFormatter.formatDate(departDate, false)
            } else {
                DateToStringFormatter.formatPeriod(departDate, endDate)
            }
        }
    }

    /**
     * True only for non-null, non-blank layover text; this flag drives the compact layout
     * throughout bind.
     */
    fun hasLayoverMessage(direction: OffersDirection): Boolean =
        direction.layoverInfo?.text.isNullOrBlank().not()

    /**
     * Compares against the current date at bind time and is true if either the departure or the
     * return year differs from this year.
     */
    fun isDifferentYear(direction: OffersDirection): Boolean {
        val currentYear = LocalDate.now().year
        val departYear = direction.departDate.year
        val returnDate = direction.returnDate
        return departYear != currentYear || (returnDate != null && returnDate.year != currentYear)
    }
}
