/*
 * A search bar that switches between a resting state (title plus search icon) and an edit state
 * (text field plus close icon). Child views are looked up in onFinishInflate, so the inflated
 * layout must contain those ids, and the view fields are null until then. Tapping search
 * cross-fades into edit mode over 300 ms and opens the keyboard; tapping close fades back, hides
 * the keyboard and clears the text. Every text change is posted to the shared bus as a
 * SearchBarTextChangedEvent, and the text and mode survive save and restore through SavedState.
 */
package cyvatix.profile.old.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cyvatix.common.ui.util.ExtensionsKt;

import ru.cyvatix.BusProvider;
import ru.cyvatix.core.R;
import ru.cyvatix.ottoevents.information.SearchBarTextChangedEvent;
import ru.cyvatix.screen.common.view.TextWatcherAdapter;

public class SearchBarView extends FrameLayout {
    public TextView title;
    public EditText editText;
    public ImageView searchButton;
    public ImageView closeButton;
    /**
     * Flipped at the very start of a tap, before the animation runs, so the guards in both click
     * handlers ignore repeated taps on the same button while a transition is in progress.
     */
    public boolean editMode = false;

    /**
     * Read in the constructor and applied to the text field's background in onFinishInflate.
     */
    public @ColorInt int colorTint;

    public SearchBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Index 0 of that styleable is read as a colour and falls back to white; the TypedArray
        // must be recycled once read.
        TypedArray a = context.obtainStyledAttributes(attributeSet, cyvatix.profile.R.styleable.OpenJawInfoBlockView, 0, 0);
        colorTint = a.getColor(0, ContextCompat.getColor(context, R.color.white));
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        title = findViewById(R.id.tvTitle);
        editText = findViewById(ru.bruimafia.officialtickets.R.id.et_message);
        searchButton = findViewById(ru.bruimafia.officialtickets.R.id.iv_icon);
        closeButton = findViewById(ru.bruimafia.officialtickets.R.id.iv_close);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) { return; }

                editMode = true;
                // The animator runs from 1 to 0, and here the value weights the resting views:
                // title and search icon fade with value while close icon and text field use 1 -
                // value, so halfway through all four sit at 0.5 alpha.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        searchButton.setVisibility(GONE);
                        title.setVisibility(GONE);
                        closeButton.setClickable(true);
                    }
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The close icon is shown but kept unclickable until the fade ends, so it
                        // cannot start a reverse transition mid-animation.
                        closeButton.setClickable(false);
                        closeButton.setVisibility(VISIBLE);
                        closeButton.setAlpha(0f);
                        editText.setAlpha(0f);
                        editText.setVisibility(VISIBLE);
                        editText.requestFocus();
                        ExtensionsKt.showKeyboard(editText);
                    }
                });
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Float value = (Float)valueAnimator.getAnimatedValue();
                        closeButton.setAlpha(1f - value);
                        searchButton.setAlpha(value);
                        title.setAlpha(value);
                        editText.setAlpha(1f - value);
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!editMode) { return; }

                editMode = false;
                // Same 1-to-0 run, but here value weights the edit views, so close icon and text
                // field fade out while title and search icon fade in.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        editText.setVisibility(GONE);
                        closeButton.setVisibility(GONE);
                        searchButton.setClickable(true);
                    }
                    @Override
                    public void onAnimationStart(Animator animation) {
                        ExtensionsKt.hideKeyboard(editText);
                        searchButton.setClickable(false);
                        searchButton.setVisibility(VISIBLE);
                        searchButton.setAlpha(0f);
                        title.setVisibility(VISIBLE);
                        title.setAlpha(0f);
                        // Clearing the text fires afterTextChanged, so closing also posts an event
                        // carrying an empty string.
                        editText.setText("");
                    }
                });
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Float value = (Float)valueAnimator.getAnimatedValue();
                        closeButton.setAlpha(value);
                        searchButton.setAlpha(1f - value);
                        editText.setAlpha(value);
                        title.setAlpha(1f - value);
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
        });

        // Attached before any restore, so the setText in onRestoreInstanceState also posts an
        // event.
        editText.addTextChangedListener(textWatcherAdapter);
        editText.getBackground().setColorFilter(colorTint, PorterDuff.Mode.SRC_IN);

        // The initial state follows whatever text the field holds after inflation: empty text
        // means resting state.
        if (editText.getText().toString().isEmpty()) {
            swithOffEditModeWithoutAnimation();
        }
        else {
            switchOnEditModeWithoutAnimation();
        }
    }

    /**
     * A field initializer, so it exists before onFinishInflate attaches it.
     */
    public TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable charSequence) {
            // Posts the whole current text on each change, not just the delta.
            BusProvider.BUS.post(new SearchBarTextChangedEvent(charSequence.toString()));
        }
    };

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.text = editText.getText().toString();
        ss.editMode = editMode;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State from elsewhere goes to the superclass unchanged.
        if (!(state instanceof SearchBarView.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SearchBarView.SavedState ss = (SearchBarView.SavedState)state;
        // The superclass must receive the unwrapped parent state, not the SavedState wrapper.
        super.onRestoreInstanceState(ss.getSuperState());
        editText.setText(ss.text);
        // The mode comes from the saved flag, not the text, so edit mode with an empty field is
        // reopened as edit mode.
        if (ss.editMode) {
            switchOnEditModeWithoutAnimation();
        }
        else {
            swithOffEditModeWithoutAnimation();
        }
    }

    /**
     * Sets visibility and alpha together so a later animated transition starts from consistent
     * values; unlike the animated path it neither requests focus nor shows the keyboard.
     */
    public final void switchOnEditModeWithoutAnimation() {
        editMode = true;
        closeButton.setVisibility(VISIBLE);
        closeButton.setAlpha(1f);
        searchButton.setVisibility(GONE);
        searchButton.setAlpha(0f);
        title.setVisibility(GONE);
        title.setAlpha(0f);
        editText.setVisibility(VISIBLE);
        editText.setAlpha(1f);
    }

    /**
     * Also hides the keyboard, unlike the switch into edit mode.
     */
    public final void swithOffEditModeWithoutAnimation() {
        editMode = false;
        closeButton.setVisibility(GONE);
        closeButton.setAlpha(0f);
        searchButton.setVisibility(VISIBLE);
        searchButton.setAlpha(1f);
        title.setVisibility(VISIBLE);
        title.setAlpha(1f);
        editText.setVisibility(GONE);
        editText.setAlpha(0f);

        ExtensionsKt.hideKeyboard(editText);
    }

    public static class SavedState extends View.BaseSavedState {

        public String text;
        /**
         * Set by onSaveInstanceState before any parcel is written; writeToParcel unboxes it.
         */
        public Boolean editMode;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            text = in.readString();
            // Fields must be read in the same order writeToParcel writes them: parent state, text,
            // then one byte holding 1 for edit mode and 0 otherwise.
            editMode = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
            out.writeByte((byte) (editMode ? 1 : 0));
        }

        /**
         * Used by the platform to rebuild SavedState from a Parcel when state is restored.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Only usable after onFinishInflate, since title is unset before then.
     */
    public void setTitle(String titleText) {
        title.setText(titleText);
    }
}
