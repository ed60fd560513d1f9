/*
 * Gives a fresh JSON serializer on each read and one shared upload scheduler, created lazily.
 */
package app.di

import app.net.UploadScheduler
import app.sdk.core.json.JsonHelper

object CoreLocator {

    val jsonHelper: JsonHelper.Serializer
        get() = JsonHelper.serializer()

    val uploadSchedulerLazy: Lazy<UploadScheduler> = lazy { UploadScheduler() }
}
