/*
 * Binds the ad_serie layout: a LinearLayout root holding five TextViews. inflate builds the tree
 * and passes it to bind, which finds each view by ID in a fixed order. It returns a binding only
 * when all five exist. The public final fields let callers reach each text view directly without
 * repeated findViewById calls.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

public final class AdSerieBinding implements ViewBinding {
    public final TextView tVAdSerieDesc;
    public final TextView tVAdSerieList;
    public final TextView tVAdSerieMyValue;
    public final TextView tVAdSerieTitle;
    public final TextView textView15;
    /**
     * Held privately and exposed through getRoot, typed as LinearLayout to match the layout root.
     */
    private final LinearLayout rootView;

    private AdSerieBinding(LinearLayout rootView, TextView tVAdSerieDesc, TextView tVAdSerieList, TextView tVAdSerieMyValue, TextView tVAdSerieTitle, TextView textView15) {
        this.rootView = rootView;
        this.tVAdSerieDesc = tVAdSerieDesc;
        this.tVAdSerieList = tVAdSerieList;
        this.tVAdSerieMyValue = tVAdSerieMyValue;
        this.tVAdSerieTitle = tVAdSerieTitle;
        this.textView15 = textView15;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller decides where to place getRoot.
     */
    public static AdSerieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdSerieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_serie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdSerieBinding bind(View rootView) {
        // Lookup order decides which missing view is reported. With both tV_ad_serieList and
        // textView15 absent, the chain stops at the list and the message names tV_ad_serieList.
        int id = R.id.tV_ad_serieDesc;
        TextView tVAdSerieDesc = (TextView) rootView.findViewById(R.id.tV_ad_serieDesc);
        if (tVAdSerieDesc != null) {
            id = R.id.tV_ad_serieList;
            TextView tVAdSerieList = (TextView) rootView.findViewById(R.id.tV_ad_serieList);
            if (tVAdSerieList != null) {
                id = R.id.tV_ad_serieMyValue;
                TextView tVAdSerieMyValue = (TextView) rootView.findViewById(R.id.tV_ad_serieMyValue);
                if (tVAdSerieMyValue != null) {
                    id = R.id.tV_ad_serieTitle;
                    TextView tVAdSerieTitle = (TextView) rootView.findViewById(R.id.tV_ad_serieTitle);
                    if (tVAdSerieTitle != null) {
                        id = R.id.textView15;
                        TextView textView15 = (TextView) rootView.findViewById(R.id.textView15);
                        if (textView15 != null) {
                            // The cast requires the root to be a LinearLayout; the five children
                            // were already proven non-null.
                            return new AdSerieBinding((LinearLayout) rootView, tVAdSerieDesc, tVAdSerieList, tVAdSerieMyValue, tVAdSerieTitle, textView15);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer in id into its package-qualified resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
