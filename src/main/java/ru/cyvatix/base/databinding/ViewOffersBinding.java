/*
 * Binds the offers layout, whose root is an OffersView that contains a baggage description view, a
 * buy text, an available-seats text and a price text. The inflate overloads create the view,
 * attach it when asked, and pass it to bind. bind checks each child in turn and throws
 * NullPointerException naming the first missing id. The binding keeps only the root.
 */
package ru.cyvatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cyvatix.screen.agencies.view.adapter.groupedbygates.BaggageDescriptionView;
import ru.cyvatix.screen.agencies.view.adapter.groupedbygates.OffersView;
import ru.bruimafia.officialtickets.R;

public final class ViewOffersBinding implements ViewBinding {
  @NonNull
  public final OffersView rootView;

  public ViewOffersBinding(@NonNull OffersView rootView,
      @NonNull BaggageDescriptionView baggageItems, @NonNull TextView btnBuy,
      @NonNull OffersView llContainer, @NonNull TextView tvAvailableSeats,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attachToParent decides the addView call;
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.view_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // baggageItems and btnBuy come from this app's R, and they are checked before the core-R
      // lookups.
      id = R.id.baggageItems;
      BaggageDescriptionView baggageItems = rootView.findViewById(id);
      if (baggageItems == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // llContainer is the root itself, cast rather than looked up, so it can never cause the
      // missing-id error; a root of another type throws ClassCastException.
      OffersView llContainer = (OffersView) rootView;

      // tvAvailableSeats and tvPrice take their ids from ru.cyvatix.core.R.
      id = ru.cyvatix.core.R.id.tvAvailableSeats;
      TextView tvAvailableSeats = rootView.findViewById(id);
      if (tvAvailableSeats == null) {
        break missingId;
      }

      id = ru.cyvatix.core.R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llContainer.
      return new ViewOffersBinding((OffersView) rootView, baggageItems, btnBuy, llContainer,
          tvAvailableSeats, tvPrice);
    }
    // id was last set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
