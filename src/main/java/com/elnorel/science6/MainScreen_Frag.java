package com.elnorel.science6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

/**
 * The main screen: one button a unit. The unit screens come back here through their back buttons,
 * which build this class by name, so it keeps a public no-argument constructor.
 */
public class MainScreen_Frag extends Fragment {
    ImageButton bt_wehda2, bt_wehda3, bt_wehda4;
    /**
     * Short class name of the unit to open. openFragment adds the package name in front.
     */
    String ClassName;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment  ,
        rootView = inflater.inflate(R.layout.fragment_main_screen_, container, false);

        bt_wehda2 = rootView.findViewById(R.id.btn_Wehda2);
        bt_wehda2.setOnClickListener(v -> {
            // The name must match a class in this package exactly. A wrong name only fails on
            // click, when instantiate throws.
            ClassName = "Wehda2_Frag"; /* Name of Unit Fragment */
            openFragment();
        });

        bt_wehda3 = rootView.findViewById(R.id.btn_Wehda3);
        bt_wehda3.setOnClickListener(v -> {
            ClassName = "Wehda3_Frag"; /* Name of Unit Fragment */
            openFragment();
        });

        bt_wehda4 = rootView.findViewById(R.id.btn_Wehda4);
        bt_wehda4.setOnClickListener(v -> {
            ClassName = "Wehda4_Frag"; /* Name of Unit Fragment */
            openFragment();
        });

        return rootView;

    }

    /**
     * Builds the fragment named by the package name plus ClassName through the fragment manager's
     * factory, then replaces the ContainerView contents with it.
     */
    private void openFragment() {
        // The name is built from the package name, so every unit class must stay in
        // com.elnorel.science6.
        Fragment fragment = getActivity().getSupportFragmentManager().getFragmentFactory()
                .instantiate(getActivity().getClassLoader(), getActivity().getPackageName() + "." + ClassName);

        // Nothing goes on the back stack, so only the units' own back buttons lead here again.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.ContainerView, fragment).commit();  /* Show Unit Fragment */
    }
}
