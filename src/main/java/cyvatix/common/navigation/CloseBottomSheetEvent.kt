/*
 * Navigation event naming the bottom sheet fragment class to close; the class may be null.
 */
package cyvatix.common.navigation

data class CloseBottomSheetEvent(val fragment: Class<*>?) : NavigationEvent()
