package cyvatix.flights.search.results.banner.di

import cyvatix.common.di.android.ComponentDependencies

/**
 * What the banner component takes from the host; it needs nothing yet.
 */
interface BannerDependencies : ComponentDependencies
