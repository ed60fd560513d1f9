package com.ixdelia.core.dynamiclinks.stub

import android.content.Intent
import android.net.Uri
import com.ixdelia.core.dynamiclinks.DynamicLinks
import io.reactivex.Single

/**
 * Used where no dynamic links service is set up: no link ever arrives.
 */
object DynamicLinksStub : DynamicLinks {

    override fun getDynamicLink(intent: Intent): Single<Uri> = Single.never()
}
