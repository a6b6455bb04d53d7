/*
 * Wraps the menu_image layout, whose root is a LinearLayout, in a holder that exposes only that
 * root. inflate creates the view, and bind null-checks and casts it, with no child lookups.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

public final class MenuImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MenuImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuImageBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so null fails with a named exception before the cast;
    // a root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuImageBinding((LinearLayout) rootView);
  }
}
