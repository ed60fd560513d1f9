/*
 * Wraps an EditText in a frame with a floating hint label, a faint mask overlay that shows the
 * rest of a template after the typed text, an optional icon and a clickable overlay view. init
 * inflates the layout, reads styled attributes and wires a text watcher. The watcher clears any
 * error, raises the hint on the first typed character and refreshes the mask. Error state swaps
 * the hint text for a message, recolours it and adds a custom drawable state. The typed text and
 * stringTag are saved in SavedState and restored when the view is recreated.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.compat.helpers.CursorTintHelper
import cyvatix.common.ui.util.getString
import ru.cyvatix.core.R
import ru.cyvatix.screen.common.view.TextWatcherAdapter
import ru.cyvatix.ui.views.errorable.FrameLayoutErrorable
import ru.cyvatix.base.R as BaseR
import ru.bruimafia.officialtickets.R as AppR

class TextInputLayout(context: Context, attrs: AttributeSet) : FrameLayoutErrorable(context, attrs) {
    interface HintViewListener {
        fun onHintUp()
        fun onHintDown()
    }

    /**
     * Merged into the drawable state only while hasError is true, so background selectors can
     * style the error look.
     */
    protected val DRAWABLE_STATE_ERROR = intArrayOf(R.attr.stateError)

    var stringTag: String? = null

    private var textColor = Color.BLACK
    private var errorTextColor = Color.WHITE

    private val tvHintInner: TextView
    private val tvMaskInner: TextView
     val etInputInner: EditText
    private val ivDrawableInner: ImageView
    private val vClickableInner: View

    private var hintText: String? = null
    /**
     * Template drawn behind the input; setUpMaskText shows the typed text followed by the
     * remaining tail of this string.
     */
    var maskText: String? = null

    private var hintColor: Int = 0

    private var drawable: Drawable? = null
    private var drawableTint: Int? = null

    var allCaps: Boolean = false
        private set

    /**
     * True while the hint sits in its raised, shrunken position; hintUp and animateHintDown keep
     * it in step, and the hintViewListener setter reads it.
     */
    private var hintIsUp = false
    private var showTextShadow = false

    /**
     * Set once in init from measured heights; hintUp moves the hint up by this many pixels.
     */
    private var hintTranslation: Float = 0.toFloat()
    private var localFocusChangeListener: OnFocusChangeListener? = null

    /**
     * A new listener is told the current hint position at once, so it starts in sync without
     * waiting for the next move.
     */
    var hintViewListener: HintViewListener? = null
        set(value) {
            field = value
            if (hintIsUp) {
                value?.onHintUp()
            } else {
                value?.onHintDown()
            }
        }

    val text: Editable
        get() = etInputInner.text

    init {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(AppR.layout.text_input_layout, this, true)
        // Children are taken by position, so the inflated layout must keep hint, mask, input, icon
        // and clickable overlay at indices 0 to 4 in that order.
        tvHintInner = this.getChildAt(0) as TextView
        tvMaskInner = this.getChildAt(1) as TextView
        etInputInner = this.getChildAt(2) as EditText
        ivDrawableInner = this.getChildAt(3) as ImageView
        vClickableInner = this.getChildAt(4)
        // Lets the frame's background react to the EditText's focus and pressed states.
        this.setAddStatesFromChildren(true)

        // load custom attributes for any customization
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                BaseR.styleable.TextInputLayout,
                0,
                0
        )

        try {
            var resourceId: Int

            hintText = typedArray.getString(43)
            tvHintInner.text = hintText

            maskText = typedArray.getString(51)
            val inputText = typedArray.getString(49)
            etInputInner.setText(inputText)

            textColor = typedArray.getColor(76, Color.BLACK)
            errorTextColor =
                    typedArray.getColor(37, ContextCompat.getColor(
                            context,
                            R.color.text_input_layout_error
                    ))
            etInputInner.setTextColor(textColor)
            tvMaskInner.setTextColor(textColor)

            // A cursor drawable from the attributes wins; otherwise the cursor is simply tinted
            // with the text colour.
            val drawable = typedArray.getDrawable(22)
            if (drawable != null) {
                CursorTintHelper.setCursorDrawable(etInputInner, drawable)
            } else {
                CursorTintHelper.setCursorColor(etInputInner, textColor)
            }

            val backgroundRes =
                    typedArray.getResourceId(
                            4,
                            R.drawable.document_input_view_bg
                    )
            this.setBackgroundResource(backgroundRes)

            // Fonts are loaded only at runtime, not in the layout editor preview.
            if (!isInEditMode) {
                val fontFamilyResourceId = typedArray.getResourceId(
                        50,
                        R.font.roboto_regular
                )
                val font = ResourcesCompat.getFont(context, fontFamilyResourceId)
                tvMaskInner.typeface = font
                etInputInner.typeface = font
            }

            val textSize = typedArray.getDimension(77, 0f)
            // A size of zero, the default when the attribute is absent, leaves the XML sizes of
            // the input and mask untouched.
            if (textSize > 0) {
                etInputInner.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                tvMaskInner.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            val editorAction = typedArray.getResourceId(52, -1)

            // When a target view id is given, the keyboard shows Next and focus moves to that
            // view; otherwise it shows Done. Both add the flag that keeps the fullscreen extract
            // editor off.
            if (editorAction != -1) {
                etInputInner.nextFocusForwardId = editorAction
                etInputInner.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            } else {
                etInputInner.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            }

            hintColor = typedArray.getColor(45, Color.GRAY)

            resourceId = typedArray.getResourceId(23, 0)
            if (resourceId != 0) {
                this.drawable = AppCompatResources.getDrawable(context, resourceId)
            }
            resourceId = typedArray.getResourceId(24, 0)
            // The tint colour is read only when the attribute holds a resource; it falls back to
            // the text colour.
            if (resourceId != 0) {
                drawableTint = typedArray.getColor(24, textColor)
            }

            allCaps = typedArray.getBoolean(3, false)
            showTextShadow = typedArray.getBoolean(66, false)
        } finally {
            typedArray.recycle()
        }

        // The mask starts invisible; hintUp raises it to 0.4 alpha and animateHintDown fades it
        // back to 0.
        tvMaskInner.alpha = 0.0f
        if (tvMaskInner.textSize > 0) {
            tvMaskInner.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvMaskInner.getTextSize())
        }
        tvHintInner.setTextColor(hintColor)

        // Pivot values are in pixels, so a half-pixel pivot anchors the shrink at the hint's
        // top-left corner.
        tvHintInner.pivotX = 0.5f
        tvHintInner.pivotY = 0.5f

        drawable?.run { setDrawable(this) }

        // Unconstrained measuring yields natural heights before layout. For example, a 40 px hint,
        // a 100 px frame and density 2 give (30.6 + 100) / 2 - 38.25 - 12 = 15.05 px of upward
        // travel.
        etInputInner.measure(0, 0)
        tvHintInner.measure(0, 0)
        this.measure(0, 0)
        // distance the hint moves up when it shrinks above the input
        hintTranslation = (tvHintInner.measuredHeight * SCALE_VALUE + measuredHeight) / 2 - measuredHeight.toFloat() *
                SCALE_VALUE / 2 - (6 * resources.displayMetrics.density)

        tvHintInner.measuredHeight

        etInputInner.setBackgroundColor(Color.TRANSPARENT)
        val text = etInputInner.text
        // Text supplied through attributes starts with the hint already raised.
        if (text != null && text.isNotEmpty()) {
            hintUp()
        }
        if (allCaps) {
            // This replaces any existing filters, and a later setFilters call replaces this one.
            etInputInner.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        }
        if (showTextShadow) {
            val shadowRadius = 1f
            etInputInner.setShadowLayer(
                    shadowRadius * etInputInner.resources.displayMetrics.density,
                    0f,
                    shadowRadius * etInputInner.resources.displayMetrics.density,
                    ContextCompat.getColor(etInputInner.context, R.color.black_alpha_8)
            )
        }
        // The EditText's own focus listener is this forwarder, so callers of
        // setOnFocusChangeListener receive the input's focus changes.
        etInputInner.setOnFocusChangeListener(TextInputFocusChangeListener(this))

        etInputInner.addTextChangedListener(object : TextWatcherAdapter() {
            // Any edit drops the error state. The hint only goes up here; emptying the field does
            // not lower it, only setText does.
            override fun afterTextChanged(s: Editable) {
                if (hasError) clearError()
                if (s.isNotEmpty() && !hintIsUp) hintUp()
                setUpMaskText()
            }
        })

        setUpMaskText()
        setUpChildPadding()

    }

    fun addTextChangedListener(watcher: TextWatcher) {
        etInputInner.addTextChangedListener(watcher)
    }

    fun animateHintDown() {
        // Lowering takes 200 ms, while hintUp uses a duration of 0 and jumps at once.
        val ANIM_DURATION = 200
        hintIsUp = false
        tvHintInner.clearAnimation()
        tvHintInner.animate().translationY(0f).setDuration(ANIM_DURATION.toLong()).alpha(1f).scaleX(1f).scaleY(1f)
        tvMaskInner.clearAnimation()
        tvMaskInner.animate().setDuration(ANIM_DURATION.toLong()).alpha(0f)
        hintViewListener?.onHintDown()
    }

    /**
     * Restores the original hint text kept in hintText and the regular font. The hint is coloured
     * with textColor, not hintColor, and refreshing drops the error drawable state.
     */
    override fun clearError() {
        hasError = false
        errorStateListener?.stateChanged(false)
        tvHintInner.text = hintText
        tvHintInner.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        tvHintInner.setTextColor(textColor)
        refreshDrawableState()
    }

    override fun setOnKeyListener(listener: OnKeyListener) {
        etInputInner.setOnKeyListener(listener)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to append the error state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) {
            mergeDrawableStates(drawableState, DRAWABLE_STATE_ERROR)
        }
        return drawableState
    }

    fun hintUp() {
        hintIsUp = true
        // A duration of 0 puts the hint and mask in place immediately, which also suits restoring
        // state and initial text.
        val ANIM_DURATION = 0
        val HINT_TARGET_ALPHA = 0.8f
        val HINT_ACTIONS_TARGET_ALPHA = 0.4f
        val HINT_TARGET_SCALE = 0.765f
        tvHintInner.clearAnimation()
        // The translation uses hintTranslation, and the scale of 0.765 equals SCALE_VALUE used to
        // compute that distance.
        tvHintInner.animate().translationY(-hintTranslation).setDuration(ANIM_DURATION.toLong())
                .alpha(HINT_TARGET_ALPHA).scaleX(HINT_TARGET_SCALE).scaleY(HINT_TARGET_SCALE)
        tvMaskInner.clearAnimation()
        tvMaskInner.animate().setDuration(ANIM_DURATION.toLong()).alpha(HINT_ACTIONS_TARGET_ALPHA)
        hintViewListener?.onHintUp()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // States not written by this class go to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val ss = state
        super.onRestoreInstanceState(ss.superState)

        etInputInner.setText(ss.inputText)
        // The selection reset is posted, so it runs after the current pass completes rather than
        // during restore.
        etInputInner.post { etInputInner.setSelection(0, 0) }
        stringTag = ss.tag

        // A restored non-empty text puts the hint back up; an empty one leaves it as it is.
        if (!TextUtils.isEmpty(etInputInner.text)) {
            hintUp()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Only the text and stringTag are kept; the error and hint position are rebuilt from the
        // text on restore.
        val savedState = SavedState(
                etInputInner.text.toString(),
                stringTag,
                superState
        )
        return savedState
    }

    fun setCursorPosition(pos: Int) {
        etInputInner.setSelection(pos)
    }

    fun setDrawable(drawable: Drawable?) {
        // drawableTint, when set, is applied to the passed drawable itself before it is shown;
        // null clears the icon.
        val newDrawable = drawable?.apply { drawableTint?.let { setTint(it) } }
        this.drawable = newDrawable
        ivDrawableInner.setImageDrawable(newDrawable)
        setUpChildPadding()
    }

    fun setDrawableVisible(isVisible: Boolean) {
        ivDrawableInner.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setEditable(isEditable: Boolean) {
        etInputInner.apply {
            isEnabled = isEditable
            isFocusable = isEditable
            isFocusableInTouchMode = isEditable
            isClickable = isEditable
        }
    }

    override fun setEnabled(enabled: Boolean) {
        etInputInner.apply {
            isEnabled = enabled
            isFocusable = enabled
            isFocusableInTouchMode = enabled
        }
        // A disabled field is drawn at half opacity.
        this.alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * The message takes the hint's place, while hintText keeps the original so that clearError can
     * put it back.
     */
    fun setError(string: String?) {
        tvHintInner.text = string
        showError()
    }

    fun setError(@StringRes stringRes: Int) {
        val stringResult = resources.getString(stringRes)
        tvHintInner.text = stringResult
        showError()
    }

    fun setFilters(filters: Array<InputFilter>) {
        etInputInner.filters = filters
    }

    fun setHint(@StringRes stringRes: Int) {
        // Stored so that clearError can restore this hint after an error message has replaced it.
        hintText = getString(stringRes)
        tvHintInner.setText(stringRes)
    }

    fun setImeOptions(imeOptions: Int) {
        // The no-extract flag is always added to whatever options are passed.
        etInputInner.imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    fun setInputType(inputType: Int) {
        etInputInner.inputType = inputType
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks go to the overlay child, not to the frame itself.
        vClickableInner.setOnClickListener(l)
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        etInputInner.setOnEditorActionListener(onEditorActionListener)
    }

    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        // Stored only; the forwarder set up in init passes the input's focus changes on to it.
        localFocusChangeListener = onFocusChangeListener
    }

    fun setText(text: String?) {
        etInputInner.apply {
            setText(text)
            post { setSelection(0, 0) }
        }
        setUpMaskText()
        // Non-empty text raises the hint and moves the cursor to the end. Empty text lowers the
        // hint and resets its colour only when the input is not focused.
        if (!text.isNullOrEmpty()) {
            hintUp()
            setCursorPosition(etInputInner.text.length)
        } else {
            if (!etInputInner.hasFocus()) {
                animateHintDown()
                tvHintInner.setTextColor(hintColor)
            }
        }
    }

    fun setText(@StringRes stringId: Int) {
        val newText = resources.getString(stringId)
        setText(newText)
    }

    fun setUpChildPadding() {
        etInputInner.paddingRight
        drawable?.apply {
            val ivDrawableLayoutParams = ivDrawableInner.layoutParams as MarginLayoutParams
            val rightPadding = intrinsicWidth
        }
    }

    /**
     * With mask "__.__.____" and text "12", the mask view shows "12" plus the mask from index 2,
     * giving "12.__.____". Text longer than the mask leaves the previous mask text in place.
     */
    fun setUpMaskText() {
        if (maskText != null) {
            val text = etInputInner.text.toString()
            val targetMaskText = maskText as String
            if (targetMaskText.length >= text.length) {
                val finalMaskText = etInputInner.text.toString() + targetMaskText.subSequence(
                        text.length,
                        targetMaskText.length
                )
                tvMaskInner.text = finalMaskText
            }
        }
    }

    /**
     * hasError is set before refreshDrawableState so that onCreateDrawableState adds the error
     * state; the hint switches to the medium font and the error colour.
     */
    override fun showError() {
        hasError = true
        errorStateListener?.stateChanged(true)
        refreshDrawableState()
        tvHintInner.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        tvHintInner.setTextColor(errorTextColor)
    }

    /**
     * Holds the layout, not a listener, so a listener set after init is still reached.
     */
    private class TextInputFocusChangeListener(private val layout: TextInputLayout) : OnFocusChangeListener {

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            layout.localFocusChangeListener?.onFocusChange(view, hasFocus)
        }
    }

    /**
     * Carries the input text and stringTag across view recreation on top of the superclass state.
     */
    class SavedState : BaseSavedState {
        val inputText: String?
        val tag: String?

        constructor(inputText: String?, tag: String?, superState: Parcelable?) : super(superState) {
            this.inputText = inputText
            this.tag = tag
        }

        /**
         * Fields are read in the same order writeToParcel writes them: text first, then tag.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            inputText = parcel.readString()
            tag = parcel.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(inputText)
            out.writeString(tag)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Hint scale factor used in the hintTranslation formula.
         */
        private val SCALE_VALUE = 0.765f
    }
}
