/*
 * Turns the text of a finished recognition transaction into passenger form document fields.
 * MRZtoPersonalInfoConverter builds a PersonalInfo.Builder, and DocumentFieldsConverter maps it.
 * Because the work runs inside Single.fromCallable, a conversion exception becomes the Single's
 * error rather than a throw at call time.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.passengerform.model.mapper.PassengerFormModelMapper

import io.reactivex.Single

import ru.cyvatix.repositories.documents.mrz.MRZtoPersonalInfoConverter

internal class ConvertTransactionResult(
    private val recognizer: DocumentRecognizer
) : (String) -> Single<PassengerFormModel.DocumentFields> {

    override fun invoke(
        transactionResult: String
    ): Single<PassengerFormModel.DocumentFields> = Single.fromCallable {
        MRZtoPersonalInfoConverter().convert(transactionResult)
    }.map(DocumentFieldsConverter(PassengerFormModelMapper))
}
