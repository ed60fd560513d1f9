package app.session2

import android.graphics.Matrix

/**
 * How FIT_XY, FIT_START, FIT_CENTER and FIT_END map a drawable into an ImageView, in that order.
 */
object ScaleToFitTable {
    val matrices: Array<Matrix.ScaleToFit> = arrayOf(
        Matrix.ScaleToFit.FILL,
        Matrix.ScaleToFit.START,
        Matrix.ScaleToFit.CENTER,
        Matrix.ScaleToFit.END
    )
}
