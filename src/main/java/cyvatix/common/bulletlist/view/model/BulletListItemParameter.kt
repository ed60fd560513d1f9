/*
 * Parcelable wrapper for one bullet description, stored as a single string.
 * BulletListInitialParams writes and reads it inline, one item after another.
 */
package cyvatix.common.bulletlist.view.model

import android.os.Parcel
import android.os.Parcelable

data class BulletListItemParameter(val description: String) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(description)
  }

  companion object CREATOR : Parcelable.Creator<BulletListItemParameter> {
    override fun createFromParcel(source: Parcel) = BulletListItemParameter(
      description = source.readString()!!,
    )

    override fun newArray(size: Int): Array<BulletListItemParameter?> = arrayOfNulls(size)
  }
}
