/*
 * Builds a concrete alert dialog from fragment arguments and reports the user's choice. A factory
 * packs the title, message, button labels and an optional payload into the arguments.
 * onViewCreated reads them back into the base setters and picks a callback target. Each positive,
 * negative or cancel outcome is wrapped with the stored payload and sent both to that callback and
 * to a relay shared by all instances, with the fragment tag telling dialogs apart.
 */
package ru.cyvatix.ui.dialogs.base

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.PublishRelay
import java.io.Serializable

class GoofyDialog : AsAlertDialog() {

    /**
     * Resolved in onViewCreated. It stays null when neither the target fragment nor the activity
     * implements the callback, and results then reach only the relay.
     */
    private var listener: OnDialogActionCallback? = null

    /**
     * Every action carries the Serializable and Parcelable payload read from the arguments, so
     * receivers can tie a result to what prompted it.
     */
    sealed class DialogAction(
        val data: Serializable?,
        val parcel: Parcelable?,
    ) {
        class POSITIVE(data: Serializable?, parcel: Parcelable?) : DialogAction(data, parcel)
        class NEGATIVE(data: Serializable?, parcel: Parcelable?) : DialogAction(data, parcel)
        class CANCEL(data: Serializable?, parcel: Parcelable?) : DialogAction(data, parcel)
    }

    /**
     * Item pushed to the relay; tag is the fragment tag the dialog was shown with.
     */
    data class DialogResult(val tag: String?, val action: DialogAction?)

    private var data: Serializable? = null
    private var parcel: Parcelable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.getString(KEY_TITLE)?.let { title ->
                setTitle(title)
            }
            it.getString(KEY_MESSAGE)?.let { text ->
                setMessage(text)
            }
            it.getSerializable(KEY_DATA)?.let { data ->
                this.data = data
            }
            it.getParcelable<Parcelable>(KEY_DATA_PARCEL)?.let { parcel ->
                this.parcel = parcel
            }

            // A null label is stored as a null entry, so getString returns the empty default. With
            // no positiveText the positive button is hidden, and with no negativeText the negative
            // button shows the close label.
            it.getString(KEY_POSITIVE_TEXT, "").let { text ->
                setPositiveBtnText(text)
            }
            it.getString(KEY_NEGATIVE_TEXT, "").let { text ->
                setNegativeBtnText(text)
            }
        }
        // A target fragment takes precedence over the activity when both implement the callback.
        listener = targetFragment as? OnDialogActionCallback ?: activity as? OnDialogActionCallback
    }

    /**
     * Runs when the dialog is cancelled rather than closed through a button, for example by a back
     * press, and reports CANCEL with the same payload.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val action = DialogAction.CANCEL(data, parcel)
        listener?.onDialogActionEvent(tag, action)
        resultRelay.accept(DialogResult(tag, action))
    }

    override fun onNegativeButtonClick() {
        // The order is dismiss, then the direct callback, then the relay; the positive handler
        // follows the same sequence.
        dismiss()
        val action = DialogAction.NEGATIVE(data, parcel)
        listener?.onDialogActionEvent(tag, action)
        resultRelay.accept(DialogResult(tag, action))
    }

    override fun onPositiveButtonClick() {
        dismiss()
        val action = DialogAction.POSITIVE(data, parcel)
        listener?.onDialogActionEvent(tag, action)
        resultRelay.accept(DialogResult(tag, action))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE_TEXT = "positive_text"
        private const val KEY_NEGATIVE_TEXT = "negative_text"
        private const val KEY_DATA = "data"
        private const val KEY_DATA_PARCEL = "data_parcel"

        fun create(
            title: String?,
            message: String? = null,
            positiveText: String? = null,
            negativeText: String? = null,
            data: Serializable? = null,
            targetFragment: Fragment? = null
        ): GoofyDialog {
            return GoofyDialog().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_MESSAGE to message,
                    KEY_POSITIVE_TEXT to positiveText,
                    KEY_NEGATIVE_TEXT to negativeText,
                    KEY_DATA to data
                )
                // Request code 1 is fixed. A null target is accepted and leaves the activity as
                // the only possible callback.
                setTargetFragment(targetFragment, 1)
            }
        }

        fun build(
            title: String?,
            message: String?,
            positiveText: String?,
            negativeText: String?,
            parcel: Parcelable?,
            targetFragment: Fragment?,
        ): GoofyDialog {
            return GoofyDialog().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_MESSAGE to message,
                    KEY_POSITIVE_TEXT to positiveText,
                    KEY_NEGATIVE_TEXT to negativeText,
                    KEY_DATA to this.data,
                    KEY_DATA_PARCEL to parcel
                )
                setTargetFragment(targetFragment, 1)
            }
        }

        /**
         * Lives in the companion, so one relay receives results from every GoofyDialog. As a
         * PublishRelay it delivers only to subscribers present when accept runs.
         */
        val resultRelay = PublishRelay.create<DialogResult>()
    }

    interface OnDialogActionCallback {
        fun onDialogActionEvent(tag: String?, event: DialogAction)
    }
}
