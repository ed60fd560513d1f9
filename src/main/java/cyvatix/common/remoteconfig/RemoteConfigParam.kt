package cyvatix.common.remoteconfig

/**
 * A remotely configured value: its [key] and the value used until one is fetched.
 */
interface RemoteConfigParam {
    val key: String
    val defaultValue: Any?
}
