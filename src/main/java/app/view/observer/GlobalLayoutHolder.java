/*
 * Keeps shared static layout state: a weakly held global layout listener, the last bounds and an
 * attached flag.
 */
package app.view.observer;

import app.view.event.ViewBounds;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class GlobalLayoutHolder {

    /**
     * Weak, so this static field does not keep the listener alive.
     */
    public static WeakReference<ViewTreeObserver.OnGlobalLayoutListener> layoutListener;
    public static ViewBounds state;
    public static boolean attached;

    public interface Callback2 {

    }
}
