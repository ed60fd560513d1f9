package com.calbelor.ui.screen.filters.distance.targetpicker

import cyvatix.common.navigation.AppRouter

/**
 * Navigation of the distance target picker: the app router, and what the picker was opened for
 * (the presenter maps it onto the location picker's open source).
 */
class DistanceTargetPickerRouter(
    val appRouter: AppRouter,
    val openSource: DistanceTargetPickerOpenSource
)
