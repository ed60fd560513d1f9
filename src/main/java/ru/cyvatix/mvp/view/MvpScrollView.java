/*
 * A NestedScrollView that serves as its own Mosby MVP view. It passes window attach and detach to
 * a delegate that is created on first use. The delegate reaches the presenter field through the
 * callback getters and setters. Instance retention is always reported as off, and trying to turn
 * it on throws.
 */
package ru.cyvatix.mvp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.measurement.zzz;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ViewGroupMvpDelegate;

public abstract class MvpScrollView<V extends MvpView, P extends MvpPresenter<V>>
        extends NestedScrollView implements BaseMvpDelegateCallback<V, P>, MvpView {

    public P presenter;

    public ViewGroupMvpDelegate<V, P> mvpDelegate;

    public MvpScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    public ViewGroupMvpDelegate<V, P> getMvpDelegate() {
        // Creating the delegate lazily means both lifecycle callbacks share one instance; because
        // the field is public, a delegate assigned earlier is reused instead.
        if (mvpDelegate == null) {
            mvpDelegate = new zzz(this);
        }
        return mvpDelegate;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // This unchecked cast holds only when a concrete subclass itself implements V.
        return (V) this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getMvpDelegate().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((zzz) getMvpDelegate()).onDetachedFromWindow();
    }

    @Override
    public boolean isRetainInstance() {
        return false;
    }

    public void setRetainInstance(boolean retainingInstance) {
        throw new UnsupportedOperationException("Retainining Instance is not supported / implemented yet");
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        return false;
    }
}
