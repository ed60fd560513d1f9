/*
 * Describes one offered trip between an origin and a destination, with its dates, price and
 * optional layover details, and reports how many days the trip spans. It implements Parcelable by
 * hand: writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them
 * back in that same order, so the two must always change together.
 */
package cyvatix.explore.direction.offers.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

data class OffersDirection(
    val origin: String,
    val originName: String,
    val destination: String,
    val destinationName: String,
    val departDate: LocalDate,
    val returnDate: LocalDate? = null,
    val price: Long,
    val isDirect: Boolean,
    val tripClass: String,
    val signature: String? = null,
    val foundAt: LocalDateTime? = null,
    val layoverInfo: LayoverInfo? = null,
) : Parcelable {

    // Number of days of the trip, counting both the depart and the return day
    val daysCount: Int?
        get() {
            if (returnDate != null) {
                // until gives the signed day gap, abs makes it positive, and +1 counts both end
                // days: a return four days after departure gives 4 + 1 = 5, and one three days
                // before gives 3 + 1 = 4.
                return abs(departDate.until(returnDate, ChronoUnit.DAYS).toInt()) + 1
            }
            return null
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin)
        parcel.writeString(originName)
        parcel.writeString(destination)
        parcel.writeString(destinationName)
        // Dates are written as Serializable objects, which also lets a null returnDate or foundAt
        // be written and read back.
        parcel.writeSerializable(departDate)
        parcel.writeSerializable(returnDate)
        parcel.writeLong(price)
        parcel.writeInt(if (isDirect) 1 else 0)
        parcel.writeString(tripClass)
        parcel.writeString(signature)
        parcel.writeSerializable(foundAt)
        // A 1 or 0 marker goes first so the reader knows whether layover fields follow.
        if (null != layoverInfo) {
            parcel.writeInt(1)
            layoverInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OffersDirection> {
        override fun createFromParcel(parcel: Parcel): OffersDirection {
            return OffersDirection(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalDate?,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as LocalDateTime?,
                if (parcel.readInt() != 0) LayoverInfo.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OffersDirection?> {
            return arrayOfNulls(size)
        }
    }
}
