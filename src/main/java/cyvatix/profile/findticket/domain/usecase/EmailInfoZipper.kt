/*
 * Combines the suggested email text with the mistake flag, turning an empty text into null.
 */
package cyvatix.profile.findticket.domain.usecase

import io.reactivex.functions.BiFunction

internal class EmailInfoZipper : BiFunction<String, Boolean, Pair<String?, Boolean>> {

  override fun apply(
    text: String,
    hasEmailMistake: Boolean
  ): Pair<String?, Boolean> =
    (text.takeIf(String::isNotEmpty)) to hasEmailMistake
}
