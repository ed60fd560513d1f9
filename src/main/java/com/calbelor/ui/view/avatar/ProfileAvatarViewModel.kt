/*
 * Holds the name, optional photo URL and optional social-network style that
 * ProfileAvatarView.bindTo displays.
 */
package com.calbelor.ui.view.avatar

import com.calbelor.ui.utils.auth.SocialNetworkStyle

data class ProfileAvatarViewModel(
    val name: String,
    val photoUrl: String?,
    val socialNetworkStyle: SocialNetworkStyle?,
)
