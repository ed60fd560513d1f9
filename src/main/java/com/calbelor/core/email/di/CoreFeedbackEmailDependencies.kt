/*
 * Lists what the feedback email core needs from outside: the Application and a token string.
 */
package com.calbelor.core.email.di

import android.app.Application

interface CoreFeedbackEmailDependencies {
    fun application(): Application
    fun token(): String
}
