/*
 * Base ConstraintLayout that connects a Mosby MVP delegate to the view's window lifecycle.
 * getMvpDelegate creates the delegate on first use and returns that same instance afterwards.
 * Attach and detach forward to the delegate, except in layout-editor preview, where both return
 * after the super call. The presenter sits in a plain field exposed through getPresenter and
 * setPresenter, and instance retention always reports false.
 */
package ru.cyvatix.screen.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.zzz;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ViewGroupMvpDelegate;

public abstract class MvpConstraintLayout<V extends MvpView, P extends MvpPresenter<V>> extends ConstraintLayout
    implements MvpView, BaseMvpDelegateCallback<V, P> {

    public P presenter;
    public ViewGroupMvpDelegate<V, P> mvpDelegate;

    public MvpConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull public ViewGroupMvpDelegate<V, P> getMvpDelegate() {
        // Creating the delegate on first use means attach and detach both reach one shared
        // instance.
        if (mvpDelegate == null) {
            mvpDelegate = new zzz(this);
        }

        return mvpDelegate;
    }

    @Override public P getPresenter() {
        return presenter;
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Preview rendering skips the delegate, so no presenter is created for the editor.
        if (isInEditMode()) return;
        getMvpDelegate().onAttachedToWindow();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) return;
        ((zzz) getMvpDelegate()).onDetachedFromWindow();
    }

    public void setRetainInstance(boolean retainInstance) {
        // Retention is switched off here, and calling this always throws; isRetainInstance and
        // shouldInstanceBeRetained both return false to match.
        throw new UnsupportedOperationException(
            "Retainining Instance is not supported / implemented yet");
    }

    @Override public boolean isRetainInstance() {
        return false;
    }

    @Override public boolean shouldInstanceBeRetained() {
        return false;
    }

    @Override public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override public V getMvpView() {
        // The cast is unchecked and holds only when the concrete subclass also implements V.
        return (V) this;
    }
}
