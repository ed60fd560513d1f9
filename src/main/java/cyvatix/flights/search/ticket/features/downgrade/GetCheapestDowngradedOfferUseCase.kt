/*
 * Exposes GetGatesDowngradeOptionsUseCase and the zzael ticket source as public properties, and
 * declares no methods of its own.
 */
package cyvatix.flights.search.ticket.features.downgrade

import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import com.google.android.gms.internal.ads.zzael
import dagger.Reusable
import javax.inject.Inject

@Reusable
class GetCheapestDowngradedOfferUseCase @Inject constructor(
    val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase,
    val getTicket: zzael,
) {

}
