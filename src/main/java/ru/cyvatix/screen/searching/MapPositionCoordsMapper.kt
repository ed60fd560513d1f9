/*
 * Turns one segment into map positions of its origin and destination, each as a code and
 * coordinates pair.
 */
package ru.cyvatix.screen.searching

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.cyvatix.core.search.params.Segment

class MapPositionCoordsMapper(
  private val interactor: SearchingInteractor
) : Function<Segment, Observable<Pair<String, LatLng>>> {

  override fun apply(segment: Segment): Observable<Pair<String, LatLng>> {
    // Both lookups are subscribed at once, so origin and destination come out in whichever order
    // they finish.
    val segments = Single.merge(
      interactor.getPlaceBySegmentIatas(segment.originType, segment.origin)
        .map { it to segment.origin },
      interactor.getPlaceBySegmentIatas(segment.destinationType, segment.destination)
        .map { it to segment.destination }
    )
    // A place without coordinates makes checkNotNull throw, which errors the stream.
    return segments
      .toObservable()
      .map { (item, code) ->
        val coordinates = checkNotNull(item.coordinates)
        code to LatLng(coordinates.latitude, coordinates.longitude)
      }
  }
}
