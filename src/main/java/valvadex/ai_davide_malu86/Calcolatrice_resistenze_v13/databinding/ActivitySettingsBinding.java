/*
 * Binds the activity_settings layout: a ScrollView root with three radio buttons and a TextView.
 * inflate creates the tree and delegates to bind, which checks the four views in a fixed order and
 * throws naming the first one missing. The binding is only ever built after all four lookups
 * succeed.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

public final class ActivitySettingsBinding implements ViewBinding {
    public final RadioButton rBDay;
    public final RadioButton rBDefault;
    public final RadioButton rBNight;
    private final ScrollView rootView;
    public final TextView textView4;

    /**
     * Private; only bind creates instances, after all four views have been found.
     */
    private ActivitySettingsBinding(ScrollView rootView, RadioButton rBDay, RadioButton rBDefault, RadioButton rBNight, TextView textView4) {
        this.rootView = rootView;
        this.rBDay = rBDay;
        this.rBDefault = rBDefault;
        this.rBNight = rBNight;
        this.textView4 = textView4;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress. If rB_default is missing, the chain
        // stops after rB_day and the message names rB_default.
        int id = R.id.rB_day;
        RadioButton rBDay = (RadioButton) rootView.findViewById(R.id.rB_day);
        if (rBDay != null) {
            id = R.id.rB_default;
            RadioButton rBDefault = (RadioButton) rootView.findViewById(R.id.rB_default);
            if (rBDefault != null) {
                id = R.id.rB_night;
                RadioButton rBNight = (RadioButton) rootView.findViewById(R.id.rB_night);
                if (rBNight != null) {
                    id = R.id.textView4;
                    TextView textView4 = (TextView) rootView.findViewById(R.id.textView4);
                    if (textView4 != null) {
                        // The root must be a ScrollView for this cast; the four children were
                        // already proven non-null.
                        return new ActivitySettingsBinding((ScrollView) rootView, rBDay, rBDefault, rBNight, textView4);
                    }
                }
            }
        }
        // Reached from any failed lookup in the nested chain; the successful path returns before
        // this line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
