package ru.cyvatix.screen.initial

import android.net.Uri

import com.ixdelia.utils.AppBuildInfo

import ru.cyvatix.statistics.AsAppStatistics

class LaunchStatsInteractor(
         val asAppStatistics: AsAppStatistics,
        private val buildInfo: AppBuildInfo
) {

    // With the main launch scheme the target sits in the host, so one path segment less is needed
    fun getHasSearchParam(launchUri: Uri): Boolean =
            if (launchUri.scheme == buildInfo.launchMainScheme) {
                // With segments "a" and "b" both schemes pass; with only "a", only the main scheme
                // passes.
                launchUri.pathSegments.size >= 1
            } else {
                launchUri.pathSegments.size >= 2
            }

    /**
     * @return true if [this] targets [targetPath]: by its host for the main launch scheme,
     * by its first path segment otherwise
     */
    fun Uri.targetsTo(targetPath: String): Boolean {
        return if (scheme == buildInfo.launchMainScheme) {
            host == targetPath
        } else {
            // An empty path gives null, which never matches targetPath.
            pathSegments.firstOrNull() == targetPath
        }
    }
}
