/*
 * Holds the feedback email composer so it can be supplied as one dependency.
 */
package com.calbelor.core.email.di

import com.calbelor.core.email.composer.FeedbackEmailComposer

class CoreFeedbackEmailModule(
    val emailComposer: FeedbackEmailComposer
)
