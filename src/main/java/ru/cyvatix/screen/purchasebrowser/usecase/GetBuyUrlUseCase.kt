package ru.cyvatix.screen.purchasebrowser.usecase

import com.ixdelia.utils.AppBuildInfo
import cyvatix.flights.booking.model.BuyInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

/**
 * Builds the assisted booking params that go after "#" in the buy URL.
 */
@Suppress("UnusedPrivateMember")
class GetBuyUrlUseCase(
    private val buildInfo: AppBuildInfo
) {

    fun assistedBookingParamsData(buyInfo: BuyInfo, isWebView: Boolean): JsonObject =
        buildJsonObject(AssistedBookingParamsBuilder(this, buyInfo))
}
