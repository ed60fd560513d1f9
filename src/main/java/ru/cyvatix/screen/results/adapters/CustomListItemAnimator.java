/*
 * Animates RecyclerView rows on top of BaseItemAnimator: added rows fade in, removed rows fade
 * out, and changed rows slide in from the right. preAnimateAddImpl places an added view at its
 * start offset, and animateAddImpl animates that offset back to zero. Both branch on isFirstAdd,
 * giving a slide up from half the row's height or a slide in from the full width. Clearing animate
 * zeroes both durations and skips the offset setup, so rows appear without motion.
 */
package ru.cyvatix.screen.results.adapters;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelia.ui.recycler.BaseItemAnimator;

@SuppressWarnings("ALL")
public class CustomListItemAnimator extends BaseItemAnimator {

    public Interpolator outInterpolator = new AccelerateDecelerateInterpolator();
    public Interpolator inInterpolator = new DecelerateInterpolator();
    /**
     * When false, add and remove durations become 0 and added views are left at their current
     * alpha and translation.
     */
    public boolean animate = true;
    /**
     * Public and never changed here; it must hold the same value across a row's pre-add and add
     * steps so the animated axis matches the offset that was set.
     */
    public boolean isFirstAdd = true;

    @Override
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        // The Y path resets translationY while the other path resets translationX, each undoing
        // only what preAnimateAddImpl set in the same mode.
        if (isFirstAdd) {
            ViewCompat.animate(holder.itemView)
                    .alpha(1f)
                    .translationY(0)
                    .setDuration(getAddDuration())
                    .setInterpolator(inInterpolator)
                    .setListener(new DefaultAddVpaListener(holder))
                    .setStartDelay(getAddDelay(holder))
                    .start();
        } else {
            ViewCompat.animate(holder.itemView)
                    .translationX(0)
                    .alpha(1)
                    .setDuration(getAddDuration())
                    .setInterpolator(inInterpolator)
                    .setListener(new DefaultAddVpaListener(holder))
                    .setStartDelay(getAddDelay(holder))
                    .start();
        }
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        // The old holder is reported finished at once with no outgoing animation; only the new
        // holder moves.
        dispatchChangeFinished(oldHolder, true);

        // Unlike adds, this start offset is set even when animate is false; the 300 ms add
        // duration then becomes 0, so the row jumps into place.
        newHolder.itemView.setAlpha(0);
        newHolder.itemView.setTranslationX(newHolder.itemView.getWidth());

        ViewCompat.animate(newHolder.itemView)
                .translationX(0)
                .alpha(1)
                .setDuration(getAddDuration())
                .setInterpolator(inInterpolator)
                .setListener(new DefaultChangedVpaListener(newHolder))
                .setStartDelay(getAddDelay(newHolder))
                .start();
        // Returning true reports to RecyclerView that this change is being animated.
        return true;
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView)
                .alpha(0)
                .setDuration(getRemoveDuration())
                .setInterpolator(outInterpolator)
                .setListener(new DefaultRemoveVpaListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    @Override
    public long getAddDelay(RecyclerView.ViewHolder item) {
        // Only the first items get a staggered delay
        if(item.getAdapterPosition() < 10) {
            return super.getAddDelay(item);
        }
        return 0;
    }

    @Override
    public long getAddDuration() {
        // Durations are in milliseconds; changes reuse this add duration.
        return animate ? 300 : 0;
    }

    @Override
    public long getRemoveDuration() {
        return animate ? 200 : 0;
    }

    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        if (!animate) {
            return;
        }
        if (isFirstAdd) {
            holder.itemView.setAlpha(0);
            // Integer division: a 121px row starts 60px below its resting place.
            holder.itemView.setTranslationY(holder.itemView.getHeight() / 2);
        } else {
            holder.itemView.setAlpha(0);
            // Starts one full row width to the right, matching the change animation.
            holder.itemView.setTranslationX(holder.itemView.getWidth());
        }
    }

}
