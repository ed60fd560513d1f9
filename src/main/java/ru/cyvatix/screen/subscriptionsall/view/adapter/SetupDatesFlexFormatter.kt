/*
 * Wraps a two-format date conversion as a String-to-String function: each input is converted from
 * sdfFrom's format to sdfTo's, then capitalized.
 */
package ru.cyvatix.screen.subscriptionsall.view.adapter

import cyvatix.common.date.legacy.DateUtils

import java.text.SimpleDateFormat

private class SetupDatesFlexFormatter(private val sdfFrom: SimpleDateFormat, private val sdfTo: SimpleDateFormat) :
    (String) -> String {

    override fun invoke(from: String): String =
        DateUtils.convertDateFromTo(from, sdfFrom, sdfTo).capitalize()
}
