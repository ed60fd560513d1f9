/*
 * Holds the mutable server environment, which starts as production and is read on each call.
 */
package app.di

import app.net.ServerEnvironment

object SdkEnvironment {
    @JvmField
    var SERVER_ENVIRONMENT: ServerEnvironment = ServerEnvironment(ServerEnvironment.PRODUCTION)
}
