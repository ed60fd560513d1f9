/*
 * Declares each feature flag the app can toggle, with a tracker id, a description, the app types
 * it targets and whether dev builds turn it on by default. FeatureFlagsRepository.isEnabled
 * resolves a flag in this order: a debug-only override stored under its id, then the dev-build
 * default, then whether the id appears as a line in enabled_features.txt.
 */
package com.ixdelia.core.featureflags

import com.ixdelia.utils.BuildInfo.AppType

/**
 * id is the only field the repository uses to look a flag up. It is compared by exact equality
 * with preference keys and asset lines, so a mistyped id leaves the flag off unless it is
 * overridden. enabledByDefaultForDevBuild defaults to false, so in dev builds a flag stays off
 * unless it is listed or overridden.
 */
enum class FeatureFlag(
    val id: String,
    val description: String,
    val apps: List<AppType>,
    val enabledByDefaultForDevBuild: Boolean = false
) {
    /**
     * This flag and EXPLORE_MAPBOX target CYVATIX alone. The entries from
     * EXPLORE_DIRECTION_CAR_RENT through EXPLORE_AUTOSEARCH target both CYVATIX and IXDELIA,
     * except APP_RESTRICTION_FLOW.
     */
    EXPLORE_FILTERS_VISA_RULES(
        id = "EXPAND-885",
        description = "Explore Filters: Geography: Visa Rules",
        apps = listOf(AppType.CYVATIX)
    ),
    EXPLORE_MAPBOX(
        id = "EXPAND-789",
        description = "Replace GoogleMap to MapBox",
        apps = listOf(AppType.CYVATIX)
    ),
    EXPLORE_DIRECTION_CAR_RENT(
        id = "MON-431",
        description = "Show car rent offers for selected district",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    EXPLORE_EXCURSIONS(
        id = "MON-715",
        description = "Show excursions for selected district",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    EXPLORE_TRIPS_EXCURSIONS(
        id = "MON-728",
        description = "Show excursions block on trips screen",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    EXPLORE_INITIAL_CONTENT_MY_TRIPS(
        id = "MON-611",
        description = "Show my trips block on flights initial screen",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    COUNTRY_BANNER_CONFIGURATION(
        id = "MON-473",
        description = "Show banners according to banner configuration",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    PAYMENT_SUCCESS_SCREEN(
        id = "MON-533",
        description = "Add payment success screen",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    PAYMENT_SUCCESS_AUTHORIZATION(
        id = "MON-646",
        description = "Add authorization block to payment success screen",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    SERVER_BADGES(
        id = "AA-4082",
        description = "Server Badges",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    PRICE_ALERTS_CHANNELS(
        id = "EXP-304",
        description = "Price alerts channels settings",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    REDESIGN_TOOLBAR_INPUT(
        id = "AA-2839",
        description = "Redesign Toolbar input (city picker, currency picker, etc.)",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    GOOGLE_AD_MANAGER(
        id = "MPA-259",
        description = "Google Ad Manager migration",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    RENTAL_CARS_TAB(
        id = "MPA-254",
        description = "Cars tab",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    /**
     * Building apps from AppType.values() makes the list follow the enum, so an app type added
     * later is covered without editing this entry; the same holds for the three navigation flags
     * at the end.
     */
    APP_RESTRICTION_FLOW(
        id = "MPA-591",
        description = "451 Error. Restrict app access in case",
        // all apps
        apps = AppType.values().toList()
    ),
    EXPLORE_DIRECTION_SUBSCRIPTIONS(
        id = "EXPAND-234",
        description = "Flexible subscriptions on direction",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    EXPLORE_SEARCH_FORM_AUTOSEARCH(
        id = "EXPAND-660",
        description = "Compact state of search-form for autosearch",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    EXPLORE_AUTOSEARCH(
        id = "EXPAND-551",
        description = "Best prices tickets autosearch",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    /**
     * Every entry from here through PROFILE_CITIZENSHIP targets CYVATIX only; PRICE_CHART_GQL goes
     * back to both apps.
     */
    MONETIZATION_HOTEL_NAVIGATION_EXPERIMENT(
        id = "MON-503",
        description = "Enable room selection experiment",
        apps = listOf(AppType.CYVATIX)
    ),
    MONETIZATION_HOTELS_DOWNGRADE_SOLD_OUT(
        id = "MON-750",
        description = "Move sold out hotel offers to the bottom",
        apps = listOf(AppType.CYVATIX)
    ),
    MONETIZATION_TRAVEL_MAP(
        id = "MON-836",
        description = "Enable travel map screen and logic",
        apps = listOf(AppType.CYVATIX)
    ),
    MONETIZATION_OUR_PEOPLE(
        id = "MON-882",
        description = "Enable direction trap our people block",
        apps = listOf(AppType.CYVATIX)
    ),
    EXPLORE_FILTERS(
        id = "EXPAND-648",
        description = "Explore filters",
        apps = listOf(AppType.CYVATIX)
    ),
    SEARCH_V2(
        id = "AA-3919",
        description = "New ∆ search engine",
        apps = listOf(AppType.CYVATIX)
    ),
    EXPLORE_COVID_ZERO_STATE(
        id = "EXPAND-662",
        description = "Covid info: zero state",
        apps = listOf(AppType.CYVATIX)
    ),
    EXPLORE_COVID_DIRECTION(
        id = "EXPAND-666",
        description = "Covid info: direction",
        apps = listOf(AppType.CYVATIX)
    ),
    EXPLORE_COVID_ANYWHERE(
        id = "EXPAND-686",
        description = "Covid info: anywhere",
        apps = listOf(AppType.CYVATIX)
    ),
    EXPLORE_COVID_COUNTRY_CITIES(
        id = "EXPAND-771",
        description = "Covid info: country sities",
        apps = listOf(AppType.CYVATIX)
    ),
    PROFILE_SUPPORT_NO_TICKET(
        id = "DLVR-1002",
        description = "Didn't get a ticket support case",
        apps = listOf(AppType.CYVATIX)
    ),
    EXPLORE_DIRECT_TICKETS(
        id = "EXPAND-758",
        description = "Explore direct tickets",
        apps = listOf(AppType.CYVATIX)
    ),
    PROFILE_CITIZENSHIP(
        id = "DLVR-1092",
        description = "Profile citizenship",
        apps = listOf(AppType.CYVATIX)
    ),
    PRICE_CHART_GQL(
        id = "MPA-1140",
        description = "Price Chart GraphQL",
        apps = listOf(AppType.CYVATIX, AppType.IXDELIA)
    ),
    /**
     * This is the only entry with enabledByDefaultForDevBuild set. In a dev build, isEnabled
     * returns true unless a debug override says otherwise, even when MPA-240 is missing from
     * enabled_features.txt. In a release build with no override and no such line, it returns
     * false.
     */
    NATIVE_STACK_NAVIGATION(
        id = "MPA-240",
        description = "Native back stack for default tab navigation",
        // all apps
        apps = AppType.values().toList(),
        enabledByDefaultForDevBuild = true
    ),
    NEW_ASSISTED_NAVIGATION(
        id = "MPA-235",
        description = "Remove legacy navigation for assisted activity",
        // all apps
        apps = AppType.values().toList()
    ),
    NEW_BROWSER_NAVIGATION(
        id = "MPA-239",
        description = "Remove legacy navigation for browser activity",
        // all apps
        apps = AppType.values().toList()
    )
    /**
     * The semicolon closes the entry list. Kotlin requires it only when members follow the
     * entries, so new flags go before it, separated from the previous entry by a comma.
     */
    ;
}
