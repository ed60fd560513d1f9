package com.calbelor.gates

import android.content.res.Resources
import com.ixdelia.utils.DeviceInfo
import java.util.concurrent.Executors

internal class GatesLogosPrefetcher(
    resources: Resources,
    val deviceInfo: DeviceInfo
) {

    val mainGatesIds = arrayOf(
        2, 1, 37, 29, 55, 1005, 97, 1006, 92, 1007, 39, 1008, 1009, 1010, 1011, 1012, 1013,
        1014, 1015, 1016, 1017, 1018, 1019, 1020, 1021
    )

    /**
     * Dimensions are read on first access, not in the constructor.
     */
    val gateLogoWidth by lazy {
        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.hl_gate_logo_width)
    }
    val gateLogoHeight by lazy {
        resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.hl_gate_logo_height)
    }
    var done = false

    /**
     * Created on first use; its single thread runs tasks one at a time, in submission order.
     */
    val backgroundExecutor by lazy { Executors.newSingleThreadExecutor() }

}
