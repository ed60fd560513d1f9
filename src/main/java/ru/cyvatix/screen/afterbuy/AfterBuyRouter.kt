/*
 * Router built on BaseRouter from an activity provider, which also holds a HotelsSearchInteractor
 * for its callers.
 */
package ru.cyvatix.screen.afterbuy

import com.google.android.gms.internal.ads.BaseRouter

import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class AfterBuyRouter constructor(
    provider: BaseActivityProvider,
    val hotelsSearchInteractor: HotelsSearchInteractor,
) : BaseRouter(provider)
