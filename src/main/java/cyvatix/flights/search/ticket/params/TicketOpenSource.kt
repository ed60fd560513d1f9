/*
 * Records where a ticket was opened from as a parcelable value: a plain source string, a list
 * origin with an item position, or an upsale from another ticket. Each subclass fixes its source
 * string in its constructor and parcels only the fields that vary, so on reading the string comes
 * from the class rather than the Parcel. Each class declares its own CREATOR companion, which
 * Android looks up when the value is read back through readParcelable, as TicketInitialParams
 * does.
 */
package cyvatix.flights.search.ticket.params

import android.os.Parcel
import android.os.Parcelable

/**
 * The base writes just sourceString; any subclass that adds fields overrides writeToParcel and
 * pairs it with a CREATOR that reads the same layout.
 */
open class TicketOpenSource(open val sourceString: String) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(sourceString)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TicketOpenSource> {
    override fun createFromParcel(parcel: Parcel): TicketOpenSource {
      return TicketOpenSource(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<TicketOpenSource?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Groups sources tied to a position in a list; it has no CREATOR of its own because it is
   * abstract and cannot be built from a Parcel.
   */
  abstract class ListSource(
    open val position: Int,
    override val sourceString: String
  ) : TicketOpenSource(sourceString)

  /**
   * Parcels only the position: Direction(3) writes the int 3 and reads back as Direction(3), with
   * sourceString again set to "direction".
   */
  class Direction(override val position: Int) : ListSource(position, "direction") {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(position)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Direction> {
      override fun createFromParcel(parcel: Parcel): Direction {
        return Direction(parcel)
      }

      override fun newArray(size: Int): Array<Direction?> {
        return arrayOfNulls(size)
      }
    }
  }

  class Results(override val position: Int) : ListSource(position, "search_results") {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(position)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Results> {
      override fun createFromParcel(parcel: Parcel): Results {
        return Results(parcel)
      }

      override fun newArray(size: Int): Array<Results?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Open so ResultsDirectScheduleException can extend it and reuse its source string and
   * describeContents.
   */
  open class ResultsDirectSchedule(
    override val position: Int
  ) : ListSource(position, "search_results--direct_schedule") {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(position)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultsDirectSchedule> {
      override fun createFromParcel(parcel: Parcel): ResultsDirectSchedule {
        return ResultsDirectSchedule(parcel)
      }

      override fun newArray(size: Int): Array<ResultsDirectSchedule?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Its parcel layout is the same single int as its parent, so only the class name recorded by
   * writeParcelable and its own CREATOR tell the two apart on reading.
   */
  class ResultsDirectScheduleException(override val position: Int) : ResultsDirectSchedule(position) {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<ResultsDirectScheduleException> {
      override fun createFromParcel(parcel: Parcel): ResultsDirectScheduleException {
        return ResultsDirectScheduleException(parcel)
      }

      override fun newArray(size: Int): Array<ResultsDirectScheduleException?> {
        return arrayOfNulls(size)
      }
    }
  }

  class TicketDirectSchedule(override val position: Int) : ListSource(position, "ticket--direct_schedule") {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(position)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketDirectSchedule> {
      override fun createFromParcel(parcel: Parcel): TicketDirectSchedule {
        return TicketDirectSchedule(parcel)
      }

      override fun newArray(size: Int): Array<TicketDirectSchedule?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Not a list source: sourceString is fixed to "ticket" and only ticketFromSign is parcelled;
   * describeContents comes from the base, and a null read back throws at !!.
   */
  class TicketUpsale(val ticketFromSign: String) : TicketOpenSource("ticket") {
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(ticketFromSign)
    }

    companion object CREATOR : Parcelable.Creator<TicketUpsale> {
      override fun createFromParcel(parcel: Parcel): TicketUpsale {
        return TicketUpsale(parcel)
      }

      override fun newArray(size: Int): Array<TicketUpsale?> {
        return arrayOfNulls(size)
      }
    }
  }
}
