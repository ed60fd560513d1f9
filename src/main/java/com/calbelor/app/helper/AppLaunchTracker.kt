package com.calbelor.app.helper

/**
 * Held by the application component for the hotels part; whether this run is the first launch is
 * kept by the app's own launch tracker.
 */
class AppLaunchTracker
