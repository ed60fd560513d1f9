package cyvatix.flights.search.informer.presentation.details

/**
 * Opens a link of the informer message in the in-app browser, titled with the message title.
 */
interface EmergencyInformerDetailsRouter {
    fun openUrl(title: String, url: String)
}
