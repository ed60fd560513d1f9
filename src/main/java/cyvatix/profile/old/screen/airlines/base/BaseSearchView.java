package cyvatix.profile.old.screen.airlines.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.layout.MvpRelativeLayout;

import cyvatix.profile.old.BaseProfileViewCallbacks;
import cyvatix.profile.old.ProfileFragment;
import ru.cyvatix.ui.views.FastScroller;
import ru.cyvatix.utils.data.BundleSavedState;

/**
 * A profile screen that lists items under a search bar, with a fast scroller beside the list.
 * Subclasses give the list, the scroller and the adapter; the list is set up once inflated. Each
 * screen names its own view and presenter types.
 */
public abstract class BaseSearchView<V extends MvpView, P extends MvpPresenter<V>> extends MvpRelativeLayout<V, P>
    implements BaseProfileViewCallbacks, MvpView {

  public BaseSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public abstract RecyclerView recyclerView();

  public abstract FastScroller fastScroller();

  public abstract RecyclerView.Adapter<? extends RecyclerView.ViewHolder> setUpAdapter();

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    RecyclerView recyclerView = recyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(setUpAdapter());
    fastScroller().setRecyclerView(recyclerView);
  }

  /**
   * A saved state over the view's own one, with an empty bundle for the subclass to fill.
   */
  protected BundleSavedState bundleSavedState() {
    Parcelable superState = super.onSaveInstanceState();
    return new BundleSavedState(superState);
  }

  @Override
  public void onViewAttached(ProfileFragment profileFragment) {
  }

  @Override
  public void onViewDetached(ProfileFragment profileFragment) {
  }
}
