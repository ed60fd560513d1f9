package ru.cyvatix.screen.assisted

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * The screen that starts the native booking (assisted booking) of a ticket; the presenter only
 * routes from it, so it shows nothing on its own.
 */
interface AssistedBookingLaunchMvpView : MvpView
