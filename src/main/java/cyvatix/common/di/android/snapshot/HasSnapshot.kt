package cyvatix.common.di.android.snapshot

/**
 * An interface that should be implemented for snapshot providing.
 *
 * @param Snapshot - data class with entity snapshot
 */
interface HasSnapshot<Snapshot : Any> {
    val snapshotKey: String

    fun initSnapshot(): Snapshot
}

// Returns the stored snapshot for this key, creating and storing it on first access
@Suppress("UNCHECKED_CAST")
fun <Snapshot : Any> HasSnapshot<Snapshot>.provideSnapshot(): Lazy<Snapshot> = lazy(LazyThreadSafetyMode.NONE) {
    val snapshotsStore = SnapshotsProvider.instance.snapshotsStore
    val key = snapshotKey
    // The containsKey check makes a stored snapshot get reused instead of rebuilt. The cast relies
    // on each key always holding the same Snapshot type.
    if (snapshotsStore.containsKey(key)) {
        requireNotNull(snapshotsStore[key]) as Snapshot
    } else {
        initSnapshot().also { snapshotsStore[key] = it }
    }
}
