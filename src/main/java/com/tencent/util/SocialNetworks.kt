package com.tencent.util

import com.tencent.a.a.a.a.getResources
import cyvatix.profile.findticket.domain.model.SocialNetworkCode
import cyvatix.profile.findticket.ui.instruction.SocialNetwork

/**
 * The app's own social network lookup in the form the instruction screen calls it; the mapping
 * is the one in com.tencent.a.a.a.a.h.
 */
internal object SocialNetworks {

    fun getResources(code: SocialNetworkCode?): SocialNetwork = requireNotNull(code).getResources()
}
