/*
 * Hosts a 3-D Secure page in the browser screen and reports how it was left through the top-level
 * threeDSecureVerificationResult relay. onCreate loads params.url and sends params.postParams as a
 * form body when there are any. A redirect that starts with params.redirectUrl emits Submit and
 * routes back, and a back press emits Cancel.
 */
package cyvatix.flights.booking.assisted.payment.threeds

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import cyvatix.common.util.urlEncode
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import com.google.android.gms.internal.ads.FragmentArguments
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.screen.browser.BrowserFragment

class ThreeDsFragment : BrowserFragment() {

    var params: ThreeDSecureVerificationParams by FragmentArguments.argument(this)

    override fun onBackPressed(): Boolean {
        threeDSecureVerificationResult.accept(ThreeDSecureVerificationResult.Cancel)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = params.url
        // Only the values are URL-encoded and the keys go as they are, so {MD=x, PaRes=y} becomes
        // MD=x&PaRes=y in map order; an empty or null map leaves postData null.
        postData = params.postParams
            ?.takeIf { it.isNotEmpty() }
            ?.entries
            ?.joinToString(separator = "&") { (key, value) -> "$key=${value.urlEncode()}" }
            ?.toByteArray()
        onRedirect = { url ->
            if (url.startsWith(params.redirectUrl)) {
                threeDSecureVerificationResult.accept(ThreeDSecureVerificationResult.Submit)
                (activity as AssistedBookingActivity).component.appRouter.back()
                true
            } else {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.setInitialScale(1)
        val webSettings = webView.settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }

    companion object {
        /**
         * The params are kept in the arguments, so they survive recreation.
         */
        fun create(params: ThreeDSecureVerificationParams): ThreeDsFragment =
            ThreeDsFragment().apply { this.params = params }
    }
}

/**
 * How the last 3-D Secure page was left. Only subscribers attached at the moment of accept get a
 * value; nothing is replayed to later ones.
 */
val threeDSecureVerificationResult: PublishRelay<ThreeDSecureVerificationResult> =
    PublishRelay.create<ThreeDSecureVerificationResult>()
