/*
 * Turns the colour bands of a 4-, 5- or 6-band resistor into a resistance, a tolerance range and
 * an E-series check, and shows them in the TextViews of a Fragment. Each band is kept as a pair of
 * fields: an item index, which is both the preselected dialog choice and the key for the button
 * colour, and a numeric value used in the arithmetic. Band buttons open single-choice dialogs, and
 * every choice updates its pair. After each choice, reloadColorRing repaints the buttons and
 * value() rebuilds the digit string, the value, the bounds through minmaxvalue and the series
 * verdict through validateSerie. The band-count radio buttons go through resistorConstructor,
 * which remaps multiplier and tolerance state to the new layout before repainting and recomputing,
 * while the options menu offers reset, share and a colour table.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat

class ValueFragment : Fragment() {

    /**
     * Item fields are positions in the dialog string arrays; vringTItem starts at 2 so the default
     * matches the 4-band 5% choice, which is also what vringTValue 5.0 and vserieString "E24"
     * describe.
     */
    private var vring1Item: Int = 0
    private var vring2Item: Int =0
    private var vring3Item: Int=0
    private var vringMItem: Int =0
    private var vringCTItem: Int=0
    private var vringTItem: Int=2

    /**
     * vunita and vdivisoreUnita are always changed together: the divisor turns the raw ohm value
     * into the unit named by vunita, e.g. 2200 ohm / 1000 gives 2.2 shown with "Kohm".
     */
    private var vunita="ohm"
    private var vdivisoreUnita = 1.0  // sarà uguale a 1, 10^3, 10^6 oppure 10^9

    /**
     * The defaults describe bands 1, 0 at ×1 and 5%: value 10, normalized 10, bounds 9.5 and 10.5,
     * matching vresistorString "10" and vresistorValidate 10 before value() first runs.
     */
    private var vresistorNormalizedValue = 10.0 //valore della resistenza normalizzato
    private var vring1Value: Double =1.0 //valore del primo anello
    private var vring2Value:Double=0.0  //valore del secondo anello
    private var vring3Value: Double=0.0 //valore del terzo anello
    private var vringMValue: Double=1.0 //valore del moltiplicatore
    private var vringTValue: Double=5.0 //valore della tolleranza
    /**
     * vringCTValue takes part in no calculation; value() only prints it when vring is 6.
     */
    private var vringCTValue: Int=100   //valore del coefficiente di temperatura
    private var vresistorValue= 10.0        //valore della resistenza
    private var vresistorString ="10"
    /**
     * vresistorValidate holds the band digits without the multiplier, e.g. bands 1,2,4 at ×1000
     * give 124, and is compared as text with the entries of the E-series arrays.
     */
    private var vresistorValidate= 10     //valore di vresistorString convertito in intero
    /**
     * Set by validateSerie: 1 when the digits are in the list chosen by the tolerance, 0
     * otherwise; it gates sharing and selects the info icon.
     */
    private var vresistorInSerie= 1            //la resistenza con la tolleranza è presente nella serie
    private var vserieString="E24"
    /**
     * Empty when the value is in the series, otherwise the error title plus the hint in vmsgError;
     * value() copies it into vtxtSerieResult.
     */
    private var vtxtSerieResultString=""    // valore dell'ultima serie E calcolata raggiungibile


    private var vminResistor =9.5 //valore minimo
    private var vmaxResistor =10.5 //valore massimo

    /**
     * Replaced by validateSerie with the strings of the series chosen by the tolerance; the info
     * dialog walks this list.
     */
    private var vlist:List<String> = listOf("")   //lista per validare i valori delle resistenze

    /**
     * Stays null until resistorConstructor runs; because the code tests vring != 4, a null count
     * takes the 5/6-band paths in value(), reloadColorRing and the dialogs.
     */
    private var vring: Int?=null  //numero di anelli
    private lateinit var vbnRing1:Button
    private lateinit var vbnRing2:Button
    private lateinit var vbnRing3:Button
    private lateinit var vbnRingM:Button
    private lateinit var vbnRingT:Button
    private lateinit var vbnRingCT:Button
    private lateinit var vrbn4:RadioButton
    private lateinit var vrbn5:RadioButton
    private lateinit var vrbn6:RadioButton
    private lateinit var vinfoSerie: ImageView

    /**
     * Snapshot of the displayed value and series name built at the end of value(); share() sends
     * it as is.
     */
    private var vshareResistor =""
    private var vsnackBar: Snackbar? = null


    private lateinit var vtxtR: TextView // valore della resistenza
    private lateinit var vtxtSerie:TextView // nome serie
    private lateinit var vtxtSerieResult:TextView //risultato serie
    private lateinit var vtxtMinMax:TextView //valore minimo massimo
    /**
     * Step counter for the preset routines; 0 means no preset step yet, and venablescreen
     * increments it before dispatching.
     */
    private var vscreenshot:Int =0
    private var vmsgError =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework does not deliver onCreateOptionsMenu and
        // onOptionsItemSelected to this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_codetovalue, container, false)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu, menu)
        val actionTable = menu.findItem(R.id.action_table)
        // The colour-table item from the shared menu resource is hidden in this screen.
        actionTable.setVisible(false)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.action_reset -> reset()
            // Sharing is allowed only when the last validateSerie found the digits in the series;
            // otherwise a long Snackbar is anchored to rootvalue_layout in the host activity.
            R.id.action_share -> if (vresistorInSerie != 1 ) {
                vsnackBar = Snackbar.make(requireActivity().findViewById(R.id.rootvalue_layout), resources.getString(
                    R.string.msg_share_error), Snackbar.LENGTH_LONG)
                vsnackBar?.show()
            } else {
                share()
            }
            R.id.action_table-> {
                // The current band count goes to TablecolorsActivity under the extra "ringNumber".
                startActivity(
                    Intent(context, TablecolorsActivity::class.java)
                        .putExtra("ringNumber", vring)
                    )
                }
            else -> super.onOptionsItemSelected(item)
            }
        // Returns true for every item id, whichever branch ran.
        return true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All lateinit views must be bound here, before reloadColorRing, resistorConstructor and
        // value() touch them; reading any of them earlier throws
        // UninitializedPropertyAccessException.
        vrbn4= view.findViewById(R.id.v_radioButton4)
        vrbn5= view.findViewById(R.id.v_radioButton5)
        vrbn6= view.findViewById(R.id.v_radioButton6)
        vbnRing1= view.findViewById(R.id.v_button1)
        vbnRing2= view.findViewById(R.id.v_button2)
        vbnRing3= view.findViewById(R.id.v_button3)
        vbnRingM= view.findViewById(R.id.v_button4)
        vbnRingT= view.findViewById(R.id.v_button5)
        vbnRingCT= view.findViewById(R.id.v_button6)
        vinfoSerie= view.findViewById(R.id.v_imageInfo)
        vtxtR=view.findViewById(R.id.v_tV_resistor)
        vtxtSerie=view.findViewById(R.id.v_tV_serie)
        vtxtSerieResult=view.findViewById(R.id.v_tV_serieResult)
        vtxtMinMax=view.findViewById(R.id.v_tV_MinMax)



        // This first pass runs with vring still null, so the 5/6-band colour tables are used.
        // resistorConstructor then reads the checked radio button, sets vring, remaps the state,
        // repaints, recomputes and hides the buttons of absent bands.
        reloadColorRing()
        resistorConstructor()
        value()

    }

    override fun onResume() {
        super.onResume()

        // Listeners are set in onResume. setOnClickListener replaces any earlier listener, so
        // returning to the fragment does not stack handlers. Each radio button just re-runs
        // resistorConstructor, which itself checks which button is selected.
        vrbn4.setOnClickListener{   //listner pulsante 4 anelli
            resistorConstructor()
        }
        vrbn5.setOnClickListener{   //listner pulsante 5 anelli
            resistorConstructor()
        }
        vrbn6.setOnClickListener{   //listner pulsante 6 anelli
            resistorConstructor()
        }


        // The first band list has nine entries and no zero digit, so index i gives digit i+1:
        // index 0 is 1 and the else branch takes index 8 as 9.
        vbnRing1.setOnClickListener {  //dialog anello 1
            AlertDialog.Builder(context!!, R.style.MyDialogTheme)
                .setTitle(R.string.ad_title_anello1)
                .setSingleChoiceItems(R.array.anello1, vring1Item) {dialog, which ->
                    when (which) {
                        0 -> {
                            vring1Item=0
                            vring1Value=1.0}
                        1 -> {
                            vring1Item=1
                            vring1Value=2.0}
                        2 -> {
                            vring1Item=2
                            vring1Value=3.0}
                        3 -> {
                            vring1Item=3
                            vring1Value=4.0}
                        4 -> {
                            vring1Item=4
                            vring1Value=5.0}
                        5 -> {
                            vring1Item=5
                            vring1Value=6.0}
                        6 -> {
                            vring1Item=6
                            vring1Value=7.0}
                        7 -> {
                            vring1Item=7
                            vring1Value=8.0}
                        else -> {
                            vring1Item=8
                            vring1Value=9.0}
                        }
                    // Every band dialog ends with the same three steps: close, repaint the buttons
                    // from the item indices, then recompute and redisplay through value().
                    dialog.dismiss()
                    reloadColorRing()
                    value()
                }
                .show()
        }

        // The second and third bands share the anello2_3 array of ten entries, where the index
        // equals the digit 0 to 9.
        vbnRing2.setOnClickListener {  //dialog anello 2
            AlertDialog.Builder(context!!, R.style.MyDialogTheme)
                .setTitle(R.string.ad_title_anello2)
                .setSingleChoiceItems(R.array.anello2_3, vring2Item) {dialog, which ->

                    when (which) {
                        0 -> {
                            vring2Item=0
                            vring2Value=0.0}
                        1 -> {
                            vring2Item=1
                            vring2Value=1.0}

                        2 -> {
                            vring2Item=2
                            vring2Value=2.0}

                        3 -> {
                            vring2Item=3
                            vring2Value=3.0}

                        4 -> {
                            vring2Item=4
                            vring2Value=4.0}

                        5 -> {
                            vring2Item=5
                            vring2Value=5.0}

                        6 -> {
                            vring2Item=6
                            vring2Value=6.0}

                        7 -> {
                            vring2Item=7
                            vring2Value=7.0}

                        8 -> {
                            vring2Item=8
                            vring2Value=8.0}

                        else -> {
                            vring2Item=9
                            vring2Value=9.0}

                    }
                    dialog.dismiss()
                    reloadColorRing()
                    value()
                }
                .show()
        }

        // Same mapping as the second band; value() ignores vring3Value whenever vring is 4.
        vbnRing3.setOnClickListener {  //dialog anello 3
            AlertDialog.Builder(context!!, R.style.MyDialogTheme)
                .setTitle(R.string.ad_title_anello3)
                .setSingleChoiceItems(R.array.anello2_3, vring3Item) {dialog, which ->

                    when (which) {
                        0 -> {vring3Item=0
                            vring3Value=0.0}
                        1 -> {vring3Item=1
                            vring3Value=1.0}

                        2 -> {vring3Item=2
                            vring3Value=2.0}

                        3 -> {vring3Item=3
                            vring3Value=3.0}

                        4 -> {vring3Item=4
                            vring3Value=4.0}

                        5 -> {vring3Item=5
                            vring3Value=5.0}

                        6 -> {vring3Item=6
                            vring3Value=6.0}

                        7 -> {vring3Item=7
                            vring3Value=7.0}

                        8 -> {vring3Item=8
                            vring3Value=8.0}

                        else -> {vring3Item=9
                            vring3Value=9.0}
                    }
                    dialog.dismiss()
                    reloadColorRing()
                    value()
                }
                .show()
        }

        // Two arrays are used because the same multiplier index needs a different unit: with three
        // digits the raw value is ten times larger. For example, item 1 (×10) turns 5-band 100
        // into 1000 ohm, shown as 1 Kohm, but turns 4-band 10 into 100 ohm, shown in ohm.
        vbnRingM.setOnClickListener {  //dialog anello moltiplicatore

            if (vring !=4) {   //se ci sono 5 o 6 anelli
                AlertDialog.Builder(context!!, R.style.MyDialogTheme)
                   .setTitle(R.string.ad_title_anello_molt)
                   .setSingleChoiceItems(R.array.anello_moltiplicatore5_6, vringMItem) { dialog, which ->

                         when (which) {
                            // In the 5/6-band table, items 0 to 9 are ×10^index, and the unit
                            // steps so that a three-digit mantissa times the multiplier lands in
                            // ohm, Kohm, Mohm or Gohm. Items 10 and 11 are ×0.1 and ×0.01 and stay
                            // in ohm.
                            0 -> {vringMItem=0
                                vringMValue=1.0
                                vunita="ohm"
                                vdivisoreUnita=1.0
                            }

                            1 -> {vringMItem=1
                                vringMValue=10.0
                                vunita="Kohm"
                                vdivisoreUnita=1000.0
                            }

                            2 -> {vringMItem=2
                                vringMValue=100.0
                                vunita="Kohm"
                                vdivisoreUnita=1000.0
                            }

                            3 -> { vringMItem=3
                                vringMValue=1000.0
                                vunita="Kohm"
                                vdivisoreUnita=1000.0
                            }

                            4 -> {vringMItem=4
                                vringMValue=10000.0
                                vunita="Mohm"
                                vdivisoreUnita=1000000.0
                            }

                            5 -> {vringMItem=5
                                vringMValue=100000.0
                                vunita="Mohm"
                                vdivisoreUnita=1000000.0
                            }

                            6 -> {vringMItem=6
                                vringMValue=1000000.0
                                vunita="Mohm"
                                vdivisoreUnita=1000000.0
                            }

                            7 -> {vringMItem=7
                                vringMValue=10000000.0
                                vunita="Gohm"
                                vdivisoreUnita=1000000000.0
                            }

                            8 -> {vringMItem=8
                                vringMValue=100000000.0
                                vunita="Gohm"
                                vdivisoreUnita=1000000000.0
                            }

                            9 -> {vringMItem=9
                                vringMValue=1000000000.0
                                vunita="Gohm"
                                vdivisoreUnita=1000000000.0
                            }

                            10 -> {vringMItem=10
                                vringMValue=0.1
                                vunita="ohm"
                                vdivisoreUnita=1.0
                            }

                            else -> {vringMItem=11
                                vringMValue=0.01
                                vunita="ohm"
                                vdivisoreUnita=1.0
                            }

                        }
                        dialog.dismiss()
                        reloadColorRing()
                        value()
                    }
                    .show()
            }
            else {          //se è stata scelta la resistenza a 4 anelli

                // The 4-band table has ten items: 0 to 7 are ×10^index, 8 is ×0.1 and 9 is ×0.01,
                // with no ×10^8 or ×10^9. vringMItem is shared with the other table, so
                // resistorConstructor converts it when the band count changes.
                AlertDialog.Builder(context!!, R.style.MyDialogTheme)
                   .setTitle(R.string.ad_title_anello_molt)
                   .setSingleChoiceItems(R.array.anello_moltiplicatore4, vringMItem) { dialog, which ->

                        when (which) {
                            0 -> {vringMItem=0
                                vringMValue=1.0
                                vunita="ohm"
                                vdivisoreUnita=1.0
                            }

                            1 -> {vringMItem=1
                                vringMValue=10.0
                                vunita="ohm"
                                vdivisoreUnita=1.0
                            }

                            2 -> {vringMItem=2
                                vringMValue=100.0
                                vunita="Kohm"
                                vdivisoreUnita=1000.0
                            }

                            3 -> {vringMItem=3
                                vringMValue=1000.0
                                vunita="Kohm"
                                vdivisoreUnita=1000.0
                            }

                            4 -> {vringMItem=4
                                vringMValue=10000.0
                                vunita="Kohm"
                                vdivisoreUnita=1000.0
                            }

                            5 -> {vringMItem=5
                                vringMValue=100000.0
                                vunita="Mohm"
                                vdivisoreUnita=1000000.0
                            }

                            6 -> {vringMItem=6
                                vringMValue=1000000.0
                                vunita="Mohm"
                                vdivisoreUnita=1000000.0
                            }

                            7 -> {vringMItem=7
                                vringMValue=10000000.0
                                vunita="Mohm"
                                vdivisoreUnita=1000000.0
                            }

                            8 -> {vringMItem=8
                                vringMValue=0.1
                                vunita="ohm"
                                vdivisoreUnita=1.0
                            }

                            else -> {vringMItem=9
                                vringMValue=0.01
                                vunita="ohm"
                                vdivisoreUnita=1.0
                            }

                        }
                        dialog.dismiss()
                        reloadColorRing()
                        value()
                    }
                    .show()
           }

        }

        // Each choice sets the percentage and the series name shown; validateSerie derives its
        // list again from vringTValue, not from vserieString.
        vbnRingT.setOnClickListener {   //dialog anello tolleranza
            if (vring !=4) {    //se ci sono 5 o 6 anelli
                AlertDialog.Builder(context!!, R.style.MyDialogTheme)
                   .setTitle(R.string.ad_title_anello_toll)
                   .setSingleChoiceItems(R.array.tolleranza_5_6ring, vringTItem) { dialog, which ->

                        when (which) {
                            // 5/6-band mapping: 1% gives E96, 2% gives E48, and 0.5, 0.25, 0.1 and
                            // 0.05% all give E192.
                            0 -> {vringTItem=0
                                vringTValue=1.0
                                vserieString="E96"
                            }

                            1 -> {vringTItem=1
                                vringTValue=2.0
                                vserieString="E48"
                            }
                            2 -> {vringTItem=2
                                vringTValue=0.5
                                vserieString="E192"
                            }
                            3 -> { vringTItem=3
                                vringTValue=0.25
                                vserieString="E192"
                            }
                            4 -> {vringTItem=4
                                vringTValue=0.1
                                vserieString="E192"
                            }

                            else -> {vringTItem=5
                                vringTValue=0.05
                                vserieString="E192"
                            }

                        }
                        dialog.dismiss()
                        reloadColorRing()
                        value()
                    }
                    .show()
            }
            else {      //se è stata scelta la resistenza a 4 anelli

                // 4-band mapping has three choices: 20% E6, 10% E12 and 5% E24, which
                // reloadColorRing paints as the assente colour, silver and gold.
                AlertDialog.Builder(context!!, R.style.MyDialogTheme)
                   .setTitle(R.string.ad_title_anello_toll)
                   .setSingleChoiceItems(R.array.tolleranza_4ring, vringTItem) { dialog, which ->

                        when (which) {
                            0 -> {vringTItem=0
                                vringTValue=20.0
                                vserieString="E6"
                            }

                            1 -> {vringTItem=1
                                vringTValue=10.0
                                vserieString="E12"
                            }

                            else -> {vringTItem=2
                                vringTValue=5.0
                                vserieString="E24"
                            }

                        }
                        dialog.dismiss()
                        reloadColorRing()
                        value()
                    }
                    .show()
            }

        }

        // Items 0 to 5 give 100, 50, 15, 25, 10 and 5, in that order; the button colour for the
        // same index comes from the last table in reloadColorRing.
        vbnRingCT.setOnClickListener {  //dialog anello coefficiente di temperatura

            AlertDialog.Builder(context!!, R.style.MyDialogTheme)
               .setTitle(R.string.ad_title_anello_temp)
               .setSingleChoiceItems(R.array.temperature, vringCTItem) { dialog, which ->

                    when (which) {
                        0 -> {vringCTItem=0
                            vringCTValue=100}

                        1 -> {vringCTItem=1
                            vringCTValue=50}

                        2 -> {vringCTItem=2
                            vringCTValue=15}

                        3 -> {vringCTItem=3
                            vringCTValue=25}

                        4 -> {vringCTItem=4
                            vringCTValue=10}

                        else -> {vringCTItem=5
                            vringCTValue=5}
                        }
                    dialog.dismiss()
                    reloadColorRing()
                    value()
                }
                .show()

        }

        // Shows the series currently chosen by the tolerance and, when the resistor is in it,
        // highlights its digits inside the list.
        vinfoSerie.setOnClickListener {   //listener dialog serie
            //la list conterrrà la serie calcolata
            val mb=AlertDialog.Builder(activity!!,R.style.MyDialogTheme)
            // Inflated with a null parent because the view is handed to the AlertDialog through
            // setView.
            val infoSerie=layoutInflater.inflate(R.layout.ad_serie,null)
            val dtitle=infoSerie.findViewById<TextView>(R.id.tV_ad_serieTitle)
            val dDescript=infoSerie.findViewById<TextView>(R.id.tV_ad_serieDesc)
            val dMyValue=infoSerie.findViewById<TextView>(R.id.tV_ad_serieMyValue)
            val dList=infoSerie.findViewById<TextView>(R.id.tV_ad_serieList)
            val dsuggestion=infoSerie.findViewById<TextView>(R.id.textView15)
            // The suggestion TextView of the shared ad_serie layout is hidden in this dialog.
            dsuggestion.visibility=View.GONE

            mb.setView(infoSerie)
            mb.setCancelable(true)
            // The empty handler only makes the positive button appear; its real click listener is
            // attached after show().
            mb.setPositiveButton(R.string.ad_listSerie_OK){dialog, which ->   }
            var serie=""
            val avertDialog=mb.create()
            avertDialog.show()
            // getButton returns the button only after show(), which is why the dismiss listener is
            // set here and not on the builder.
            avertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                avertDialog.dismiss()
            }

            // The loop grows serie by one entry per pass and rewrites the views each time, so what
            // the last pass writes is what the dialog keeps. An entry equal to the text "null"
            // clears the description, value and list instead.
            for (x in vlist) {
                if ((x =="null")) {

                    serie =resources.getText(R.string.result_serie).toString()
                    dList.setText(resources.getText(R.string.result_serie).toString())
                    dDescript.setText("")
                    dMyValue.setText("")
                    dList.setText("")

                }
                else { serie = serie + "   $x"
                    // Title and description get the same text on every pass.
                    dtitle.setText("${resources.getText(R.string.result_serie)} $vserieString")
                    dDescript.setText(resources.getText(R.string.ad_listDescription))

                    // In series: the value message is shown in the txtRightColor colour and the
                    // digits are searched in the list built so far.
                    if (vresistorInSerie != 0) {
                        dMyValue.setTextColor(ContextCompat.getColor(context!!,R.color.txtRightColor))
                        dMyValue.setText("${resources.getText(R.string.ad_listMyValue1)} $vresistorValidate ${resources.getText(R.string.ad_listMyValue3)}")

                            //cerca nella stringa serie il vresistorValidate da evidenziare
                            val insideOfList= serie.trim().indexOf(vresistorValidate.toString())
                            // Worked case with a list "10   11   12" and value 11: indexOf finds
                            // the first occurrence of the digits as text at 5, so the end is
                            // 5+2=7; the pieces are "10", the bracketed "  [11]  " and "12".
                            val indexEnd_Substr= vresistorValidate.toString().length +insideOfList

                            //lo split <> contiene la string con evidenziato il vresistorValidate
                            if (insideOfList != -1) {
                                // When the digits are not yet in the partial list (index -1),
                                // nothing is written on this pass and dList keeps its earlier
                                // text.
                                val splitinizio = serie.trim().substring(0, insideOfList)
                                val splitfine = serie.trim().substring(indexEnd_Substr)
                                val splitmezzo = "  [$vresistorValidate]  "

                                // The text before and after uses a txtColor span and the bracketed
                                // value uses a txtRightColor span; builder.trim() then drops the
                                // outer whitespace.
                                val builder = SpannableStringBuilder()
                                val redSpannable1 = SpannableString(splitinizio.trim())
                                redSpannable1.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!,R.color.txtColor)), 0, redSpannable1.length, 0)
                                builder.append(redSpannable1)

                                val greenSpannable = SpannableString(splitmezzo)
                                greenSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!,R.color.txtRightColor)), 0, greenSpannable.length, 0)
                                builder.append(greenSpannable)

                                val redSpannable2 = SpannableString(splitfine.trim())
                                redSpannable2.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!,R.color.txtColor)), 0, redSpannable2.length, 0)
                                builder.append(redSpannable2)

                                // BufferType.SPANNABLE keeps the colour spans on the text.
                                dList.setText(builder.trim(), TextView.BufferType.SPANNABLE)

                            }
                    }
                    else {
                        // Not in series: the message uses the error colour and the whole list is
                        // shown without highlight.
                        dMyValue.setTextColor(ContextCompat.getColor(context!!,R.color.txtErrorColor))
                        dMyValue.setText("${resources.getText(R.string.ad_listMyValue1)} $vresistorValidate ${resources.getText(R.string.ad_listMyValue2)}")
                            dList.setText(serie.trim())
                    }


                }
             }
        }

        // seleziona il radioButton in base al numero di anelli
        when (vring) {
            // Setting isChecked from code does not fire the click listeners, so this only syncs
            // the radio buttons with vring without recomputing; a null count checks the 4-band
            // button.
            4 -> vrbn4.isChecked = true
            5 -> vrbn5.isChecked = true
            6 -> vrbn6.isChecked = true
            else -> vrbn4.isChecked = true
        }
    }
    // fine

    /** scrive in output il valore della resistenza.
     */


    @SuppressLint("SetTextI18n")
    private fun value() {

        // Builds the digit string from three bands for 5/6 bands and two for 4; each Double goes
        // through toInt first so 2.0 gives "2", e.g. 1,2,4 gives "124".
        if (vring !=4) {    // assemblare la stringa del valore

            val valueringinString =vring1Value.toInt().toString()+vring2Value.toInt().toString()+vring3Value.toInt().toString()
            vresistorString =valueringinString

        }else {

            val valueringinString =vring1Value.toInt().toString()+vring2Value.toInt().toString()
            vresistorString =valueringinString

        }

        //calcolare il valore primo+secondo+terzo x moltiplicatore = valore

        if (vring !=4) {    // calcolare il valore della resistenza a 5 e 6 anelli
             // 5/6 bands: (d1·100 + d2·10 + d3) × multiplier, e.g. 124 × 1000 = 124000.0; 4 bands:
             // (d1·10 + d2) × multiplier, e.g. 22 × 100 = 2200.0. The normalized value then
             // divides by vdivisoreUnita, so 124000 / 1000 gives 124 Kohm.
             vresistorValue =((vring1Value.toInt() * 100 + vring2Value.toInt() * 10 + vring3Value.toInt()) * vringMValue)
             // Parses the same digit string; the first band is never zero, so for 5/6 bands the
             // number always has three digits, which the substring(2,3) in validateSerie depends
             // on.
             vresistorValidate =vresistorString.toInt()
        }else {             // calcolare il valore della resistenza a 4 anelli
             vresistorValue = (vring1Value.toInt() * 10 + vring2Value.toInt()) * vringMValue
             vresistorValidate =vresistorString.toInt()
        }

        // normalizzo il valore della resistenza

            vresistorNormalizedValue =vresistorValue.div(vdivisoreUnita)

        //calcola i valori da visualizzare

        minmaxvalue()
        // minmaxvalue must follow the normalization because the bounds use the normalized value.
        // validateSerie sets vtxtSerieResultString, the text colour and the icon, which the writes
        // below use, so both run before anything is displayed.
        validateSerie()

        // visualizza valori iniziali

        val decimalNotZero = DecimalFormat("0.##")
        // "0.##" prints the value and tolerance with at most two decimals and no trailing zeros
        // (5.0 becomes "5"). "0.###" prints the bounds, which can gain a digit from the
        // percentage: 2.2 at 5% gives 2.09 and 2.31.
        val decimal = DecimalFormat("0.###")

        // Only the 6-band layout adds a second line with vringCTValue and the unita_temp text.
        if(vring !=6) {   //visualizza valore
            vtxtR.setText( "${resources.getText( R.string.result_resistor)} ${resources.getText(R.string.result_uguale)} ${decimalNotZero.format(vresistorNormalizedValue)} $vunita   +/- ${ decimalNotZero.format(vringTValue)}%")
        }
        else {      //visualizza valore + coefficiente di temperatura
            vtxtR.setText( "${resources.getText( R.string.result_resistor)} ${resources.getText(R.string.result_uguale)} ${decimalNotZero.format(vresistorNormalizedValue)} $vunita   +/- ${decimalNotZero.format(vringTValue)}%\n $vringCTValue ${resources.getText(R.string.unita_temp)}")
        }



        vtxtSerie.setText("${resources.getText(R.string.result_serie)} $vserieString")  // la stringa serie


        // Blank when the value is in the series, since validateSerie leaves the string empty then.
        vtxtSerieResult.setText(vtxtSerieResultString)   //la serie e il nome



        // Bounds are printed in the same unit as the value because they come from the normalized
        // value.
        vtxtMinMax.text="${resources.getText( R.string.result_min)} ${resources.getText(R.string.result_uguale)} ${decimal.format(vminResistor)} $vunita \n ${resources.getText( R.string.result_max)} ${resources.getText(R.string.result_uguale)} ${decimal.format(vmaxResistor)} $vunita"


        // The share text is taken from what was just displayed, so it always matches the screen
        // after the latest value() call.
        vshareResistor =(vtxtR.text.toString()+"\n"+vtxtSerie.text.toString())


        // fine
    }


//fine metodo


/** minmaxvalue: calcola i valori minimo e massimo della resistenza

 */


private fun minmaxvalue() {

    // trova il valore minimo e massimo della resistenza normalizzata

    vminResistor =(vresistorNormalizedValue - (vresistorNormalizedValue * vringTValue) / 100)
    // Both bounds are value ∓ value·tolerance/100. Example: 6 bands 3,6,5 at ×10000 give 3650000 /
    // 10^6 = 3.65 Mohm; at 2% the offset is 0.073, so min is 3.577 and max is 3.723.
    vmaxResistor =(vresistorNormalizedValue + (vresistorNormalizedValue * vringTValue) / 100)

// fine
}



/** metodo validateSerie: crea la lista corretta, estrae la resistenza , controlla se è presente nella lista
 */

private fun validateSerie() {
    //crea la lista in base alla toll
    if (vringTValue == (20.0)) {
        // The tolerance picks the list: 20 gives E6, 10 E12, 5 E24, 2 E48, 1 E96, and 0.5, 0.25,
        // 0.1 or 0.05 give E192; any other value falls back to E24. Exact == on doubles matches
        // because vringTValue is only assigned from these same literals.
        vlist =(resources.getStringArray(R.array.E6).toList())
    }else if (vringTValue == (10.0)) {
        vlist =(resources.getStringArray(R.array.E12).toList())
    }else if (vringTValue == (5.0)) {
        vlist =(resources.getStringArray(R.array.E24).toList())
    }else if (vringTValue == (2.0)) {
        vlist =(resources.getStringArray(R.array.E48).toList())
    }else if (vringTValue == (1.0)) {
        vlist =(resources.getStringArray(R.array.E96).toList())
    }else if (vringTValue == (0.5) || vringTValue == (0.25)|| vringTValue == (0.1)|| vringTValue == (0.05)) {
        vlist =(resources.getStringArray(R.array.E192).toList())
    }else {
        vlist =(resources.getStringArray(R.array.E24).toList())
    }


    //controlla se la resistenza è presente nella lista

    val resist=vlist.singleOrNull { it == vresistorValidate.toString() }

    // resist is non-null only when exactly one entry equals the digits as text, since singleOrNull
    // gives null both for no match and for several. A zero digit value is checked first and marked
    // as not in series.
    if (vresistorValidate ==0) {  //la resistenza è zero
        vtxtSerieResultString =""
        vtxtSerieResultString=resources.getText(R.string.result_serie_Error).toString()
        vtxtSerieResult.setTextColor(ContextCompat.getColor(context!!,R.color.txtErrorColor))
        vresistorInSerie = 0 //la resistenza non è compatibile
    }
    else if (resist != null) {            //ha trovato la resistenza nella lista ed è valida
        // In series: the message is cleared; the text colour is left as it was, but the text is
        // empty.
        vtxtSerieResultString =""
        vresistorInSerie = 1 //la resistenza è compatibile
    }
    else {    //deve capire quali sono le liste che contengono la resistenza
        // Not in the chosen list: the code now builds a hint naming the series that do hold these
        // digits, starting with the largest series.
        vresistorInSerie = 0 //la resistenza non è compatibile
        // determino la lista che contiene, inizio da E96 <> E192 a salire a E6



                    if (vring !=4) {    //errore a 5/6 ring

                        // 5/6 bands: the three digits are tried in E96 and then in E192, and the
                        // first list that contains them sets the message.
                        if (resources.getStringArray(R.array.E96).toList().singleOrNull{ it == vresistorValidate.toString() }!=null) {
                            vmsgError =resources.getString(R.string.msg_error_E96E192)
                        }
                        else if (resources.getStringArray(R.array.E192).toList().singleOrNull{ it == vresistorValidate.toString() }!=null) {
                            vmsgError =resources.getString(R.string.msg_error_E192)
                        }
                        else {

                             // Otherwise the third digit is read. If it is zero, the first two
                             // digits may be a two-digit series value: 470 gives "47", which is
                             // tried in E6, then E12, then E24, and the first list holding it
                             // decides the message. A nonzero third digit gives the Eout message.
                             when (vresistorValidate.toString().substring(2,3).toInt()) {

                                0 -> {
                                    // The when with in-branches tests the lists in the written
                                    // order, so a value found in E6 never reaches the E12 or E24
                                    // messages.
                                    when ((vresistorValidate/10).toString()) {

                                        in resources.getStringArray(R.array.E6).toList() -> {
                                                vmsgError =resources.getString(R.string.msg_error_E6E12E24)
                                            }
                                        in resources.getStringArray(R.array.E12).toList() -> {
                                                vmsgError =resources.getString(R.string.msg_error_E12E24)
                                            }
                                        in resources.getStringArray(R.array.E24).toList() -> {
                                                vmsgError =resources.getString(R.string.msg_error_E24)

                                            }
                                        else -> vmsgError =resources.getString(R.string.msg_error_Eout)
                                        }
                                    }
                                else -> vmsgError =resources.getString(R.string.msg_error_Eout)
                                }
                            }
                        }
            else {  //errore a 4 ring

                // 4 bands: the two digits are tried in E12 and E24, then the digits ×10 are tried
                // in the three-digit series E48, E96 and E192, e.g. 22 is looked up as "220"; Eout
                // is used when none match.
                if (resources.getStringArray(R.array.E12).toList().singleOrNull{ it == vresistorValidate.toString() }!=null) {
                    vmsgError =resources.getString(R.string.msg_error_E12E24)
                }
                else if (resources.getStringArray(R.array.E24).toList().singleOrNull{ it == vresistorValidate.toString() }!=null) {
                    vmsgError =resources.getString(R.string.msg_error_E24)
                }
                // cerca il valore x10 nelle serie a tre cifre
                else if (resources.getStringArray(R.array.E48).toList().singleOrNull{ it == (vresistorValidate* 10).toString() }!=null) {
                    vmsgError =resources.getString(R.string.msg_error_E48E96E192)
                }
                else if (resources.getStringArray(R.array.E96).toList().singleOrNull{ it == (vresistorValidate* 10).toString() }!=null) {
                    vmsgError =resources.getString(R.string.msg_error_E96E192)
                }
                else if (resources.getStringArray(R.array.E192).toList().singleOrNull{ it == (vresistorValidate*10).toString() }!=null) {
                    vmsgError =resources.getString(R.string.msg_error_E192)
                }
                else {
                    vmsgError =resources.getString(R.string.msg_error_Eout)
                }

            }

            // Error text is the result_serie_Error title, a blank line and the hint; vmsgError is
            // otherwise only cleared by reset.
            vtxtSerieResultString="${resources.getText(R.string.result_serie_Error)}" +"\n\n"+ vmsgError

            vtxtSerieResult.setTextColor(ContextCompat.getColor(context!!,R.color.txtErrorColor))
            }
            // The info icon follows the verdict, using the "out" drawable whenever the digits were
            // not found.
            if (vresistorInSerie != 1) {
                vinfoSerie.setImageResource(R.drawable.ic_action_infoserie_out)
            }
            else {
                vinfoSerie.setImageResource(R.drawable.ic_action_infoserie)
            }
}

/**
        share: condivide i risultati tra varie app
 */

private fun share() {
    // Sends vshareResistor as plain text with share_object as the subject, through a chooser
    // titled with the share string so the user picks the target app.
    val shareIntent = Intent()
    shareIntent.action=Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT,vshareResistor)
    shareIntent.putExtra(Intent.EXTRA_SUBJECT,resources.getString(R.string.share_object))
    shareIntent.type = "text/plain"
    startActivity(Intent.createChooser(shareIntent,resources.getString(R.string.share)))
}
// fine


/**
 *  reset: resetta tutti gli input e i calcoli
 */

private fun reset() {

    //impostazioni iniziali dei spinner e campi di anello1-3 e coefficiente di temperatura
     vring1Item=0
     // Restores bands 1, 0, 0 at ×1 in ohm and the temperature coefficient item 0 (100), the same
     // start the fields are declared with.
     vring2Item=0
     vring3Item=0
     vringMItem=0
     vringCTItem=0
     vringCTValue=100
     vring1Value=1.0
     vring2Value=0.0
     vring3Value=0.0
    //impostazioni iniziali dei campi moltiplicatore-unità
     vringMValue=1.0
     vunita="ohm"
     vdivisoreUnita=1.0
     //impostazioni iniziali dei spinner e campi tolleranza-serie

    if (vring != 4) {   // valori iniziali a 5/6 anelli
         // The default tolerance depends on the current band count: 5/6 bands get item 0, 1% and
         // E96; 4 bands get item 2, 5% and E24. vring and the radio buttons are left unchanged.
         vringTItem =0
         vringTValue =1.0
         vserieString ="E96"
        }
    else {              // valori iniziali a 4 anelli
         vringTItem =2
         vringTValue =5.0
         vserieString ="E24"
        }
     vmsgError =""

    // Repaint and recompute with the defaults, then clear the preset step counter.
    reloadColorRing()
    value()
    vscreenshot =0
}

/**
 *  reloadColorRing: cambiare il colore di sfondo dei pulsanti degli anelli
 *
 */

private fun reloadColorRing() {


    // The first band's index 0 is brown because its list starts at digit 1; the second and third
    // bands start at black for 0, following the usual resistor colour order.
    when (vring1Item) {
        0-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_marrone))
        1-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_rosso))
        2-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_arancio))
        3-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_giallo))
        4-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_verde))
        5-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_blu))
        6-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_viola))
        7-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_grigio))
        else-> vbnRing1.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_bianco))
    }

    when (vring2Item) {
        0-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_nero))
        1-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_marrone))
        2-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_rosso))
        3-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_arancio))
        4-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_giallo))
        5-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_verde))
        6-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_blu))
        7-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_viola))
        8-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_grigio))
        else-> vbnRing2.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_bianco))

    }

    when (vring3Item) {
        0-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_nero))
        1-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_marrone))
        2-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_rosso))
        3-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_arancio))
        4-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_giallo))
        5-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_verde))
        6-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_blu))
        7-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_viola))
        8-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_grigio))
        else-> vbnRing3.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_bianco))
    }

    // Multiplier and tolerance colours use different tables by band count, matching the two dialog
    // arrays: with 5/6 bands gold is item 10 and silver item 11, with 4 bands gold is 8 and silver
    // the rest.
    if (vring!=4) {
        when (vringMItem) {
            0-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_nero))
            1-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_marrone))
            2-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_rosso))
            3-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_arancio))
            4-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_giallo))
            5-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_verde))
            6-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_blu))
            7-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_viola))
            8-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_grigio))
            9-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_bianco))
            10 -> vbnRingM.setBackgroundResource(R.drawable.gold)
            else -> vbnRingM.setBackgroundResource(R.drawable.silver)
        }

        // 5/6-band tolerance colours follow the dialog order: brown 1%, red 2%, green 0.5%, blue
        // 0.25%, violet 0.1% and grey 0.05%.
        when (vringTItem) {
            0-> vbnRingT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_marrone))
            1-> vbnRingT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_rosso))
            2-> vbnRingT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_verde))
            3-> vbnRingT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_blu))
            4-> vbnRingT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_viola))
            else-> vbnRingT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_grigio))
        }
    }else {
        when (vringMItem) {
            0-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_nero))
            1-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_marrone))
            2-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_rosso))
            3-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_arancio))
            4-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_giallo))
            5-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_verde))
            6-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_blu))
            7-> vbnRingM.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_viola))
            8 -> vbnRingM.setBackgroundResource(R.drawable.gold)
            else -> vbnRingM.setBackgroundResource(R.drawable.silver)
        }

        // 4-band tolerance: item 0 (20%) uses the ring_color_assente colour, item 1 (10%) silver
        // and item 2 (5%) gold.
        when (vringTItem) {
            0-> vbnRingT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_assente))
            1-> vbnRingT.setBackgroundResource(R.drawable.silver)
            else-> vbnRingT.setBackgroundResource(R.drawable.gold)
        }
    }

    // Temperature coefficient colours by index: brown, red, orange, yellow, blue, then violet for
    // the last entry.
    when (vringCTItem) {
        0-> vbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_marrone))
        1-> vbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_rosso))
        2-> vbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_arancio))
        3-> vbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_giallo))
        4-> vbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_blu))
        else-> vbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!,R.color.ring_color_viola))
   }

}
// fine


        /**
         *  resistorConstructor: avvia i rispettivi metodi una volta selezionato il radioButton
         * in base all'input setta i valori in automatico.
         *
         */


private fun resistorConstructor() {

    // Switching to 4 bands: ×0.1 and ×0.01 move to items 8 and 9, and ×10^8 or ×10^9, which the
    // 4-band list lacks, fall back to item 0 at ×1. The value checks run before the index checks,
    // so a remapped item 8 or 9 is not touched again.
    if (vrbn4.isChecked) {

    /********** dal 5° anello al 4° ring **********/

            if (vringMValue == 0.1) {
                vringMItem=8
                vringMValue=0.1
                vunita="ohm"
                vdivisoreUnita=1.0
                }
            if (vringMValue == 0.01) {
                vringMItem=9
                vringMValue=0.01
                vunita="ohm"
                vdivisoreUnita=1.0
                }
            if (vringMValue == 100000000.0 || vringMValue == 1000000000.0) {
                vringMItem=0
                vringMValue=1.0
                vunita="ohm"
                vdivisoreUnita=1.0
                }
            // Items 1, 4 and 7 keep their index but change unit, because only there do the two
            // tables differ: item 4 (×10000) is Mohm with three digits but Kohm with two.
            if (vringMItem ==1) {
                vringMValue=10.0
                vunita="ohm"
                vdivisoreUnita=1.0
            }
            if (vringMItem ==4) {
                vringMValue=10000.0
                vunita="Kohm"
                vdivisoreUnita=1000.0
            }
            if (vringMItem ==7) {
                vringMValue=10000000.0
                vunita="Mohm"
                vdivisoreUnita=1000000.0
            }
        // The tolerance is always reset because the 5/6-band tolerance items have no counterpart
        // in the three-entry 4-band list; vring is set last.
        vringTItem=2
        vringTValue=5.0
        vserieString="E24"
        vring =4

        }


    // Switching to 5 bands: the tolerance is reset to 1%/E96 only when coming from 4 bands. vring
    // still holds the old count here because each block updates it last, so a 5↔6 switch keeps the
    // tolerance.
    if (vrbn5.isChecked) {

        /********** dal 6° anello al 5° ring **********/

            if (vring ==4) {
                vringTItem=0
                vringTValue=1.0
                vserieString="E96"
                }
            // ×0.1 and ×0.01 go back to items 10 and 11, and items 1, 4 and 7 get the three-digit
            // units; every other item means the same in both tables.
            if (vringMValue == 0.1) {
                vringMItem=10
                vringMValue=0.1
                vunita="ohm"
                vdivisoreUnita=1.0
                }
            if (vringMValue == 0.01) {
                vringMItem=11
                vringMValue=0.01
                vunita="ohm"
                vdivisoreUnita=1.0
                }
            if (vringMItem ==1) {
                vringMValue=10.0
                vunita="Kohm"
                vdivisoreUnita=1000.0
            }
            if (vringMItem ==4) {
                vringMValue=10000.0
                vunita="Mohm"
                vdivisoreUnita=1000000.0
            }
            if (vringMItem ==7) {
                vringMValue=10000000.0
                vunita="Gohm"
                vdivisoreUnita=1000000000.0
            }
            vring=5
    }

    // Switching to 6 bands uses the same remapping as 5 bands; only the count differs, which makes
    // the temperature-coefficient band visible.
    if (vrbn6.isChecked) {
        /********** dal 5-4° ring al 6° anello **********/

            if (vring ==4) {
                vringTItem=0
                vringTValue=1.0
                vserieString="E96"
                }
            if (vringMValue == 0.1) {
                vringMItem=10
                vringMValue=0.1
                vunita="ohm"
                vdivisoreUnita=1.0
                }
            if (vringMValue == 0.01) {
                vringMItem=11
                vringMValue=0.01
                vunita="ohm"
                vdivisoreUnita=1.0
                }
            if (vringMItem == 1) {
                vringMValue=10.0
                vunita="Kohm"
                vdivisoreUnita=1000.0
            }
            if (vringMItem ==4) {
                vringMValue=10000.0
                vunita="Mohm"
                vdivisoreUnita=1000000.0
            }
            if (vringMItem == 7) {
                vringMValue=10000000.0
                vunita="Gohm"
                vdivisoreUnita=1000000000.0
                }
            vring=6
        }

    // Repaint and recompute with the remapped state first, then show or hide the band buttons for
    // the new count.
    reloadColorRing()
    value()
    reloadResistorContructor()

    }
// fine

    /**
     * reloadResistorContructor
     */

private fun reloadResistorContructor() {

        // With 4 bands the third and temperature buttons are hidden, with 5 only the third is
        // shown, and with 6 both are shown; the radio button of the current count is drawn bold. A
        // null count changes nothing.
        if (vring == 4)
        {
            vbnRing3.visibility = View.GONE
            vbnRingCT.visibility = View.GONE
            vrbn4.setTypeface(null, Typeface.BOLD)
            vrbn5.setTypeface(null, Typeface.NORMAL)
            vrbn6.setTypeface(null, Typeface.NORMAL)
        }
        if (vring == 5) {
            vbnRing3.visibility = View.VISIBLE
            vbnRingCT.visibility = View.GONE
            vrbn4.setTypeface(null, Typeface.NORMAL)
            vrbn5.setTypeface(null, Typeface.BOLD)
            vrbn6.setTypeface(null, Typeface.NORMAL)
        }

        if (vring == 6) {

            vbnRing3.visibility = View.VISIBLE
            vbnRingCT.visibility = View.VISIBLE
            vrbn4.setTypeface(null, Typeface.NORMAL)
            vrbn5.setTypeface(null, Typeface.NORMAL)
            vrbn6.setTypeface(null, Typeface.BOLD)
        }

    }

// fine


private fun venablescreen(type: Int, quantity: Int, toast: Boolean) {


    // The counter is incremented before dispatch, so the first call runs step 1. Types 1, 2 and 3
    // choose a preset routine; any other type only counts.
    vscreenshot++

    when(type) {
        1 -> vscreenshotP()

        2 -> vscreenshotT7()

        3 -> vscreenshotT10()

    }
    if (toast){
        Toast.makeText(context!!,
            "Screenshot: $vscreenshot",
            Toast.LENGTH_SHORT).show()
    }
    // On reaching quantity the counter wraps to 0, so the next call starts again at step 1.
    if (vscreenshot ==quantity) {
        vscreenshot =0
    }
}

private fun vscreenshotP() {

    // Each step sets vring and its radio button and runs resistorConstructor on the old state,
    // then overwrites every band field with the preset, so the remapping cannot alter it. A step
    // without a case only redraws.
    when (vscreenshot) {

        // Bands 2,2 at ×100 give 2200 ohm, shown as 2.2 Kohm at 5% in E24; the third band is
        // ignored with 4 bands.
        1-> {
            vring=4
            vrbn4.isChecked=true
            resistorConstructor()
            vring1Item=1
            vring1Value=2.0
            vring2Item=2
            vring2Value=2.0
            vring3Item=0
            vring3Value=0.0
            vringMItem=2
            vringMValue=100.0
            vunita="Kohm"
            vdivisoreUnita=1000.0
            vringTItem=2
            vringTValue=5.0
            vserieString="E24"
            vringCTItem=0
            vringCTValue=100
        }

        // Bands 1,2,4 at ×1000 give 124 Kohm; at 0.25% the offset is 0.31, so the bounds are
        // 123.69 and 124.31, checked against E192.
        2-> {
            vring=5
            vrbn5.isChecked=true
            resistorConstructor()
            vring1Item=0
            vring1Value=1.0
            vring2Item=2
            vring2Value=2.0
            vring3Item=4
            vring3Value=4.0
            vringMItem=3
            vringMValue=1000.0
            vunita="Kohm"
            vdivisoreUnita=1000.0
            vringTItem=3
            vringTValue=0.25
            vserieString="E192"
            vringCTItem=0
            vringCTValue=100
        }

        // Bands 3,6,5 at ×10000 give 3.65 Mohm at 2% in E48, with the temperature line for
        // coefficient 100.
        3-> {
            vring=6
            vrbn6.isChecked=true
            resistorConstructor()
            vring1Item=2
            vring1Value=3.0
            vring2Item=6
            vring2Value=6.0
            vring3Item=5
            vring3Value=5.0
            vringMItem=4
            vringMValue=10000.0
            vunita="Mohm"
            vdivisoreUnita=1000000.0
            vringTItem=1
            vringTValue=2.0
            vserieString="E48"
            vringCTItem=0
            vringCTValue=100
        }
    }

    // The final repaint and recompute are what display the preset just loaded.
    reloadColorRing()
    value()
}

private fun vscreenshotT7() {

    // Only step 1 is defined here, loading the same 2.2 Kohm 5% preset as the first routine.
    when (vscreenshot) {

        1-> {
            vring=4
            vrbn4.isChecked=true
            resistorConstructor()
            vring1Item=1
            vring1Value=2.0
            vring2Item=2
            vring2Value=2.0
            vring3Item=0
            vring3Value=0.0
            vringMItem=2
            vringMValue=100.0
            vunita="Kohm"
            vdivisoreUnita=1000.0
            vringTItem=2
            vringTValue=5.0
            vserieString="E24"
            vringCTItem=0
            vringCTValue=100
        }
    }

    reloadColorRing()
    value()
}

private fun vscreenshotT10() {

    when (vscreenshot) {

        // Bands 5,6 at ×10 give 560 ohm; at 10% the bounds are 504 and 616, in E12.
        1-> {
            vring=4
            vrbn4.isChecked=true
            resistorConstructor()
            vring1Item=4
            vring1Value=5.0
            vring2Item=6
            vring2Value=6.0
            vring3Item=0
            vring3Value=0.0
            vringMItem=1
            vringMValue=10.0
            vunita="ohm"
            vdivisoreUnita=1.0
            vringTItem=1
            vringTValue=10.0
            vserieString="E12"
            vringCTItem=0
            vringCTValue=100
        }

        // Bands 4,7,5 at ×1 give 475 ohm; at 1% the bounds are 470.25 and 479.75, in E96.
        2-> {
            vring=5
            vrbn5.isChecked=true
            resistorConstructor()
            vring1Item=3
            vring1Value=4.0
            vring2Item=7
            vring2Value=7.0
            vring3Item=5
            vring3Value=5.0
            vringMItem=0
            vringMValue=1.0
            vunita="ohm"
            vdivisoreUnita=1.0
            vringTItem=0
            vringTValue=1.0
            vserieString="E96"
            vringCTItem=0
            vringCTValue=100
        }
    }

    // Redraws with the preset values set above.
    reloadColorRing()
    value()
}


}
