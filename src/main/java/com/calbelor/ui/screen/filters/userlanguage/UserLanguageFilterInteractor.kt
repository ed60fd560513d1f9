/*
 * Connects the user-language filter held in Filters to its screen: each input replaces the
 * filter's params with a copy carrying the new state, and viewModel maps every emission of the
 * filter's stream to a view model. Slider and labels share one scale, LESS at 1.0, NEUTRAL at 2.0
 * and MORE at 3.0, so input and output agree.
 */
package com.calbelor.ui.screen.filters.userlanguage

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import ru.cyvatix.core.R

class UserLanguageFilterInteractor(
  filters: Filters,
  private val strings: StringProvider
): UserLanguageFilterContract.Interactor {

  private val userLanguageFilter = filters.userLanguageFilter

  /**
   * Only exactly 1.0 or 3.0 selects LESS or MORE; any other value, such as 2.5, falls to NEUTRAL.
   */
  override fun changeSliderValue(value: Double) =
    changeState(
      when (value) {
        1.0 -> UserLanguageFilter.Params.State.LESS
        3.0 -> UserLanguageFilter.Params.State.MORE
        else -> UserLanguageFilter.Params.State.NEUTRAL
      }
    )

  override fun changeState(state: UserLanguageFilter.Params.State) {
    // checkNotNull throws if params was never set; copy keeps the other fields, including
    // requiredUserLanguage.
    userLanguageFilter.params = checkNotNull(userLanguageFilter.params).copy(
      state = state
    )
  }

  override fun viewModel(): Observable<UserLanguageFilterViewModel> =
    userLanguageFilter.stream.map { filter ->
      val state = checkNotNull(filter.params).state
      val userLanguage = checkNotNull(userLanguageFilter.params).requiredUserLanguage
      // A language code outside the ten listed throws inside map, which ends the stream with an
      // error.
      UserLanguageFilterViewModel(
        title = strings.getString(
          when (userLanguage) {
            "de" -> R.string.hl_de_guests
            "es" -> R.string.hl_es_guests
            "fr" -> R.string.hl_fr_guests
            "it" -> R.string.hl_it_guests
            "ja" -> R.string.hl_ja_guests
            "ko" -> R.string.hl_ko_guests
            "pt" -> R.string.hl_pt_guests
            "ru" -> R.string.hl_ru_guests
            "th" -> R.string.hl_th_guests
            "zh" -> R.string.hl_zh_guests
            else -> throw IllegalArgumentException("Unsupported language: $userLanguage")
          }
        ).capitalize(),
        lessLabelChecked = state == UserLanguageFilter.Params.State.LESS,
        moreLabelChecked = state == UserLanguageFilter.Params.State.MORE,
        sliderValue = when (state) {
          UserLanguageFilter.Params.State.LESS -> 1.0
          UserLanguageFilter.Params.State.MORE -> 3.0
          UserLanguageFilter.Params.State.NEUTRAL -> 2.0
        }
      )
    }
}
