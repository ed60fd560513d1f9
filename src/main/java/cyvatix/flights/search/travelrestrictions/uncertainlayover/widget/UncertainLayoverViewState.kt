/*
 * Holds the country code and texts that UncertainLayoverView.setState shows, and writes them to a
 * Parcel so the view's saved state can carry them. The fields are written and read in one fixed
 * order, and the country code travels as its plain code string.
 */
package cyvatix.flights.search.travelrestrictions.uncertainlayover.widget

import android.os.Parcel
import android.os.Parcelable
import cyvatix.shared.places.CountryCode

data class UncertainLayoverViewState(
    val countryCode: CountryCode,
    val title: String,
    val subtitle: String,
    val needToKnowDetails: List<String>,
    val whereToKnowDetail: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(countryCode.code)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeStringList(needToKnowDetails)
        out.writeString(whereToKnowDetail)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UncertainLayoverViewState> {
            // Reads the fields in the order writeToParcel wrote them. The non-null assertions
            // throw if a string or the list was written as null.
            override fun createFromParcel(source: Parcel) = UncertainLayoverViewState(
                countryCode = CountryCode(source.readString()!!),
                title = source.readString()!!,
                subtitle = source.readString()!!,
                needToKnowDetails = source.createStringArrayList()!!,
                whereToKnowDetail = source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<UncertainLayoverViewState>(size)
        }
    }
}
