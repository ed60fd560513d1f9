package ru.cyvatix.di

import android.os.Build
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate

/**
 * The app-wide bindings. Most of them are built directly by the AppModule_Provide*Factory classes;
 * only the permission helper is made here.
 */
open class AppModule {

    /**
     * Runtime permissions exist from Android 6.0 (API 23) on; below it every permission counts as
     * granted at install.
     */
    open fun provideMrButler(permissionsDelegate: PermissionsActivityDelegate): MrButler =
        MrButler(permissionsDelegate) { Build.VERSION.SDK_INT >= Build.VERSION_CODES.M }
}
