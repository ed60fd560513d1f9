/*
 * A single shared instance holds a string-keyed map of snapshots.
 */
package cyvatix.common.di.android.snapshot

class SnapshotsProvider {
    val snapshotsStore = mutableMapOf<String, Any>()

    companion object {
        val instance = SnapshotsProvider()
    }
}
