package com.ixdelia.core.dynamiclinks

import android.content.Intent
import android.net.Uri
import io.reactivex.Single

/**
 * The source of dynamic (deferred deep) links handed to the analytics of the app launch.
 */
interface DynamicLinks {

    /**
     * The dynamic link the app was opened with by this intent.
     */
    fun getDynamicLink(intent: Intent): Single<Uri>
}
