package app.sdk.core

/**
 * The library's controller as the app runs it (com.smartlook.sdk.smartlook.Smartlook creates it): the abstract
 * controller leaves nothing open.
 */
class SdkControllerImpl : SdkController()
