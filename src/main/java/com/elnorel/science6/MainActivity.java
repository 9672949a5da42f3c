package com.elnorel.science6;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher activity. It only holds ContainerView, and every screen of the app is a fragment
 * that is swapped into it.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On a restore the fragment manager brings back the screen that was shown.
        if (savedInstanceState == null) {
            // The container is empty on a first start, so add is enough. The commit is queued and
            // runs after onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ContainerView, new MainScreen_Frag()).commit();  /* Show Main Screen */
        }
    }
}
