/*
 * The result of taking a picture: success with an image Uri that may be null, or failure with an
 * optional cause.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import android.net.Uri

internal sealed class TakePictureResult {

    data class Success(val imageUri: Uri?) : TakePictureResult()

    data class Failure(val error: Throwable?) : TakePictureResult()
}
