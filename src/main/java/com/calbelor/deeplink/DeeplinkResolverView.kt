package com.calbelor.deeplink

import android.net.Uri
import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

/**
 * What the deeplink resolver shows: the links to resolve come in on dataStream.
 */
interface DeeplinkResolverView : MvpView {

    val dataStream: Observable<Uri>

    fun showDeeplinkResolveError()

    fun showLocationDetermining(show: Boolean)
}
