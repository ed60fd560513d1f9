/*
 * Router for the currencies screen, passing its activity provider to BaseRouter.
 */
package ru.cyvatix.screen.currencies

import com.google.android.gms.internal.ads.BaseRouter
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class CurrenciesRouter(
        baseActivityProvider: BaseActivityProvider
): BaseRouter(baseActivityProvider)
