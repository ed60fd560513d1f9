/*
 * Declares the contract for rendering tracked views into one bitmap, given the previous snapshot,
 * the current render settings, service states and lists of views and classes marked sensitive or
 * ignored. Subclasses supply renderBitmap; the static fields are shared by the whole process.
 */
package app.device.orientation.overlay;

import app.render.snapshot.RenderSnapshot;
import app.view.render.RenderSettings;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BitmapRenderer {

    public static final BitmapRenderer instance = null;

    /**
     * An AtomicBoolean lets threads read and flip this flag as one consistent value without
     * locking.
     */
    public static final AtomicBoolean rendering = new AtomicBoolean(false);

    /**
     * Views arrive inside weak references, so these lists do not keep views alive, and any entry
     * may already be cleared when rendering runs.
     */
    abstract public Bitmap renderBitmap(List<? extends ViewTracking.TrackedView> trackedViews,
                                                         RenderSnapshot prevSnapshot,
                                                         RenderSettings currentRenderSettings,
                                                         boolean[] serviceStates,
                                                         List<? extends WeakReference<View>> sensitiveViewTags,
                                                         List<? extends WeakReference<View>> ignoredViewTags,
                                                         List<Class<Object>> sensitiveClasses);

}
