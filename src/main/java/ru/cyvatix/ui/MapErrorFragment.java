/*
 * Shows a fixed error screen inflated from map_error_fragment with no state or logic, leaving the
 * fragment manager to attach the view to the container.
 */
package ru.cyvatix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ru.bruimafia.officialtickets.R;

public class MapErrorFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_error_fragment, container, false);
    }
}
