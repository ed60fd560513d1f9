package ru.cyvatix.screen.agencies.model

/**
 * The marks an agency (gate) can carry on the agencies list.
 */
enum class Badge {
    /** The gate is the airline itself. */
    AIRLINE,

    /** Booked right in the app (assisted booking). */
    INSTANT_BOOKING,

    /** The agency's site has a mobile version. */
    MOBILE_VERSION,

    /** The app can fill the passengers' data in on the agency's site. */
    AUTOFILL
}
