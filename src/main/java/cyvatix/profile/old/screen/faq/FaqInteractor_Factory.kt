package cyvatix.profile.old.screen.faq

import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.source.DeviceDataProvider

class FaqInteractor_Factory(
  private val faqRepositoryProvider: Provider<FaqRepository>,
  private val deviceDataProvider: Provider<DeviceDataProvider>,
  private val userIdentificationPrefsProvider: Provider<UserIdentificationPrefs>
) : Factory<FaqInteractor> {
  /**
   * Calls each provider on every get(), so each call builds a new FaqInteractor.
   */
  public override fun `get`(): FaqInteractor =
      FaqInteractor(faqRepositoryProvider.`get`(), deviceDataProvider.`get`(),
      userIdentificationPrefsProvider.`get`())
}
