/*
 * CardView whose measured width and height are capped by pixel limits from XML or the setters. A
 * limit only takes effect when it is positive and smaller than the size the parent offers.
 */
package ru.cyvatix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import ru.cyvatix.base.R;

public class LimitedSizeCardView extends CardView {
    public int boundedWidth;
    public int boundedHeight;

    public LimitedSizeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LimitedSizeCardView);

        // Index 1 is the width limit and index 0 the height limit; 0 means no limit.
        boundedWidth = array.getDimensionPixelSize(1, 0);
        boundedHeight = array.getDimensionPixelSize(0, 0);

        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Keeps the parent's measure mode but lowers the size: AT_MOST 1080 with a 600 limit
        // becomes AT_MOST 600, while a 1200 limit leaves it as is.
        if (boundedWidth > 0 && boundedWidth < widthSize) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(boundedWidth, MeasureSpec.getMode(widthMeasureSpec));
        }

        if (boundedHeight > 0 && boundedHeight < heightSize) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(boundedHeight, MeasureSpec.getMode(heightMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBoundedHeight(int boundedHeight) {
        this.boundedHeight = boundedHeight;
        // Asks for a new measure pass so the new limit is used.
        requestLayout();
    }

    public void setBoundedWidth(int boundedWidth) {
        this.boundedWidth = boundedWidth;
        requestLayout();
    }
}
