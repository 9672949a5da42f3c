package com.elnorel.science6;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Fragment for one unit's screen. Each button either opens a PDF fragment or starts the video
 * activity, and an interstitial ad is shown first when one is loaded. Clicks only record which
 * file or video to open; the ad's dismiss callback reads those same fields later.
 */
public class Wehda2_Frag extends Fragment {
    /**
     * Holds a loaded interstitial until it is shown. It is set to null once the ad appears, fails
     * to show or fails to load, so a non-null value means an ad is ready right now.
     */
    private InterstitialAd mInterstitialAd;  /* Interstitial Ad Var*/
    ImageButton bt_wehda21_Exp, bt_wehda21_Ved1, bt_wehda21_Ved2, bt_wehda22_Exp, bt_wehda22_Ved1;
    ImageButton bt_wehda22_Ved2, bt_back_Wehda2;
    /**
     * These fields are shared by every button. KeyNameVal and VIDVal are cleared once the PDF or
     * video that they name has been opened, so an ad dismissal acts only on the click that showed
     * the ad. ClassName is overwritten by the back button with a short name, and the video
     * buttons set it again before each use.
     */
    String KeyNameVal, VIDVal, ClassName;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment  ,
        rootView = inflater.inflate(R.layout.fragment_wehda2_, container, false);

        // The ad is requested once per view creation. After one ad has been shown, every later
        // click in this view takes the no-ad branch until the view is created again.
        loadAd();  /* Call Function Load Interstitial Ads */

        bt_wehda21_Exp = rootView.findViewById(R.id.btn_Wehda21_Exp);
        bt_wehda21_Exp.setOnClickListener(v -> {
            // When an ad is ready, the PDF is not opened here. The name is stored, and the dismiss
            // callback opens it after the ad closes.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());  /* show Interstitial Ads */
                KeyNameVal = "21.pdf";
            } else {
                KeyNameVal = "21.pdf";
                openPdfFragment();  /* call function Start PDF File Based on Key Value */
            }
        });

        bt_wehda21_Ved1 = rootView.findViewById(R.id.btn_Wehda21_Ved1);
        bt_wehda21_Ved1.setOnClickListener(v -> {
            // As with the PDF buttons, when an ad is ready the video is not started here. The
            // dismiss callback starts it once, after the ad closes.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                // This must be the fully qualified class name, because openVedioActivity passes it
                // straight to Class.forName without adding a package prefix.
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "eZQiea8o5-4" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "eZQiea8o5-4" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        bt_wehda21_Ved2 = rootView.findViewById(R.id.btn_Wehda21_Ved2);
        bt_wehda21_Ved2.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "MMRqv91NuAM" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "MMRqv91NuAM" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        bt_wehda22_Exp = rootView.findViewById(R.id.btn_Wehda22_Exp);
        bt_wehda22_Exp.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                KeyNameVal = "22.pdf";
            } else {
                KeyNameVal = "22.pdf";
                openPdfFragment();
            }
        });

        bt_wehda22_Ved1 = rootView.findViewById(R.id.btn_Wehda22_Ved1);
        bt_wehda22_Ved1.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "0ZhX2z_c8VU" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "0ZhX2z_c8VU" ; /* Video ID */
                openVedioActivity();
            }
        });

        bt_wehda22_Ved2 = rootView.findViewById(R.id.btn_Wehda22_Ved2);
        bt_wehda22_Ved2.setOnClickListener(v -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "PKWrR762ZIA" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "PKWrR762ZIA" ; /* Video ID */
                openVedioActivity();
            }
        });

        bt_back_Wehda2 = rootView.findViewById(R.id.btn_Back_Wehda2);
        bt_back_Wehda2.setOnClickListener(v -> {
            // This is a short name on purpose: openFragment adds the package name in front, e.g.
            // "com.elnorel.science6" + "." + "MainScreen_Frag".
            ClassName = "MainScreen_Frag";
            openFragment();
        });

        return rootView;

    }


    /**
     * Starts the activity named by ClassName and passes VIDVal as the "V_ID" extra. If the class
     * name does not resolve, the exception is swallowed and nothing happens.
     */
    private void openVedioActivity() { /* Function Start Video Activity Based on Video ID value */

        try {
            Class cls = Class.forName(ClassName);
            Intent in = new Intent(getActivity(), cls);
            in.putExtra("V_ID", VIDVal);
            startActivity(in);
        } catch (ClassNotFoundException e) {
        }
        VIDVal = null;  /* Video ID used, so a later ad dismissal does not start it again */

    }

    /**
     * Builds the fragment by reflection from the package name plus ClassName, then replaces the
     * ContainerView contents with it. The class needs a public no-argument constructor, or
     * newInstance throws, which is only printed.
     */
    private void openFragment() {
        try {
            // Create a new instance of the fragment
            Fragment fragment = (Fragment) Class
                    .forName(getActivity().getPackageName() + "."
                            + ClassName).newInstance();

            // Replace the current fragment with the new one
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ContainerView, fragment).commit();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the ContainerView contents with a PdfView_Frag whose "keyName" argument is
     * KeyNameVal. The receiving fragment reads the file name under that exact key.
     */
    private void openPdfFragment() { /* Function Show PDF Fragment Based on Key Name value */

        Bundle bundle = new Bundle();
        bundle.putString("keyName", KeyNameVal);  /* Send Key Name Value to next fragment */
        KeyNameVal = null;  /* Key Name used, so a later ad dismissal does not open it again */

        PdfView_Frag pdfv_Frag = new PdfView_Frag();

        pdfv_Frag.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.ContainerView, pdfv_Frag).commit();


    }

    /**
     * Loads one interstitial using the ad unit id from the Inter_ID string resource. The load is
     * asynchronous, so buttons clicked before it finishes see a null ad and open content directly.
     */
    public void loadAd() { /* Function to Load Interstitial Ads */



        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(), getString(R.string.Inter_ID), adRequest, new InterstitialAdLoadCallback() {  /*Inter_ID string from values folder */
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                // The callbacks are attached when the ad loads, so they apply to that single ad
                // only.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Only the field set by the click that showed the ad is non-null here,
                        // since both are cleared once used.
                        if (KeyNameVal != null) {
                            openPdfFragment();/* Function Show PDF Fragment Based on Key Name value */
                        }
                        if (VIDVal != null) {
                            openVedioActivity();/* Function Start Video Activity Based on Video ID value */
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field here makes the ad single-use. Later clicks fall
                        // through to direct opening because nothing reloads it.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The ad cannot be shown again, and the chosen content opens without it.
                        mInterstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // On a load failure there is no retry, and clicks simply open content without an
                // ad.
                mInterstitialAd = null;
            }
        });

    }
}
