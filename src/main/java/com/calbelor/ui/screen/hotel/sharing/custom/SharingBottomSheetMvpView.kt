/*
 * Defines the contract between the sharing sheet and its presenter: the view exposes taps as a
 * stream of ViewActions and accepts the app list to render plus a copied-link notice.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import android.graphics.drawable.Drawable
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface SharingBottomSheetMvpView : MvpView {

    val viewActions: Observable<ViewAction>

    fun bindTo(apps: List<AppInfo>)

    fun showHotelLinkCopiedToClipboardToast()

    data class AppInfo(
        val packageName: String?,
        val icon: Drawable?,
        val name: CharSequence?,
    )

    sealed class ViewAction {
        // app holds the tapped row's package name; the fragment never emits this for rows without
        // one.
        data class AppClicked(val app: String) : ViewAction()
        object CopyToClipboardClicked : ViewAction()
        object MoreClicked : ViewAction()
    }
}
