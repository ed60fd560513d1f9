/*
 * Holds up to three nullable offer signatures, the overall cheapest, cheapest direct and cheapest
 * convenient, and implements Parcelable by hand so it can be stored in a Bundle.
 */
package cyvatix.explore.direction.offers.view.model

import android.os.Parcel
import android.os.Parcelable

data class CheapestOffersSignatures(
    val cheapestOfferSignature: String? = null,
    val cheapestDirectOfferSignature: String? = null,
    val cheapestConvenientOfferSignature: String? = null
) : Parcelable {

    /**
     * The write order must match the positional reads in createFromParcel; reordering either side
     * alone would swap the values. Nulls round-trip through writeString and readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cheapestOfferSignature)
        parcel.writeString(cheapestDirectOfferSignature)
        parcel.writeString(cheapestConvenientOfferSignature)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CheapestOffersSignatures> {
        override fun createFromParcel(parcel: Parcel): CheapestOffersSignatures {
            return CheapestOffersSignatures(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CheapestOffersSignatures?> {
            return arrayOfNulls(size)
        }
    }
}
