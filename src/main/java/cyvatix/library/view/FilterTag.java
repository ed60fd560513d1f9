/*
 * Builds a horizontal chip from a single-line label that takes the free width and a reset icon
 * after it. The constructor reads the styled attributes, then applyActivatedState sets the icon's
 * visibility and the label colour from the activated flag. setActivated runs it again, so both
 * follow each change. A tap on the icon reaches the listener with the whole tag as the view, and
 * setEnabled passes the flag to both children.
 */
package cyvatix.library.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import ru.bruimafia.officialtickets.R;

/**
 * A filter chip: a label and, while the tag is activated (its filter is applied), a reset button
 * that clears the filter.
 *
 * Attributes: android:enabled, android:textAppearance, android:textColor, android:ellipsize,
 * android:background, android:text, resetIcon, resetIconTint, showResetButton,
 * textColorActivated.
 */
public class FilterTag extends LinearLayout {

    private final TextView labelView;
    private final ImageView resetButton;

    private boolean showResetButton = true;
    @Nullable private ColorStateList textColor;
    @Nullable private ColorStateList textColorActivated;
    @Nullable private View.OnClickListener onResetButtonClickListener;

    public FilterTag(Context context) {
        this(context, null);
    }

    public FilterTag(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        labelView = new TextView(context);
        labelView.setSingleLine(true);
        // The label follows the tag's drawable state, so a colour list on it reacts to the tag
        // being activated or pressed.
        labelView.setDuplicateParentStateEnabled(true);
        // Zero width with weight 1 gives the label whatever space the icon leaves, so long text is
        // cut rather than pushing the icon out.
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        resetButton = new ImageView(context);
        resetButton.setVisibility(GONE);
        // The listener gets this tag, not the icon, so one listener can tell several tags apart.
        resetButton.setOnClickListener(v -> {
            if (onResetButtonClickListener != null) onResetButtonClickListener.onClick(this);
        });
        addView(resetButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterTag);
        try {
            setEnabled(a.getBoolean(R.styleable.FilterTag_android_enabled, true));
            int textAppearance = a.getResourceId(R.styleable.FilterTag_android_textAppearance, 0);
            // Applied before any colour reaches the label, so an explicit textColor set later in
            // applyActivatedState overrides the appearance's colour; 0 means none was given.
            if (textAppearance != 0) TextViewCompat.setTextAppearance(labelView, textAppearance);
            if (a.hasValue(R.styleable.FilterTag_android_textColor)) textColor = a.getColorStateList(R.styleable.FilterTag_android_textColor);
            if (a.hasValue(R.styleable.FilterTag_textColorActivated)) {
                textColorActivated = a.getColorStateList(R.styleable.FilterTag_textColorActivated);
            }
            // android:ellipsize values: 1 start, 2 middle, 3 end, 4 marquee.
            switch (a.getInt(R.styleable.FilterTag_android_ellipsize, 3)) {
                case 1: labelView.setEllipsize(TextUtils.TruncateAt.START); break;
                case 2: labelView.setEllipsize(TextUtils.TruncateAt.MIDDLE); break;
                case 4: labelView.setEllipsize(TextUtils.TruncateAt.MARQUEE); break;
                // The default 3 lands here when the attribute is absent, as does any value other
                // than 1, 2 or 4.
                default: labelView.setEllipsize(TextUtils.TruncateAt.END); break;
            }
            Drawable background = a.getDrawable(R.styleable.FilterTag_android_background);
            // Only a given drawable replaces the background, so a style's background survives when
            // the attribute is absent.
            if (background != null) setBackground(background);
            labelView.setText(a.getText(R.styleable.FilterTag_android_text));
            resetButton.setImageDrawable(a.getDrawable(R.styleable.FilterTag_resetIcon));
            if (a.hasValue(R.styleable.FilterTag_resetIconTint)) {
                ImageViewCompat.setImageTintList(resetButton, a.getColorStateList(R.styleable.FilterTag_resetIconTint));
            }
            showResetButton = a.getBoolean(R.styleable.FilterTag_showResetButton, true);
        } finally {
            // Returns the array to the pool; doing it in finally keeps an exception during reading
            // from leaking it.
            a.recycle();
        }
        // Without this call the stored textColor would not reach the label until the first
        // setActivated.
        applyActivatedState();
    }

    public CharSequence getText() {
        return labelView.getText();
    }

    public void setText(@Nullable CharSequence text) {
        labelView.setText(text);
    }

    public void setEllipsize(@Nullable TextUtils.TruncateAt where) {
        labelView.setEllipsize(where);
    }

    /**
     * Shows {@code start} before the label.
     */
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable start) {
        labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, null, null);
    }

    /**
     * Removes the drawable before the label.
     */
    public void setCompoundDrawablesWithIntrinsicBounds() {
        setCompoundDrawablesWithIntrinsicBounds(null);
    }

    @Nullable
    public View.OnClickListener getOnResetButtonClickListener() {
        return onResetButtonClickListener;
    }

    /**
     * Called with this tag when the reset button is tapped.
     */
    public void setOnResetButtonClickListener(@Nullable View.OnClickListener listener) {
        onResetButtonClickListener = listener;
    }

    @Override
    public void setActivated(boolean activated) {
        // The super call comes first so that isActivated() in applyActivatedState reads the new
        // value.
        super.setActivated(activated);
        applyActivatedState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The checks cover a call that arrives before the constructor has created the children,
        // while both fields are still null.
        if (labelView != null) labelView.setEnabled(enabled);
        if (resetButton != null) resetButton.setEnabled(enabled);
    }

    private void applyActivatedState() {
        boolean activated = isActivated();
        // Example: activated with showResetButton false keeps the icon hidden; not activated hides
        // it whatever the flag.
        resetButton.setVisibility(activated && showResetButton ? VISIBLE : GONE);
        // When not activated, or activated with no activated colour, textColor is used. If that is
        // null too, the label keeps its current colour.
        ColorStateList color = activated && textColorActivated != null ? textColorActivated : textColor;
        if (color != null) labelView.setTextColor(color);
    }
}
