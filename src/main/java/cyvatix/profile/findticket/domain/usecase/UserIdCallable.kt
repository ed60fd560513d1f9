/*
 * Supplies the profile's user id; a null id makes Maybe.fromCallable complete empty.
 */
package cyvatix.profile.findticket.domain.usecase

import java.util.concurrent.Callable

internal class UserIdCallable(
  private val useCase: GetPreviousInstructionUseCase
) : Callable<String> {

  override fun call(): String? =
    useCase.profileStorage.profile.userId
}
