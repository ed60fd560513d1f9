/*
 * Bundles what is known about the search a ticket came from so it can travel in a Parcel;
 * writeToParcel and the Parcel constructor must keep the same field order, since nothing in the
 * layout labels the fields.
 */
package cyvatix.flights.search.ticket.params

import android.os.Parcel
import android.os.Parcelable
import cyvatix.flights.search.engine.model.Marker
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.search.shared.modelids.SearchId
import org.threeten.bp.LocalDateTime

data class TicketSearchInfo(
  val id: SearchId?,
  val params: SearchParams?,
  val finishTimestamp: LocalDateTime?,
  val marker: Marker,
  val source: String?,
  val host: String?
) : Parcelable {
  /**
   * A null id is written as a null string and comes back null through let; params and
   * finishTimestamp use Java serialization, while marker must be non-null or !! throws.
   */
  constructor(parcel: Parcel) : this(
    id = parcel.readString()?.let(::SearchId),
    params = parcel.readSerializable() as SearchParams?,
    finishTimestamp = parcel.readSerializable() as LocalDateTime?,
    marker = Marker(parcel.readString()!!),
    source = parcel.readString(),
    host = parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id?.origin)
    parcel.writeSerializable(params)
    parcel.writeSerializable(finishTimestamp)
    parcel.writeString(marker.origin)
    parcel.writeString(source)
    parcel.writeString(host)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TicketSearchInfo> {
    override fun createFromParcel(parcel: Parcel): TicketSearchInfo {
      return TicketSearchInfo(parcel)
    }

    override fun newArray(size: Int): Array<TicketSearchInfo?> {
      return arrayOfNulls(size)
    }
  }
}
