/*
 * Declares what the developer core needs from outside, which is only the Application.
 */
package com.calbelor.core.developer.di

import android.app.Application

interface CoreDeveloperDependencies {
    fun application(): Application
}
