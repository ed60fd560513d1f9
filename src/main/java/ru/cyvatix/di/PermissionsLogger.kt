/*
 * Sends every message to Timber at info level, tagged "permissions".
 */
package ru.cyvatix.di

import timber.log.Timber

object PermissionsLogger : (String) -> Unit {
	override fun invoke(message: String) {
		Timber.tag("permissions").i(message)
	}
}
