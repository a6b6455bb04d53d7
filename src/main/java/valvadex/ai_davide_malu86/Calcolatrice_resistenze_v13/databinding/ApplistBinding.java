/*
 * Binds the applist layout, a LinearLayout root with one ImageView and two TextViews. Each inflate
 * call builds a fresh tree, and bind resolves its three children in the order descTv, iconIv,
 * titleTv. If any is missing, bind throws with the ID of the first one missing.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

public final class ApplistBinding implements ViewBinding {
    public final TextView descTv;
    public final ImageView iconIv;
    private final LinearLayout rootView;
    public final TextView titleTv;

    private ApplistBinding(LinearLayout rootView, TextView descTv, ImageView iconIv, TextView titleTv) {
        this.rootView = rootView;
        this.descTv = descTv;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ApplistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root layout params from that parent
     * without adding it. Passing true also adds it to parent, which requires a non-null parent.
     */
    public static ApplistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.applist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApplistBinding bind(View rootView) {
        // id tracks the current lookup, so a tree lacking iconIv reports iconIv even though descTv
        // was found.
        int id = R.id.descTv;
        TextView descTv = (TextView) rootView.findViewById(R.id.descTv);
        if (descTv != null) {
            id = R.id.iconIv;
            ImageView iconIv = (ImageView) rootView.findViewById(R.id.iconIv);
            if (iconIv != null) {
                id = R.id.titleTv;
                TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
                if (titleTv != null) {
                    // Returns only after all three lookups succeed; the root must be a
                    // LinearLayout for the cast.
                    return new ApplistBinding((LinearLayout) rootView, descTv, iconIv, titleTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
