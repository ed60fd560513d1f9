package cyvatix.flights.search.legacymigrationutils.di

import cyvatix.common.di.android.ComponentDependencies

/**
 * Graph of the helpers that carry new-engine results over to the old-engine screens. The instance
 * is set when the app starts.
 */
interface LegacyMigrationComponent {

    interface Dependencies : ComponentDependencies {
        fun legacySearchParamsProvider(): LegacySearchParamsProvider
    }

    companion object {
        lateinit var instance: LegacyMigrationComponent
    }
}
