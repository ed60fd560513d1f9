/*
 * Builds a city photo URL sized to the view's current pixel dimensions and swaps in a Fresco
 * controller that loads it with progressive rendering.
 */
package com.calbelor.ui.view

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder

internal class BindCityImageRunnable(
    private val cityView: CityDraweeView,
    private val cityCode: String
) : Runnable {

    override fun run() {
        // Needs a laid-out view, since a width and height of 0 give a "0x0" segment. For example,
        // a 300x200 view with code ABC gives static/cities/300x200/ABC.jpg on that host.
        val url = Uri.Builder()
            .scheme("https")
            .authority("photo.cities.example")
            .appendPath("static")
            .appendPath("cities")
            .appendPath("${cityView.width}x${cityView.height}")
            .appendPath("$cityCode.jpg")
            .toString()
        val imageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(url))
            .setProgressiveRenderingEnabled(true)
            .build()
        // Passing the old controller lets Fresco reuse it instead of building a new one.
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(imageRequest)
            .setOldController(cityView.controller)
            .build()
        cityView.controller = controller
    }
}
