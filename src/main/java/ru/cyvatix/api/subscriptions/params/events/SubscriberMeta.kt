/*
 * Device and app metadata captured at construction: os "android", OS release, API level as a
 * string, and the app version name.
 */
package ru.cyvatix.api.subscriptions.params.events

import android.os.Build
import com.google.gson.annotations.SerializedName
import ru.cyvatix.dependencies.CyvatixDependencies

open class SubscriberMeta {

    private val os: String = "android"

    @SerializedName("os_version")
    private val osVersion: String = Build.VERSION.RELEASE

    @SerializedName("os_api_level")
    private val osApiLevel: String = Build.VERSION.SDK_INT.toString()

    /**
     * A null version name becomes an empty string.
     */
    @SerializedName("version")
    private val appVersion: String = CyvatixDependencies.dependencies.appBuildInfo().versionName.orEmpty()

}
