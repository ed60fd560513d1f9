package com.google.android.play.core.assetpacks

import java.util.concurrent.ThreadFactory

/**
 * Thread factories of the background executors: a for service calls, b for extraction.
 */
object k {

    @JvmField
    val a: ThreadFactory = ThreadFactory { runnable -> Thread(runnable, "AssetPackServiceExecutor") }

    @JvmField
    val b: ThreadFactory = ThreadFactory { runnable -> Thread(runnable, "AssetPackExtractorExecutor") }
}
