/*
 * Parses a baggage string into a BaggageAllowance, or returns null when the string does not match.
 * The string holds a one-digit piece count, "PC", an optional per-piece weight and one to three
 * "x"-prefixed sizes.
 */
package cyvatix.flights.booking.assisted.data.internal.mapper

import cyvatix.flights.booking.assisted.domain.model.BaggageAllowance
import cyvatix.flights.booking.assisted.domain.model.BaggageDimensions

public fun BaggageAllowance(baggageString: String): BaggageAllowance? {
    if (!baggageString.matches(BAGGAGE_STRING_REGEX)) return null

    // For example, "1PC23x158" splits into 1, 23, 158, and "2PC8x55x40x20" splits into five parts;
    // "1PC" leaves an empty weight part, which toIntOrNull turns into null.
    val baggageParts: List<String> = baggageString.split("PC", "x")

    val pieces = baggageParts[0].toInt()
    val perPieceLimit = baggageParts[1].toIntOrNull()
    // Two sizes give four parts and fall to else, so dimensions are null.
    val baggageDimensions = when (baggageParts.size) {
        3 -> {
            // xL
            BaggageDimensions.TotalDimensions(baggageParts[2].toInt())
        }
        5 -> {
            // xHxWxL
            val h = baggageParts[2].toInt()
            val w = baggageParts[3].toInt()
            val l = baggageParts[4].toInt()
            BaggageDimensions.MultipleDimensions(Triple(h, w, l))
        }
        else -> null
    }

    return BaggageAllowance(
        value = baggageString,
        pieces = pieces,
        weight = perPieceLimit,
        dimensions = baggageDimensions,
    )
}

private val BAGGAGE_STRING_REGEX =
    Regex("^(\\dPC)(\\d+)?((x\\d+){1,3}$)?")
