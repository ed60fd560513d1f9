/*
 * Holds the optional image and text share intents together with the shared URL.
 */
package com.calbelor.ui.screen.hotel.sharing

import android.content.Intent

data class SharingIntents(
    val imageIntent: Intent?,
    val textIntent: Intent?,
    val sharingUrl: String,
)
