/*
 * Frame layout whose default CoordinatorLayout behavior moves it to avoid Snackbars and hides or
 * shows it as an AppBarLayout scrolls. The layout keeps the last window insets it handled, and the
 * behavior reads their top value when setting its hide threshold. Behavior state (current offset,
 * running hide animation, scratch rect) lives on the Behavior instance, so each behavior tracks
 * its own child.
 */
package ru.cyvatix.ui.views;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import ru.cyvatix.utils.ViewGroupUtilsHoneycomb;

@CoordinatorLayout.DefaultBehavior(FrameLayoutWithBehavior.Behavior.class)
public class FrameLayoutWithBehavior extends FrameLayout {

    protected FrameLayoutWithBehavior() {
        super(null);
    }

    /**
     * Saves the insets for the Behavior, then passes them to each child in order and stops at the
     * first child that consumes them.
     */
    private void setWindowInsets(WindowInsetsCompat insets) {
        mLastInsets = insets;

        // Now dispatch the insets to our children
        for (int i = 0, z = getChildCount(); i < z; i++) {
            View child = getChildAt(i);
            insets = ViewCompat.dispatchApplyWindowInsets(child, insets);
            if (insets.isConsumed()) {
                // If the child consumed the insets, break
                break;
            }
        }
    }

    /**
     * Last insets given to setWindowInsets; null until then, in which case the behavior takes the
     * top inset as 0.
     */
    public WindowInsetsCompat mLastInsets;

    public static class Behavior extends CoordinatorLayout.Behavior<FrameLayoutWithBehavior> {
        /**
         * Offset last applied to the child, so equal offsets are skipped and the size of a change
         * can be measured.
         */
        public float mTranslationY;
        /**
         * True while the scale-out runs, so repeated dependency changes don't restart the hide
         * animation.
         */
        public boolean mIsAnimatingOut;

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, FrameLayoutWithBehavior child, View dependency) {
            // Only Snackbar layouts are declared as dependencies.
            return dependency instanceof Snackbar.SnackbarLayout;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, FrameLayoutWithBehavior child, View dependency) {
            if (dependency instanceof Snackbar.SnackbarLayout) {
                // Starts at 0 and takes the minimum over each overlapping Snackbar, so the child
                // moves up by the tallest one. A Snackbar 48 px high at translation 0 gives 0 - 48
                // = -48.
                float translationY = 0.0f;

                List<View> dependencies = parent.getDependencies(child);
                for (int i = 0, z = dependencies.size(); i < z; i++) {
                    final View view = dependencies.get(i);
                    if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {
                        translationY = Math.min(translationY, ViewCompat.getTranslationY(view) - view.getHeight());
                    }
                }
                if (translationY != mTranslationY) {
                    ViewCompat.animate(child).cancel();
                    final float animDistance = Math.abs(translationY - mTranslationY);
                    // A jump equal to the Snackbar's full height, such as 0 to -48 for a 48 px
                    // bar, is animated; smaller steps are set directly so the child follows the
                    // Snackbar's own motion.
                    if (animDistance == dependency.getHeight()) {
                        ViewCompat.animate(child)
                                .translationY(translationY)
                                .setListener(null);
                    } else {
                        ViewCompat.setTranslationY(child, translationY);
                    }
                    mTranslationY = translationY;
                }
            }

            else if (dependency instanceof AppBarLayout) {
                // Rect created once and reused on later calls.
                if(mTmpRect == null)
                    mTmpRect = new Rect();
                final Rect appBarRect = mTmpRect;

                appBarRect.set(0, 0, dependency.getWidth(), dependency.getHeight());

                // Map the app bar bounds into the coordinates of the parent
                ThreadLocal<Matrix> matrixHolder = ViewGroupUtilsHoneycomb.sMatrix;
                Matrix matrix = matrixHolder.get();
                if (matrix == null) {
                    matrix = new Matrix();
                    matrixHolder.set(matrix);
                } else {
                    // The thread-local matrix is shared, so it is reset to identity before this
                    // mapping.
                    matrix.set(ViewGroupUtilsHoneycomb.IDENTITY);
                }
                ViewGroupUtilsHoneycomb.offsetDescendantMatrix(parent, dependency, matrix);
                RectF mappedRect = ViewGroupUtilsHoneycomb.sRectF.get();
                if (mappedRect == null) {
                    mappedRect = new RectF();
                }
                mappedRect.set(appBarRect);
                matrix.mapRect(mappedRect);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                appBarRect.set((int) (mappedRect.left + 0.5f), (int) (mappedRect.top + 0.5f),
                        (int) (mappedRect.right + 0.5f), (int) (mappedRect.bottom + 0.5f));

                final double bottom = appBarRect.bottom;
                AppBarLayout appBar = (AppBarLayout) dependency;

                WindowInsetsCompat windowInsets = child.mLastInsets;
                final int topSystemWindowInset = (windowInsets != null) ? windowInsets.getSystemWindowInsetTop() : 0;
                final int minHeight = ViewCompat.getMinimumHeight(appBar);
                double safeBottom = 0.0;
                // Threshold is 1.8 times the app bar's minimum height plus the top inset. Minimum
                // height 56 with inset 24 gives 124.8, so a bottom at 120 hides the child. With
                // minimum height 0 the last child's minimum height is used instead, and with no
                // children the threshold is 0.
                if(minHeight == 0) {
                    final int baby = appBar.getChildCount();
                    if(baby < 1)
                        safeBottom = 0.0;
                    else {
                        final double babyMinHeigth = ViewCompat.getMinimumHeight(appBar.getChildAt(baby - 1));
                        safeBottom = babyMinHeigth * 1.8 + topSystemWindowInset;
                    }
                }

                else
                    safeBottom = minHeight * 1.8 + topSystemWindowInset;


                // Bottom of the app bar in the parent's coordinates is compared with the
                // threshold: at or below it the child hides, above it the child shows.
                if (bottom <= safeBottom) {
                    if (!mIsAnimatingOut && child.getVisibility() == View.VISIBLE) {
                        // Hide the view with a scale-out animation
                        ViewCompat.animate(child).scaleX(0.0f).scaleY(0.0f).alpha(0.0f)
                                .withLayer()
                                .setListener(new ViewPropertyAnimatorListener() {

                                    @Override
                                    public void onAnimationStart(View view) {
                                        mIsAnimatingOut = true;
                                    }


                                    @Override
                                    public void onAnimationEnd(View view) {
                                        mIsAnimatingOut = false;
                                        // GONE is set only after the animation finishes, so the
                                        // child stays visible while it shrinks.
                                        view.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onAnimationCancel(View view) {
                                        mIsAnimatingOut = false;
                                    }
                                })
                                .start();
                    }
                } else {
                    // Otherwise, we should only make sure that the anchor is currently show
                    if (child.getVisibility() != View.VISIBLE) {

                        // Made visible first so the scale and alpha animation back to 1 can be
                        // seen.
                        child.setVisibility(View.VISIBLE);

                        ViewCompat.animate(child).scaleX(1.0f).scaleY(1.0f)
                                .alpha(1.0f).withLayer()
                                .setListener(null)
                                .start();
                    }
                }
            }

            // Returning false tells CoordinatorLayout this method did not report a change to the
            // child's size or position.
            return false;
        }

        /**
         * Scratch rect for the app bar bounds, created lazily in onDependentViewChanged.
         */
        public Rect mTmpRect;
    }
}
