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
 * Fragment for another unit, with three sections of one PDF and two videos each, plus a back
 * button. It uses the same flow as the other unit screens: a click records the target in a shared
 * field, and content opens either at once or after an interstitial closes.
 */
public class Wehda3_Frag extends Fragment {

    /**
     * Non-null only between a successful load and the moment the ad is shown or fails to show.
     * That state decides whether a click defers opening the PDF to the dismiss callback.
     */
    private InterstitialAd mInterstitialAd;  /* Interstitial Ad Var*/
    ImageButton bt_wehda31_Exp, bt_wehda31_Ved1, bt_wehda31_Ved2, bt_wehda32_Exp, bt_wehda32_Ved1;
    ImageButton bt_wehda32_Ved2, bt_wehda33_Exp, bt_wehda33_Ved1, bt_wehda33_Ved2, bt_back_Wehda3;
    /**
     * Shared by all buttons. KeyNameVal and VIDVal are reset once used, so dismissing an ad opens
     * only what the click that showed it chose.
     */
    String KeyNameVal, VIDVal, ClassName;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment  ,
        rootView = inflater.inflate(R.layout.fragment_wehda3_, container, false);
        // A single ad request per onCreateView. Returning to this screen recreates the view and
        // requests a fresh ad.
        loadAd();  /* Call Function Load Interstitial Ads */

        bt_wehda31_Exp = rootView.findViewById(R.id.btn_Wehda31_Exp);
        bt_wehda31_Exp.setOnClickListener(v -> {

            // With an ad ready, only the file name is stored here. The PDF opens from
            // onAdDismissedFullScreenContent, which depends on KeyNameVal having been set before
            // the user closes the ad.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());  /* show Interstitial Ads */
                KeyNameVal = "31.pdf";
            } else {
                // Assign before calling openPdfFragment, because it reads the field and would
                // otherwise send the previous or a null name.
                KeyNameVal = "31.pdf";
                openPdfFragment();  /* call function Start PDF File Based on Key Value */
            }
        });

        bt_wehda31_Ved1 = rootView.findViewById(R.id.btn_Wehda31_Ved1);
        bt_wehda31_Ved1.setOnClickListener(v -> {

            // As with the PDF buttons, when an ad is ready the video is not started here. The
            // dismiss callback starts it once, after the ad closes.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                // Fully qualified because Class.forName receives it unchanged in
                // openVedioActivity. The back button leaves a short name in this field, so it has
                // to be set again on every video click.
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "tp0hK-lQfUw" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "tp0hK-lQfUw" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        bt_wehda31_Ved2 = rootView.findViewById(R.id.btn_Wehda31_Ved2);
        bt_wehda31_Ved2.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "XGCg62IZ5pQ" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "XGCg62IZ5pQ" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        // Same deferred-open pattern as the first section. The only difference between the ad and
        // no-ad paths is when openPdfFragment runs.
        bt_wehda32_Exp = rootView.findViewById(R.id.btn_Wehda32_Exp);
        bt_wehda32_Exp.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());  /* show Interstitial Ads */
                KeyNameVal = "32.pdf";
            } else {
                KeyNameVal = "32.pdf";
                openPdfFragment();  /* call function Start PDF File Based on Key Value */
            }
        });

        bt_wehda32_Ved1 = rootView.findViewById(R.id.btn_Wehda32_Ved1);
        bt_wehda32_Ved1.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "jN0Rcks-bcw" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "jN0Rcks-bcw" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        bt_wehda32_Ved2 = rootView.findViewById(R.id.btn_Wehda32_Ved2);
        bt_wehda32_Ved2.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "qonszglH3IM" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "qonszglH3IM" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        // Third section of the unit, with the same structure and the same shared-field rules as
        // the two above.
        bt_wehda33_Exp = rootView.findViewById(R.id.btn_Wehda33_Exp);
        bt_wehda33_Exp.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());  /* show Interstitial Ads */
                KeyNameVal = "33.pdf";
            } else {
                KeyNameVal = "33.pdf";
                openPdfFragment();  /* call function Start PDF File Based on Key Value */

            }
        });

        bt_wehda33_Ved1 = rootView.findViewById(R.id.btn_Wehda33_Ved1);
        bt_wehda33_Ved1.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "5yc_3QGBPI8" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "5yc_3QGBPI8" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        bt_wehda33_Ved2 = rootView.findViewById(R.id.btn_Wehda33_Ved2);
        bt_wehda33_Ved2.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "THovz9skiME" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "THovz9skiME" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        bt_back_Wehda3 = rootView.findViewById(R.id.btn_Back_Wehda3);
        bt_back_Wehda3.setOnClickListener(v -> {
            // Short class name. openFragment prefixes it with getActivity().getPackageName() and a
            // dot before resolving it.
            ClassName = "MainScreen_Frag";
            openFragment();
        });

        return rootView;

    }


    /**
     * Uses ClassName and VIDVal as last set by a click. A ClassNotFoundException is swallowed, so
     * a wrong name fails silently with no activity started.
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
     * Resolves the fragment class from the package name plus ClassName and swaps it into
     * ContainerView. Reflection errors are only printed, and the current screen stays.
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
     * Passes the file name under "keyName" in the arguments bundle. The PDF fragment depends on
     * that key, so renaming it on one side breaks loading.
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
     * Requests one interstitial with the Inter_ID resource id. The callback fires later, so clicks
     * made in the meantime open content without an ad.
     */
    public void loadAd() { /* Function to Load Interstitial Ads */



        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(), getString(R.string.Inter_ID), adRequest, new InterstitialAdLoadCallback() {  /*Inter_ID string from values folder */
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                // The content callback is bound to this one loaded ad, and it routes to the
                // content chosen by whichever button was clicked before the ad was shown.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Only one block runs, since each field is cleared after use.
                        if (KeyNameVal != null) {
                            openPdfFragment();/* Function Show PDF Fragment Based on Key Name value */
                        }
                        if (VIDVal != null) {
                            openVedioActivity();/* Function Start Video Activity Based on Video ID value */
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Nulling the ad when it appears prevents a second show of the same ad.
                        // From then on every click uses the direct-open branch.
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

                // A failed load is not retried. Clicks go straight to the content.
                mInterstitialAd = null;
            }
        });

    }
}
