/*
 * Mutable price map filter settings: visa flags, a direct-flight flag, a round-trip flag, an
 * origin code, a date type, two numeric filters and two date intervals. They travel between
 * Android components as a Parcelable. Each flag takes one byte, the numeric filters use Java
 * serialization and the intervals are nested parcelables. The parcel constructor must read values
 * in exactly the order writeToParcel writes them.
 */
package ru.cyvatix.repositories.pricemap

import android.os.Parcel
import android.os.Parcelable

data class PriceMapFilters(
    var isVisaNotMatters: Boolean,
    var isNoVisa: Boolean,
    var isSchengen: Boolean,
    var isVisaOnArrival: Boolean,
    var isDirect: Boolean,
    var isWithReturn: Boolean,
    var originIata: String?,
    var selectedDateType: Int,
    var durationInDaysFilter: BaseNumericFilter,
    var priceFilter: BaseNumericFilter,
    var exactDateInterval: PriceMapDateInterval,
    var customDateInterval: PriceMapDateInterval
) : Parcelable {

    // selectedDateType is written before originIata, so it is read first
    constructor(parcel: Parcel) : this(
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte(),
        selectedDateType = parcel.readInt(),
        originIata = parcel.readString(),
        durationInDaysFilter = parcel.readSerializable() as BaseNumericFilter,
        priceFilter = parcel.readSerializable() as BaseNumericFilter,
        exactDateInterval = checkNotNull(parcel.readParcelable<PriceMapDateInterval>(PriceMapDateInterval::class.java.classLoader)),
        customDateInterval = checkNotNull(parcel.readParcelable<PriceMapDateInterval>(PriceMapDateInterval::class.java.classLoader)),
    ) {
    }

    /**
     * The write order is six flag bytes, selectedDateType, originIata, the two serialized filters,
     * then the two intervals. The parcel constructor uses named arguments so it can read
     * selectedDateType before originIata.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader compares each byte with 1, so any value other than 1 comes back as false.
        parcel.writeByte(if (isVisaNotMatters) 1 else 0)
        parcel.writeByte(if (isNoVisa) 1 else 0)
        parcel.writeByte(if (isSchengen) 1 else 0)
        parcel.writeByte(if (isVisaOnArrival) 1 else 0)
        parcel.writeByte(if (isDirect) 1 else 0)
        parcel.writeByte(if (isWithReturn) 1 else 0)
        parcel.writeInt(selectedDateType)
        parcel.writeString(originIata)
        // The reader casts the deserialized object back to BaseNumericFilter, so both filters must
        // stay of that type.
        parcel.writeSerializable(durationInDaysFilter)
        parcel.writeSerializable(priceFilter)
        // On reading, a null interval fails checkNotNull and throws IllegalStateException.
        parcel.writeParcelable(exactDateInterval, flags)
        parcel.writeParcelable(customDateInterval, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceMapFilters> {
            override fun createFromParcel(parcel: Parcel): PriceMapFilters {
                return PriceMapFilters(parcel)
            }

            override fun newArray(size: Int): Array<PriceMapFilters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
