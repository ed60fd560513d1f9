/*
 * Parcelable arguments holding a title, a description and bullet items. writeToParcel writes the
 * title, the description, the item count and then each item. CREATOR reads them back in exactly
 * that order, so the two sides must change together.
 */
package cyvatix.common.bulletlist.view.model

import android.os.Parcel
import android.os.Parcelable

data class BulletListInitialParams(
  val title: String,
  val description: String,
  val bulletItems: List<BulletListItemParameter>,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(description)
    dest.writeInt(bulletItems.size)
    // Items are written inline through their own writeToParcel with no class name, so reading must
    // use BulletListItemParameter.CREATOR directly.
    bulletItems.forEach { it.writeToParcel(dest, 0) }
  }

  companion object CREATOR : Parcelable.Creator<BulletListInitialParams> {
    override fun createFromParcel(source: Parcel): BulletListInitialParams {
      return BulletListInitialParams(
        title = source.readString()!!,
        description = source.readString()!!,
        bulletItems = run {
          // The count read here sizes the list and drives the loop that reads that many items.
          val itemsCount = source.readInt()
          val items = ArrayList<BulletListItemParameter>(itemsCount)

          repeat(itemsCount) {
            items.add(BulletListItemParameter.CREATOR.createFromParcel(source))
          }
          items
        },
      )
    }

    override fun newArray(size: Int): Array<BulletListInitialParams?> {
      return arrayOfNulls(size)
    }
  }
}
