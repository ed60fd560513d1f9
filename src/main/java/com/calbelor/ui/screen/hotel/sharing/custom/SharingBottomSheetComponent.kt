/*
 * Describes a component that hands out the sheet's presenter, built through a Builder that
 * receives a SharingIntentsModule wrapping the SharingIntents.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import com.calbelor.ui.screen.hotel.sharing.SharingIntents

interface SharingBottomSheetComponent {

    fun presenter(): SharingBottomSheetPresenter

    class SharingIntentsModule(@JvmField val sharingIntents: SharingIntents)

    interface Builder {
        fun sharingIntentsModule(sharingIntentsModule: SharingIntentsModule): Builder
        fun build(): SharingBottomSheetComponent
    }
}
