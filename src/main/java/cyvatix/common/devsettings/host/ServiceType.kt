package cyvatix.common.devsettings.host

/**
 * A backend service whose host can be chosen in developer settings.
 */
enum class ServiceType {
    TICKETS_API,
    TRAP
}
