package com.calbelor

/**
 * Builds the delegate that does the hotels part of the main activity's work.
 */
interface CalbelorActivityDelegateComponent {

    fun calbelorActivityDelegate(): CalbelorActivityDelegate

    companion object {
        lateinit var instance: CalbelorActivityDelegateComponent
    }
}
