/*
 * Constants for subscription calls: the v6 host, the HTTP status codes checked and the push
 * platform name.
 */
package ru.cyvatix.api.subscriptions

import ru.cyvatix.dependencies.CyvatixDependencies

open class SubscriptionsConstants {
    companion object {
        private const val HOST_TEMPLATE_V6 = "https://mobile-subscription.example/v6/android/{app}/"
        @JvmField
        val SUBSCRIPTIONS_HOST_V6: String = HOST_TEMPLATE_V6.replace("{app}", CyvatixDependencies.dependencies.apiPathProvider().getApplicationPath())

        const val NO_SUCH_ID_STATUS_CODE = 404
        const val ALREADY_SUBSCRIBED_STATUS_CODE = 409

        const val PUSH_PLATFORM = "firebase"
    }
}
