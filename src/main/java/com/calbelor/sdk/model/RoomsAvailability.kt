package com.calbelor.sdk.model

/**
 * Whether a hotel has rooms for the searched dates. Screens and the discount sort pick branches by
 * ordinal, so the order stays as it is.
 */
enum class RoomsAvailability {
    AVAILABLE,
    SOLD_OUT,
    PROGRESS,
    NO_ROOMS,
    UNKNOWN
}
