/*
 * Binds the views of the fragment_codetovalue layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds each required child by id in a fixed order and stops at the first missing one with an
 * exception that names it. Otherwise it builds the immutable holder through the private
 * constructor. The root is itself a LinearLayout exposed twice, by getRoot() and as
 * rootvalueLayout, and vdivider is the only child allowed to be absent.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

public final class FragmentCodetovalueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the inflated root itself rather than looking up a child,
   * so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootvalueLayout;

  @NonNull
  public final Button vButton1;

  @NonNull
  public final Button vButton2;

  @NonNull
  public final Button vButton3;

  @NonNull
  public final Button vButton4;

  @NonNull
  public final Button vButton5;

  @NonNull
  public final Button vButton6;

  @NonNull
  public final ConstraintLayout vCLRing;

  @NonNull
  public final ImageView vImageInfo;

  @NonNull
  public final ImageView vImageResistor;

  @NonNull
  public final RadioButton vRadioButton4;

  @NonNull
  public final RadioButton vRadioButton5;

  @NonNull
  public final RadioButton vRadioButton6;

  @NonNull
  public final RadioGroup vRadioGroup;

  @NonNull
  public final TextView vTVMinMax;

  @NonNull
  public final TextView vTVResistor;

  @NonNull
  public final TextView vTVSerie;

  @NonNull
  public final TextView vTVSerieResult;

  @NonNull
  public final TextView vTextView;

  /**
   * May be null, because bind stores whatever findViewById returns for this id without a
   * missing-view check; callers must test it before use.
   */
  @Nullable
  public final View vdivider;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * except rootvalueLayout and vdivider.
   */
  private FragmentCodetovalueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootvalueLayout, @NonNull Button vButton1, @NonNull Button vButton2,
      @NonNull Button vButton3, @NonNull Button vButton4, @NonNull Button vButton5,
      @NonNull Button vButton6, @NonNull ConstraintLayout vCLRing, @NonNull ImageView vImageInfo,
      @NonNull ImageView vImageResistor, @NonNull RadioButton vRadioButton4,
      @NonNull RadioButton vRadioButton5, @NonNull RadioButton vRadioButton6,
      @NonNull RadioGroup vRadioGroup, @NonNull TextView vTVMinMax, @NonNull TextView vTVResistor,
      @NonNull TextView vTVSerie, @NonNull TextView vTVSerieResult, @NonNull TextView vTextView,
      @Nullable View vdivider) {
    this.rootView = rootView;
    this.rootvalueLayout = rootvalueLayout;
    this.vButton1 = vButton1;
    this.vButton2 = vButton2;
    this.vButton3 = vButton3;
    this.vButton4 = vButton4;
    this.vButton5 = vButton5;
    this.vButton6 = vButton6;
    this.vCLRing = vCLRing;
    this.vImageInfo = vImageInfo;
    this.vImageResistor = vImageResistor;
    this.vRadioButton4 = vRadioButton4;
    this.vRadioButton5 = vRadioButton5;
    this.vRadioButton6 = vRadioButton6;
    this.vRadioGroup = vRadioGroup;
    this.vTVMinMax = vTVMinMax;
    this.vTVResistor = vTVResistor;
    this.vTVSerie = vTVSerie;
    this.vTVSerieResult = vTVSerieResult;
    this.vTextView = vTextView;
    this.vdivider = vdivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentCodetovalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodetovalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, then adding the view manually, lets parent supply layout
    // params while bind still receives the layout's own root; with attachToRoot true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_codetovalue, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodetovalueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      LinearLayout rootvalueLayout = (LinearLayout) rootView;

      id = R.id.v_button1;
      Button vButton1 = rootView.findViewById(id);
      if (vButton1 == null) {
        break missingId;
      }

      id = R.id.v_button2;
      Button vButton2 = rootView.findViewById(id);
      if (vButton2 == null) {
        break missingId;
      }

      id = R.id.v_button3;
      Button vButton3 = rootView.findViewById(id);
      if (vButton3 == null) {
        break missingId;
      }

      id = R.id.v_button4;
      Button vButton4 = rootView.findViewById(id);
      // Example: if v_button1 to v_button3 are found but v_button4 is not, id holds R.id.v_button4
      // when the break runs, the message names that id, and the later ids are never looked up.
      if (vButton4 == null) {
        break missingId;
      }

      id = R.id.v_button5;
      Button vButton5 = rootView.findViewById(id);
      if (vButton5 == null) {
        break missingId;
      }

      id = R.id.v_button6;
      Button vButton6 = rootView.findViewById(id);
      if (vButton6 == null) {
        break missingId;
      }

      id = R.id.v_CL_ring;
      ConstraintLayout vCLRing = rootView.findViewById(id);
      if (vCLRing == null) {
        break missingId;
      }

      id = R.id.v_imageInfo;
      ImageView vImageInfo = rootView.findViewById(id);
      if (vImageInfo == null) {
        break missingId;
      }

      id = R.id.v_imageResistor;
      ImageView vImageResistor = rootView.findViewById(id);
      if (vImageResistor == null) {
        break missingId;
      }

      id = R.id.v_radioButton4;
      RadioButton vRadioButton4 = rootView.findViewById(id);
      if (vRadioButton4 == null) {
        break missingId;
      }

      id = R.id.v_radioButton5;
      RadioButton vRadioButton5 = rootView.findViewById(id);
      if (vRadioButton5 == null) {
        break missingId;
      }

      id = R.id.v_radioButton6;
      RadioButton vRadioButton6 = rootView.findViewById(id);
      if (vRadioButton6 == null) {
        break missingId;
      }

      id = R.id.v_radioGroup;
      RadioGroup vRadioGroup = rootView.findViewById(id);
      if (vRadioGroup == null) {
        break missingId;
      }

      id = R.id.v_tV_MinMax;
      TextView vTVMinMax = rootView.findViewById(id);
      if (vTVMinMax == null) {
        break missingId;
      }

      id = R.id.v_tV_resistor;
      TextView vTVResistor = rootView.findViewById(id);
      if (vTVResistor == null) {
        break missingId;
      }

      id = R.id.v_tV_serie;
      TextView vTVSerie = rootView.findViewById(id);
      if (vTVSerie == null) {
        break missingId;
      }

      id = R.id.v_tV_serieResult;
      TextView vTVSerieResult = rootView.findViewById(id);
      if (vTVSerieResult == null) {
        break missingId;
      }

      id = R.id.v_textView;
      TextView vTextView = rootView.findViewById(id);
      if (vTextView == null) {
        break missingId;
      }

      // Optional view: it gets no id assignment and no null check, so its absence never ends
      // binding and the field receives null.
      View vdivider = rootView.findViewById(R.id.vdivider);

      // Reached only when all 18 required lookups succeeded; the root is cast again for the
      // private field, which yields the same object as rootvalueLayout.
      return new FragmentCodetovalueBinding((LinearLayout) rootView, rootvalueLayout, vButton1,
          vButton2, vButton3, vButton4, vButton5, vButton6, vCLRing, vImageInfo, vImageResistor,
          vRadioButton4, vRadioButton5, vRadioButton6, vRadioGroup, vTVMinMax, vTVResistor, vTVSerie,
          vTVSerieResult, vTextView, vdivider);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message; id
    // always holds the missing required id here, because each break follows its own assignment and
    // the vdivider lookup never writes to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
