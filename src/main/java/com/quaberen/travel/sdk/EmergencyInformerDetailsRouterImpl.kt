package com.quaberen.travel.sdk

import cyvatix.flights.search.informer.presentation.details.EmergencyInformerDetailsRouter
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.browser.BrowserActivity

/**
 * Navigation of the emergency informer details sheet: a link opens in the in-app browser, titled
 * with the message title. Nothing opens while the app router holds no activity.
 */
internal class EmergencyInformerDetailsRouterImpl : EmergencyInformerDetailsRouter {

    override fun openUrl(title: String, url: String) {
        AppComponent.appComponent.appRouter().activity?.let { activity ->
            BrowserActivity.createDefaultBrowser(activity, url, title)
        }
    }
}
