/*
 * Router for SettingsDialog that hands the activity provider to BaseRouter and adds nothing else.
 */
package ru.cyvatix.ui.dialogs.settings

import com.google.android.gms.internal.ads.BaseRouter

import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

class SettingsDialogRouter(activityProvider: BaseActivityProvider) : BaseRouter(activityProvider)
