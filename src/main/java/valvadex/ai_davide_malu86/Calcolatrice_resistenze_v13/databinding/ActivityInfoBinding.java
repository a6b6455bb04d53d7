/*
 * Holds typed references to the views of the activity_info layout, whose root is a ScrollView. The
 * static inflate overloads build the view tree from that layout and hand it to bind. bind looks up
 * each required child by ID and either returns a filled binding or throws naming the first missing
 * view. All fields are final and set once in the private constructor, so a binding always reflects
 * the tree it was bound to.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

public final class ActivityInfoBinding implements ViewBinding {
    public final LinearLayout LLHLinks;
    public final LinearLayout LLVInfo;
    public final ImageButton blogButton;
    public final View divider6;
    public final View divider7;
    public final ImageView imageView;
    public final ImageButton instButton;
    private final ScrollView rootView;
    public final TextView tVVersion;
    public final TextView tVYear;
    public final TextView textView;
    public final ImageButton youtubeButton;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityInfoBinding(ScrollView rootView, LinearLayout LLHLinks, LinearLayout LLVInfo, ImageButton blogButton, View divider6, View divider7, ImageView imageView, ImageButton instButton, TextView tVVersion, TextView tVYear, TextView textView, ImageButton youtubeButton) {
        this.rootView = rootView;
        this.LLHLinks = LLHLinks;
        this.LLVInfo = LLVInfo;
        this.blogButton = blogButton;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.imageView = imageView;
        this.instButton = instButton;
        this.tVVersion = tVVersion;
        this.tVYear = tVYear;
        this.textView = textView;
        this.youtubeButton = youtubeButton;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller decides where getRoot is
     * placed.
     */
    public static ActivityInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's own root
        // rather than the parent; a given parent still supplies layout params. Adding the view by
        // hand below keeps the returned view the root that bind expects.
        View root = inflater.inflate(R.layout.activity_info, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one from inflate, as long as its root is a ScrollView and it
     * contains all eleven required IDs.
     */
    public static ActivityInfoBinding bind(View rootView) {
        // id is updated before each lookup, so a null result falls through the nested checks with
        // id naming that view; for example, if blogButton is absent, id is R.id.blogButton when
        // the throw is reached.
        int id = R.id.LL_h_links;
        LinearLayout LLHLinks = (LinearLayout) rootView.findViewById(R.id.LL_h_links);
        if (LLHLinks != null) {
            id = R.id.LL_v_info;
            LinearLayout LLVInfo = (LinearLayout) rootView.findViewById(R.id.LL_v_info);
            if (LLVInfo != null) {
                id = R.id.blogButton;
                ImageButton blogButton = (ImageButton) rootView.findViewById(R.id.blogButton);
                if (blogButton != null) {
                    id = R.id.divider6;
                    View divider6 = rootView.findViewById(R.id.divider6);
                    if (divider6 != null) {
                        id = R.id.divider7;
                        View divider7 = rootView.findViewById(R.id.divider7);
                        if (divider7 != null) {
                            id = R.id.imageView;
                            ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
                            if (imageView != null) {
                                id = R.id.instButton;
                                ImageButton instButton = (ImageButton) rootView.findViewById(R.id.instButton);
                                if (instButton != null) {
                                    id = R.id.tV_version;
                                    TextView tVVersion = (TextView) rootView.findViewById(R.id.tV_version);
                                    if (tVVersion != null) {
                                        id = R.id.tV_year;
                                        TextView tVYear = (TextView) rootView.findViewById(R.id.tV_year);
                                        if (tVYear != null) {
                                            id = R.id.textView;
                                            TextView textView = (TextView) rootView.findViewById(R.id.textView);
                                            if (textView != null) {
                                                id = R.id.youtubeButton;
                                                ImageButton youtubeButton = (ImageButton) rootView.findViewById(R.id.youtubeButton);
                                                if (youtubeButton != null) {
                                                    // The root itself is cast, so a tree whose root is
                                                    // not a ScrollView fails here with a
                                                    // ClassCastException instead of the missing-view
                                                    // message.
                                                    return new ActivityInfoBinding((ScrollView) rootView, LLHLinks, LLVInfo, blogButton, divider6, divider7, imageView, instButton, tVVersion, tVYear, textView, youtubeButton);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
