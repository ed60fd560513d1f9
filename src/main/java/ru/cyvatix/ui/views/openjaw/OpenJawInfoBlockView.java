/*
 * A compound view, inflated from its own layout, that shows either an icon or a two-line text
 * block in the same place. The constructor reads a block type from the XML attributes.
 * onFinishInflate then finds the child views, picks the icon and the spoken description from that
 * type, and starts in icon mode. changeVisibility switches between the icon and the text, either
 * at once or with a 200 ms cross-fade.
 */
package ru.cyvatix.ui.views.openjaw;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.bruimafia.officialtickets.R;

public class OpenJawInfoBlockView extends RelativeLayout {
    public TextView topTextView;
    public TextView bottomTextView;
    public ImageView image;
    /**
     * Block type from XML: 0 and 1 get the region icon and any other value gets the date icon.
     * Values 0, 1 and 2 each pick their own spoken label.
     */
    public int blockType = 0;
    public LinearLayout textInfoLayout;

    public OpenJawInfoBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.open_jaw_info_block_view, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ru.cyvatix.base.R.styleable.OpenJawInfoBlockView, 0, 0);
        // Reads index 0 of the styleable array and falls back to 0 when the attribute is absent.
        // The TypedArray is recycled once the value is read.
        blockType = a.getInt(0, 0);
        a.recycle();
    }

    /**
     * Needs the child views that onFinishInflate finds. With showIcon true it ends with the icon
     * visible and the text invisible, and with false the reverse. isFromDeleteButton chooses the
     * cross-fade over the instant swap.
     */
    public void changeVisibility(boolean showIcon, boolean isFromDeleteButton) {
        if (isFromDeleteButton) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            // Starting alphas are set before both views are shown, so the view fading in starts
            // transparent and the one fading out starts opaque on the first frame.
            if (showIcon) {
                image.setAlpha(1);
                textInfoLayout.setAlpha(0);
            } else {
                image.setAlpha(0);
                textInfoLayout.setAlpha(1);
            }
            // Both views stay visible while the fade runs, and the end listener hides the one that
            // faded out.
            image.setVisibility(VISIBLE);
            textInfoLayout.setVisibility(VISIBLE);
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                // value rises from 0 to 1. With showIcon true, at 0.25 the icon has alpha 0.25 and
                // the text has alpha 0.75.
                float value = (float) valueAnimator1.getAnimatedValue();
                if (showIcon) {
                    image.setAlpha(value);
                    textInfoLayout.setAlpha(1 - value);
                } else {
                    image.setAlpha(1 - value);
                    textInfoLayout.setAlpha(value);
                }
            });
            valueAnimator.setDuration(200);
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // INVISIBLE rather than GONE keeps the hidden view's space, so the block keeps
                    // its size after the swap.
                    if (showIcon) {
                        image.setVisibility(VISIBLE);
                        textInfoLayout.setVisibility(INVISIBLE);
                    } else {
                        image.setVisibility(INVISIBLE);
                        textInfoLayout.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.start();
        } else {
            // Instant swap: only visibility changes and the alphas are left as they are.
            if (showIcon) {
                image.setVisibility(VISIBLE);
                textInfoLayout.setVisibility(INVISIBLE);
            } else {
                image.setVisibility(INVISIBLE);
                textInfoLayout.setVisibility(VISIBLE);
            }
        }
    }

    public int getBlockType() {
        return blockType;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups happen here because the fields stay null until this runs, even though the
        // layout was inflated in the constructor.
        textInfoLayout = findViewById(R.id.text_info_layout);
        topTextView = findViewById(R.id.tv_top);
        bottomTextView = findViewById(R.id.tv_bottom);
        image = findViewById(R.id.iv_icon);
        if (blockType == 0 || blockType == 1) {
            image.setImageResource(ru.cyvatix.core.R.drawable.ic_region);
        } else {
            image.setImageResource(ru.cyvatix.core.R.drawable.ic_date);
        }
        // Starts with empty texts and the icon shown, with no animation.
        topTextView.setText("");
        bottomTextView.setText("");
        changeVisibility(true, false);
        String contentDescription = "";
        switch (blockType) {
            case 0:
                contentDescription = getResources().getString(ru.cyvatix.core.R.string.talk_back_departure);
                break;
            case 1:
                contentDescription = getResources().getString(ru.cyvatix.core.R.string.talk_back_arrival);
                break;
            case 2:
                contentDescription = getResources().getString(ru.cyvatix.core.R.string.talk_back_date);
                break;
            default:
                break;
        }
        // The spoken description is the type label, then ". ", then the select prompt. For a type
        // outside 0 to 2 the label is empty, so the description starts with ". ".
        setContentDescription(new StringBuilder().append(contentDescription).append(". ")
                .append(getResources().getString(ru.cyvatix.core.R.string.talk_back_select))
                .toString());
    }

}
