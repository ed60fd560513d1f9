/*
 * Gives a host string its own type, usually stored as the bare string.
 */
package cyvatix.common.devsettings.host.domain.model

@JvmInline
value class Host(val value: String)
