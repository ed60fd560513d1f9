package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

/**
 * The tab that holds the flight search form (see searchTab).
 */
fun getSearchTab(): Tab = searchTab
