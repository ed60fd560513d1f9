/*
 * Stores an AppType in preferences as a fixed string. The when has no else branch, so each new
 * AppType constant needs its own string here.
 */
package com.calbelor.analytics.prefererences.values

import com.ixdelia.utils.BuildInfo.AppType

import io.denison.typedvalue.KeyValueDelegate

class AppTypeValue(
    delegate: KeyValueDelegate,
    key: String
) : ObjectTypedValue<AppType>(delegate, key) {

    override fun serialize(value: AppType): String = when (value) {
        AppType.CYVATIX -> "Cyvatix"
        AppType.IXDELIA -> "Ixdelia"
        AppType.CALBELOR -> "Calbelor"
        AppType.SDK -> "SDK"
    }

}
