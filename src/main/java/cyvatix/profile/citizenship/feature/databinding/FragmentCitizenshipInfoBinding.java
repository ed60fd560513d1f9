/*
 * Holds typed references to the citizenship info layout: its ConstraintLayout root and two
 * buttons. inflate creates the layout and delegates to bind. bind requires three children, the two
 * buttons and a NestedScrollView, and throws with the resource name of the first one missing. The
 * scroll view is checked and passed in but not kept as a field.
 */
package cyvatix.profile.citizenship.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class FragmentCitizenshipInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button chooseCitizenshipButton;

  @NonNull
  public final Button haveRussianCitizenshipButton;

  public FragmentCitizenshipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chooseCitizenshipButton, @NonNull NestedScrollView contentScrollView,
      @NonNull Button haveRussianCitizenshipButton) {
    this.rootView = rootView;
    this.chooseCitizenshipButton = chooseCitizenshipButton;
    this.haveRussianCitizenshipButton = haveRussianCitizenshipButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitizenshipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitizenshipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent only for layout params. The manual addView below does
    // any attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_citizenship_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitizenshipInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing ID: choose
    // button, then scroll view, then the Russian citizenship button.
    missingId: {
      id = R.id.chooseCitizenshipButton;
      Button chooseCitizenshipButton = (Button) rootView.findViewById(id);
      if (chooseCitizenshipButton == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = (NestedScrollView) rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.haveRussianCitizenshipButton;
      Button haveRussianCitizenshipButton = (Button) rootView.findViewById(id);
      if (haveRussianCitizenshipButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentCitizenshipInfoBinding((ConstraintLayout) rootView, chooseCitizenshipButton, contentScrollView, haveRussianCitizenshipButton);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
