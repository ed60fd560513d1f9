/*
 * Extracts the restrictions API query values from the date modes of
 * RestrictionDetailsParams.Dates. Exact and Flexible supply ISO-formatted departure and return
 * dates, and only Flexible adds flexibility. Months supplies trip durations in whole days and
 * month start dates. Every unmatched mode, and any null field, returns null, so the request leaves
 * out that parameter.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper

import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import org.threeten.bp.format.DateTimeFormatter

/**
 * Exact and Flexible are handled with the same ISO_DATE formatting, and a null departureDate in
 * either mode gives null.
 */
internal fun RestrictionDetailsParams.Dates.getDepartureDate(): String? = when (this) {
        is RestrictionDetailsParams.Dates.Exact -> this.departureDate?.format(DateTimeFormatter.ISO_DATE)
        is RestrictionDetailsParams.Dates.Flexible -> this.departureDate?.format(DateTimeFormatter.ISO_DATE)
        else -> null
    }

internal fun RestrictionDetailsParams.Dates.getReturnDate(): String? = when (this) {
        is RestrictionDetailsParams.Dates.Exact -> this.returnDate?.format(DateTimeFormatter.ISO_DATE)
        is RestrictionDetailsParams.Dates.Flexible -> this.returnDate?.format(DateTimeFormatter.ISO_DATE)
        else -> null
    }

/**
 * toDays drops partial days, so a 36-hour duration is sent as 1. The Long is then narrowed with
 * toInt.
 */
internal fun RestrictionDetailsParams.Dates.getMinTripDuration(): Int? = when (this) {
        is RestrictionDetailsParams.Dates.Months -> this.minTripDuration?.toDays()?.toInt()
        else -> null
    }

internal fun RestrictionDetailsParams.Dates.getMaxTripDuration(): Int? = when (this) {
        is RestrictionDetailsParams.Dates.Months -> this.maxTripDuration?.toDays()?.toInt()
        else -> null
    }

internal fun RestrictionDetailsParams.Dates.getFlexibility(): Int? = when (this) {
        is RestrictionDetailsParams.Dates.Flexible -> this.flexibility
        else -> null
    }

/**
 * Each month is sent as its first day, so every entry becomes an ISO date ending in -01 for the
 * depart_months[] query.
 */
internal fun RestrictionDetailsParams.Dates.getDepartureMonths(): List<String>? = when (this) {
        is RestrictionDetailsParams.Dates.Months -> departureMonths?.map { yearMonth ->
            yearMonth
                .atDay(1)
                .format(DateTimeFormatter.ISO_DATE)
        }
        else -> null
    }
