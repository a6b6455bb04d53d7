package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

class CodeFragment : Fragment() {
    private var cetValue: EditText? = null

    private var cserieItem: Int? = null
    private var cctItem: Int? = null
    private var cunitItem: Int? = null

    private var cserieString: String? = null
    private var cctString: String? = null
    
    private var cring: Int? = null
    private var cringCTValue: Int? = null
    private var cvalueRingT: Double? = 5.0
    private var cvalueRing1: Int? = null
    private var cvalueRing2: Int? = null
    private var cvalueMolt: Double? = null
    private var cserieResultString: String? = null
    private var cresistorValue: Double? = null
    private var cresistorString: String? = null
    private var cresistorValidate: Int? = null
    private var cdivisoreUnita: Double? = null
    private var cresistorNormalizedValue: Double? = null
    private var cscreenshot: Int?= null

    /**************** NORMALIZZAZIONE E/12 ****************/

    private fun cerror8Value() {
        cresistorString= cvalueRing1!!.toString() + cvalueRing2!!.toString()
        var cresistorFirstTwoNumbers: Double = (cvalueRing1!!*10).toDouble()
        // Worked example: ring1=4, ring2=7, cvalueMolt=1.0 gives 40.0 + 7.0 = 47.0.
        cresistorValue = cresistorFirstTwoNumbers + (cvalueRing2!!.toDouble()*cvalueMolt!!)
        // Parses the two-digit string, so ring1=0, ring2=5 gives "05", which parses to 5. The
        // lists below are searched for "5", not "05".
        cresistorValidate = Integer.parseInt(cresistorString!!)
        // cdivisoreUnita must be set and non-null before this runs, or the !! throws.
        cresistorNormalizedValue = (cresistorValue!!/cdivisoreUnita!!)

        //check E6
        val cE6 = resources.getStringArray(R.array.E6)

        // singleOrNull yields null when there is no match and also when the array holds the value
        // more than once, so a duplicated entry reads as "not in this series".
        val inList0 = cE6.singleOrNull{it == cresistorValidate.toString()}
        
        // The series are tried in the order E6, E12, E24, and the first match picks the message. A
        // value found in E6 never reaches the E12 or E24 checks.
        if (inList0 != null) {
                val builder = AlertDialog.Builder(context!!,R.style.MyDialogTheme)
                with(builder) {
                    setTitle(resources.getString(R.string.ad_title2))
                    setMessage(resources.getString(R.string.msg_error8_E6_value))
                    setPositiveButton(resources.getString(R.string.ad_listSerie_OK)){ _: DialogInterface, _: Int ->
                        }

                    show()
                    }
        }else {
            //check e12
            val cE12 = resources.getStringArray(R.array.E12)
            val inList1 = cE12.singleOrNull { it == cresistorValidate.toString() }
            if (inList1 != null) {
                val builder = AlertDialog.Builder(context!!, R.style.MyDialogTheme)
                with(builder) {
                    setTitle(resources.getString(R.string.ad_title2))
                    setMessage(resources.getString(R.string.msg_error8_E12_value))
                    setPositiveButton(
                        resources.getString(R.string.ad_listSerie_OK)
                    ) { _: DialogInterface, _: Int -> }

                    show()
                }
            } else {
                //check e24
                val cE24 = resources.getStringArray(R.array.E24)

                val inList2 = cE24.singleOrNull { it == cresistorValidate.toString() }
                
                if (inList2 != null) {
                        val builder = AlertDialog.Builder(context!!,R.style.MyDialogTheme)
                        with(builder) {
                            setTitle(resources.getString(R.string.ad_title2))
                            setMessage(resources.getString(R.string.msg_error8_E24_value))
                            setPositiveButton(resources.getString(R.string.ad_listSerie_OK)){ _: DialogInterface, _: Int ->
                            }
                            show()
                        }
                } else {
                    //dialog nessuna serie
                    val builder = AlertDialog.Builder(context!!,R.style.MyDialogTheme)
                    with(builder) {
                        setTitle(resources.getString(R.string.ad_title2))
                        setMessage(resources.getString(R.string.msg_error7_value))
                        // Correcting re-enables the field, focuses it and forces the soft
                        // keyboard, so the user can type at once.
                        setPositiveButton(resources.getString(R.string.ad_bn_correggi)) { _: DialogInterface, _: Int ->
                            cetValue!!.isEnabled = true
                            cetValue!!.requestFocus()
                            // activity!! throws if the fragment is detached when the button is
                            // pressed.
                            val keyboard: InputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                        }
                        setNeutralButton(resources.getString(R.string.ad_bn_cancel)) { _: DialogInterface, _: Int ->
                        }
                            show()
                        }
                    }
                }
            }
        }
        /************* FINE */

    private fun ccancelFocus() {
        // The cursor is hidden before clearFocus and shown again afterwards. Focusability is
        // restored so a later tap can focus the field again.
        cetValue!!.isCursorVisible = false
        cetValue!!.clearFocus()
        cetValue!!.isFocusableInTouchMode = true
        cetValue!!.isFocusable = true
        cetValue!!.isCursorVisible = true
    }
    private fun chideKeyboard() {
        val cinputMethodManager =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        cinputMethodManager.hideSoftInputFromWindow(cetValue!!.windowToken, 0)
    }
    /**
     * cscreenshot must be non-null before the first call. It is incremented before dispatch, so
     * the first call runs case 1.
     */
    private fun cenablescreen(option: Int, quantity: Int, showDebugToast: Boolean){
        cscreenshot = cscreenshot!! + 1
        // Any option other than 1 to 3 only advances the counter.
        when (option){
            1 -> cscreenshotP()
            2 -> cscreenshotT7()
            3 -> cscreenshotT10()
        }
        if (showDebugToast) {
            Toast.makeText(context!!,"Screenshot: $cscreenshot",Toast.LENGTH_SHORT).show()
        }
        // Resetting to 0 once the count reaches quantity makes calls cycle through 1..quantity.
        // With quantity 3, the fourth call runs case 1 again.
        if (cscreenshot == quantity) cscreenshot = 0
    }
    /**
     * Each counter value loads one fixed preset. Values with no case change nothing.
     */
    private fun cscreenshotP(){
        when (cscreenshot){

            1-> {
                cserieItem =2
                cserieString = resources.getString(R.string.serie_E24)
                cring = 4
                cvalueRingT = 5.0
                cserieResultString = "E24"
                ctextSerieSelect()

                // Tolerance state is reset to the null code and ring value 0 before
                // ctextTempSelect.
                cctItem =0
                cctString = resources.getString(R.string.CT_null)
                cringCTValue = 0
                ctextTempSelect()

                cetValue!!.setText("120")

                // The unit is chosen after the text is set and before cresistorConstructor and
                // ccolor run.
                cunitItem =0
                ctextUnitSelect()
                cresistorConstructor()
                ccolor()

            }
            2-> {
                cserieItem =1
                cserieString = resources.getString(R.string.serie_E12)
                cring = 4
                cvalueRingT = 10.0
                cserieResultString = "E12"
                ctextSerieSelect()

                cctItem =0
                cctString = resources.getString(R.string.CT_null)
                cringCTValue = 0
                ctextTempSelect()

                cetValue!!.setText("1.5")

                cunitItem =1
                ctextUnitSelect()
                cresistorConstructor()
                ccolor()

            }
            3-> {
                cserieItem =4
                cserieString = resources.getString(R.string.serie_E96)
                cring = 5
                cvalueRingT = 1.0
                cserieResultString = "E96"
                ctextSerieSelect()

                cctItem =0
                cctString = resources.getString(R.string.CT_null)
                cringCTValue = 0
                ctextTempSelect()

                cetValue!!.setText("4.32")

                cunitItem =3
                ctextUnitSelect()
                cresistorConstructor()
                ccolor()

            }
        }
    }

    /**
     * Only counter value 1 has a preset here, so use quantity 1 with this option.
     */
    private fun cscreenshotT7(){
        when (cscreenshot){
            1-> {
                cserieItem =2
                cserieString = resources.getString(R.string.serie_E24)
                cring = 4
                cvalueRingT = 5.0
                cserieResultString = "E24"
                ctextSerieSelect()

                cctItem =0
                cctString = resources.getString(R.string.CT_null)
                cringCTValue = 0
                ctextTempSelect()

                cetValue!!.setText("4.7")

                cunitItem =2
                ctextUnitSelect()
                cresistorConstructor()
                ccolor()

            }
        }
    }

    /**
     * Only counter value 1 has a preset, using 6 rings and cringCTValue 25.
     */
    private fun cscreenshotT10(){
        when (cscreenshot){
            1-> {
                cserieItem =7
                cserieString = resources.getString(R.string.serie_E192_10)
                cring = 6
                cvalueRingT = 0.1
                cserieResultString = "E192"
                ctextSerieSelect()

                cctItem =3
                cctString = resources.getString(R.string.CT_null)
                cringCTValue = 25
                ctextTempSelect()

                cetValue!!.setText("36.5")

                cunitItem =1
                ctextUnitSelect()
                cresistorConstructor()
                ccolor()

            }
        }
    }
}
