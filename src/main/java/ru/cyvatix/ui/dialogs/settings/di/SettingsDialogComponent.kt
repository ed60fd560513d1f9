/*
 * Declares the injection entry point that fills a SettingsDialog's dependencies.
 */
package ru.cyvatix.ui.dialogs.settings.di

import ru.cyvatix.ui.dialogs.settings.SettingsDialog

interface SettingsDialogComponent {
    fun inject(settingsDialog: SettingsDialog)
}
