/*
 * Inflates a spinner layout into this RelativeLayout and tints the spinner's indeterminate
 * drawable, white or the brand primary colour, based on an integer read from XML attributes during
 * construction.
 */
package ru.cyvatix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ru.bruimafia.officialtickets.R;

public class ActivityIndicator extends RelativeLayout {

	private final static int WHITE = 2;

	public int type;

	public ActivityIndicator(Context context, AttributeSet attrs) {

		super(context, attrs);

		TypedArray array = getContext().obtainStyledAttributes(attrs, ru.cyvatix.base.R.styleable.ActivityIndicator);
		// Index 1 of the ActivityIndicator styleable picks the tint; when the attribute is absent
		// it is 0, which gets the brand colour.
		type = array.getInt(1, 0);
		array.recycle();

		setUpView(context);
	}

	public void setUpView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.activity_indicator, this, true);

		ProgressBar progressBar = findViewById(R.id.pb_activity_indicator_animated);
		switch (type) {
			// Only the value 2 gives white; 0 and every other value fall to the default branch.
			case WHITE:
				progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
				break;
			default:
				progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(ru.cyvatix.core.R.color.brand_primary_500), android.graphics.PorterDuff.Mode.SRC_IN);
				break;
		}
	}
}
