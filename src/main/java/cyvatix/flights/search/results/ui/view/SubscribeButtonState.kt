package cyvatix.flights.search.results.ui.view

/**
 * State of the button that subscribes to price changes of the searched direction.
 */
enum class SubscribeButtonState {
    HIDDEN,
    PROGRESS,
    SUBSCRIBED,
    UNSUBSCRIBED,
}
