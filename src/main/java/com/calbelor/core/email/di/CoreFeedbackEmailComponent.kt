/*
 * Exposes the feedback email composer through a static lateinit instance, which must be set before
 * any access.
 */
package com.calbelor.core.email.di

import com.calbelor.core.email.composer.FeedbackEmailComposer

interface CoreFeedbackEmailComponent {

    fun feedbackEmailComposer(): FeedbackEmailComposer

    companion object {
        lateinit var instance: CoreFeedbackEmailComponent
    }
}
