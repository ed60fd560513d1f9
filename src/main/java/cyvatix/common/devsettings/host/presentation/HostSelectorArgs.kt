/*
 * Arguments for the selector screen, passed through a Parcel. writeToParcel writes the title and
 * then the enum constant's name, and createFromParcel reads them back in that same order.
 */
package cyvatix.common.devsettings.host.presentation

import android.os.Parcel
import android.os.Parcelable

import cyvatix.common.devsettings.host.ServiceType

internal class HostSelectorArgs(
    val title: String,
    val serviceType: ServiceType,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            // The enum is stored by name, so renaming a constant makes valueOf throw
            // IllegalArgumentException for parcels written under the old name.
            writeString(serviceType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<HostSelectorArgs> {
        override fun createFromParcel(parcel: Parcel): HostSelectorArgs {
            return HostSelectorArgs(
                title = parcel.readString()!!,
                serviceType = ServiceType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HostSelectorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
