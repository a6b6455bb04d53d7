/*
 * Binds the activity_otherapps layout, a LinearLayout root holding a ListView with ID listView.
 * inflate creates the tree and delegates to bind, which returns the binding or throws when the
 * list is missing.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

public final class ActivityOtherappsBinding implements ViewBinding {
    public final ListView listView;
    private final LinearLayout rootView;

    private ActivityOtherappsBinding(LinearLayout rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityOtherappsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOtherappsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root. It is added to
        // parent afterwards only on request, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_otherapps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOtherappsBinding bind(View rootView) {
        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        if (listView != null) {
            // The root must be a LinearLayout; any other root type fails at this cast.
            return new ActivityOtherappsBinding((LinearLayout) rootView, listView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.listView)));
    }
}
