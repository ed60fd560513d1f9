/*
 * Declares what the direction offers component takes from its host: the app router, strings, price
 * formatting and currency conversion, each as a provider method on top of ComponentDependencies.
 */
package cyvatix.explore.direction.offers.view.di

import com.ixdelia.utils.resources.StringProvider
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.navigation.AppRouter
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter

interface DirectionOffersDependencies : ComponentDependencies {
    fun appRouter(): AppRouter
    fun stringProvider(): StringProvider
    fun priceFormatter(): PriceFormatter
    fun currencyPriceConverter(): CurrencyPriceConverter
}
