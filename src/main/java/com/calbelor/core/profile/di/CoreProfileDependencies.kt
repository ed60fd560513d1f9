/*
 * The profile core needs only the application and build info from outside.
 */
package com.calbelor.core.profile.di

import android.app.Application
import com.ixdelia.utils.BuildInfo

interface CoreProfileDependencies {
    fun application(): Application
    fun buildInfo(): BuildInfo
}
