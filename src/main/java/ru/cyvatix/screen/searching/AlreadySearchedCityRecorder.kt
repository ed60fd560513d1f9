/*
 * Records the city code of each picked autocomplete item into the hotels search interactor's
 * already searched city codes.
 */
package ru.cyvatix.screen.searching

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import io.reactivex.functions.Consumer

class AlreadySearchedCityRecorder(
  private val interactor: SearchingInteractor
) : Consumer<PlaceAutocompleteItem?> {

  override fun accept(item: PlaceAutocompleteItem?) {
    // A null item or a null city code is recorded as an empty code.
    interactor.hotelsSearchInteractor.alreadySearchedCityCodes.add(item?.cityCode.orEmpty())
  }
}
