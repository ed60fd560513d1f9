/*
 * Groups one screen's optional navigation controllers and exposes their events as a single stream;
 * each non-null controller adds its navigationEvents relay, and null ones are skipped.
 */
package cyvatix.common.navigation

import io.reactivex.Observable

class Navigator(
    val tabsNavigation: AbstractTabsNavigation? = null,
    val overlayNavigation: OverlayNavigation? = null,
    val searchFormNavigation: SearchFormNavigation? = null,
    val modalBottomSheetNavigation: ModalBottomSheetNavigation? = null,
    val persistentBottomSheetNavigation: PersistentBottomSheetNavigation? = null,
    val overlayPersistentBottomSheetNavigation: PersistentBottomSheetNavigation? = null
) {

    /**
     * Nothing here reads it; its shape matches the class-name-keyed maps used by
     * PersistentBottomSheetNavigation's snapshot methods.
     */
    var savedSnapshots: Map<String, Any?> = emptyMap()

    /**
     * Events interleave as they arrive; if every controller is null the list is empty and the
     * merged stream completes immediately.
     */
    fun observeNavigationEvents(): Observable<NavigationEvent> =
        Observable.merge(
            mutableListOf<Observable<NavigationEvent>>().apply {
                tabsNavigation?.let { add(it.navigationEvents) }
                overlayNavigation?.let { add(it.navigationEvents) }
                searchFormNavigation?.let { add(it.navigationEvents) }
                modalBottomSheetNavigation?.let { add(it.navigationEvents) }
                persistentBottomSheetNavigation?.let { add(it.navigationEvents) }
                overlayPersistentBottomSheetNavigation?.let { add(it.navigationEvents) }
            }
        )
}
