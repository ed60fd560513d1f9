package com.calbelor.ui.screen.hotel.sharing.custom

import com.calbelor.ui.screen.hotel.sharing.SharingIntents

interface SharingBottomSheetComponent {

    fun presenter(): SharingBottomSheetPresenter

    /**
     * Carries the SharingIntents given to the component when it is built.
     */
    class SharingIntentsModule(val sharingIntents: SharingIntents)

    interface Builder
}
