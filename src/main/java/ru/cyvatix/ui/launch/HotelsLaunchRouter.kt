package ru.cyvatix.ui.launch

import com.calbelor.deeplink.DeeplinkResolverComponent
import com.calbelor.deeplink.DeeplinkResolverInteractor
import cyvatix.common.navigation.AppRouter

/**
 * What launching the app into the hotels part needs: the router to open the hotels tab and the
 * hotels deep link resolver, which turns a hotels launch link into a search form.
 */
class HotelsLaunchRouter(
    val appRouter: AppRouter,
) {

    /**
     * The resolver of the hotels component, read when a link comes (the component is set up by
     * the application before any activity starts).
     */
    internal val calbelorDeeplinkResolverInteractor: DeeplinkResolverInteractor
        get() = DeeplinkResolverComponent.instance.deeplinkResolverInteractor()
}
