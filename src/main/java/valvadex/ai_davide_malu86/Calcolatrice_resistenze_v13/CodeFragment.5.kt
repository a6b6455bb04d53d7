package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Checks a resistor value against the E series chosen by its tolerance and, when it is not there,
 * tells the user which other series hold it.
 */
class CodeFragment : Fragment() {

    //define all variables/constants
    private var cring: Int? = null
    private var cresistorValidate: Int? = null
    private lateinit var clist: List<String>
    /**
     * Tolerance in percent, used to pick the series; the default 5.0 selects E24.
     */
    private var cvalueRingT: Double? = 5.0
    /**
     * 1 when the value is in its own series, 0 when it is not; any other value, such as null,
     * shows the neutral icon.
     */
    private var cresistorInSerie: Int? = null
    private var ctxtSerieResult: TextView? = null
    private var cinfoSerie: ImageView? = null
    private lateinit var ctxtSerieResultString: String
    private lateinit var cmsgError: String

    // the function validating the external value in the E series
    private fun cvalidateSerie() {
        // Find the E series of the resistor value acquired
        when (cvalueRingT!!
        ) {
            // Tolerance is matched by exact Double equality. Every tolerance of 0.5 or finer uses
            // E192, and any unlisted tolerance falls back to E24.
            20.0 -> clist = resources.getStringArray(R.array.E6).toList()
            10.0 -> clist = resources.getStringArray(R.array.E12).toList()
            5.0 -> clist = resources.getStringArray(R.array.E24) .toList()
            2.0 -> clist = resources.getStringArray(R.array.E48) .toList()
            1.0 -> clist = resources.getStringArray(R.array.E96) .toList()
            0.5 -> clist = resources.getStringArray(R.array.E192) .toList()
            0.25 -> clist = resources.getStringArray(R.array.E192) .toList()
            0.1 -> clist = resources.getStringArray(R.array.E192) .toList()
            0.05 -> clist = resources.getStringArray(R.array.E192).toList()
            else -> {
                clist = resources.getStringArray(R.array.E24).toList()
            }
        }//building the E series of the resistor value
        // singleOrNull gives null both for no match and for more than one, so a series array that
        // lists a value twice treats it as absent. Matching is by exact string, so entries must
        // have the same digits as the integer, with no leading zeros or decimals.
        val validationSerie = clist.singleOrNull {
            it == cresistorValidate.toString()
        }
        // Zero is reported as an error and marked out of series without searching any list.
        when (cresistorValidate!!) {
            //Message of Error
            0 ->{ ctxtSerieResultString = resources.getText(R.string.result_serie_Error).toString()
                  // context!! requires the fragment to be attached when this runs.
                  ctxtSerieResult!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtErrorColor))
                  cresistorInSerie = 0
            }
            else -> {
                if(validationSerie != null){
                    //Message of Success
                    ctxtSerieResultString = ""
                    // 1 marks the value as standard; the success text is left empty.
                    cresistorInSerie = 1 }
                else {cresistorInSerie = 0
                    /*if not present in its standard serie, the user reads a specific error message telling in which other serie the value can be found*/

                    if (cring != null && cring == 4) {
                    //1)if there is 4 ring , it can be assembled a re of E12
                        val E12Serie = resources.getStringArray(R.array.E12).toList()
                        // Smaller series are tried first because in the standard an E12 value also
                        // appears in E24, so the first match picks the message naming every series
                        // that holds the value.
                        val E12Serie2 = E12Serie.singleOrNull { it == cresistorValidate.toString() }
                        when (E12Serie2 != null) {
                            true ->
                                cmsgError = resources.getString(R.string.msg_error_E12E24)
                            false -> {

                    //2)if there is 4 ring , it can be assembled a re of E24
                                val E24Serie = resources.getStringArray(R.array.E24).toList()
                                val E24Serie2 = E24Serie.singleOrNull {
                                    it == cresistorValidate.toString()
                                }
                                when (E24Serie2 != null) {
                                    true -> cmsgError = resources.getString(R.string.msg_error_E24)
                                    false -> {

                               //3)if there is 4 ring , it can be assembled a re of E48
                                        val E48Serie = resources.getStringArray(R.array.E48).toList()
                                        val E48Serie2 = E48Serie.singleOrNull {
                                            // The four-ring value has two digits while these
                                            // series hold three-digit entries, so it is scaled by
                                            // ten before matching; 47 is looked up as "470".
                                            it == (cresistorValidate!! * 10).toString()
                                        }
                                        when (E48Serie2 != null) {
                                            true -> cmsgError = resources.getString(R.string.msg_error_E48E96E192)
                                            false -> {

                                //4)if there is 4 ring , it can be assembled a re of E96
                                                val E96Serie = resources.getStringArray(R.array.E96).toList()
                                                val E96Serie2 = E96Serie.singleOrNull {
                                                    it == (cresistorValidate!! * 10).toString()
                                                }
                                                when (E96Serie2 != null) {
                                                    true -> cmsgError = resources.getString(R.string.msg_error_E96E192)
                                                    false -> {

                                                //5)if there is 4 ring , it can be assembled a re of E192
                                                        val E192Serie = resources.getStringArray(R.array.E192).toList()
                                                        val E192Serie2 = E192Serie.singleOrNull {
                                                            it == (cresistorValidate!! * 10).toString()
                                                        }
                                                        when (E192Serie2 != null) {
                                                            true -> cmsgError = resources.getString(R.string.msg_error_E192)
                                                            false -> cmsgError = resources.getString(R.string.msg_error_Eout)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }// END IF 4 RINGS
                        }
                    }
                    else {
                //AL TRE ANELLI
                //1)if there is not 4 rings,it can be assembled a re of E96
                        val E96Serie = resources.getStringArray(R.array.E96).toList()
                        // Without four rings the value already has three digits, so E96 and E192
                        // are searched unscaled before the two-digit series.
                        val E96Serie2 = E96Serie.singleOrNull {
                            it == cresistorValidate.toString()
                        }
                        when (E96Serie2 != null) {
                            true -> cmsgError = resources.getString(R.string.msg_error_E96E192)
                            false -> {

                        //2)if there is not 4 ring , it can be assembled a re of E192
                                val E192Serie = resources.getStringArray(R.array.E192).toList()
                                val E192Serie2 = E192Serie.singleOrNull {
                                    it == cresistorValidate.toString()
                                }
                                when (E192Serie2 != null) {
                                    true -> cmsgError = resources.getString(R.string.msg_error_E192)
                                    false -> {

                                        // only a value whose third digit is 0 is checked in the lower series
                                        val valueS3 = cresistorValidate.toString().substring(2, 3)
                                        // Needs at least three digits. A value like 470 ends in 0
                                        // and may be a two-digit standard value, while 471 has no
                                        // match below E96 and gets the out-of-series message.
                                        when (valueS3.toInt() != 0) {
                                            true -> cmsgError = resources.getString(R.string.msg_error_Eout)
                                            false -> {

                                        //3)if there is not 4 ring , it can be assembled a re of E6
                                                val valueIntDiv = cresistorValidate!! / 10
                                                // Drops the trailing zero so the value is compared
                                                // as two digits against the smaller series, for
                                                // example 470 becomes 47.
                                                val E6Serie = resources.getStringArray(R.array.E6).toList()
                                                val E6Serie2 = E6Serie.singleOrNull {
                                                    it == valueIntDiv.toString()
                                                }
                                                when (E6Serie2 != null) {
                                                    true -> cmsgError = resources.getString(R.string.msg_error_E6E12E24)
                                                    false -> {
                                                //4)if there is not 4 ring , it can be assembled a re of E12
                                                        val E12Serie =
                                                            resources.getStringArray(R.array.E12)
                                                                .toList()
                                                        val E12Serie2 =
                                                            E12Serie.singleOrNull {
                                                                it == valueIntDiv.toString()
                                                            }
                                                        when (E12Serie2 != null) {
                                                            true ->
                                                               cmsgError = resources.getString(R.string.msg_error_E12E24)
                                                            false -> {
                                                                //5)if there is not 4 ring , it can be assembled a re of E24
                                                                val E24Serie = resources.getStringArray(R.array.E24).toList()
                                                                val E24Serie2 = E24Serie.singleOrNull {
                                                                    it == valueIntDiv.toString()
                                                                }
                                                                when (E24Serie2 != null) {
                                                                    true -> cmsgError = resources.getString(R.string.msg_error_E24)
                                                                    false -> {
                                                                                cmsgError = resources.getString(R.string.msg_error_Eout)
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
                        }
                    }
                                // Every not-found path ends here: the general error line, then a
                                // blank line from the raw newline plus the inserted "\n", then the
                                // series message chosen above.
                                ctxtSerieResultString = """${resources.getText(R.string.result_serie_Error)}
${"\n"}$cmsgError"""
                                ctxtSerieResult!!.setTextColor(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.txtErrorColor
                                    )
                                )
                }//else
            }
        }//when Validation

    //INFO-SERIE ICONS SET
    when(cresistorInSerie){
            // By this point cresistorInSerie has been set to 0 or 1 on every path that returns
            // normally.
            0 -> { cinfoSerie!!.setImageResource(R.drawable.ic_action_infoserie_out) }
            1 -> { cinfoSerie!!.setImageResource(R.drawable.ic_action_infoserie)}
            else -> { cinfoSerie!!.setImageResource(R.drawable.ic_action_infoserie_null)
            }
         }
   }
}
