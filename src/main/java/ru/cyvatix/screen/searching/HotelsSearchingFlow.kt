/*
 * Maps a picked destination to a stream that first starts a background hotels city search for the
 * trip, then follows the hotels search repository's state stream.
 */
package ru.cyvatix.screen.searching

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import com.calbelor.analytics.Constants.SearchStartSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment

class HotelsSearchingFlow(
  private val interactor: SearchingInteractor,
  private val segmentDeparture: Segment,
  private val segmentReturn: Segment,
  private val searchParams: SearchParams,
) : Function<PlaceAutocompleteItem, Observable<*>> {

  /**
   * The destination argument is not read: the place is the departure segment's destination code,
   * check-in the departure date and check-out the return date; a date not in ISO form makes
   * LocalDate.parse throw here, before anything is subscribed.
   */
  override fun apply(destination: PlaceAutocompleteItem): Observable<*> {
    return with(interactor) {
      // andThen subscribes to the search stream only once the start completes, and a failed start
      // ends the stream with that error.
      hotelsSearchInteractor
        .startHotelsCitySearchInBackground(
          iata = segmentDeparture.destination,
          checkIn = LocalDate.parse(segmentDeparture.date),
          checkOut = LocalDate.parse(segmentReturn.date),
          passengers = searchParams.passengers,
          source = SearchStartSource.WAITING,
        )
        .andThen(hlSearchRepository.searchStream)
    }
  }
}
