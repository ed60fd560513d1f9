/*
 * Serves three different objects through one Factory: each public constructor takes a different
 * module type and fixes a classId, and get() uses that id to choose what to build.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.res.Resources
import com.google.android.gms.internal.ads.zzaox
import com.calbelor.utils.di.CoreUtilsModule
import com.ixdelia.core.location.playservices.GooglePlayServicesLocationProvider
import com.ixdelia.utils.resources.ResourcesValueProvider
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.db.helper.TmpDatabaseHelper

class DatabaseModule_TmpDatabaseHelperFactory private constructor(
    val module: Any,
    val appProvider: Provider<*>,
    val classId: Int,
) : Factory<Any> {

    /**
     * Ids 0 and 1 cast the provider's value to Application, and any other id casts it to
     * Resources, so a provider of another type fails with ClassCastException here and not when the
     * factory is constructed.
     */
    override fun get(): Any =
        when (classId) {
            0 -> TmpDatabaseHelper(appProvider.get() as Application)
            1 -> GooglePlayServicesLocationProvider(appProvider.get() as Application)
            else -> ResourcesValueProvider(appProvider.get() as Resources)
        }

    constructor(module: DatabaseModule, appProvider: Provider<*>) : this(module, appProvider, 0)

    constructor(module: CoreUtilsModule, appProvider: Provider<*>) : this(module, appProvider, 2)

    constructor(module: zzaox, appProvider: Provider<*>) : this(module, appProvider, 1)
}
