/*
 * Holds what the profile home screen needs: repositories, storage, preferences and the last loaded
 * documents. The Rx helper classes in this package read and write it.
 */
package cyvatix.profile.old.interactor

import android.content.SharedPreferences
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor

class ProfileHomeScreenInteractor(
  val documentsRepository: DocumentsRepository,
  val profileStorage: ProfileStorage,
  val settingsRepository: SettingsRepository,
  val commonDocumentsInteractor: CommonDocumentsInteractor,
  val preferences: SharedPreferences
) {
  /**
   * Written by the load-last-documents consumer; empty until a load completes.
   */
  var lastDocuments: List<PersonalInfo?> = emptyList()

  /**
   * Read live from storage on each access, never cached.
   */
  val isUserAuthorized: Boolean
    get() = profileStorage.isLoggedIn
}
