package cyvatix.common.navigation

/**
 * Something that happened in navigation: a tab switched, an overlay or bottom sheet opened or
 * closed.
 */
abstract class NavigationEvent
