package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.text.DecimalFormat

// Private helpers that set texts, colours and visibility of the resistor screen, and
// that compute and show the resistor value, its range and its series.
class CodeFragment : Fragment() {
    private var cvalueRing1: Int? = null
    private var cvalueRing2: Int? = null
    private var cvalueRing3: Int? = null
    private var cvalueRingM: Int? = null
    private var cvalueMolt: Double? = null
    /**
     * Tolerance in percent. It starts at the same 5.0 that creset restores.
     */
    private var cvalueRingT: Double? = 5.0
    private var cstringUnita: String? = null
    private var cresistorValue: Double? = null
    private var cresistorValidate: Int? = null
    private var cresistorNormalizedValue: Double? = null
    private var cring: Int? = null
    private var cdivisoreUnita: Double? = null
    private var cserieItem: Int? = null
    private var cunitItem: Int? = null
    private var cctItem: Int? = null
    private var cerrorType: Int? = null
    private var cinfoSerie: ImageView? = null
    private var cscreenshot: Int? = null
    private var cresistorString: String? = null
    private var cmsgError: String? = null
    private var cserieString: String? = null
    private var cshareResistor: String? = null
    private var cresistorInSerie: Int? = null
    private var cminResistor: Double? = null
    private var cmaxResistor: Double? = null
    private var cctString: String? = null
    private var cringCTValue: Int? = null
    private var cserieResultString: String? = null
    private var clayoutresistor: View? = null
    private var clayoutresult: View? = null
    private var ctxtSerieSelect: TextView? = null
    private var ctxtUnitSelect: TextView? = null
    private var ctxtCT: TextView? = null
    private var cselectCt: TextView? = null
    private var ctxtR: TextView? = null
    private var ctxtMinMax: TextView? = null
    private var ctxtSerie: TextView? = null
    private var ctxtSerieResult: TextView? = null
    private var cbnRing3: Button? = null
    private var cbnCalcola: Button? = null
    private var cbnRingCT: Button? = null
    private var cetValue: EditText? = null
    private var ctxtSerieResultString: String? = null

    private fun ctextTempSelect() {
        // Items 0 to 5 pick their own label. Any other value, including null, shows the CT_5
        // label.
        if (cctItem == 0) {
            cselectCt!!.text = resources.getString(R.string.CT_null)
        } else {
            if (cctItem == 1) {
                cselectCt!!.text = resources.getString(R.string.CT_100)
            } else {
                if (cctItem == 2) {
                    cselectCt!!.text = resources.getString(R.string.CT_50)
                } else {
                    if (cctItem == 3) {
                        cselectCt!!.text = resources.getString(R.string.CT_25)
                    } else {
                        if (cctItem == 4) {
                            cselectCt!!.text = resources.getString(R.string.CT_15)
                        } else {
                            if (cctItem == 5) {
                                cselectCt!!.text = resources.getString(R.string.CT_10)
                            } else {
                                cselectCt!!.text = resources.getString(R.string.CT_5)
                            }
                        }
                    }
                }
            }
        }
    }
    private fun ctextUnitSelect() {
        // Items 0 to 2 are ohm, kilo-ohm and mega-ohm. Any other value, including null, shows
        // giga-ohm.
        if (cunitItem == 0) {
            ctxtUnitSelect!!.text = resources.getString(R.string.unita_ohm)
        } else {
            if (cunitItem == 1) {
                ctxtUnitSelect!!.text = resources.getString(R.string.unita_Kohm)
            } else {
                if (cunitItem == 2) {
                    ctxtUnitSelect!!.text = resources.getString(R.string.unita_Mohm)
                } else {
                    ctxtUnitSelect!!.text = resources.getString(R.string.unita_Gohm)
                }
            }
        }
    }

    private fun cunitTextColorChange() {
        // The unit label is dimmed whenever the calculate button is disabled.
        if (!cbnCalcola!!.isEnabled()) {
            ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtLightColor))
        } else {
            ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtColor))
        }
    }

    private fun cresistorConstructor() {
        // A four-ring resistor has no third digit and no temperature ring. The coefficient is
        // reset to none so a value chosen for five or six rings does not carry over. A null or
        // other ring count leaves visibility unchanged.
        if (cring != null && cring == 4) {
            cbnRing3!!.visibility = View.GONE
            cbnRingCT!!.visibility = View.GONE
            ctxtCT!!.visibility = View.GONE
            cselectCt!!.visibility = View.GONE
            cctItem = 0
            cctString = resources.getString(R.string.CT_null)
        }
        if (cring != null && cring == 5) {
            cbnRing3!!.visibility = View.VISIBLE
            cbnRingCT!!.visibility = View.VISIBLE
            ctxtCT!!.visibility = View.VISIBLE
            cselectCt!!.visibility = View.VISIBLE
        }
        if (cring != null && cring == 6) {
            cbnRing3!!.visibility = View.VISIBLE
            cbnRingCT!!.visibility = View.VISIBLE
            ctxtCT!!.visibility = View.VISIBLE
            cselectCt!!.visibility = View.VISIBLE
        }
    }

    private fun cshare() {
        // cshareResistor must be set before sharing, or this throws.
        val shareBodyText = cshareResistor!!.toString()
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_object))
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))
    }

    private fun creset() {

        // Defaults are four rings with digits 1 and 0, the E24 series, 5% tolerance and the ohm
        // unit. The field shows "10" to match.
        cring = 4
        cvalueRing1 = 1
        cvalueRing2 = 0
        cvalueRing3 = 0
        cvalueRingM = 0
        cserieItem = 2
        cserieString = resources.getString(R.string.serie_E24)
        ctxtSerieSelect!!.text = cserieString
        cserieResultString = "E24"
        cctItem = 0
        cctString = resources.getString(R.string.CT_null)
        cselectCt!!.text = cctString
        cvalueRingT = 5.0
        cstringUnita = resources.getString(R.string.unita_ohm)
        cunitItem = 0
        cresistorNormalizedValue = 0.0
        cresistorInSerie = -1
        cmsgError = ""
        // cerrorType is set before ccheckErrorType runs so that call sees the reset state.
        cerrorType = 9
        ccheckErrorType()
        cetValue!!.setText("10")
        cscreenshot = 0
        ctextUnitSelect()
        // The ring count and digits are already reset, so the views below are rebuilt from the
        // defaults.
        creloadColorRing()
        cresistorConstructor()
        ccolor()
        chideKeyboard()
    }

    private fun chideResistor() {
        clayoutresistor!!.visibility = View.GONE
        clayoutresult!!.visibility = View.GONE
    }

    private fun cshowResistor() {
        clayoutresistor!!.visibility = View.VISIBLE
        clayoutresult!!.visibility = View.VISIBLE
    }

    private fun clightColorText() {
        // context!! throws if the fragment is not attached.
        ctxtR!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtLightColor))
        ctxtMinMax!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtLightColor))
        ctxtSerie!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtLightColor))
        cinfoSerie!!.setImageResource(R.drawable.ic_action_infoserie_null)
    }

    private fun cnormalColorText() {
        ctxtR!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtColor))
        ctxtMinMax!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtColor))
        ctxtSerie!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtColor))
    }

    private fun cwriteValueOK() {
        if (cring == null || cring != 4) {
            // Any ring count other than 4, including null, reads three digit rings. For example 4,
            // 7, 0 with multiplier 10.0 gives 4700.0, and cresistorValidate parses "470" to 470. A
            // leading zero is dropped on parse, so "047" becomes 47.
            cresistorString = "" + cvalueRing1!! + cvalueRing2!! + cvalueRing3!!
            cresistorValue =
                (cvalueRing1!! * 100 + cvalueRing2!! * 10 + cvalueRing3!!).toDouble() * cvalueMolt!!
            cresistorValidate = cresistorString!!.toInt()
        } else {
            // Four-ring bands have two digits. For example 1, 0 with multiplier 100.0 gives
            // 1000.0.
            cresistorString = "" + cvalueRing1!! + cvalueRing2!!
            cresistorValue =
                (cvalueRing1!! * 10 + cvalueRing2!!).toDouble() * cvalueMolt!!
            cresistorValidate = cresistorString!!.toInt()
        }
        // Scales ohms to the chosen unit. For example 4700.0 / 1000.0 gives 4.7, shown next to
        // cstringUnita.
        cresistorNormalizedValue = cresistorValue!! / cdivisoreUnita!!
        // Min and max read cresistorNormalizedValue, so they must be computed after it is set and
        // before the texts below use them.
        cminmaxvalue()
        cvalidateSerie()
        // The value and tolerance are shown with at most two decimals, and min and max with three,
        // dropping trailing zeros.
        val df = DecimalFormat("0.##")
        val dfserie = DecimalFormat("0.###")
        // Only six-ring resistors add a second line with the temperature coefficient from
        // cringCTValue.
        if (cring == null || cring != 6) {
            ctxtR!!.text = resources.getText(R.string.result_resistor)
                .toString() + " " + resources.getText(R.string.result_uguale)
                .toString() + " " + df.format(cresistorNormalizedValue!!) + " " + cstringUnita + "   +/- " + df.format(
                cvalueRingT
            ) + "%"
        } else {
            ctxtR!!.text = resources.getText(R.string.result_resistor)
                .toString() + " " + resources.getText(R.string.result_uguale)
                .toString() + " " + df.format(cresistorNormalizedValue!!) + " " + cstringUnita + "   +/- " + df.format(
                cvalueRingT
            ) + "%\n " + cringCTValue + " " + resources.getText(R.string.unita_temp).toString()
        }
        ctxtMinMax!!.text =
            resources.getText(R.string.result_min).toString() + " " + resources.getText(R.string.result_uguale)
                .toString() + " " + dfserie.format(cminResistor) + " " + cstringUnita + " \n " + resources.getText(
                R.string.result_max
            ).toString() + " " + resources.getText(R.string.result_uguale)
                .toString() + " " + dfserie.format(cmaxResistor) + " " + cstringUnita
        ctxtSerie!!.text =
            resources.getText(R.string.result_serie).toString() + " " + cserieResultString
        ctxtSerieResult!!.text = ctxtSerieResultString
        cinfoSerie!!.visibility = View.VISIBLE
    }

    private fun cminmaxvalue() {
        // Tolerance is a percentage of the normalized value. For example 4.7 at 5% gives a minimum
        // of 4.465 and a maximum of 4.935.
        cminResistor =
            cresistorNormalizedValue!! - (cresistorNormalizedValue!! * cvalueRingT!!) / 100.0
        cmaxResistor =
            cresistorNormalizedValue!! + (cresistorNormalizedValue!! * cvalueRingT!!) / 100.0
    }
}
