/*
 * Carries the ticket and search signatures, the offer type and an optional open source between
 * Android components by flattening them into a Parcel and rebuilding them in the same field order.
 */
package cyvatix.flights.search.ticket.params

import android.os.Parcel
import android.os.Parcelable
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.ticket.domain.model.TicketOfferType
import cyvatix.search.shared.modelids.TicketSign

data class TicketInitialParams(
  val ticketSign: TicketSign,
  val searchSign: SearchSign,
  val offerType: TicketOfferType = TicketOfferType.MAIN,
  val source: TicketOpenSource?
) : Parcelable {

  /**
   * Reads fields in the exact order writeToParcel writes them; a null string throws at !!, and an
   * offer name unknown to TicketOfferType makes valueOf throw.
   */
  constructor(parcel: Parcel) : this(
    ticketSign = TicketSign(parcel.readString()!!),
    searchSign = SearchSign(parcel.readString()!!),
    offerType = TicketOfferType.valueOf(parcel.readString()!!),
    source = parcel.readParcelable<TicketOpenSource>(TicketInitialParams::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ticketSign.origin)
    parcel.writeString(searchSign.origin)
    parcel.writeString(offerType.name)
    parcel.writeParcelable(source, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TicketInitialParams> {
    override fun createFromParcel(parcel: Parcel): TicketInitialParams {
      return TicketInitialParams(parcel)
    }

    override fun newArray(size: Int): Array<TicketInitialParams?> {
      return arrayOfNulls(size)
    }
  }
}
