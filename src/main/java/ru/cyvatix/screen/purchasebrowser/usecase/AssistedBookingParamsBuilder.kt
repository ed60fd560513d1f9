/*
 * Fills a JSON object with ticketSignature, searchId and source from a BuyInfo; GetBuyUrlUseCase
 * passes an instance to buildJsonObject as its builder lambda.
 */
package ru.cyvatix.screen.purchasebrowser.usecase

import cyvatix.flights.booking.model.BuyInfo
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

class AssistedBookingParamsBuilder(
    private val useCase: GetBuyUrlUseCase,
    private val buyInfo: BuyInfo
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("ticketSignature", buyInfo.proposalSign)
        builder.put("searchId", buyInfo.searchId)
        builder.put("source", buyInfo.source)
    }
}
