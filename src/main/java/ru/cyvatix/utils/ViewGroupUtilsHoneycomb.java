package ru.cyvatix.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

/**
 * Maps a descendant's bounds into an ancestor's coordinates (as the design library's helper of
 * the same name): the matrix gathers each level's position, scroll and transformation.
 */
public final class ViewGroupUtilsHoneycomb {

    /** A matrix per thread, reused between calls. */
    public static final ThreadLocal<Matrix> sMatrix = new ThreadLocal<>();

    /** A rectangle per thread, reused between calls. */
    public static final ThreadLocal<RectF> sRectF = new ThreadLocal<>();

    /** The identity matrix; never changed. */
    public static final Matrix IDENTITY = new Matrix();

    private ViewGroupUtilsHoneycomb() {
    }

    /**
     * Adds to [m] the transformation from [view]'s coordinates to [target]'s, [target] being an
     * ancestor of [view].
     */
    public static void offsetDescendantMatrix(ViewParent target, View view, Matrix m) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View && parent != target) {
            final View parentView = (View) parent;
            offsetDescendantMatrix(target, parentView, m);
            m.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        m.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            m.preConcat(view.getMatrix());
        }
    }
}
