package layout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mk.travelapp.R;

/**
 * Step 1 of the postcard: the choice between a framed picture and a postcard with a message. The
 * two choices in its layout call the activity's onFormatFrameSelected and onFormatPostalSelected
 * through android:onClick.
 */
public class FormatPostal extends Fragment {

    public FormatPostal() {
        // Required empty public constructor
    }

    /**
     * The two parameters are not used; PostalMainActivity passes empty strings.
     */
    public static FormatPostal newInstance(String param1, String param2) {
        return new FormatPostal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_format_postal, container, false);
    }

    /**
     * Implemented by the host activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * 0 = frame, 1 = postcard.
         */
        void onFormatSelected(int formatId);
    }
}
