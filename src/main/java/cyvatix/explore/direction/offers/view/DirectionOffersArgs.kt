/*
 * Carries the direction offers screen arguments through a Parcel. writeToParcel writes the fields
 * in a fixed order, and CREATOR reads them back in that same order to rebuild an equal instance.
 */
package cyvatix.explore.direction.offers.view

import android.os.Parcel
import android.os.Parcelable
import cyvatix.explore.direction.offers.view.model.CheapestOffersSignatures

data class DirectionOffersArgs(
    val title: String,
    val subtitle: String,
    val selectedType: DirectionOffersType,
    val selectedOfferSignature: String? = null,
    val cheapestOffersSignatures: CheapestOffersSignatures = CheapestOffersSignatures(),
    val hasDirectOffer: Boolean = false,
    val hasConvenientOffer: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The enum is written by its name, and valueOf turns it back; valueOf throws if the enum
        // has no constant with that name.
        parcel.writeString(selectedType.name)
        parcel.writeString(selectedOfferSignature)
        cheapestOffersSignatures.writeToParcel(parcel, 0)
        // Booleans are written as ints, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (hasDirectOffer) 1 else 0)
        parcel.writeInt(if (hasConvenientOffer) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DirectionOffersArgs> {
        override fun createFromParcel(parcel: Parcel): DirectionOffersArgs {
            // Reads must follow the exact write order. The !! reads fail if title, subtitle or the
            // type name comes back null.
            return DirectionOffersArgs(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                selectedType = DirectionOffersType.valueOf(parcel.readString()!!),
                selectedOfferSignature = parcel.readString(),
                cheapestOffersSignatures = CheapestOffersSignatures.CREATOR.createFromParcel(parcel),
                hasDirectOffer = parcel.readInt() != 0,
                hasConvenientOffer = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DirectionOffersArgs?> {
            return arrayOfNulls(size)
        }
    }
}
