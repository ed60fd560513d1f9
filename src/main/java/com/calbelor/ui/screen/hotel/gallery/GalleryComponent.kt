/*
 * Declares a component built from a data module carrying the gallery's initial data.
 */
package com.calbelor.ui.screen.hotel.gallery

interface GalleryComponent {

    interface Builder {
        fun galleryDataModule(galleryDataModule: GalleryDataModule): Builder
        fun build(): GalleryComponent
    }

    class GalleryDataModule(@JvmField val initialData: GalleryInitialData)
}
