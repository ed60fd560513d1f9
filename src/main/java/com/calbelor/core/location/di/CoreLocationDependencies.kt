/*
 * Lists what the location core needs from outside: the application, build info, CalbelorApi,
 * MrButler and Rx schedulers.
 */
package com.calbelor.core.location.di

import android.app.Application
import com.calbelor.api.CalbelorApi
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

interface CoreLocationDependencies {
    fun application(): Application
    fun buildInfo(): BuildInfo
    fun calbelorApi(): CalbelorApi
    fun mrButler(): MrButler
    fun rxSchedulers(): RxSchedulers
}
