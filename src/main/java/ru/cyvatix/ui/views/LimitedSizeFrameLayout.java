/*
 * FrameLayout that caps its measured width and height at pixel limits read from XML. The limits
 * are final and are set only during inflation.
 */
package ru.cyvatix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.cyvatix.base.R;

public class LimitedSizeFrameLayout extends FrameLayout {

	public final int boundedWidth;
	public final int boundedHeight;

	public LimitedSizeFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LimitedSizeLayout);

		// Index 1 gives the width limit and index 0 the height limit; 0 turns a limit off.
		boundedWidth = array.getDimensionPixelSize(1, 0);
		boundedHeight = array.getDimensionPixelSize(0, 0);

		array.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		if (boundedWidth > 0 && boundedWidth < widthSize) {
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(boundedWidth, MeasureSpec.getMode(widthMeasureSpec));
		}

		// Applied only when the limit is smaller than the offered size, and the parent's measure
		// mode is kept.
		if (boundedHeight > 0 && boundedHeight < heightSize) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(boundedHeight, MeasureSpec.getMode(heightMeasureSpec));
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
