package cyvatix.common.flagr.domain.model

/**
 * Feature flags of the flights part of the app, by their [key] on the flag service.
 */
enum class CyvatixFlagrFlag(val key: String) {
    ASSISTED_MOBILE_TYPE("asb-feat-mobileType")
}
