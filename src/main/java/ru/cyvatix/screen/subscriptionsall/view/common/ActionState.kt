/*
 * Describes how an action button is drawn: Hidden removes it, while Default and InProgress, both
 * VisibleState subclasses, set its enablement and its icon and progress visibility.
 */
package ru.cyvatix.screen.subscriptionsall.view.common

sealed class ActionState {

    object Hidden: ActionState()

    object Default: VisibleState(
        btnEnabled = true,
        iconVisible = true,
        progressVisible = false
    )

    object InProgress: VisibleState(
        btnEnabled = false,
        iconVisible = false,
        progressVisible = true
    )

    open class VisibleState(
        val btnEnabled: Boolean,
        val iconVisible: Boolean,
        val progressVisible: Boolean
    ): ActionState()
}
