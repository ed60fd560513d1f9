/*
 * Bundles four providers into one Factory, and get() branches on the classId fixed by the
 * constructor used. Id 0 exposes the application Resources, id 1 combines a
 * SupportContactsInteractor with AppPreferences, id 2 builds a DistanceFormatter, and id 3 builds
 * a database helper.
 */
package com.calbelor.app.di

import android.app.Application
import android.content.res.Resources
import cyvatix.common.preferences.AppPreferences
import cyvatix.profile.old.support.ProfileSupportContactsInteractor
import com.calbelor.utils.DistanceFormatter
import com.calbelor.utils.di.CoreUtilsModule
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.db.helper.CyvatixDatabaseHelper
import ru.cyvatix.di.DatabaseModule
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor

class AppModule_ProvideResFactory private constructor(
  // Selects which of the merged provider bodies get() runs
  val classId: Int,
  val module: Any,
  val applicationProvider: Provider<*>
) : Factory<Any> {

  constructor(module: AppModule, applicationProvider: Provider<Application>) :
    this(0, module, applicationProvider)

  constructor(module: CoreUtilsModule, applicationProvider: Provider<Resources>) :
    this(2, module, applicationProvider)

  /**
   * Here the parameter roles are swapped: the AppPreferences provider is stored in module, and the
   * interactor provider is stored as applicationProvider.
   */
  constructor(applicationProvider: Provider<SupportContactsInteractor>, module: Provider<AppPreferences>) :
    this(1, module, applicationProvider)

  constructor(module: DatabaseModule, applicationProvider: Provider<Application>) :
    this(3, module, applicationProvider)

  override fun get(): Any = when (classId) {
    0 -> {
      val application = applicationProvider.get() as Application
      application.resources
    }
    1 -> {
      val interactor = applicationProvider.get() as SupportContactsInteractor
      // For id 1, module holds a Provider rather than a module, so it must be unwrapped with get()
      // before the cast.
      val preferences = (module as Provider<*>).get() as AppPreferences
      ProfileSupportContactsInteractor(interactor, preferences)
    }
    2 -> {
      val resources = applicationProvider.get() as Resources
      DistanceFormatter(resources)
    }
    else -> {
      val application = applicationProvider.get() as Application
      CyvatixDatabaseHelper(application)
    }
  }
}
