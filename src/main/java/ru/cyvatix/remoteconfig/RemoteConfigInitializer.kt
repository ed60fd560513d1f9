/*
 * Fetches and activates a remote config for a set of parameters on the io scheduler and logs the
 * outcome, without waiting for or returning the result.
 */
package ru.cyvatix.remoteconfig

import android.annotation.SuppressLint
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.remoteconfig.RemoteConfigParam
import com.ixdelia.utils.AppBuildInfo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.remoteconfig.Firebase
import timber.log.Timber

class RemoteConfigInitializer(
    val buildInfo: AppBuildInfo,
    @Firebase val remoteConfig: RemoteConfig,
    val flagrRemoteConfig: RemoteConfig
) {

    @SuppressLint("CheckResult")
    fun init(remoteConfig: RemoteConfig, params: Set<RemoteConfigParam>) {
        // Acts on the remoteConfig argument, which shadows the constructor property of the same
        // name; the subscription is dropped, so callers cannot cancel the fetch.
        remoteConfig.fetchAndActivate(params.toSet())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.w(it, "Failed to initialize ${remoteConfig::class.java.simpleName}") },
                onSuccess = { Timber.d("${remoteConfig::class.java.simpleName} successfully initialized") }
            )
    }
}
