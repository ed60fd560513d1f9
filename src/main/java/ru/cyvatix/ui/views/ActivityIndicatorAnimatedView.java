/*
 * Image view that plays an animation resource as soon as it is built, using a linear interpolator
 * and a duration read from XML attributes.
 */
package ru.cyvatix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import ru.cyvatix.core.R;

public class ActivityIndicatorAnimatedView extends AppCompatImageView {

	public int duration;
	public Animation animation;

	public ActivityIndicatorAnimatedView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setAnimation(attrs);
	}

	private void setAnimation(AttributeSet attrs) {
		TypedArray array = getContext().obtainStyledAttributes(attrs, ru.cyvatix.base.R.styleable.ActivityIndicator);
		// Index 0 holds the duration in milliseconds; 2200 is used when the attribute is not set.
		duration = array.getInt(0, 2200);
		array.recycle();

		if (animation == null) {
			animation = AnimationUtils.loadAnimation(getContext(), R.anim.activity_indicator_anim);

		}
		animation.setDuration(duration);
		animation.setInterpolator(new LinearInterpolator());
		// Started from the constructor, so the view animates with no further call from its owner.
		startAnimation(animation);
	}
}
