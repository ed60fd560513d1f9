package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

/**
 * The place of the Google AdMob banner at the top of the results. There is one banner, so the
 * item is a single object.
 */
object GoogleAdMobBannerViewModel : ResultItem
