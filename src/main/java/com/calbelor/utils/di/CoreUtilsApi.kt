package com.calbelor.utils.di

import com.ixdelia.utils.rx.RxSchedulers

/**
 * What the utilities core offers to the screens.
 */
interface CoreUtilsApi {
    fun rxSchedulers(): RxSchedulers
}
