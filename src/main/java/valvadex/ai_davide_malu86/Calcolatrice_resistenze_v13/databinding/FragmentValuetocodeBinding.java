/*
 * Binds the views of the fragment_valuetocode layout to typed fields. The inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and pass the root to
 * bind. bind looks up 23 required children by id in a fixed order, throws an exception naming the
 * first one that is missing, and otherwise builds the holder through the private constructor.
 * cDivider and cRootLayout are optional and may be null, while the root LinearLayout is exposed
 * both by getRoot() and as crootvalueLayout.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R;

public final class FragmentValuetocodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cButton1;

  @NonNull
  public final Button cButton2;

  @NonNull
  public final Button cButton3;

  @NonNull
  public final Button cButton4;

  @NonNull
  public final Button cButton5;

  @NonNull
  public final Button cButton6;

  @NonNull
  public final Button cButton7;

  @NonNull
  public final ConstraintLayout cCLRing;

  /**
   * May be null: bind stores whatever findViewById returns for c_divider without checking it.
   */
  @Nullable
  public final View cDivider;

  /**
   * Required, unlike cDivider; if it is absent, bind throws.
   */
  @NonNull
  public final View cDivider1;

  @NonNull
  public final EditText cEditText;

  @NonNull
  public final ImageView cImageInfo;

  @NonNull
  public final ImageView cImageResistor;

  @NonNull
  public final LinearLayout cLLVResult;

  /**
   * May be null; because the root is cast to LinearLayout, a ScrollView found here is a descendant
   * of the root, never the root itself.
   */
  @Nullable
  public final ScrollView cRootLayout;

  @NonNull
  public final TextView cTVCoefTemp;

  @NonNull
  public final TextView cTVMinMax;

  @NonNull
  public final TextView cTVResistor;

  @NonNull
  public final TextView cTVSerie;

  @NonNull
  public final TextView cTVSerieResistor;

  @NonNull
  public final TextView cTVSerieResult;

  @NonNull
  public final TextView cTVUnita;

  @NonNull
  public final TextView cTextView2;

  @NonNull
  public final TextView cTextView5;

  @NonNull
  public final TextView cTextView8;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout crootvalueLayout;

  /**
   * Private: only bind creates instances, after checking every argument that comes from a required
   * id lookup.
   */
  private FragmentValuetocodeBinding(@NonNull LinearLayout rootView, @NonNull Button cButton1,
      @NonNull Button cButton2, @NonNull Button cButton3, @NonNull Button cButton4,
      @NonNull Button cButton5, @NonNull Button cButton6, @NonNull Button cButton7,
      @NonNull ConstraintLayout cCLRing, @Nullable View cDivider, @NonNull View cDivider1,
      @NonNull EditText cEditText, @NonNull ImageView cImageInfo,
      @NonNull ImageView cImageResistor, @NonNull LinearLayout cLLVResult,
      @Nullable ScrollView cRootLayout, @NonNull TextView cTVCoefTemp, @NonNull TextView cTVMinMax,
      @NonNull TextView cTVResistor, @NonNull TextView cTVSerie,
      @NonNull TextView cTVSerieResistor, @NonNull TextView cTVSerieResult,
      @NonNull TextView cTVUnita, @NonNull TextView cTextView2, @NonNull TextView cTextView5,
      @NonNull TextView cTextView8, @NonNull LinearLayout crootvalueLayout) {
    this.rootView = rootView;
    this.cButton1 = cButton1;
    this.cButton2 = cButton2;
    this.cButton3 = cButton3;
    this.cButton4 = cButton4;
    this.cButton5 = cButton5;
    this.cButton6 = cButton6;
    this.cButton7 = cButton7;
    this.cCLRing = cCLRing;
    this.cDivider = cDivider;
    this.cDivider1 = cDivider1;
    this.cEditText = cEditText;
    this.cImageInfo = cImageInfo;
    this.cImageResistor = cImageResistor;
    this.cLLVResult = cLLVResult;
    this.cRootLayout = cRootLayout;
    this.cTVCoefTemp = cTVCoefTemp;
    this.cTVMinMax = cTVMinMax;
    this.cTVResistor = cTVResistor;
    this.cTVSerie = cTVSerie;
    this.cTVSerieResistor = cTVSerieResistor;
    this.cTVSerieResult = cTVSerieResult;
    this.cTVUnita = cTVUnita;
    this.cTextView2 = cTextView2;
    this.cTextView5 = cTextView5;
    this.cTextView8 = cTextView8;
    this.crootvalueLayout = crootvalueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValuetocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValuetocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_valuetocode, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValuetocodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.c_button1;
      Button cButton1 = rootView.findViewById(id);
      if (cButton1 == null) {
        break missingId;
      }

      id = R.id.c_button2;
      Button cButton2 = rootView.findViewById(id);
      if (cButton2 == null) {
        break missingId;
      }

      id = R.id.c_button3;
      Button cButton3 = rootView.findViewById(id);
      if (cButton3 == null) {
        break missingId;
      }

      id = R.id.c_button4;
      Button cButton4 = rootView.findViewById(id);
      if (cButton4 == null) {
        break missingId;
      }

      id = R.id.c_button5;
      Button cButton5 = rootView.findViewById(id);
      if (cButton5 == null) {
        break missingId;
      }

      id = R.id.c_button6;
      Button cButton6 = rootView.findViewById(id);
      if (cButton6 == null) {
        break missingId;
      }

      id = R.id.c_button7;
      Button cButton7 = rootView.findViewById(id);
      if (cButton7 == null) {
        break missingId;
      }

      id = R.id.c_CL_ring;
      ConstraintLayout cCLRing = rootView.findViewById(id);
      if (cCLRing == null) {
        break missingId;
      }

      // Looked up without assigning id, so if c_divider1 is missing next, the exception names
      // c_divider1; the absence of c_divider alone never stops binding.
      View cDivider = rootView.findViewById(R.id.c_divider);

      id = R.id.c_divider1;
      View cDivider1 = rootView.findViewById(id);
      if (cDivider1 == null) {
        break missingId;
      }

      id = R.id.c_editText;
      // findViewById's type parameter makes this assignment a cast, so a view with this id but of
      // another type raises ClassCastException rather than the missing-view exception.
      EditText cEditText = rootView.findViewById(id);
      if (cEditText == null) {
        break missingId;
      }

      id = R.id.c_imageInfo;
      ImageView cImageInfo = rootView.findViewById(id);
      if (cImageInfo == null) {
        break missingId;
      }

      id = R.id.c_imageResistor;
      ImageView cImageResistor = rootView.findViewById(id);
      if (cImageResistor == null) {
        break missingId;
      }

      id = R.id.c_LL_V_result;
      LinearLayout cLLVResult = rootView.findViewById(id);
      if (cLLVResult == null) {
        break missingId;
      }

      // Optional like cDivider: it gets no id assignment and no null check.
      ScrollView cRootLayout = rootView.findViewById(R.id.c_root_layout);

      id = R.id.c_tV_coefTemp;
      TextView cTVCoefTemp = rootView.findViewById(id);
      if (cTVCoefTemp == null) {
        break missingId;
      }

      id = R.id.c_tV_MinMax;
      TextView cTVMinMax = rootView.findViewById(id);
      if (cTVMinMax == null) {
        break missingId;
      }

      id = R.id.c_tV_resistor;
      TextView cTVResistor = rootView.findViewById(id);
      if (cTVResistor == null) {
        break missingId;
      }

      id = R.id.c_tV_serie;
      TextView cTVSerie = rootView.findViewById(id);
      if (cTVSerie == null) {
        break missingId;
      }

      id = R.id.c_tV_serie_resistor;
      TextView cTVSerieResistor = rootView.findViewById(id);
      if (cTVSerieResistor == null) {
        break missingId;
      }

      id = R.id.c_tV_serieResult;
      TextView cTVSerieResult = rootView.findViewById(id);
      if (cTVSerieResult == null) {
        break missingId;
      }

      id = R.id.c_tV_unita;
      // Example: with every earlier view present but c_tV_unita absent, id equals R.id.c_tV_unita
      // at the break, so the message ends with that id's resource name and the three c_textView
      // lookups are skipped.
      TextView cTVUnita = rootView.findViewById(id);
      if (cTVUnita == null) {
        break missingId;
      }

      id = R.id.c_textView2;
      TextView cTextView2 = rootView.findViewById(id);
      if (cTextView2 == null) {
        break missingId;
      }

      id = R.id.c_textView5;
      TextView cTextView5 = rootView.findViewById(id);
      if (cTextView5 == null) {
        break missingId;
      }

      id = R.id.c_textView8;
      TextView cTextView8 = rootView.findViewById(id);
      if (cTextView8 == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a non-LinearLayout root that also
      // lacks a child reports the missing child rather than a ClassCastException.
      LinearLayout crootvalueLayout = (LinearLayout) rootView;

      return new FragmentValuetocodeBinding((LinearLayout) rootView, cButton1, cButton2, cButton3,
          cButton4, cButton5, cButton6, cButton7, cCLRing, cDivider, cDivider1, cEditText,
          cImageInfo, cImageResistor, cLLVResult, cRootLayout, cTVCoefTemp, cTVMinMax, cTVResistor,
          cTVSerie, cTVSerieResistor, cTVSerieResult, cTVUnita, cTextView2, cTextView5, cTextView8,
          crootvalueLayout);
    }
    // Reached only through a break; id holds the last value assigned, which is always the missing
    // required id, because the optional lookups never write to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
