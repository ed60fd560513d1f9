package app.session2

import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.webkit.ValueCallback
import android.webkit.WebView
import com.smartlook.sdk.smartlook.util.annotations.LogAspect
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.json.JSONArray

object RectOverlay {

    private val tag = this::class.java.simpleName

    private val density by lazy {
        Resources.getSystem().displayMetrics.density
    }

    class WebRectScanner(
        val webView: WebView,
        val latch: CountDownLatch,
        val result: Ref.ObjectRef<List<Rect>?>
    ) : Runnable {

        override fun run() {
            // With JavaScript off the script cannot run, so the latch is released at once and
            // result is left untouched; the waiting thread never blocks.
            if (!webView.settings.javaScriptEnabled) {
                latch.countDown()
                return
            }
            // The WebView's screen position is read here, before evaluation, and used later in the
            // callback to move page rectangles into screen coordinates.
            val webViewPoint = Point()
            IntArray(2).apply {
                webView.getLocationOnScreen(this)
                webViewPoint.x = this[0]
                webViewPoint.y = this[1]
            }
            try {
                val js =
                    """
                    var rectanglesToOverlay = [];
                    var elementsToHide = document.querySelectorAll('.smartlook-hide,input:not([type="button"]):not([type="submit"]):not(.smartlook-show)');
                    try { [].forEach.call(elementsToHide, function (elem, index) {
                        var rect = elem.getBoundingClientRect();
                        rectanglesToOverlay.push([rect.left, rect.top, rect.width, rect.height]);
                    }) } catch (e) { console.log(e) };
                    rectanglesToOverlay;
                    """.trimIndent()

                // Evaluation is asynchronous, so the latch is released from inside the callback,
                // after result.element is set, and not after this call returns.
                webView.evaluateJavascript(js, ValueCallback { s: String? ->
                    s?.let { jsResultString ->
                        val jsResult = jsResultString.replace("\\\"", "").replace("\"", "")
                        // The expected value is an array of four-number arrays, which holds no
                        // quotes to lose.
                        val jsArray = try {
                            JSONArray(jsResult)
                        } catch (ex: Exception) {
                            Logger2.log(LogAspect.PRIVATE, tag, ex)
                            return@let
                        }

                        val rects = mutableListOf<BoundingClientRect>()
                        // A malformed entry stops parsing, but the rectangles collected before it
                        // are kept.
                        try {
                            (0 until jsArray.length())
                                .map { jsArray.getJSONArray(it) }
                                .forEach { posArray ->
                                    val x = posArray.getDouble(0)
                                    val y = posArray.getDouble(1)
                                    val w = posArray.getDouble(2)
                                    val h = posArray.getDouble(3)
                                    // Right and bottom come from the size, e.g. x 10, w 20 gives
                                    // right 30.
                                    rects += BoundingClientRect(x, y, w, h, x, y, x + w, y + h)
                                }
                        } catch (ex: Exception) {
                            Logger2.log(LogAspect.PRIVATE, tag, ex)
                        }

                        // Page coordinates are truncated to Int before scaling. With left 10.7,
                        // density 2.0 and a WebView at x 100, the result is 10, then 20, then 120,
                        // not 121.
                        result.element = rects.map {
                            Rect(
                                it.left.toInt(),
                                it.top.toInt(),
                                it.right.toInt(),
                                it.bottom.toInt()
                            )
                        }.map {
                            it.apply {
                                left = (left * density).toInt()
                                top = (top * density).toInt()
                                right = (right * density).toInt()
                                bottom = (bottom * density).toInt()
                            }
                        }.map { rect ->
                            rect.apply {
                                offset(webViewPoint.x, webViewPoint.y)
                            }
                        }
                    }

                    // Runs for a null result too, which leaves result unchanged.
                    latch.countDown()
                })
            } catch (ex: Exception) {
                // A synchronous failure still releases the latch.
                Logger2.log(LogAspect.PRIVATE, tag, ex)
                latch.countDown()
            }


        }
    }

    data class BoundingClientRect(
        val x: Double,
        val y: Double,
        val width: Double,
        val height: Double,
        val left: Double,
        val top: Double,
        val right: Double,
        val bottom: Double
    )
}
