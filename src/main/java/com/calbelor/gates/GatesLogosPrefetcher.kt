/*
 * Warms Fresco's disk cache with the logos of a fixed list of gate ids. It builds one image URL
 * per id and submits a disk-only prefetch for each. Completion callbacks run on a private
 * single-thread executor.
 */
package com.calbelor.gates

import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import com.calbelor.api.ImageUrlProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.ixdelia.utils.DeviceInfo
import java.util.concurrent.Executors

class GatesLogosPrefetcher(
    private val resources: Resources,
    val deviceInfo: DeviceInfo
) {

    /**
     * Each id yields one prefetch request, and requests are submitted in this order.
     */
    val mainGatesIds = arrayOf(
        2, 1, 37, 29, 55, 1005, 97, 1006, 92, 1007, 39, 1008, 1009, 1010, 1011, 1012, 1013,
        1014, 1015, 1016, 1017, 1018, 1019, 1020, 1021
    )

    /**
     * Read lazily from dimension resources when the first URL is built, then reused for every id.
     */
    val gateLogoWidth by lazy {
        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.hl_gate_logo_width)
    }
    val gateLogoHeight by lazy {
        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.hl_gate_logo_height)
    }
    var done = false

    /**
     * Used only as the thread for prefetch subscriber callbacks.
     */
    val backgroundExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Puts the logos of the main agencies into Fresco's disk cache, once per app run, so the
     * hotel and browser screens show them without waiting. The URLs match the ones those screens
     * load (size and day/night variant included).
     */
    fun prefetchMainGatesLogos() {
        if (done) return
        // Set before any request is made, so a later call does nothing even if every prefetch
        // failed.
        done = true
        val isNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val imagePipeline = Fresco.getImagePipeline()
        // For example, gate 2 in day mode with a 100 × 40 px logo size gives the path
        // hl_gates/100/40/2--center.png.
        mainGatesIds.forEach { gateId ->
            val url = Uri.Builder().scheme("https").authority("images.example")
                .appendPath(if (isNightMode) "hl_gates_night" else "hl_gates")
                .appendPath(gateLogoWidth.toString())
                .appendPath(gateLogoHeight.toString())
                .appendPath("$gateId--${ImageUrlProvider.Gravity.CENTER.name.lowercase()}.png")
                .build()
            imagePipeline.prefetchToDiskCache(ImageRequest.fromUri(url), null)
                .subscribe(PrefetchMainGatesLogosSubscriber(), backgroundExecutor)
        }
    }
}
