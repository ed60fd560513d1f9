/*
 * Checks the paid bookings against the chosen gate and the email-mistake flag, then builds an
 * instruction item, saves it and emits it. A case that cannot be handled automatically throws
 * RedirectedToSupportException with a cause, and because this runs inside flatMap the Single fails
 * with that error. Several paid bookings give an instruction without booking numbers. Exactly one
 * paid booking gives an instruction that carries its pnr and order number.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.exception.RedirectedToSupportException
import cyvatix.profile.findticket.domain.model.Booking
import cyvatix.profile.findticket.domain.model.FinalInstructionItem
import cyvatix.profile.findticket.domain.model.GateInfoItem
import cyvatix.profile.findticket.domain.model.OrderNumberField
import cyvatix.profile.findticket.domain.model.SupportRedirectCause
import io.reactivex.Single
import io.reactivex.functions.Function

internal class FinalInstructionSaver(
  private val useCase: GenerateInstructionUseCase,
  private val gateId: Long,
  private val bookings: List<Booking>
) : Function<Pair<GateInfoItem, Boolean>, Single<FinalInstructionItem>> {

  override fun apply(pair: Pair<GateInfoItem, Boolean>): Single<FinalInstructionItem> {
    val (gate, hasEmailMistake) = pair
    with(useCase) {
      // Only paid bookings count, so unpaid ones never affect which branch is taken.
      val paidBookings = bookings.filter { it.isPaid }

      val multipleBookings = paidBookings.size > 1
      // The checks run in order, and the first match wins. For example, two paid bookings at a
      // gate that does not require an account give PAID_BOOKINGS_NO_ACCOUNT even when a mistake
      // was also logged.
      val errorCause = when {
        paidBookings.isEmpty() -> SupportRedirectCause.NO_PAID_BOOKINGS
        multipleBookings && !gate.isAccountRequired -> SupportRedirectCause.PAID_BOOKINGS_NO_ACCOUNT
        multipleBookings && hasEmailMistake -> SupportRedirectCause.PAID_BOOKINGS_MISTAKE
        else -> null
      }

      if (errorCause != null) {
        throw RedirectedToSupportException(errorCause)
      }

      // Past the check above, paidBookings is non-empty and not larger than one in the else
      // branch, so single() there cannot fail.
      val generatedInstructionItem =
        if (multipleBookings) {
          FinalInstructionItem(
            sessionId = eventLogsRepository.currentSessionId,
            userId = profileStorage.profile.userId,
            gateId = gateId,
            createdAt = localDateRepository.now(),
            isMistake = hasEmailMistake
          )
        } else {
          val booking = paidBookings.single()
          // The deeper checks run only when the gate does not require an account and the user
          // lacks some data; otherwise the booking passes.
          val bookingErrorCause = when {
            !gate.hasAccountFeature -> SupportRedirectCause.GATE_WITHOUT_ACCOUNT_FEATURE
            !gate.isAccountRequired && !gate.userHasAllData -> {
              val orderNumberFields = gate.orderNumberFields
              val hasNoOrderNumber = booking.orderNumber.isNullOrEmpty()
              val hasNoPnr = booking.pnr.isNullOrEmpty()
              when {
                !gate.additionalDataRequired -> SupportRedirectCause.GATE_WITHOUT_REQUIRED_ADDITIONAL_DATA
                orderNumberFields.isNullOrEmpty() -> SupportRedirectCause.GATE_WITHOUT_ORDER_NUMBER_FIELDS
                // With both values missing, the booking fails whichever fields the gate lists.
                hasNoOrderNumber && hasNoPnr -> SupportRedirectCause.BOOKING_WITHOUT_ORDER_NUMBER_FIELDS
                // Redirect only when every field the gate asks for is missing in the booking
                else -> orderNumberFields
                  .mapNotNull { field ->
                    when (field) {
                      // Each listed field gives a cause only if the booking lacks it, and a
                      // redirect happens only when the cause count equals the field count. For
                      // example, fields [PNR] with an empty pnr but an order number present give
                      // BOOKING_WITHOUT_PNR.
                      OrderNumberField.PNR ->
                        SupportRedirectCause.BOOKING_WITHOUT_PNR.takeIf { booking.pnr.isNullOrEmpty() }
                      OrderNumberField.ORDER_NUMBER ->
                        SupportRedirectCause.BOOKING_WITHOUT_ORDER_NUMBER.takeIf { booking.orderNumber.isNullOrEmpty() }
                    }
                  }
                  .takeIf { it.size == orderNumberFields.size }
                  ?.first()
              }
            }
            else -> null
          }

          if (bookingErrorCause != null) {
            throw RedirectedToSupportException(bookingErrorCause)
          }

          // This branch reads its session, user and time from checkSingleBooking's repositories,
          // not from this use case's own.
          FinalInstructionItem(
            sessionId = checkSingleBooking.eventLogsRepository.currentSessionId,
            userId = checkSingleBooking.profileStorage.profile.userId,
            gateId = gateId,
            createdAt = checkSingleBooking.localDateRepository.now(),
            isMistake = hasEmailMistake,
            pnr = booking.pnr,
            orderNumber = booking.orderNumber
          )
        }

      // The item is emitted only after the save completes; if the save fails, the Single fails
      // instead.
      return finalInstructionRepository
        .saveInstruction(generatedInstructionItem)
        .andThen(Single.just(generatedInstructionItem))
    }
  }
}
