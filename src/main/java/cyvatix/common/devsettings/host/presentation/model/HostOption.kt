/*
 * Describes a host list entry as either a predefined host or a custom one. Each variant answers
 * two questions about another option: is it the same entry, and does its content match?
 */
package cyvatix.common.devsettings.host.presentation.model

sealed class HostOption {

    abstract fun isContentTheSame(option: HostOption): Boolean
    abstract fun isTheSame(option: HostOption): Boolean

    data class PredefinedHost(val hostModel: HostModel) : HostOption() {

        /**
         * Only the selection flag is compared. A non-predefined option gives null here, which
         * never equals the Boolean.
         */
        override fun isContentTheSame(option: HostOption): Boolean =
            hostModel.isSelected == (option as? PredefinedHost)?.hostModel?.isSelected

        override fun isTheSame(option: HostOption): Boolean =
            option is PredefinedHost && hostModel.host == option.hostModel.host
    }

    data class CustomHost(
        val hostModel: HostModel,
        val isCheckable: Boolean
    ) : HostOption() {

        override fun isContentTheSame(option: HostOption): Boolean = this == (option as? CustomHost)

        /**
         * Any two custom options count as the same entry, so they differ only through
         * isContentTheSame.
         */
        override fun isTheSame(option: HostOption): Boolean = option is CustomHost
    }
}
