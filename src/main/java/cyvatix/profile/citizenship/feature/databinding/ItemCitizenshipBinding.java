/*
 * Binds the citizenship list item layout, whose root is itself a TextView. inflate creates the
 * layout and delegates to bind. bind needs no child lookups, so it only checks for null and casts.
 */
package cyvatix.profile.citizenship.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.bruimafia.officialtickets.R;

public final class ItemCitizenshipBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView citizenshipTextView;

  public ItemCitizenshipBinding(@NonNull TextView rootView, @NonNull TextView citizenshipTextView) {
    this.rootView = rootView;
    this.citizenshipTextView = citizenshipTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitizenshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitizenshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_citizenship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitizenshipBinding bind(@NonNull View rootView) {
    // The only failure bind reports itself is a null view; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root itself, so both fields end up referring to the same view. A
    // non-TextView root throws ClassCastException.
    TextView citizenshipTextView = (TextView) rootView;

    return new ItemCitizenshipBinding((TextView) rootView, citizenshipTextView);
  }
}
