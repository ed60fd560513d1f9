package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.di.ServiceLocator
import app.session2.ContextExtractor
import app.session2.FileUtils
import java.io.File

/**
 * Hears when the network comes back, and then uploads the sessions left on disk.
 */
class NetworkMonitor {

    val connectivityManager: ConnectivityManager by lazy {
        ContextExtractor.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    lateinit var networkCallback: DefaultNetworkCallback

    /**
     * Sessions on disk other than the current one are queued for upload, unless uploads are
     * already queued.
     */
    fun onNetworkAvailable() {
        val uploader = ServiceLocator.cachedSessionUploaderLazy.value
        if (!uploader.pendingSessions.isNullOrEmpty()) return
        val current = ServiceLocator.sessionManager().currentSession?.sessionName
        val names = File(FileUtils.rootDirPath).listFiles()
            ?.filter { it.isDirectory && it.name != current }
            ?.map { it.name }
            .orEmpty()
        if (names.isNotEmpty()) {
            uploader.pendingSessions = ArrayList(names)
            uploader.uploadNextSession()
        }
    }

    class DefaultNetworkCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            monitor.onNetworkAvailable()
        }
    }
}
