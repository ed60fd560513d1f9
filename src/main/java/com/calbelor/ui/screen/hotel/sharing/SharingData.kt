/*
 * A fixed set of three Android app package names.
 */
package com.calbelor.ui.screen.hotel.sharing

object SharingData {
    val APPROVED_APPS = setOf(
        "org.telegram.messenger",
        "com.Slack",
        "com.whatsapp",
    )
}
