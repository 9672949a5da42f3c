package com.elnorel.science6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;

/**
 * Shows one lesson PDF from the app's assets, every page one under the other. The unit fragments
 * name the file under the "keyName" argument.
 */
public class PdfView_Frag extends Fragment {
    LinearLayout pagesView;
    String KeyNameVal;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment  ,
        rootView = inflater.inflate(R.layout.fragment_pdf_view_, container, false);

        // getArguments() is null for a fragment built without arguments, so every caller must set
        // "keyName".
        KeyNameVal = getArguments().getString("keyName");  /* Key Name Value sent by the unit fragment */
        pagesView = rootView.findViewById(R.id.PagesView);
        showPdf();  /* Call Function Show PDF Pages */

        return rootView;

    }

    /**
     * Renders each page of the asset named by KeyNameVal into an ImageView of its own. A file
     * that cannot be read is only printed, and the screen stays empty.
     */
    private void showPdf() { /* Function Show PDF Pages Based on Key Name value */

        // PDFBox-Android needs this before any load. It is repeated on every showing.
        PDFBoxResourceLoader.init(getActivity().getApplicationContext());
        // The name is a path under the assets root, as in "32.pdf". The document closes when the
        // loop ends, but the page bitmaps stay in their views.
        try (PDDocument document = PDDocument.load(getActivity().getAssets().open(KeyNameVal))) {
            PDFRenderer renderer = new PDFRenderer(document);
            // Every page renders on the main thread before the view is returned, so a long file
            // delays the screen.
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(getActivity());
                page.setAdjustViewBounds(true);
                // With no scale given, PDFBox renders at 72 dpi, one pixel per point.
                page.setImageBitmap(renderer.renderImage(i));
                pagesView.addView(page);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
