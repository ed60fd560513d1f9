/*
 * Maps a resolved dynamic-link URI for trackFirebaseDynamicLink's flatMap. A URI with a host
 * counts as a deeplink: it is recorded through the interactor, DeepLinkOpened is sent while apply
 * runs, and its params are emitted.
 */
package com.calbelor.analytics.app

import android.net.Uri
import com.calbelor.analytics.Constants
import com.calbelor.deeplink.LaunchParams
import io.reactivex.Single
import io.reactivex.functions.Function

internal class FirebaseDynamicLinkMapper(
    private val interactor: AppAnalyticsInteractor
) : Function<Uri, Single<LaunchParams>> {

    override fun apply(uri: Uri): Single<LaunchParams> {
        val source = if (uri.host != null) Constants.LaunchSource.DEEPLINK else Constants.LaunchSource.DIRECT
        val launchParams = LaunchParams.fromUri(uri)
        return if (source == Constants.LaunchSource.DEEPLINK) {
            interactor.fillDeeplinkParams(launchParams)
            interactor.analytics.sendEvent(AppAnalyticsEvent.DeepLinkOpened)
            Single.just(launchParams)
        } else {
            // A URI without a host yields a Single that never emits, errors or completes, so
            // subscribers simply keep waiting.
            Single.never()
        }
    }
}
