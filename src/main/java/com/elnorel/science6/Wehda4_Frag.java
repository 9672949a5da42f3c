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
 * Fragment for a unit with two sections, each with one PDF button and one video button, plus a
 * back button. It follows the same click-records-target, ad-then-open flow as the other unit
 * screens.
 */
public class Wehda4_Frag extends Fragment {

    private InterstitialAd mInterstitialAd;  /* Interstitial Ad Var*/
    ImageButton bt_wehda41_Exp, bt_wehda41_Ved, bt_wehda42_Exp, bt_wehda42_Ved, bt_back_Wehda4;
    /**
     * Button handlers write to these shared fields and the ad dismiss callback reads them.
     * KeyNameVal and VIDVal are reset once the content that they name has been opened.
     */
    String KeyNameVal, VIDVal, ClassName;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment  ,
        rootView = inflater.inflate(R.layout.fragment_wehda4_, container, false);
        // One interstitial is requested here per view creation, and nothing else in this class
        // requests another.
        loadAd();  /* Call Function Load Interstitial Ads */

        bt_wehda41_Exp = rootView.findViewById(R.id.btn_Wehda41_Exp);
        bt_wehda41_Exp.setOnClickListener(v -> {

            // If an ad is ready, opening the PDF waits for the ad to be dismissed. The stored name
            // is what the callback uses.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());  /* show Interstitial Ads */
                KeyNameVal = "41.pdf";
            } else {
                KeyNameVal = "41.pdf";
                openPdfFragment();  /* call function Start PDF File Based on Key Value */
            }
        });

        bt_wehda41_Ved = rootView.findViewById(R.id.btn_Wehda41_Ved);
        bt_wehda41_Ved.setOnClickListener(v -> {

            // As with the PDF buttons, when an ad is ready the video is not started here. The
            // dismiss callback starts it once, after the ad closes.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                // Needs the full package path, since openVedioActivity hands it to Class.forName
                // directly.
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "9k4k6zBEirg" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "9k4k6zBEirg" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        bt_wehda42_Exp = rootView.findViewById(R.id.btn_Wehda42_Exp);
        bt_wehda42_Exp.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());  /* show Interstitial Ads */
                KeyNameVal = "42.pdf";
            } else {
                KeyNameVal = "42.pdf";
                openPdfFragment();  /* call function Start PDF File Based on Key Value */
            }
        });

        bt_wehda42_Ved = rootView.findViewById(R.id.btn_Wehda42_Ved);
        bt_wehda42_Ved.setOnClickListener(v -> {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "lZFzvyC21Pg" ; /* Video ID */
            } else {
                ClassName = "com.elnorel.science6.MainVideoView"; /* Name of Your Video Activiy That You Use */
                VIDVal = "lZFzvyC21Pg" ; /* Video ID */
                openVedioActivity();  /* Call Function Start Video Activity */
            }
        });

        bt_back_Wehda4 = rootView.findViewById(R.id.btn_Back_Wehda4);
        bt_back_Wehda4.setOnClickListener(v -> {
            // Short name only. openFragment adds the package prefix, giving e.g.
            // "com.elnorel.science6.MainScreen_Frag".
            ClassName = "MainScreen_Frag";
            openFragment();
        });

        return rootView;

    }


    /**
     * Launches the class in ClassName with "V_ID" set to VIDVal. A bad class name is swallowed
     * silently.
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
     * Creates the fragment named by package plus ClassName and replaces ContainerView with it.
     * Errors are only printed.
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
     * Opens PdfView_Frag in ContainerView with the current KeyNameVal under the "keyName"
     * argument.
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
     * Asynchronous single ad load from the Inter_ID string resource. Clicks made before it
     * completes see no ad.
     */
    public void loadAd() { /* Function to Load Interstitial Ads */



        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(), getString(R.string.Inter_ID), adRequest, new InterstitialAdLoadCallback() {  /*Inter_ID string from values folder */
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // PDF and video are checked separately; only the one chosen since the
                        // last opening is set.
                        if (KeyNameVal != null) {
                            openPdfFragment();/* Function Show PDF Fragment Based on Key Name value */
                        }
                        if (VIDVal != null) {
                            openVedioActivity();/* Function Start Video Activity Based on Video ID value */
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        // The ad is used once. After it has been shown, buttons open content
                        // directly.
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


                // No retry after a failed load, so content opens without an ad.
                mInterstitialAd = null;
            }
        });

    }
}
