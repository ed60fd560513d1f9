package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.data.repository.BookingsInfoRepositoryImpl

/**
 * Gives the seller screen the repository it loads the user's bookings with a gate from.
 */
class GetGateBookingsInfoUseCase internal constructor(
    internal val bookingsInfoRepository: BookingsInfoRepositoryImpl
)
