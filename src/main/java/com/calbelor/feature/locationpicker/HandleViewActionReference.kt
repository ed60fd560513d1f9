/*
 * Callable wrapper that routes a location picker view action to the presenter's result emitter,
 * carrying Kotlin function reference metadata: arity 1, the presenter as bound receiver, and the
 * handleViewAction name and JVM signature.
 */
package com.calbelor.feature.locationpicker

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to the presenter's view action handler: cancel fails the result, a chosen location completes it.
class HandleViewActionReference(presenter: LocationPickerPresenter) :
    FunctionReferenceImpl(
        1,
        presenter,
        LocationPickerPresenter::class.java,
        "handleViewAction",
        "handleViewAction(Lcom/calbelor/feature/locationpicker/LocationPickerView\$ViewAction;)V",
        0
    ),
    Function1<LocationPickerView.ViewAction, Any?> {

    override fun invoke(action: LocationPickerView.ViewAction) {
        // The receiver is the presenter passed to the constructor, so this cast holds for every
        // instance.
        val presenter = receiver as LocationPickerPresenter
        // Both ViewAction subclasses are covered; cancellation reaches subscribers as an
        // IllegalStateException error rather than a value.
        when (action) {
            is LocationPickerView.ViewAction.OnCancelled ->
                presenter.resultEmitter.onError(IllegalStateException("Point selection cancelled"))
            is LocationPickerView.ViewAction.OnLocationChosen ->
                presenter.resultEmitter.onSuccess(action.location)
        }
    }
}
