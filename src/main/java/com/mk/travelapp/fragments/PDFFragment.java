package com.mk.travelapp.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mk.travelapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Fragment that renders a PDF using the Android's PDF Render APIs.
 */
public class PDFFragment extends Fragment {

    /**
     * Key string for saving the state of current page index.
     */
    private static final String STATE_CURRENT_PAGE_INDEX = "current_page";
    /**
     * Key of the file name in the fragment arguments.
     */
    private static final String ARG_FILE_PDF = "filePDF";
    /**
     * filePDF comes from the arguments that newInstance fills, read in onAttach before
     * openRenderer needs it, so a fragment the system recreates still opens its file. isTablet is
     * a plain field set only through newInstance.
     */
    private String filePDF;
    private Boolean isTablet;

    /**
     * File descriptor of the PDF.
     */
    private ParcelFileDescriptor fileDescriptor;

    /**
     * {@link android.graphics.pdf.PdfRenderer} to render the PDF.
     */
    private PdfRenderer pdfRenderer;

    /**
     * Page that is currently shown on the screen.
     */
    private PdfRenderer.Page currentPage;

    /**
     * {@link android.widget.ImageView} from the layout.
     */
    private ImageView image;
    private WebView weViewPDF;

    public PDFFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment PDFFragment.
     */
    public static PDFFragment newInstance(String file, Boolean isTablet) {
        PDFFragment fragment = new PDFFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILE_PDF, file);
        fragment.setArguments(args);
        fragment.isTablet = isTablet;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdfrender, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        image = (ImageView) view.findViewById(R.id.image);
        weViewPDF = (WebView) view.findViewById(R.id.weViewPDF);
        // Zoom, overview mode and wide viewport let the stacked page images fit the width at first
        // and still be zoomed.
        weViewPDF.getSettings().setBuiltInZoomControls(true);
        weViewPDF.getSettings().setSupportZoom(true);
        weViewPDF.getSettings().setLoadWithOverviewMode(true);
        weViewPDF.getSettings().setUseWideViewPort(true);

        // If there is a savedInstanceState (screen orientations, etc.), we restore the page index.
        int indexP = 0;
        if (null != savedInstanceState) {
            indexP = savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0);
        }
        // Called before layout, so showPage usually sees a WebView width of 0.
        showPage(indexP);
    }

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach must run first, because openRenderer reads getActivity(). If the file
        // cannot be opened, the host activity is finished.
        super.onAttach(activity);
        filePDF = getArguments().getString(ARG_FILE_PDF);
        try {
            openRenderer(activity);

        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Fragment", "Error occurred!");
            Log.e("Fragment", e.getMessage());
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Closes the page, then the renderer, then the descriptor. A page must be closed
            // before its renderer, and the renderer before its descriptor.
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After showPage, currentPage is the last page its loop opened. So for a multi-page file
        // the saved index is the final page.
        if (null != currentPage) {
            outState.putInt(STATE_CURRENT_PAGE_INDEX, currentPage.getIndex());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openRenderer(Activity activity) throws IOException {
        // The PDF is read from the app's files directory.
        File file = new File(this.getActivity().getFilesDir() + "/" + filePDF);

        // filePDF is a name relative to the app's files directory.
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

        // This is the PdfRenderer we use to render the PDF.
        pdfRenderer = new PdfRenderer(fileDescriptor);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void closeRenderer() throws IOException {
        if (null != currentPage) {
            currentPage.close();
        }
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        if (fileDescriptor != null) {
            fileDescriptor.close();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showPage(int index) {
        // An index at or past the page count leaves the WebView unchanged, and so does a file
        // that could not be opened (the host is already finishing then).
        if (pdfRenderer == null || pdfRenderer.getPageCount() <= index) {
            return;
        }
        // Close the current page before opening another one.
        if (null != currentPage) {
            currentPage.close();
        }

        // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer.openPage(index);

        // Scale makes the page 95% of the WebView width. Page sizes are in points. A 1080-wide
        // WebView and a 612x792 page give a scale of about 1.676 and a bitmap of about 1026x1327.
        float scala = (float) weViewPDF.getWidth() / currentPage.getWidth() * 0.95f;
        if (scala == 0) {
            // The WebView is not laid out yet, so fall back to the display width.
            Display display = getActivity().getWindowManager().getDefaultDisplay();

            // The same 95% rule is applied to the display width.
            scala = (float) display.getWidth() / currentPage.getWidth() * 0.95f;

        }

        // Important: the destination bitmap must be ARGB (not RGB).
        Bitmap bitmap = Bitmap.createBitmap((int) (currentPage.getWidth() * scala), (int) (currentPage.getHeight() * scala), Bitmap.Config.ARGB_8888);

        // Here, we render the page onto the Bitmap.
        // To render a portion of the page, use the second and third parameter. Pass nulls to get the default result.
        // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect. Each page becomes a Base64 data
            // URI, and the whole document is built as one string in memory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            baos.close();
            byte[] b = baos.toByteArray();
            String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
            // The pixels are no longer needed once encoded.
            bitmap.recycle();
            String datos = "<!DOCTYPE html><html><body bgcolor=\"#ffffff\"><img src=\"data:image/png;base64," + encodedImage + "\" ><br>";

            // Page index comes first, then pages 1 to the last are appended. For index 0 this
            // gives the full document in order.
            for (int i = 1; i < pdfRenderer.getPageCount(); i++) {
                // Close the current page before opening another one.
                if (null != currentPage) {
                    currentPage.close();
                }

                currentPage = pdfRenderer.openPage(i);

                // Important: the destination bitmap must be ARGB (not RGB).
                Bitmap bitmap1 = Bitmap.createBitmap((int) (currentPage.getWidth() * scala), (int) (currentPage.getHeight() * scala), Bitmap.Config.ARGB_8888);

                currentPage.render(bitmap1, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos1);
                baos1.close();
                byte[] b1 = baos1.toByteArray();
                encodedImage = Base64.encodeToString(b1, Base64.DEFAULT);
                bitmap1.recycle();
                datos += "<img src=\"data:image/png;base64," + encodedImage + "\" ><br>";

            }

            datos += "</body></html>";


            // An empty base URL is used because the content only holds data URIs.
            weViewPDF.loadDataWithBaseURL("", datos, "text/html", "UTF-8", "");

            updateUIData();
        } catch (IOException ex) {
            // A failure here leaves the WebView with whatever it already showed.
            ex.getMessage();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void updateUIData() {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private View.OnClickListener onActionListener(final int direction) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (direction < 0) {
                    showPage(currentPage.getIndex() - 1);

                } else {
                    showPage(currentPage.getIndex() + 1);

                }
            }
        };
    }
}
