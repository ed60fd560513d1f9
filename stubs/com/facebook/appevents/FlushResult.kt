// Stand-in for com.facebook.appevents.FlushResult of the Facebook SDK (core), which the registry
// does not serve: the outcome of an app-events flush. The app only reads SUCCESS.
package com.facebook.appevents

enum class FlushResult {
    SUCCESS
}
