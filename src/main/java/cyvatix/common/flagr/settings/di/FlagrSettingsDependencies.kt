/*
 * What the flagr settings screen needs from its host: the app router and the hand-set flag
 * storage.
 */
package cyvatix.common.flagr.settings.di

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.common.navigation.AppRouter

interface FlagrSettingsDependencies : ComponentDependencies {
    fun appRouter(): AppRouter
    fun flagrStorage(): FlagrStorage
}
