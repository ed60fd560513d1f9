/*
 * Only holds the search params repository, places repository and string provider as public
 * properties for callers to read; it has no behaviour.
 */
package ru.cyvatix.screen.searching

import cyvatix.common.places.service.repository.PlacesRepository
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class SearchingStringBuilder(
  val searchParamsRepository: SearchParamsRepository,
  val placesRepository: PlacesRepository,
  val stringProvider: StringProvider
)
