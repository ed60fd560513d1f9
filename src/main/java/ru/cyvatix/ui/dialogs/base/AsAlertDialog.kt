/*
 * Provides an abstract base dialog fragment whose layout holds a title, a message, an optional
 * custom content container and two buttons. onCreateView inflates the layout, keeps it in rootView
 * and sends each button click to an overridable handler that by default only dismisses. The text
 * setters and setCustomView look up views in rootView, so they can run only after onCreateView.
 * Each setter hides its view when given empty text, except the negative button, which falls back
 * to a close label. onStart then resizes the window to a configured width.
 */
package ru.cyvatix.ui.dialogs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.core.R

/**
 * Use this dialog fragment to display dialogs that does not require complicated UI.
 */
abstract class AsAlertDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier, for example from a setter called before the
     * view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built;
        // retainInstance keeps the fragment object across configuration changes.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Alert)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(ru.bruimafia.officialtickets.R.layout.as_dialog_base, container, false)
        this.rootView = rootView

        // Both buttons only forward to the open handlers below, so subclasses change button
        // behaviour by overriding those handlers rather than rebinding clicks.
        rootView.findViewById<AppCompatButton>(ru.bruimafia.officialtickets.R.id.btnNegative).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onNegativeButtonClick()
            }
        })

        rootView.findViewById<AppCompatButton>(ru.bruimafia.officialtickets.R.id.btnPositive).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                onPositiveButtonClick()
            }
        })

        return rootView
    }

    open fun onNegativeButtonClick() {
        dismiss()
    }

    open fun onPositiveButtonClick() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // A negative configured width leaves the window at its default size; otherwise the width
        // is fixed in pixels and the height wraps the content.
        if (resources.getDimension(R.dimen.dialog_width) < 0) {
            return
        }
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setCustomView(view: View) {
        rootView.findViewById<FrameLayout>(ru.bruimafia.officialtickets.R.id.flContainer).apply {
            visibility = View.VISIBLE
            this@AsAlertDialog.rootView.findViewById<FrameLayout>(ru.bruimafia.officialtickets.R.id.flContainer).addView(view)
        }
    }

    /**
     * The resource overloads resolve the string with its format args and delegate to the
     * CharSequence or String versions below.
     */
    open fun setMessage(@StringRes res: Int, vararg args: Any?) {
        setMessage(getString(res, *args))
    }

    fun setNegativeBtnText(@StringRes res: Int) {
        setNegativeBtnText(getString(res))
    }

    fun setPositiveBtnText(@StringRes res: Int) {
        setPositiveBtnText(getString(res))
    }

    fun setTitle(@StringRes res: Int, vararg args: Any?) {
        setTitle(getString(res, *args))
    }

    open fun setMessage(message: CharSequence) {
        rootView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvMessage).apply {
            visibility = if (message.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = message
        }
    }

    /**
     * Unlike the other setters, an empty label does not hide this button; it is replaced by the
     * close label.
     */
    fun setNegativeBtnText(text: String) {
        rootView.findViewById<Button>(ru.bruimafia.officialtickets.R.id.btnNegative).text = if (text.isEmpty())
            getString(R.string.label_close)
        else
            text
    }

    fun setPositiveBtnText(text: String) {
        rootView.findViewById<Button>(ru.bruimafia.officialtickets.R.id.btnPositive).apply {
            visibility = if (text.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            this.text = text
        }
    }

    fun setTitle(text: String) {
        rootView.findViewById<TextView>(R.id.tvTitle).apply {
            visibility = if (text.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            this.text = text
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
