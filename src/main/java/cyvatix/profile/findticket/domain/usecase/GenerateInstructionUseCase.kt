/*
 * Builds and saves the final instruction for a gate and a list of bookings.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.Booking
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository
import cyvatix.profile.findticket.domain.repository.GatesRepository
import io.reactivex.Single
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage

/**
 * The repositories are internal so that the step classes, which receive this instance, can reach
 * them.
 */
class GenerateInstructionUseCase(
  internal val gatesRepository: GatesRepository,
  internal val localDateRepository: LocalDateRepository,
  internal val profileStorage: ProfileStorage,
  internal val eventLogsRepository: EventLogsRepository,
  internal val finalInstructionRepository: FinalInstructionRepository,
  internal val checkSingleBooking: CheckSingleBookingUseCase
) {

  /**
   * The steps run in order: load the gates, pick the one with gateId, pair it with the
   * email-mistake flag, then check the bookings and save. A missing gate or a redirect ends the
   * chain with an error, while a failed mistake lookup only yields false.
   */
  operator fun invoke(
    gateId: Long,
    bookings: List<Booking>
  ): Single<FinalInstructionItem> =
    gatesRepository.getGates()
      .map(GateInfoFinder(gateId))
      .flatMap(EmailMistakeChecker(this))
      .flatMap(FinalInstructionSaver(this, gateId, bookings))
}
