/*
 * Loads the ids of flags that are on by default from the enabled_features.txt asset, once on first
 * access, one id per line.
 */
package com.ixdelia.core.featureflags

import android.app.Application

class FeatureFlagsDefaultValueStorage(application: Application) {

    // ids listed in the assets file, comment lines skipped
    val enabledFeatures by lazy {
        application.assets.open("enabled_features.txt")
            .bufferedReader()
            .readLines()
            .filterNot { line -> COMMENT_REGEX.matches(line) }
    }

    private companion object {

        /**
         * matches() must cover the whole line, so only lines that begin with // are dropped; an
         * indented comment, a comment after an id, or a blank line stays in the list.
         */
        val COMMENT_REGEX = """//.*$""".toRegex()
    }
}
