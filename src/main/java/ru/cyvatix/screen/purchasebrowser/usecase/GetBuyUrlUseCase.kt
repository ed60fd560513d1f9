package ru.cyvatix.screen.purchasebrowser.usecase

import com.ixdelia.utils.AppBuildInfo

/**
 * Has no methods; only passed to AssistedBookingParamsBuilder as its useCase dependency.
 */
@Suppress("UnusedPrivateMember")
class GetBuyUrlUseCase(
    private val buildInfo: AppBuildInfo
)
