package ru.cyvatix.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ru.bruimafia.officialtickets.R;
import ru.cyvatix.utils.AndroidUtils;

/**
 * Shown in place of the map when Google Maps or an up-to-date Google Play services is missing: a
 * button for each missing app opens its page in Google Play.
 */
public class PriceMapAlertFragment extends Fragment {

    private static final String MAPS_PACKAGE = "com.google.android.apps.maps";
    private static final String SERVICES_PACKAGE = "com.google.android.gms";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.price_map_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        PackageManager packageManager = context.getPackageManager();

        View mapsButton = view.findViewById(R.id.btnPriceMapAlertMaps);
        boolean mapsMissing = !AndroidUtils.isApplicationInstalled(packageManager, MAPS_PACKAGE);
        mapsButton.setVisibility(mapsMissing ? View.VISIBLE : View.GONE);
        mapsButton.setOnClickListener(v -> openStorePage(MAPS_PACKAGE));

        View servicesButton = view.findViewById(R.id.btnPriceMapAlertServices);
        boolean servicesMissing = !AndroidUtils.isApplicationInstalled(packageManager, SERVICES_PACKAGE)
                || !AndroidUtils.isGoogleServicesActual(requireActivity().getApplication());
        servicesButton.setVisibility(servicesMissing ? View.VISIBLE : View.GONE);
        servicesButton.setOnClickListener(v -> openStorePage(SERVICES_PACKAGE));
    }

    /** The app's page in the Google Play app, or on the web when the store app is missing. */
    private void openStorePage(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
