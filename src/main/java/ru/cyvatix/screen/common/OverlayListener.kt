package ru.cyvatix.screen.common

/**
 * A screen shown as an overlay that wants to know when it opens and closes.
 */
interface OverlayListener {
    fun onOverlayOpened()
    fun onOverlayClosed()
}
