package cyvatix.common.di.android

/**
 * Marker for the dependencies a feature component asks its host for.
 */
interface ComponentDependencies
