/*
 * Indexes gate additional info by gate id; when two entries share an id, associate keeps the later
 * one.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.GateAdditionalInfo

import io.reactivex.functions.Function

internal object GatesAdditionalInfoMapper : Function<List<GateAdditionalInfo>, Map<Int, GateAdditionalInfo>> {

    override fun apply(gate: List<GateAdditionalInfo>): Map<Int, GateAdditionalInfo> {
        return gate.associate { it.id to it }
    }
}
