/*
 * Binds the content_main layout: a CoordinatorLayout root holding a TabLayout and a ViewPager.
 * inflate creates the tree, and bind looks up tabs then view_pager. It returns a binding only when
 * both are present, otherwise it throws naming the missing one.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

import com.google.android.material.tabs.TabLayout;

public final class ContentMainBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    private ContentMainBinding(CoordinatorLayout rootView, TabLayout tabs, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ContentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentMainBinding bind(View rootView) {
        // tabs is checked first, so if both views are missing the message names tabs. id moves to
        // view_pager only once tabs has been found.
        int id = R.id.tabs;
        TabLayout tabs = (TabLayout) rootView.findViewById(R.id.tabs);
        if (tabs != null) {
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
            if (viewPager != null) {
                // The CoordinatorLayout cast applies to the root; tabs and viewPager were checked
                // non-null above.
                return new ContentMainBinding((CoordinatorLayout) rootView, tabs, viewPager);
            }
        }
        // Reached when either lookup fails; id names the view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
