package cyvatix.profile.old;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A screen view that ProfileFragment hosts in its container and keeps on its own back stack.
 * Written in Java so the fragment reads title and landscapeMenuItemId as properties while the
 * Kotlin views override the getters.
 */
public interface BaseProfileViewCallbacks {
  void onViewAttached(ProfileFragment profileFragment);

  void onViewDetached(ProfileFragment profileFragment);

  /**
   * The view state stored with the screen when it goes to the back stack.
   */
  @Nullable
  Parcelable saveState();

  void restoreState(Parcelable state);

  String getTitle();

  /**
   * The landscape tablet menu item that shows this screen; View.NO_ID for a screen without one.
   */
  default int getLandscapeMenuItemId() {
    return View.NO_ID;
  }
}
