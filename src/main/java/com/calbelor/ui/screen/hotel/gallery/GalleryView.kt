package com.calbelor.ui.screen.hotel.gallery

import cyvatix.common.mvp.MvpView

/**
 * The photo gallery: sections of photos, each a title with its photo ids.
 */
interface GalleryView : MvpView {
    fun bindTo(model: List<Pair<Any, List<Any>>>)
}
