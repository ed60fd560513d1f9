package cyvatix.shared.travelrestrictions.restrictiondetails.data.mapper

import cyvatix.shared.travelrestrictions.restrictiondetails.domain.model.RestrictionDetailsParams
import org.threeten.bp.format.DateTimeFormatter

/**
 * Only Exact and Flexible carry dates. Other variants yield null, which leaves the query parameter
 * out. Dates are formatted as yyyy-MM-dd.
 */
internal val RestrictionDetailsParams.Dates.departureDate: String?
    get() = when (this) {
        is RestrictionDetailsParams.Dates.Exact -> this.departureDate?.format(DateTimeFormatter.ISO_DATE)
        is RestrictionDetailsParams.Dates.Flexible -> this.departureDate?.format(DateTimeFormatter.ISO_DATE)
        else -> null
    }

internal val RestrictionDetailsParams.Dates.returnDate: String?
    get() = when (this) {
        is RestrictionDetailsParams.Dates.Exact -> this.returnDate?.format(DateTimeFormatter.ISO_DATE)
        is RestrictionDetailsParams.Dates.Flexible -> this.returnDate?.format(DateTimeFormatter.ISO_DATE)
        else -> null
    }

/**
 * Duration.toDays truncates, so 36 hours gives 1 day.
 */
internal val RestrictionDetailsParams.Dates.minTripDuration: Int?
    get() = when (this) {
        is RestrictionDetailsParams.Dates.Months -> this.minTripDuration?.toDays()?.toInt()
        else -> null
    }

internal val RestrictionDetailsParams.Dates.maxTripDuration: Int?
    get() = when (this) {
        is RestrictionDetailsParams.Dates.Months -> this.minTripDuration?.toDays()?.toInt()
        else -> null
    }

internal val RestrictionDetailsParams.Dates.flexibility: Int?
    get() = when (this) {
        is RestrictionDetailsParams.Dates.Flexible -> this.flexibility
        else -> null
    }

/**
 * Each month is sent as its first day, in the form yyyy-MM-01.
 */
internal val RestrictionDetailsParams.Dates.departureMonths: List<String>?
    get() = when (this) {
        is RestrictionDetailsParams.Dates.Months -> departureMonths?.map { yearMonth ->
            yearMonth
                .atDay(1)
                .format(DateTimeFormatter.ISO_DATE)
        }
        else -> null
    }
