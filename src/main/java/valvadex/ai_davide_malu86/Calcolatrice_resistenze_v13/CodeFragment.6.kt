package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

class CodeFragment : Fragment() {

    // UI
    private var cetValue: EditText? = null

    // error message
    private var csnackBar: Snackbar? = null

    private var ctxtR: TextView? = null
    private var ctxtSerie: TextView? = null

    // parameters
    private var cvalueRing1: Int? = null
    private var cvalueRing2: Int? = null
    private var cvalueRing3: Int? = null
    private var cvalueRingM: Int? = null
    private var cerrorType: Int? = null

    // calculus
    private var cvalueMolt: Double? = null
    private var cresistorValue: Double? = null
    private var cresistorString: String? = null
    private var cresistorValidate: Int? = null
    private var cresistorInSerie: Int? = null
    private var cdivisoreUnita: Double? = null
    private var cresistorNormalizedValue: Double? = null

    private var cshareResistor: String? = null

    private fun ccheckErrorType() {

        // verify if occurred error type

        // 0 -> not error
        if (cerrorType != 0) {

            if (cerrorType == 1) {

                // error message
                csnackBar = Snackbar.make(
                    requireActivity().findViewById(R.id.crootvalue_layout),
                    getResources().getString(R.string.msg_error1_value), Snackbar.LENGTH_LONG
                )
                csnackBar!!.show()

                chideResistor()
                cwriteValueInit()
                clightColorText()

                // Rings go back to 1, 0, 0 with multiplier ring 0 after error types 1, 2, 3, 6, 7
                // and 8.
                cvalueRing1 = 1
                cvalueRing2 = 0
                cvalueRing3 = 0
                cvalueRingM = 0

                // Must follow the ring assignments so the drawn colours match the reset value.
                creloadColorRing()

                cresistorInSerie = -1
                cshareResistor = ""
            } else {

                if (cerrorType == 2) {

                    // error message
                    csnackBar = Snackbar.make(
                        requireActivity().findViewById(R.id.crootvalue_layout),
                        getResources().getString(R.string.msg_error2_value), Snackbar.LENGTH_LONG
                    )
                    csnackBar!!.show()

                    chideResistor()
                    cwriteValueInit()
                    clightColorText()

                    cvalueRing1 = 1
                    cvalueRing2 = 0
                    cvalueRing3 = 0
                    cvalueRingM = 0

                    creloadColorRing()

                    cresistorInSerie = -1
                    cshareResistor = ""
                } else {

                    if (cerrorType == 3) {

                        chideResistor()
                        cwriteValueInit()
                        clightColorText()

                        // Set before the dialog opens, since the dialog does not block and the
                        // rest of this branch runs at once.
                        cresistorInSerie = -1

                        cerror3Value()

                        cvalueRing1 = 1
                        cvalueRing2 = 0
                        cvalueRing3 = 0
                        cvalueRingM = 0

                        creloadColorRing()

                        cshareResistor = ""
                    } else {

                        if (cerrorType == 4) {

                            chideResistor()
                            cwriteValueInit()
                            clightColorText()

                            cresistorInSerie = -1

                        } else {

                            // Like type 4, types 4 and 5 keep the current rings and leave
                            // cshareResistor as it was, with no message shown.
                            if (cerrorType == 5) {

                                chideResistor()
                                cwriteValueInit()
                                clightColorText()

                                cresistorInSerie = -1
                            } else {

                                if (cerrorType == 6) {

                                    // error message
                                    csnackBar = Snackbar.make(
                                        requireActivity().findViewById(R.id.crootvalue_layout),
                                        getResources().getString(R.string.msg_error6_value),
                                        Snackbar.LENGTH_LONG
                                    )
                                    csnackBar!!.show()

                                    chideResistor()
                                    cwriteValueInit()
                                    clightColorText()

                                    cvalueRing1 = 1
                                    cvalueRing2 = 0
                                    cvalueRing3 = 0
                                    cvalueRingM = 0

                                    creloadColorRing()

                                    cresistorInSerie = -1
                                    cshareResistor = ""
                                } else {

                                    if (cerrorType == 7) {

                                        chideResistor()
                                        cwriteValueInit()
                                        clightColorText()

                                        // Runs before the rings are reset to 1, 0, 0, 0, so it
                                        // still reads the ring digits that raised this error;
                                        // moving it below the reset would check the value 100
                                        // instead.
                                        cerror7Value()

                                        cvalueRing1 = 1
                                        cvalueRing2 = 0
                                        cvalueRing3 = 0
                                        cvalueRingM = 0

                                        creloadColorRing()

                                        cresistorInSerie = -1
                                        cshareResistor = ""
                                    } else {

                                        if (cerrorType == 8) {

                                            chideResistor()
                                            cwriteValueInit()
                                            clightColorText()

                                            cerror8Value()

                                            cvalueRing1 = 1
                                            cvalueRing2 = 0
                                            cvalueRing3 = 0
                                            cvalueRingM = 0

                                            creloadColorRing()

                                            cresistorInSerie = -1
                                            cshareResistor = ""
                                        } else {

                                            // Type 9 hides the resistor but leaves
                                            // cresistorInSerie and the rings unchanged.
                                            if (cerrorType == 9) {

                                                chideResistor()
                                                cwriteValueInit()
                                                clightColorText()

                                                cshareResistor = ""
                                            } else {

                                                cshowResistor()

                                                cwriteValueOK()
                                                cnormalColorText()

                                                cshareResistor = ""

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {

            cshowResistor()
            cwriteValueOK()
            cnormalColorText()

            // Both text views must already be set, or this throws; only error type 0 fills the
            // share text.
            cshareResistor = ctxtR!!.text.toString() + "\n" + ctxtSerie!!.text

        }
    }

    private fun cerror3Value() {

        val cbuilder = AlertDialog.Builder(getContext()!!, R.style.MyDialogTheme)
        cbuilder.setTitle(getResources().getString(R.string.ad_title2))
        cbuilder.setMessage(getResources().getString(R.string.msg_error3_value))
        cbuilder.setPositiveButton(getResources().getString(R.string.ad_bn_correggi)) { di, i ->
            cetValue!!.isEnabled = true
            cetValue!!.requestFocus()

            val cimm = getActivity()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            cimm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        // Any builder button closes the dialog by itself, so Cancel only closes it and keeps the
        // reset state.
        cbuilder.setNeutralButton(getResources().getString(R.string.ad_bn_cancel)) { di, i ->
            val cntf : DialogInterface = object : DialogInterface {
                override fun cancel() { }
                override fun dismiss() { }
            }
            cntf.cancel()

        }
        cbuilder.show()

    }

    private fun cerror7Value() {

        // valid number
        cresistorString = cvalueRing1!!.toString() + cvalueRing2!!.toString() +
                cvalueRing3!!.toString()

        // calculus
        cresistorValue = 1.0 * (cvalueRing1!!.times(100) + cvalueRing2!!.times(10) +
                cvalueRing3!!) * cvalueMolt!!

        // Leading zeros are lost here: rings 0, 4, 7 give "047" but 47, and the series entries
        // below are compared against "47". The string and the sum on the next lines agree only
        // while each ring is a single digit 0–9; rings 1, 12, 0 give "1120" but a sum of 220.
        cresistorValidate = Integer.parseInt(cresistorString!!)
        // Worked example: rings 4, 7, 5 with cvalueMolt 100.0 give 47500.0, and with
        // cdivisoreUnita 1000.0 this gives 47.5. A divisor of 0.0 yields Infinity or NaN, not an
        // exception.
        cresistorNormalizedValue = cresistorValue!! / (1.0 * cdivisoreUnita!!)

        // E48: a value counts only when it occurs exactly once in the series
        val carray48 = getResources().getStringArray(R.array.E48).toList()
        val icount48 = carray48.count { it.toString() == cresistorValidate.toString() }

        // Series are tried in order E48, E96, E192, so a value found in more than one is reported
        // under the first. A count of 0 or of 2 or more falls through to the next series.
        if (icount48 == 1) {

            val cbuilder = AlertDialog.Builder(getContext()!!, R.style.MyDialogTheme)
            cbuilder.setTitle(getResources().getString(R.string.ad_title2))
            cbuilder.setMessage(getResources().getString(R.string.msg_error7_E48_value))
            cbuilder.setPositiveButton(getResources().getString(R.string.ad_listSerie_OK)) { di, i ->
                val cerrDialog : DialogInterface = object : DialogInterface {
                    override fun cancel() { }
                    override fun dismiss() { }
                }
                cerrDialog.cancel()

            }
            cbuilder.show()
        } else {

            // E96
            val carray96 = getResources().getStringArray(R.array.E96).toList()
            val icount96 = carray96.count { it.toString() == cresistorValidate.toString() }

            if (icount96 == 1) {
                val cbuilder = AlertDialog.Builder(getContext()!!, R.style.MyDialogTheme)
                cbuilder.setTitle(getResources().getString(R.string.ad_title2))
                cbuilder.setMessage(getResources().getString(R.string.msg_error7_E96_value))
                cbuilder.setPositiveButton(getResources().getString(R.string.ad_listSerie_OK)) { di, i ->
                    val cerrDialog : DialogInterface = object : DialogInterface {
                        override fun cancel() { }
                        override fun dismiss() { }
                    }
                    cerrDialog.cancel()

                }
                cbuilder.show()
            } else {

                // E192
                val carray192 = getResources().getStringArray(R.array.E192).toList()
                val icount192 = carray192.count { it.toString() == cresistorValidate.toString() }

                if (icount192 == 1) {

                    val cbuilder = AlertDialog.Builder(getContext()!!)
                    cbuilder.setTitle(getResources().getString(R.string.ad_title2))
                    cbuilder.setMessage(getResources().getString(R.string.msg_error7_E192_value))
                    cbuilder.setPositiveButton(getResources().getString(R.string.ad_listSerie_OK)) { di, i ->
                        val cerrDialog : DialogInterface = object : DialogInterface{
                            override fun cancel() { }
                            override fun dismiss() { }
                        }
                        cerrDialog.cancel()

                    }
                    cbuilder.show()
                } else {

                    // Reached only when the value occurs exactly once in none of the three series;
                    // only this case offers to edit the input.
                    val cbuilder = AlertDialog.Builder(getContext()!!, R.style.MyDialogTheme)
                    cbuilder.setTitle(getResources().getString(R.string.ad_title2))
                    cbuilder.setMessage(getResources().getString(R.string.msg_error7_value))
                    cbuilder.setPositiveButton(getResources().getString(R.string.ad_bn_correggi)) { di, i ->
                        cetValue!!.isEnabled = true
                        cetValue!!.requestFocus()

                        val cimm =
                            getActivity()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        cimm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                    cbuilder.setNeutralButton(getResources().getString(R.string.ad_bn_cancel)) { di, i ->
                        val cntf : DialogInterface = object : DialogInterface {
                            override fun cancel() { }
                            override fun dismiss() { }
                        }
                        cntf.cancel()

                    }
                    cbuilder.show()
                }
            }
        }

    }
}
