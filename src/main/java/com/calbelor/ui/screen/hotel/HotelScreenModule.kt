package com.calbelor.ui.screen.hotel

import com.facebook.soloader.nativeloader.NativeLoaderDelegate

open class HotelScreenModule(variant: Int) : NativeLoaderDelegate {

    /**
     * Always returns true; flags are ignored, and a failed load throws from System.loadLibrary
     * instead of returning false.
     */
    override fun loadLibrary(shortName: String, flags: Int): Boolean {
        System.loadLibrary(shortName)
        return true
    }

    /**
     * System.loadLibrary resolves the file itself, so no path is known here (null, as the
     * interface allows).
     */
    override fun getLibraryPath(libName: String): String? = null

    /**
     * No SoSources are used, so their version never changes.
     */
    override fun getSoSourcesVersion(): Int = 0
}
