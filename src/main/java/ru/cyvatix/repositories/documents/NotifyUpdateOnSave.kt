/*
 * After a save completes, signals the relay so observers reload.
 */
package ru.cyvatix.repositories.documents

import io.reactivex.functions.Action

class NotifyUpdateOnSave(private val repository: DocumentsRepository) : Action {

	override fun run() {
		repository.updateRelay.accept(Unit)
	}
}
