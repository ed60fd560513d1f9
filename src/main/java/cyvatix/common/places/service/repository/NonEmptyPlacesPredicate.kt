/*
 * An empty fetched list stops the update before any model is rewritten.
 */
package cyvatix.common.places.service.repository

import cyvatix.common.places.service.entity.Place
import io.reactivex.functions.Predicate

internal object NonEmptyPlacesPredicate : Predicate<List<Place>> {
	override fun test(places: List<Place>) = !places.isEmpty()
}
