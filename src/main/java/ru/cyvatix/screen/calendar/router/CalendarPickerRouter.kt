/*
 * Holds the app router and search parameter storage next to the activity provider given to
 * BaseRouter, so the calendar fragment reaches all three through one object.
 */
package ru.cyvatix.screen.calendar.router

import cyvatix.common.navigation.AppRouter
import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class CalendarPickerRouter(
    provider: BaseActivityProvider,
    val appRouter: AppRouter,
    val searchParamsStorage: SearchParamsStorage
) : BaseRouter(provider)
