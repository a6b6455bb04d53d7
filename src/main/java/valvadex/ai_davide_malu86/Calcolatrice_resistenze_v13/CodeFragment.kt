/*
 * Converts a resistance typed in ohm, Kohm, Mohm or Gohm into the colour rings of a four-, five-
 * or six-ring resistor. It checks the ring digits against the E-series list chosen by the
 * tolerance and shows the value, its min/max range and whether it belongs to its series.
 * onViewCreated binds the views and sets the defaults (four rings, E24, 5%, no temperature
 * coefficient, ohm), and onResume wires the dialogs, ring buttons and keyboard actions. A
 * calculation runs ccolor, which calls ccalcola to split the value into ring codes, then
 * cfinalFour or cfinalFive on success or cviewErrorMess on failure, and finally ccheckErrorType,
 * which either writes the result through cwriteValueOK or resets the screen and opens an error
 * dialog. Every step reads and writes the fragment's shared mutable fields, chiefly cring,
 * cserieItem, cvalueRingT, cunitItem, the ring codes and cerrorType, and every helper dereferences
 * views bound in onViewCreated, so none may run before it.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Keeps all screen state in the fields below; none of the lifecycle methods reads or writes
 * savedInstanceState. onCreate, onCreateView, onViewCreated and onResume run in that order, and
 * the listeners attached in onResume use the views bound in onViewCreated.
 */
class CodeFragment : Fragment() {

    /**
     * Button of the first digit ring; its code lives in cvalueRing1, and creloadColorRing repaints
     * it from that code.
     */
    private lateinit var cbnRing1: Button
    private lateinit var cbnRing2: Button
    /**
     * Third digit ring; cresistorConstructor hides it on four rings and shows it on five or six.
     */
    private lateinit var cbnRing3: Button
    /**
     * Multiplier ring; tapping cycles cvalueRingM, and creloadColorRing derives the unit label,
     * the multiplier factor and the unit divisor from that code.
     */
    private lateinit var cbnRingM: Button
    /**
     * Tolerance ring; a tap toggles cvalueRingT between 5.0 and the percent of the selected
     * series.
     */
    private lateinit var cbnRingT: Button
    /**
     * Temperature-coefficient ring, visible only on five or six rings.
     */
    private lateinit var cbnRingCT: Button
    /**
     * Input field; ccolor parses its text as a Double in the unit indexed by cunitItem each time
     * it runs.
     */
    private lateinit var cetValue: EditText
    /**
     * Calcola button; the text watcher enables it only while the field is non-empty, and
     * cunitTextColorChange colours the unit label from its enabled state.
     */
    private lateinit var cbnCalcola: Button
    /**
     * Info icon; cvalidateSerie picks its image from cresistorInSerie, and a tap opens the
     * nearest-series dialog.
     */
    private lateinit var cinfoSerie: ImageView
    /**
     * Result line with value, tolerance and, on six rings, the ppm coefficient; ccheckErrorType
     * copies its text into the share text.
     */
    private lateinit var ctxtR: TextView
    private lateinit var ctxtSerie: TextView
    /**
     * Series status line; on success cwriteValueOK writes ctxtSerieResultString into it.
     */
    private lateinit var ctxtSerieResult: TextView
    private lateinit var ctxtMinMax: TextView
    /**
     * Coefficient text: cfinalFive fills it, and chideResistor and cviewErrorMess clear it.
     */
    private lateinit var ctxtCT: TextView
    /**
     * Result block; errors set it GONE through chideResultLayouts, and a success sets it VISIBLE
     * through cshowResistor.
     */
    private lateinit var clayoutresult: View
    /**
     * Ring block; ccolor and cfinalFour bring it to the front, while chideResistor and
     * cviewErrorMess bring the result block in front instead.
     */
    private lateinit var clayoutresistor: View

    /**
     * Typed value after parsing. cwriteValueOK later replaces it with the ohm value rebuilt from
     * the ring codes, and the info dialog shows whichever was stored last.
     */
    private var cresistorValue: Double? = 10.0
    /**
     * Lower bound of the tolerance range, in the unit of cstringUnita; cminmaxvalue writes it.
     */
    private var cminResistor: Double? = 0.0
    /**
     * Upper bound of the tolerance range, in the same unit as the lower one.
     */
    private var cmaxResistor: Double? = 0.0
    /**
     * Ring value divided by cdivisoreUnita, for example 4700 ohm / 1000 = 4.7 in Kohm.
     */
    private var cresistorNormalizedValue: Double? = 0.0
    /**
     * Unit label that matches the multiplier code; creloadColorRing sets it.
     */
    private var cstringUnita: String = "ohm"
    /**
     * Divisor that turns ohms into the unit of cstringUnita: 1, 1000, 1e6 or 1e9.
     */
    private var cdivisoreUnita: Double? = 1.0
    /**
     * Coefficient in ppm per °C chosen in the CT dialog: 0, 10, 15, 25, 50 or 100.
     */
    private var cringCTValue: Int? = 0
    /**
     * Number of rings, 4, 5 or 6. It decides the digit count in ccalcola, the multiplier table in
     * creloadColorRing and the views cresistorConstructor shows.
     */
    private var cring: Int? = null
    /**
     * Digit code 0–9 of the first ring; the ring listeners cycle it, and assignColorRingsRound
     * sets it from the computed mantissa.
     */
    private var cvalueRing1: Int? = null
    private var cvalueRing2: Int? = null
    /**
     * Digit code of the third ring; only five or six rings use it in the value.
     */
    private var cvalueRing3: Int? = null
    /**
     * Multiplier code: 0–9 are powers of ten, followed by gold and silver codes that depend on
     * cring (8 and 9 on four rings, 10 and 11 on more).
     */
    private var cvalueRingM: Int? = null
    /**
     * Code that the CT button cycles from 0 to 4; chideResistor puts it back to 0 on five or more
     * rings.
     */
    private var cvalueRingCT: Int? = 0
    /**
     * Holds the tolerance percent, 5.0 by default, as set by the series dialog or the T ring.
     */
    private var cvalueRingT: Double? = 5.0
    /**
     * Label text of the coefficient choice; cresistorConstructor resets it on four rings.
     */
    private var cctString: String? = null
    /**
     * Index chosen in the CT dialog: 0 means no coefficient and 1–5 a ppm value. It picks the CT
     * ring colour and the label.
     */
    private var cctItem: Int? = null
    private var cserieString: String? = null
    /**
     * Index chosen in the series dialog: 0 E6, 1 E12, 2 E24, 3 E48, 4 E96, 5–8 the E192
     * tolerances. Ring layout, unit dialog, tolerance toggle and error dialogs branch on it.
     */
    private var cserieItem: Int? = null
    /**
     * Unit index: 0 ohm, 1 Kohm, 2 Mohm, 3 Gohm. ccalcola multiplies the typed value by 1000
     * raised to this index.
     */
    private var cunitItem: Int? = null
    private var cpositionPoint: Int? = null
    /**
     * Text sent by the share action; ccheckErrorType fills it only for error type 0 and empties it
     * otherwise.
     */
    private var cshareResistor: String = ""
    /**
     * 1 when the last result was found in its series list. 0 when it was not, or after the greyed
     * unit-label tap. -1 when no valid result is shown. The share action requires 1.
     */
    private var cresistorInSerie: Int? = 1
    /**
     * Reference to the last snackbar built; each new message replaces it.
     */
    private var csnackBar: Snackbar? = null
    /**
     * Coefficient label that opens the CT dialog; cresistorConstructor hides it on four rings.
     */
    private var cselectCt: TextView? = null
    private var ctxtSerieSelect: TextView? = null
    /**
     * Unit label; its colour also works as a state flag that the label's own click listener reads.
     */
    private var ctxtUnitSelect: TextView? = null
    /**
     * Result code that ccheckErrorType reads: 0 shows the result, and every other value picks an
     * error branch.
     */
    private var cerrorType: Int? = 0
    /**
     * Colour name written by the cgetColor functions.
     */
    private var ctxtColorRing: String = ""
    /**
     * Series list that cvalidateSerie loads according to cvalueRingT; ccalcola looks the mantissa
     * up in it.
     */
    private var clist: List<String> = listOf("")
    /**
     * Ring digits joined as text, for example "470".
     */
    private var cresistorString: String = "10"
    /**
     * Series status that cvalidateSerie writes: empty when the value is found, otherwise the error
     * heading followed by cmsgError.
     */
    private var ctxtSerieResultString: String = ""
    /**
     * Message for the current error, written by ccalcola and cvalidateSerie.
     */
    private var cmsgError: String = ""
    /**
     * Counter that cenablescreen advances; while it is non-zero, a parse error on Calcola shows no
     * snackbar.
     */
    private var cscreenshot: Int? = 0
    /**
     * Ring digits as an integer: the key that cvalidateSerie and the error dialogs search the
     * series lists with.
     */
    private var cresistorValidate: Int? = 10
    /**
     * Factor applied to the ring digits in cwriteValueOK; creloadColorRing sets it from the
     * multiplier code.
     */
    private var cvalueMolt: Double? = 1.0
    /**
     * Series name shown on the result line and in the info dialog.
     */
    private var cserieResultString: String = "E24"
    private var ccurrentString: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag, the menu inflated in onCreateOptionsMenu is not added for this
        // fragment, and onOptionsItemSelected receives nothing.
        setHasOptionsMenu(true)


    }

    /**
     * Only inflates the layout; onViewCreated looks the views up once this has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_valuetocode, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu, menu)
        // The colour-table entry is hidden on this screen.
        menu.findItem(R.id.action_table).isVisible = false
    }

    /**
     * Returns true for every item, including unknown ones, whose super result is ignored.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_share -> {
                // Sharing goes ahead only when the last result was found in its own series;
                // otherwise a long snackbar explains the refusal.
                if (this.cresistorInSerie == 1)
                    cshare()
                else {
                    csnackBar = Snackbar.make( requireActivity().findViewById(R.id.rootvalue_layout),  resources.getString(R.string.msg_share_error), Snackbar.LENGTH_LONG)
                    csnackBar!!.show()
                }
                return true
            }
            R.id.action_table -> {
                val intent = Intent(context, TablecolorsActivity::class.java)
                // Passes the current ring count to the table activity as the "ringNumber" extra.
                intent.putExtra("ringNumber", cring)
                startActivity(intent)
                return true
            }
            R.id.action_reset -> {
                // creset restores the default series, rings, unit and text and then recomputes
                // "10".
                creset()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
                return true
            }
        }

    }

    /**
     * Binds every view and sets the defaults. The calls at the end need this order, because
     * cresistorConstructor and chideResistor dereference the selector views and cserieItem
     * assigned above them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cbnRing1 = view.findViewById(R.id.c_button1)
        cbnRing2 = view.findViewById(R.id.c_button2)
        cbnRing3 = view.findViewById(R.id.c_button3)
        cbnRingM = view.findViewById(R.id.c_button4)
        cbnRingT = view.findViewById(R.id.c_button5)
        cbnRingCT = view.findViewById(R.id.c_button6)
        cetValue = view.findViewById(R.id.c_editText)
        cbnCalcola = view.findViewById(R.id.c_button7)
        cinfoSerie = view.findViewById(R.id.c_imageInfo)
        ctxtR = view.findViewById(R.id.c_tV_resistor)
        ctxtSerie = view.findViewById(R.id.c_tV_serie_resistor)
        ctxtSerieResult = view.findViewById(R.id.c_tV_serieResult)
        ctxtMinMax = view.findViewById(R.id.c_tV_MinMax)
        ctxtCT = view.findViewById(R.id.c_textView5)
        clayoutresistor = view.findViewById(R.id.c_CL_ring)
        clayoutresult = view.findViewById(R.id.c_LL_V_result)

        // Four rings is the default and matches the E24 series selected just below.
        cring = 4

        //*** serie di resistori
        ctxtSerieSelect = view.findViewById(R.id.c_tV_serie)
        // Index 2 is E24, which agrees with the 5.0 default of cvalueRingT and the "E24" default
        // of cserieResultString.
        cserieItem = 2
        cserieString = resources.getString(R.string.serie_E24)

        //*** coeff. di temperatura
        cselectCt = view.findViewById(R.id.c_tV_coefTemp)
        cctItem = 0
        cctString = resources.getString(R.string.CT_null)

        //*** unità di misura
        ctxtUnitSelect = view.findViewById(R.id.c_tV_unita)
        cstringUnita = resources.getString(R.string.unita_ohm)
        // Index 0 keeps the typed number in ohms, because ccalcola raises 1000 to it.
        cunitItem = 0

        //*** valore dei ring
        cvalueRing1 = 1
        cvalueRing2 = 0
        cvalueRing3 = 0
        cvalueRingM = 0
        cpositionPoint = -1
        // No result is shown yet, so sharing stays blocked and the info icon keeps its neutral
        // image.
        cresistorInSerie = -1


        //*** bottone Calcola disattivato
        this.cbnCalcola.isEnabled = false

        chideKeyboard()

        // Hides ring3 and the coefficient views for the four-ring default before anything is
        // painted.
        cresistorConstructor()

        // chideResistor sets ring codes 1 and 2 back to 0 right after the lines above set them to
        // 1 and 0; onResume then recomputes them from "10".
        chideResistor()

        // Writes the "....." placeholders using the unit and tolerance just set.
        cwriteValueInit()
    }

    /**
     * Fills the field with "10", computes it and attaches every listener.
     */
    override fun onResume() {
        super.onResume()

        // Calcola is still disabled at this point, so the unit label is greyed.
        cunitTextColorChange()
        // On the first resume no watcher exists yet when this runs, so setting the text fires
        // nothing, and the block after the watcher does the watcher's job by hand.
        this.cetValue.setText("10")
        ccolor()
        this.cetValue.addTextChangedListener(object : TextWatcher { //TextWatcher definisce il comportamento: cosa fare dopo il cambio del testo
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The grey unit colour set here also works as a flag: the unit label's click
                // listener compares its current colour with txtLightColor to choose its branch.
                if (s.toString() == "") {
                    this@CodeFragment.cbnCalcola.isEnabled = false
                    this@CodeFragment.ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(this@CodeFragment.context!!,
                        R.color.txtLightColor
                    ))
                } else {
                    this@CodeFragment.cbnCalcola.isEnabled = true
                    this@CodeFragment.ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(
                        this@CodeFragment.context!!, R.color.txtColor))
                }
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }
        })

        // Repeats the watcher's non-empty branch for text that was set before the watcher existed,
        // then computes the value again.
        if (this.cetValue.text.isNotBlank()) {
            this.cbnCalcola.isEnabled = true
            //se ho valore sulla casella, allora ricalcolo
            this.ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(this.context!!, R.color.txtColor))
            ccolor()
        }
        //listener dei tonchi della tastiera
        this.cetValue.setOnEditorActionListener { v, actionId, event ->
            if((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.action == KeyEvent.ACTION_DOWN
                        && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // If the event is a key-down event on the "enter" button or "ok" button
                ccolor()
                true
            } else {
                // If you've not handled the event, return false
                false
            }
        }

        //*** definizione LISTENERS ***\\

        this.ctxtSerieSelect!!.setOnClickListener {

            // Series dialog. Each choice sets the index, label, tolerance percent and series name
            // together, because cvalidateSerie picks its list from the percent while the ring
            // layout follows cring.
            val builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!, R.style.MyDialogTheme)
            builder.setTitle(R.string.ad_title_serie)
            // The current index is preselected; the lambda receives the index tapped.
            builder.setSingleChoiceItems(R.array.serie, this.cserieItem!!) { dialog, which ->
                when (which) {
                    0 -> {
                        this.cserieItem = 0
                        this.cserieString = resources.getString(R.string.serie_E6)
                        // The three lowest series always use four rings, and cresistorConstructor
                        // then clears any coefficient.
                        this.cring = 4
                        this.cvalueRingT = 20.0
                        this.cserieResultString = "E6"
                    }
                    1 -> {
                        this.cserieItem = 1
                        this.cserieString = resources.getString(R.string.serie_E12)
                        this.cring = 4
                        this.cvalueRingT = 10.0
                        this.cserieResultString = "E12"
                    }
                     2 -> {
                        this.cserieItem = 2
                        this.cserieString = resources.getString(R.string.serie_E24)
                        this.cring = 4
                        this.cvalueRingT = 5.0
                        this.cserieResultString = "E24"
                    }
                    3 -> {
                        this.cserieItem = 3
                        this.cserieString = resources.getString(R.string.serie_E48)
                        this.cvalueRingT = 2.0
                        this.cserieResultString = "E48"
                        // From E48 on, the switch to five rings happens only when no coefficient
                        // is chosen; with a coefficient, cring stays at 6.
                        if (cctItem!=null && cctItem == 0) this.cring = 5
                    }
                    4 -> {
                        this.cserieItem = 4
                        this.cserieString = resources.getString(R.string.serie_E96)
                        this.cvalueRingT = 1.0
                        this.cserieResultString = "E96"
                        if (cctItem!=null && cctItem == 0) this.cring = 5
                    }
                    5 -> {
                        this.cserieItem = 5
                        this.cserieString = resources.getString(R.string.serie_E192_50)
                        this.cvalueRingT = 0.5
                        this.cserieResultString = "E192"
                        if (cctItem!=null && cctItem == 0) this.cring = 5
                    }
                    6 -> {
                        this.cserieItem = 6
                        this.cserieString = resources.getString(R.string.serie_E192_25)
                        this.cvalueRingT = 0.25
                        this.cserieResultString = "E192"
                        if (cctItem!=null && cctItem == 0) this.cring = 5
                    }
                    7 -> {
                        this.cserieItem = 7
                        this.cserieString = resources.getString(R.string.serie_E192_10)
                        this.cvalueRingT = 0.1
                        this.cserieResultString = "E192"
                        if (cctItem!=null && cctItem == 0) this.cring = 5
                    }
                    else -> {
                        // Index 8, and any index beyond the ones above, selects E192 at 0.05%.
                        this.cserieItem = 8
                        this.cserieString = resources.getString(R.string.serie_E192_5)
                        this.cvalueRingT = 0.05
                        this.cserieResultString = "E192"
                        if (cctItem!=null && cctItem == 0) this.cring = 5
                    }
                }
                dialog.dismiss()
                ctextSerieSelect()

                // With Gohm selected (index 3), any series choice puts the unit back to ohm and
                // updates its label.
                if (this.cunitItem!! >= 3) {
                    this.cunitItem = 0 //torna a ohm
                    ctextUnitSelect()
                }

                // Repaints the rings before the layout changes, so the tolerance ring takes the
                // colour of the new series index.
                creloadColorRing()

                cresistorConstructor()

                // Recomputes only when the field holds text; an empty field leaves the previous
                // result on screen.
                if (this@CodeFragment.cetValue.text.isNotBlank())
                    ccolor()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()

        }

        this.cselectCt!!.setOnClickListener {

            val builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!, R.style.MyDialogTheme)
            builder.setTitle(R.string.ad_title_CT)
            // Any index other than 1–5 means no coefficient. That case clears the coefficient and
            // takes a six-ring resistor back to five rings. The other choices store their ppm
            // value in cringCTValue and make the resistor six rings; the tolerance stays the
            // series' own.
            builder.setSingleChoiceItems(R.array.coefTemper, this.cctItem!!) { dialog, which ->
                when (which) {
                    1 -> {
                        this.cctItem = 1
                        this.cctString = resources.getString(R.string.CT_100)
                        this.cringCTValue = 100
                    }
                    2 -> {
                        this.cctItem = 2
                        this.cctString = resources.getString(R.string.CT_50)
                        this.cringCTValue = 50
                    }
                    3 -> {
                        this.cctItem = 3
                        this.cctString = resources.getString(R.string.CT_25)
                        this.cringCTValue = 25
                    }
                    4 -> {
                        this.cctItem = 4
                        this.cctString = resources.getString(R.string.CT_15)
                        this.cringCTValue = 15
                    }
                    5 -> {
                        this.cctItem = 5
                        this.cctString = resources.getString(R.string.CT_10)
                        this.cringCTValue = 10
                    }
                    else -> {
                        this.cctItem = 0
                        this.cctString = resources.getString(R.string.CT_null)
                        this.cringCTValue = 0
                        if (this.cring!! >= 5) this.cring = 5
                    }
                }
                // Any coefficient sets six rings. Nothing is recomputed here, so the shown result
                // changes only at the next calculation.
                if (this.cctItem != 0) this.cring = 6
                dialog.dismiss()
                // Only the label and the ring colours follow the new index; ring visibility is not
                // changed here.
                ctextCTSelect()
                creloadColorRing()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        this.ctxtUnitSelect!!.setOnClickListener {

            // Grey means Calcola is disabled, after an empty field or an earlier greyed tap. That
            // branch dims ring buttons per series and keeps Calcola off; the normal colour opens
            // the unit dialog instead.
            if (this.ctxtUnitSelect!!.currentTextColor == ContextCompat.getColor(this.context!!, R.color.txtLightColor)) {
                // This 0 makes the next Calcola show the msg_else snackbar once and set the flag
                // back to -1.
                this.cresistorInSerie = 0 //la prima volta setto la selezione dell'Unita a false
                //abilito o disabilito i bottoni
                when (this.cserieItem) {
                    0 ->
                        for (postion: Int in listOf(0, 10, 11, 12, 15))
                            resetButton(postion)
                    1 ->
                        for (postion: Int in listOf(10, 11, 12, 14))
                            resetButton(postion)
                    2 ->
                        for (postion: Int in listOf(10, 11, 13, 14))
                            resetButton(postion)
                    3 ->
                        for (postion: Int in listOf(10, 13, 14))
                            resetButton(postion)
                    4 ->
                        for (postion: Int in listOf(10, 13))
                            resetButton(postion)
                    5 ->
                        for (postion: Int in listOf(10, 13))
                            resetButton(postion)
                    6 ->
                        for (postion: Int in listOf(10, 13, 15, 16))
                            resetButton(postion)
                    7 ->
                        for (postion: Int in listOf(10, 13))
                            resetButton(postion)
                    8 ->
                        for (postion: Int in listOf(13))
                            resetButton(postion)
                }
                // With a non-default tolerance only the T text is dimmed; otherwise the CT text is
                // dimmed when there is no coefficient or only four rings.
                if (this.cvalueRingT != null && this.cvalueRingT!! != 5.0)
                    this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.txtLightColor))
                else if (this.cctItem == 0 || this.cring!! <= 4)
                    this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
                this.cbnCalcola.isEnabled = false
                this.ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(this.context!!, R.color.txtLightColor))
            }else {
                // Restores the unit label colour from Calcola's state before the dialog opens.
                cunitTextColorChange()

                val builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!, R.style.MyDialogTheme)
                builder.setTitle(R.string.ad_title_unita)
                    // The item array depends on the series: unita3 for index 6, unita2 from index
                    // 3, unita1 below. The chosen index is stored as it is, so ctextUnitSelect and
                    // ccalcola read position n of each array as ohm, Kohm, Mohm or Gohm.
                    when (this.cserieItem) {
                        6 -> builder.setSingleChoiceItems(R.array.unita3, this.cunitItem!!) { dialog, which ->
                            this.cunitItem = which
                            // Only the label changes; the value is recomputed at the next
                            // calculation with the new power of 1000.
                            ctextUnitSelect()
                            dialog.dismiss()
                        }
                        else -> if (this.cserieItem!! >= 3) builder.setSingleChoiceItems(R.array.unita2, this.cunitItem!!) { dialog, which ->
                            this.cunitItem = which
                            ctextUnitSelect()
                            dialog.dismiss()
                        } else builder.setSingleChoiceItems(R.array.unita1, this.cunitItem!!) { dialog, which ->
                            this.cunitItem = which
                            ctextUnitSelect()
                            dialog.dismiss()
                        }
                    }

                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }

        // Parses the field first. On failure it resets the rings, hides the keyboard and, outside
        // screenshot mode, shows a snackbar, then skips the computation.
        this.cbnCalcola.setOnClickListener {
            try {
                // ccolor reads and parses the field again, so this assignment only decides whether
                // the computation goes ahead.
                this@CodeFragment.cresistorValue = this@CodeFragment.cetValue.text.toString().toDouble()
                //se la R in serie all'opzione di unità cambia, ridò il valore a this.cresistorInSerie = -1 e il snackBar
                if (this@CodeFragment.cresistorInSerie == 0) {
                    // cresistorInSerie is 0 both after the greyed unit-label tap and after a
                    // result outside its series, so either case shows msg_else once and resets the
                    // flag to -1.
                    this.cresistorInSerie = -1
                    csnackBar = Snackbar.make( requireActivity().findViewById(R.id.rootvalue_layout),  resources.getString(R.string.msg_else), Snackbar.LENGTH_SHORT)
                    csnackBar!!.show()
                }
            } catch (e: Exception) {
                // Clears the code so ccheckErrorType reports nothing stale later.
                cerrorType = 0
                chideResistor()
                chideKeyboard()
                if (cscreenshot == 0){ //solo se non sono in screenshot mode
                    csnackBar = Snackbar.make( requireActivity().findViewById(R.id.rootvalue_layout),  resources.getString(R.string.msg_error_value_empty), Snackbar.LENGTH_SHORT)
                    csnackBar!!.show()
                }
                return@setOnClickListener
            }
            // The rings are reset by chideResistor before ccolor rebuilds them from the parsed
            // value. Swapping these two calls would let the reset overwrite the rebuilt rings.
            chideResistor()
            chideKeyboard()
            ccolor()
        }


        // Each tap advances the digit code by one and wraps 9 back to 0; the else also catches
        // null. For example 8 → 9 → 0 → 1. The value itself is recomputed only at the next
        // calculation.
        this.cbnRing1.setOnClickListener {
            when (this.cvalueRing1) {
                0 -> {
                    this.cvalueRing1 = 1
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c1)
                }
                1 -> {
                    this.cvalueRing1 = 2
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c2)
                }
                2 -> {
                    this.cvalueRing1 = 3
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c3)
                }
                3 -> {
                    this.cvalueRing1 = 4
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c4)
                }
                4 -> {
                    this.cvalueRing1 = 5
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c5)
                }
                5 -> {
                    this.cvalueRing1 = 6
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c6)
                }
                6 -> {
                    this.cvalueRing1 = 7
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c7)
                }
                7 -> {
                    this.cvalueRing1 = 8
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c8)
                }
                8 -> {
                    this.cvalueRing1 = 9
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c9)
                }
                else -> {
                    this.cvalueRing1 = 0
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c0)
                }
            }
            // Only refreshes ring visibility for the current cring; no value or colour table is
            // recomputed.
            cresistorConstructor()
        }

        this.cbnRing2.setOnClickListener {
            when (this.cvalueRing2) {
                0 -> {
                    this.cvalueRing2 = 1
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c1)
                }
                1 -> {
                    this.cvalueRing2 = 2
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c2)
                }
                2 -> {
                    this.cvalueRing2 = 3
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c3)
                }
                3 -> {
                    this.cvalueRing2 = 4
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c4)
                }
                4 -> {
                    this.cvalueRing2 = 5
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c5)
                }
                5 -> {
                    this.cvalueRing2 = 6
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c6)
                }
                6 -> {
                    this.cvalueRing2 = 7
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c7)
                }
                7 -> {
                    this.cvalueRing2 = 8
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c8)
                }
                8 -> {
                    this.cvalueRing2 = 9
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c9)
                }
                else -> {
                    this.cvalueRing2 = 0
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c0)
                }
            }

            // Refreshes ring visibility before the result block is hidden below.
            cresistorConstructor()
            // The result shown no longer matches the changed digit, so it is hidden; the rings stay.
            if (this.clayoutresult.visibility == View.VISIBLE)
                this.clayoutresult.visibility = View.GONE
        }

        this.cbnRing3.setOnClickListener {
            when (this.cvalueRing3) {
                0 -> {
                    this.cvalueRing3 = 1
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c1)
                }
                1 -> {
                    this.cvalueRing3 = 2
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c2)
                }
                2 -> {
                    this.cvalueRing3 = 3
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c3)
                }
                3 -> {
                    this.cvalueRing3 = 4
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c4)
                }
                4 -> {
                    this.cvalueRing3 = 5
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c5)
                }
                5 -> {
                    this.cvalueRing3 = 6
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c6)
                }
                6 -> {
                    this.cvalueRing3 = 7
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c7)
                }
                7 -> {
                    this.cvalueRing3 = 8
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c8)
                }
                8 -> {
                    this.cvalueRing3 = 9
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c9)
                }
                else -> {
                    this.cvalueRing3 = 0
                    this.cbnRing3.setBackgroundResource(R.drawable.rounded_c0)
                }
            }
            cresistorConstructor()
        }


        // Multiplier tap sequence: 0 → 1 → … → 9, then 9 goes to 1 rather than 0, so 0 comes back
        // only from code 10 or an unknown code. From code 4 on, the button also gets other
        // drawables, and cpositionPoint changes.
        this.cbnRingM.setOnClickListener {
            when (this.cvalueRingM) {
                0 -> {
                    this.cvalueRingM = 1
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_c1)
                }
                1 -> {
                    this.cvalueRingM = 2
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_c2)
                }
                2 -> {
                    this.cvalueRingM = 3
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_c3)
                }
                3 -> {
                    this.cvalueRingM = 4
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_c__1)
                    this.cpositionPoint = 2
                }
                4 -> {
                    this.cvalueRingM = 5
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_c__2)
                    this.cpositionPoint = 3
                }
                5 -> {
                    this.cvalueRingM = 6
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_c__3)
                    this.cpositionPoint = 4
                }
                6 -> {
                    this.cvalueRingM = 7
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_g)
                    this.cpositionPoint = 0
                }
                7 -> {
                    this.cvalueRingM = 8
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_f)
                    this.cpositionPoint = 0
                }
                8 -> {
                    this.cvalueRingM = 9
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_r)
                    this.cpositionPoint = 0
                }
                9 -> {
                    // Code 9 wraps to 1 with the black drawable.
                    this.cvalueRingM = 1
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_nero)
                    this.cpositionPoint = -1
                }
                //this.cvalueRingM == 10, per bypassare a 0 e non ripassare alla posizione di base
                10 -> {
                    this.cvalueRingM = 0
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_c0)
                    this.cpositionPoint = -1
                }
                else -> {
                    this.cvalueRingM = 0
                    this.cbnRingM.setBackgroundResource(R.drawable.rounded_c0)
                    this.cpositionPoint = -1
                }
            }

            // After a multiplier tap, the tolerance ring text is dimmed, and so is the coefficient
            // ring text on five or more rings.
            this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            if (this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            cresistorConstructor()
        }

        this.cbnRingT.setOnClickListener {
            // Toggles between 5.0 and the series' own tolerance: E12 goes 10.0 → 5.0 → 10.0, while
            // E24 stays at 5.0 because its own percent is 5.0. cvalidateSerie picks its list by
            // this percent, so the next calculation checks against the list the toggle left.
            if (this.cvalueRingT != 5.0) {
                this.cvalueRingT = 5.0
                this.cbnRingT.setText(R.string.ringT_F)
                this.cbnRingT.setBackgroundResource(R.drawable.rounded_f)
            } else {
                when (this.cserieItem) {
                    0 -> {
                        this.cvalueRingT = 20.0
                        this.cbnRingT.setText(R.string.ringT_G)
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_g)
                    }
                    1 -> {
                        this.cvalueRingT = 10.0
                        this.cbnRingT.setText(R.string.ringT_G)
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_g)
                    }
                    2 -> {
                        this.cvalueRingT = 5.0
                        this.cbnRingT.setText(R.string.ringT_F)
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_f)
                    }
                    3 -> {
                        this.cvalueRingT = 2.0
                        this.cbnRingT.setText(R.string.ringT_R)
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_r)
                    }
                    4 -> {
                        this.cvalueRingT = 1.0
                        this.cbnRingT.setText(R.string.ringT_R)
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_r)
                    }
                    5 -> {
                        this.cvalueRingT = 0.5
                        this.cbnRingT.setText(R.string.ringT_R)
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_r)
                    }
                    6 -> {
                        this.cvalueRingT = 0.25
                        this.cbnRingT.setText(R.string.ringT_Z)
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_nero)
                    }
                    7 -> {
                        this.cvalueRingT = 0.1
                        // Index 7 uses the literal label "B" instead of a string resource.
                        this.cbnRingT.setText("B")
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_azzurro)
                    }
                    else -> {
                        this.cvalueRingT = 0.05
                        this.cbnRingT.setText(R.string.ringT_M)
                        this.cbnRingT.setBackgroundResource(R.drawable.rounded_mar)
                    }
                }
            }
            // After a tolerance tap the multiplier text is dimmed, and so is the coefficient text
            // on five or more rings.
            this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            if (this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            cresistorConstructor()
        }


        this.cbnRingCT.setOnClickListener {
            // Cycles 0 → 1 → 2 → 3 → 4 → 0 with a letter label for each code. The
            // cresistorValidate written here is replaced by ccalcola or cwriteValueOK at the next
            // calculation.
            when (this.cvalueRingCT) {
                0 -> {
                    this.cvalueRingCT = 1
                    this.cbnRingCT.setText("U")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_viola)
                    this.cresistorValidate = 0
                }
                1 -> {
                    this.cvalueRingCT = 2
                    this.cbnRingCT.setText("Z")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_nero)
                    this.cresistorValidate = 30
                }
                2 -> {
                    this.cvalueRingCT = 3
                    this.cbnRingCT.setText("Y")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_wh)
                    this.cresistorValidate = 50
                }
                3 -> {
                    this.cvalueRingCT = 4
                    this.cbnRingCT.setText("X")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_go)
                    this.cresistorValidate = 100
                }
                else -> {
                    this.cvalueRingCT = 0
                    this.cbnRingCT.setText("T")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_marchio)
                    this.cresistorValidate = 0
                }
            }
            // All three right-hand ring texts are dimmed after a coefficient tap.
            this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            cresistorConstructor()
        }


        // Info dialog: shows the last stored cresistorValue together with the series name and a
        // note that depends on the series.
        this.cinfoSerie.setOnClickListener {
            //*** alert dialog serie resistori
            val inflater = layoutInflater
            // Inflated with no parent because the dialog supplies its own container through
            // setView.
            val dialogLayout = inflater.inflate(R.layout.alertdialog_serie, null)
            val serieLayout = dialogLayout.findViewById<TextView>(R.id.AD_tV_R)
            val typeLayout = dialogLayout.findViewById<TextView>(R.id.AD_tV_serie)
            val section1 = dialogLayout.findViewById<TextView>(R.id.AD_section1)
            // A Double's text always contains a point, for example "4700.0", so split(".")[0] is
            // the integer part. From index 4 on, a one-digit integer part gets a leading "0", so
            // "4.7" becomes "04.7".
            val Rs = this.cresistorValue!!.toString()
            serieLayout.text = Rs
            typeLayout.text = this.cserieResultString
            when (this.cserieItem) {
                0 -> { //E6
                    section1.text = ""
                }
                1 -> { //E12
                    section1.text = ""
                }
                2 -> { //E24
                    section1.text = ""
                }
                3 -> { //E48
                    section1.text = ""
                }
                4 -> { //E96
                    if(Rs.split(".")[0].length==1) serieLayout.text = "0$Rs"
                    section1.text = ""
                }
                5 -> { //E192
                    if(Rs.split(".")[0].length==1) serieLayout.text = "0$Rs"
                    section1.text = getString(R.string.AD_s_serie_50)
                }
                6 -> { //E192
                    if(Rs.split(".")[0].length==1) serieLayout.text = "0$Rs"
                    section1.text = getString(R.string.AD_s_serie_25)
                }
                7 -> { //E192
                    if(Rs.split(".")[0].length==1) serieLayout.text = "0$Rs"
                    section1.text = getString(R.string.AD_s_serie_10)
                }
                else -> { //E192
                    if(Rs.split(".")[0].length==1) serieLayout.text = "0$Rs"
                    section1.text = getString(R.string.AD_s_serie_5)
                }
            }
            val builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!, R.style.MyDialogTheme)
            // The title is chosen by the configured locale language: Italian text for "it",
            // English otherwise.
            if (resources.configuration.locale.language == "it")
                builder.setTitle("Valore vicino della serie: ")
            else
                builder.setTitle("Nearest value of serie: ")

            builder.setView(dialogLayout)
            builder.setNegativeButton("OK") { dialog, _ -> dialog.dismiss() }
            builder.setNegativeButton("lol") { dialog, _ -> dialog.dismiss()
                csnackBar = Snackbar.make( requireActivity().findViewById(R.id.rootvalue_layout),  resources.getString(R.string.msg_lol), Snackbar.LENGTH_SHORT)
                csnackBar!!.show()}

            // Builds and shows the dialog in one call.
            builder.show()
        }
    }

    /**
     * Positions 0–2 reset the multiplier to 1.0 with a plain, "k" or "M" label. Positions 3–5 set
     * 0.1, 0.01 or 0.001. Positions 10–13 dim the T, M and CT buttons in different combinations.
     * Positions 14–16 only store cerrorType 10–12. Any other position returns before the shared
     * tail.
     */
    private fun resetButton(position: Int) {
        when (position){
            0 -> {
                this.cvalueMolt = 1.0
                // Html.fromHtml with a mode flag needs API level 24 or higher.
                this.cbnRingM.text = Html.fromHtml("1", Html.FROM_HTML_MODE_LEGACY) //elimino ohm
                this.cbnRingM.setBackgroundResource(R.drawable.rounded_nero)
            }
            1 -> {
                this.cvalueMolt = 1.0
                val str ="1"
                this.cbnRingM.text = Html.fromHtml("k$str", Html.FROM_HTML_MODE_LEGACY) //elimino ohm
                this.cbnRingM.setBackgroundResource(R.drawable.rounded_kiloohm)
            }
            2 -> {
                this.cvalueMolt = 1.0
                val str ="1"
                this.cbnRingM.text = Html.fromHtml("M$str", Html.FROM_HTML_MODE_LEGACY) //elimino ohm
                this.cbnRingM.setBackgroundResource(R.drawable.rounded_megaohm)
            }
            3 -> {
                this.cvalueMolt = 0.1
                // "&times;" renders as the multiplication sign, so the label reads "×0.1".
                this.cbnRingM.text = Html.fromHtml("&times;0.1", Html.FROM_HTML_MODE_LEGACY)
                this.cbnRingM.setBackgroundResource(R.drawable.rounded_c__1)
            }
            4 -> {
                this.cvalueMolt = 0.01
                this.cbnRingM.text = Html.fromHtml("&times;0.01", Html.FROM_HTML_MODE_LEGACY)
                this.cbnRingM.setBackgroundResource(R.drawable.rounded_c__2)
            }
            5 -> {
                this.cvalueMolt = 0.001
                this.cbnRingM.text = Html.fromHtml("&times;0.001", Html.FROM_HTML_MODE_LEGACY)
                this.cbnRingM.setBackgroundResource(R.drawable.rounded_c__3)
            }
            10 -> {
                // Position 10 dims the tolerance text and background, and on five or more rings
                // the coefficient text too.
                this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
                this.cbnRingT.setBackgroundResource(R.drawable.rounded_font_disable)
                if(this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            }
            11 -> {
                this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
                this.cbnRingT.setBackgroundResource(R.drawable.rounded_font_disable)
                this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
                if(this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            }
            12 -> {
                this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
                if(this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            }
            13 -> {
                this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
                this.cbnRingM.setBackgroundResource(R.drawable.rounded_font_disable)
            }
            14 -> this.cerrorType = 10 //disabilito solo l'editText
            15 -> this.cerrorType = 11 //disabilito solo l'editText
            16 -> this.cerrorType = 12 //disabilito solo l'editText
            else -> { return }
        }

        // Positions 0–2 only dim M and CT. Every other handled position also disables the M and T
        // backgrounds, so a call for position 14 greys those buttons as well.
        if (position == 0 || position == 1 || position == 2){
            this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            if(this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))

        } else{
            this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            this.cbnRingM.setBackgroundResource(R.drawable.rounded_font_disable)
            this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            this.cbnRingT.setBackgroundResource(R.drawable.rounded_font_disable)
            if(this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
        }
    }


    /**
     * Runs one full calculation on the typed text: parsing, ring assignment and validation in
     * ccalcola, the partial display, then ccheckErrorType for the final layout.
     */
    private fun ccolor() {

        // The value is read from the field on every call, so Calcola, Done and a series change
        // all work on what is typed. An empty field or a value of exactly 0.0 stops here.
        this.cresistorValue = this.cetValue.text.toString().toDoubleOrNull() ?: return
        if (this.cresistorValue == 0.0) return
        cresistorConstructor() //riassegno la variabile resistore. Serve nel caso di cambio di serie,
        //oppure passando alla seconda opzione della selezione Unità, o se hanno tolto un defaultRing e devo ricalcolare

        this.clayoutresistor.bringToFront()

        // ccalcola returns 2 when the digit key is found in clist; any other code is the error
        // type that ccheckErrorType then shows (1, 3, 4, 6, 7 or 8). Only 2 writes the result.
        val result = ccalcola()
        when (result) {
            2 -> {
                // Four rings go to cfinalFour; five and six share cfinalFive, which also shows the
                // ppm text.
                if (this.cring!! <= 4)
                    cfinalFour()
                else
                    cfinalFive()
            }//OK
                else -> {
                cviewErrorMess(result)
            }//resistance not exist
            }
        // Runs on both paths. On success cerrorType is still the 0 that ccalcola set at its start;
        // on failure cviewErrorMess has stored the code. So a 10–12 left by resetButton never
        // reaches it from here.
        ccheckErrorType()
    }

    /**
     * Returns 2 on success and an error code otherwise. Before any list check it rewrites the ring
     * codes and repaints them, so the error dialogs read the typed digits from those codes.
     */
    private fun ccalcola(): Int{
        cerrorType = 0

        // The typed value is read in the chosen unit (0 ohm, 1 Kohm, 2 Mohm, 3 Gohm) and split
        // into the ring digits (the mantissa) and the power of ten of the multiplier ring: 4.7 Kohm
        // is 47 x 10^2 on four rings and 470 x 10^1 on five.
        val ohm = this.cresistorValue!! * 1000.0.pow(this.cunitItem!!)
        // Two digits on four rings, three on five or six.
        val digits = if (this.cring!! <= 4) 2 else 3
        // For example, 4700 ohm gives log10 = 3.67 and floor 3; four rings give 3 − 1 = 2, five
        // give 3 − 2 = 1.
        val exponent = floor(log10(ohm)).toInt() - (digits - 1)
        // Dividing by a negative power can leave the quotient a hair off an integer, as with 3.3 /
        // 0.1. Rounding to six decimals restores 33.0, so the integer check below passes.
        val mantissaValue = (ohm / 10.0.pow(exponent)).round(6)
        // The multiplier ring goes up to x10^7 on four rings and x10^9 on five; gold (x0.1) and
        // silver (x0.01) follow that last power.
        val lastPower = if (digits == 2) 7 else 9
        // Below −2 no multiplier ring exists. For example, 0.05 ohm on four rings gives
        // floor(−1.3) = −2 and exponent −3, so error 1.
        if (exponent < -2) {
            cmsgError = getString(R.string.msg_error1_value)
            return 1
        }
        // For example, 1 Gohm on four rings gives 9 − 1 = 8, which is above 7, so error 6.
        if (exponent > lastPower) {
            cmsgError = getString(R.string.msg_error6_value)
            return 6
        }
        // More significant digits than the rings hold
        if (mantissaValue % 1.0 != 0.0) {
            // For example, 4.75 ohm on four rings gives exponent −1 and mantissa 47.5, so error 3.
            cmsgError = getString(R.string.msg_error3_value)
            return 3
        }
        val mantissa = mantissaValue.toInt().toString()

        assignColorRingsRound(mantissa)
        // Negative exponents map past the last power. On four rings −1 → 8 and −2 → 9; on five or
        // six, 10 and 11. creloadColorRing paints these codes gold and silver.
        this.cvalueRingM = if (exponent >= 0) exponent else lastPower - exponent
        // Must come after cvalueRingM: repainting also sets cvalueMolt, cdivisoreUnita and
        // cstringUnita from that code, and cwriteValueOK uses them.
        creloadColorRing()

        // cvalidateSerie loads clist for the series' tolerance
        this.cresistorValidate = mantissa.toInt()
        // Also sets cresistorInSerie, the series message and the info icon before the lookup below
        // runs.
        cvalidateSerie()

        //controllare il tipo di resistore disponibile, ovvero controllare se i ring ci sono
        try {
            // The lookup key is the ring digits joined together, for example "4" + "7" + "0" =
            // "470": three digits on five rings and two on four. A value its series lacks goes to
            // the dialog that names the series holding it: cerror8Value for E6 to E24,
            // cerror7Value for E48 to E192.
            if (this.clist.firstOrNull { mantissa == it } == null) {
                cmsgError = getString(R.string.error_nonExist)
                return if (this.cserieItem!! <= 2) 8 else 7
            } else if (this.clist.firstOrNull { mantissa == it }!! == "_missing") {
                cmsgError = getString(R.string.error_notYetInserted)
                return 4
            } //valore ancora non presente nella lista
        }catch (ex: Exception){
            cmsgError = getString(R.string.error_nonExist)
            return 3
        }

        // Success; cerrorType stays 0.
        return 2
    }

    //arriva mantissa già spezzata in quante cifre ha il valote da mostrare
    private fun assignColorRingsRound (mantissa: String) {
        //il ring1 è dato dalla lunghezza della mantissa
        when (mantissa){
            "0" -> {
                this.cvalueRing1 = 0
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c0)
            }
            "1" -> {
                this.cvalueRing1 = 1
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c1)
            }
            "2" -> {
                this.cvalueRing1 = 2
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c2)
            }
            "3", "001" -> {
                this.cvalueRing1 = 3
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c3)
            }
            "4" -> {
                this.cvalueRing1 = 4
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c4)
            }
            "5" -> {
                this.cvalueRing1 = 5
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c5)
            }
            "6" -> {
                this.cvalueRing1 = 6
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c6)
            }
            "7" -> {
                this.cvalueRing1 = 7
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c7)
            }
            "8" -> {
                this.cvalueRing1 = 8
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c8)
            }
            else -> { //"9"
                this.cvalueRing1 = 9
                this.cbnRing1.setBackgroundResource(R.drawable.rounded_c9)
            }
        }

        //se faccio esatto, tutte le cifre del risultato confluiscono nel ring1 e 2, e la mantissa parte da zero
        if(mantissa.toDouble() == 0.0) { //ring2 = 0 (è il caso di 1000.0)
            this.cvalueRing2 = 0
            this.cbnRing2.setBackgroundResource(R.drawable.rounded_c0)
            this.cvalueRing3 = 0
            this.cbnRing3.setBackgroundResource(R.drawable.rounded_c0)

        }else{
            // The first character sets ring1 again, overriding the whole-string match above for
            // any multi-digit mantissa; for example, "470" goes to the else above (9) and then to
            // 4 here.
            when (mantissa.substring(0,1)){
                "0" -> {
                    this.cvalueRing1 = 0
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c0)
                }
                "1" -> {
                    this.cvalueRing1 = 1
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c1)
                }
                "2" -> {
                    this.cvalueRing1 = 2
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c2)
                }
                "3", "001" -> {
                    this.cvalueRing1 = 3
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c3)
                }
                "4" -> {
                    this.cvalueRing1 = 4
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c4)
                }
                "5" -> {
                    this.cvalueRing1 = 5
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c5)
                }
                "6" -> {
                    this.cvalueRing1 = 6
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c6)
                }
                "7" -> {
                    this.cvalueRing1 = 7
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c7)
                }
                "8" -> {
                    this.cvalueRing1 = 8
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c8)
                }
                else -> { //"9"
                    this.cvalueRing1 = 9
                    this.cbnRing1.setBackgroundResource(R.drawable.rounded_c9)
                }
            }
            // The second character sets ring2; for example, "470" gives 7.
            when (mantissa.substring(1,2)){
                "0" -> {
                    this.cvalueRing2 = 0
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c0)
                }
                "1" -> {
                    this.cvalueRing2 = 1
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c1)
                }
                "2" -> {
                    this.cvalueRing2 = 2
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c2)
                }
                "3", "001" -> {
                    this.cvalueRing2 = 3
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c3)
                }
                "4" -> {
                    this.cvalueRing2 = 4
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c4)
                }
                "5" -> {
                    this.cvalueRing2 = 5
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c5)
                }
                "6" -> {
                    this.cvalueRing2 = 6
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c6)
                }
                "7" -> {
                    this.cvalueRing2 = 7
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c7)
                }
                "8" -> {
                    this.cvalueRing2 = 8
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c8)
                }
                else -> { //"9"
                    this.cvalueRing2 = 9
                    this.cbnRing2.setBackgroundResource(R.drawable.rounded_c9)
                }
            }

            // In that case ring3 keeps whatever code it had before.
            if( this.cserieItem!! <= 2) return //se ho serie E6, E12, E24, non c'è ring3

            //ring3 = quella cifra rimasta
            if (mantissa.length == 3) { //serie E96
                when (mantissa.substring(2,3)) {
                    "0" -> {
                        this.cvalueRing3 = 0
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c0)
                    }
                    "1" -> {
                        this.cvalueRing3 = 1
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c1)
                    }
                    "2" -> {
                        this.cvalueRing3 = 2
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c2)
                    }
                    "3", "001" -> {
                        this.cvalueRing3 = 3
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c3)
                    }
                    "4" -> {
                        this.cvalueRing3 = 4
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c4)
                    }
                    "5" -> {
                        this.cvalueRing3 = 5
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c5)
                    }
                    "6" -> {
                        this.cvalueRing3 = 6
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c6)
                    }
                    "7" -> {
                        this.cvalueRing3 = 7
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c7)
                    }
                    "8" -> {
                        this.cvalueRing3 = 8
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c8)
                    }
                    else -> { //"9"
                        this.cvalueRing3 = 9
                        this.cbnRing3.setBackgroundResource(R.drawable.rounded_c9)
                    }
                }
            }
        }

    }

/**
 * Writes cresistorString, which at this point still holds the previous ring digits. On success,
 * cwriteValueOK overwrites this text moments later through ccheckErrorType.
 */
private fun cfinalFour(){
        this.ctxtSerieResult.text = this.cresistorString
        this.clayoutresistor.bringToFront()
    }

    /**
     * Same as cfinalFour, plus the coefficient text when one is chosen.
     */
    private fun cfinalFive(){
        this.ctxtSerieResult.text = this.cresistorString
        this.clayoutresistor.bringToFront()
        // With a coefficient selected, its ppm value is shown with the unit, for example
        // "25 ppm/°C".
        if(this.cctItem != 0) {
            this.ctxtCT.text = "${this.cringCTValue} ppm/°C"
        }
    }

    /**
     * Stores the error code for ccheckErrorType and clears the range and coefficient texts. The
     * correct_ring backgrounds for error 3 are replaced when ccheckErrorType repaints the rings.
     */
    private fun cviewErrorMess (ferrorType: Int) {
        this.cerrorType = ferrorType
        if (ferrorType == 3) {
            this.cbnRing1.setBackgroundResource(R.drawable.correct_ring)
            this.cbnRing2.setBackgroundResource(R.drawable.correct_ring)
        }
        chideKeyboard()
        this.ctxtMinMax.text = ""
        this.ctxtCT.text = ""
        this.clayoutresult.bringToFront()
    }

    /**
     * Puts the ring buttons back to their default look and codes. Calcola calls it before ccolor,
     * and the parse-error path calls it without a computation.
     */
    private fun chideResistor(){
        //disabilito i ring e il layout resistor. L'editText resta abilitato per ogni serie.
        this.cetValue.isEnabled = true
        this.clayoutresult.bringToFront()
        this.ctxtCT.text = ""

        //*** reset ring color to nero
        this.cdivisoreUnita = 1.0
        this.cvalueRing1 = 0
        this.cbnRing1.setBackgroundResource(R.drawable.rounded_c0)
        this.cvalueRing2 = 0
        this.cbnRing2.setBackgroundResource(R.drawable.rounded_c0)

        // Ring 3 is reset only for series items 3 and above. The CT ring is reset only when the
        // resistor has five rings; its coefficient stays the one the CT dialog chose.
        if (this.cserieItem!! >= 3) {
            this.cvalueRing3 = 0
            this.cbnRing3.setBackgroundResource(R.drawable.rounded_c0)
        }

        this.cvalueRingM = 0
        this.cvalueMolt = 1.0
        this.cbnRingM.setBackgroundResource(R.drawable.rounded_nero)
        this.cbnRingM.text = getString(R.string.ring_mc)

        // Only the label and the drawable return to F; cvalueRingT keeps its value.
        this.cbnRingT.setBackgroundResource(R.drawable.rounded_f)
        this.cbnRingT.text = getString(R.string.ringT_F)
        if (this.cring!! >= 5) {
            this.cvalueRingCT = 0
            this.cbnRingCT.setBackgroundResource(R.drawable.rounded_marchio)
            this.cbnRingCT.text = getString(R.string.ringCT)
        }
        cunitTextColorChange()
        // Set to 10.0 rather than cleared; cwriteValueOK recomputes it before it is shown.
        this.cresistorNormalizedValue = 10.0
    }

    /**
     * Clears focus first so the field releases the keyboard, then hides the keyboard through the
     * field's window token.
     */
    private fun chideKeyboard() {
        this.cetValue.clearFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.cetValue.windowToken, 0)
    }


    // Repaints every ring button from the stored ring codes and sets the unit,
    // multiplier and unit divisor that belong to the multiplier ring.
    private fun creloadColorRing() {
        when(cvalueRing1){
            // context!! throws when the fragment is not attached, and resources throws
            // IllegalStateException then too. Every ring button must be assigned before this runs.
            0 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
            1 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            2 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            3 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
            4 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
            5 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
            6 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            7 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            8 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
            9 -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
            else -> cbnRing1.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
        }

        when(cvalueRing2){
            0 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
            1 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            2 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            3 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
            4 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
            5 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
            6 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            7 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            8 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
            9 -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
            else -> cbnRing2.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
        }

        when(cvalueRing3){
            0 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
            1 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            2 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            3 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
            4 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
            5 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
            6 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            7 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            8 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
            9 -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
            else -> cbnRing3.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
        }

        // The multiplier ring has a different code table when cring is 4
        if (cring != 4){
            // Five or more rings: codes 0–9 are ×10^code, 10 is gold ×0.1, and 11 or beyond is
            // silver ×0.01. For example, code 1 with digits 470 gives 4700 ohm, shown as 4.7 Kohm.
            when(cvalueRingM){
                0 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 1.0            // moltiplicatore
                    cdivisoreUnita = 1.0        // divisore
                }
                1 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 10.0           // moltiplicatore
                    cdivisoreUnita = 1000.0     // divisore
                }
                2 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 100.0           // moltiplicatore
                    cdivisoreUnita = 1000.0     // divisore
                }
                3 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 1000.0           // moltiplicatore
                    cdivisoreUnita = 1000.0      // divisore
                }
                4 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 10000.0       // moltiplicatore
                    cdivisoreUnita = 1.0E6      // divisore
                }
                5 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 100000.0        // moltiplicatore
                    cdivisoreUnita = 1.0E6      // divisore
                }
                6 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 1.0E6         // moltiplicatore
                    cdivisoreUnita = 1.0E6      // divisore
                }
                7 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
                    cstringUnita = resources.getString(R.string.unita_Gohm)
                    cvalueMolt = 1.0E7          // moltiplicatore
                    cdivisoreUnita = 1.0E9      // divisore
                }
                8 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
                    cstringUnita = resources.getString(R.string.unita_Gohm)
                    cvalueMolt = 1.0E8           // moltiplicatore
                    cdivisoreUnita = 1.0E9      // divisore
                }
                9 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
                    cstringUnita = resources.getString(R.string.unita_Gohm)
                    cvalueMolt = 1.0E9            // moltiplicatore
                    cdivisoreUnita = 1.0E9         // divisore
                }
                10 -> {
                    cbnRingM.setBackgroundResource(R.drawable.gold)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.1            // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                11 -> {
                    cbnRingM.setBackgroundResource(R.drawable.silver)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.01            // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                else -> {
                    cbnRingM.setBackgroundResource(R.drawable.silver)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.01            // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
            }
        } else {
            // Four rings: codes 0–7 are ×10^code, 8 is gold, and 9 or beyond is silver. For
            // example, code 2 with digits 47 gives 47 × 100 = 4700 ohm, divided by 1000 into 4.7
            // Kohm.
            when(cvalueRingM){
                0 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 1.0            // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                1 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 10.0           // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                2 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 100.0          // moltiplicatore
                    cdivisoreUnita = 1000.0      // divisore
                }
                3 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 1000.0         // moltiplicatore
                    cdivisoreUnita = 1000.0      // divisore
                }
                4 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 10000.0        // moltiplicatore
                    cdivisoreUnita = 1000.0     // divisore
                }
                5 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 100000.0        // moltiplicatore
                    cdivisoreUnita = 1.0E6       // divisore
                }
                6 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 1.0E6           // moltiplicatore
                    cdivisoreUnita = 1.0E6       // divisore
                }
                7 -> {
                    cbnRingM.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 1.0E7           // moltiplicatore
                    cdivisoreUnita = 1.0E6       // divisore
                }
                8 -> {
                    cbnRingM.setBackgroundResource(R.drawable.gold)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.1             // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                9 -> {
                    cbnRingM.setBackgroundResource(R.drawable.silver)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.01             // moltiplicatore
                    cdivisoreUnita = 1.0          // divisore
                }

                else -> {
                    cbnRingM.setBackgroundResource(R.drawable.silver)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.01              // moltiplicatore
                    cdivisoreUnita = 1.0           // divisore
                }
            }
        }

        // The tolerance colour follows the series index: 0 none, 1 silver, 2 gold, 3 red, 4 brown,
        // 5 green, 6 blue, 7 violet, anything else grey.
        when(cserieItem){
            2 -> {
                cbnRingT.setBackgroundResource(R.drawable.gold)
            }
            3 -> {
                cbnRingT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            }
            4 ->  cbnRingT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            5 ->  cbnRingT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
            6 ->  cbnRingT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            7 ->  cbnRingT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            1 ->  cbnRingT.setBackgroundResource(R.drawable.silver)
            0 ->  cbnRingT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_assente))
            else -> cbnRingT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
        }

        // The coefficient colour follows the CT dialog index: 0 none; 6 and unknown values are
        // violet.
        when(cctItem){
            1 -> cbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            2 -> cbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            3 -> cbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
            4 -> cbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
            5 -> cbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            6 -> cbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            0 -> cbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_assente))
            else -> cbnRingCT.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
        }

    }

    // Chooses the colour-name texts for resistor rings and tolerance, and writes the
    // result texts and the series selection label.
    private fun cgetColorRing1() {
        // Walks codes 0 to 8 through nested checks, and the first match wins; 9, null or any other
        // value ends on the white name, like the else branch of creloadColorRing.
        if (cvalueRing1 == null || cvalueRing1 != 0) {
            if (cvalueRing1 == null || cvalueRing1 != 1) {
                if (cvalueRing1 == null || cvalueRing1 != 2) {
                    if (cvalueRing1 == null || cvalueRing1 != 3) {
                        if (cvalueRing1 == null || cvalueRing1 != 4) {
                            if (cvalueRing1 == null || cvalueRing1 != 5) {
                                if (cvalueRing1 == null || cvalueRing1 != 6) {
                                    if (cvalueRing1 == null || cvalueRing1 != 7) {
                                        if (cvalueRing1 == null || cvalueRing1 != 8) {
                                            if (cvalueRing1 == null || cvalueRing1 != 9) {
                                                ctxtColorRing = resources.getString(
                                                    R.string.txt_color_bianco
                                                )
                                            } else {
                                                ctxtColorRing = resources.getString(
                                                    R.string.txt_color_bianco
                                                )
                                            }
                                        } else {
                                            ctxtColorRing = resources.getString(R.string.txt_color_grigio)
                                        }
                                    } else {
                                        ctxtColorRing = resources.getString(R.string.txt_color_viola)
                                    }
                                } else {
                                    ctxtColorRing = resources.getString(R.string.txt_color_blu)
                                }
                            } else {
                                ctxtColorRing = resources.getString(R.string.txt_color_verde)
                            }
                        } else {
                            ctxtColorRing = resources.getString(R.string.txt_color_giallo)
                        }
                    } else {
                        ctxtColorRing = resources.getString(R.string.txt_color_arancio)
                    }
                } else {
                    ctxtColorRing = resources.getString(R.string.txt_color_rosso)
                }
            } else {
                ctxtColorRing = resources.getString(R.string.txt_color_marrone)
            }
        } else {
            ctxtColorRing = resources.getString(R.string.txt_color_nero)
        }
    }

    /**
     * Same code-to-name mapping as the first ring, applied to cvalueRing2.
     */
    private fun cgetColorRing2() {
        if (cvalueRing2 == null || cvalueRing2 != 0) {
            if (cvalueRing2 == null || cvalueRing2 != 1) {
                if (cvalueRing2 == null || cvalueRing2 != 2) {
                    if (cvalueRing2 == null || cvalueRing2 != 3) {
                        if (cvalueRing2 == null || cvalueRing2 != 4) {
                            if (cvalueRing2 == null || cvalueRing2 != 5) {
                                if (cvalueRing2 == null || cvalueRing2 != 6) {
                                    if (cvalueRing2 == null || cvalueRing2 != 7) {
                                        if (cvalueRing2 == null || cvalueRing2 != 8) {
                                            if (cvalueRing2 == null || cvalueRing2 != 9) {
                                                ctxtColorRing = resources.getString(
                                                    R.string.txt_color_bianco
                                                )
                                            } else {
                                                ctxtColorRing = resources.getString(
                                                    R.string.txt_color_bianco
                                                )
                                            }
                                        } else {
                                            ctxtColorRing = resources.getString(
                                                R.string.txt_color_grigio
                                            )
                                        }
                                    } else {
                                        ctxtColorRing = resources.getString(R.string.txt_color_viola)
                                    }
                                } else {
                                    ctxtColorRing = resources.getString(R.string.txt_color_blu)
                                }
                            } else {
                                ctxtColorRing =
                                    resources.getString(R.string.txt_color_verde)
                            }
                        } else {
                            ctxtColorRing = resources.getString(R.string.txt_color_giallo)
                        }
                    } else {
                        ctxtColorRing = resources.getString(R.string.txt_color_arancio)
                    }
                } else {
                    ctxtColorRing = resources.getString(R.string.txt_color_rosso)
                }
            } else {
                ctxtColorRing = resources.getString(R.string.txt_color_marrone)
            }
        } else {
            ctxtColorRing = resources.getString(R.string.txt_color_nero)
        }
    }

    /**
     * Same code-to-name mapping as the first ring, applied to cvalueRing3.
     */
    private fun cgetColorRing3() {
        if (cvalueRing3 == null || cvalueRing3 != 0) {
            if (cvalueRing3 == null || cvalueRing3 != 1) {
                if (cvalueRing3 == null || cvalueRing3 != 2) {
                    if (cvalueRing3 == null || cvalueRing3 != 3) {
                        if (cvalueRing3 == null || cvalueRing3 != 4) {
                            if (cvalueRing3 == null || cvalueRing3 != 5) {
                                if (cvalueRing3 == null || cvalueRing3 != 6) {
                                    if (cvalueRing3 == null || cvalueRing3 != 7) {
                                        if (cvalueRing3 == null || cvalueRing3 != 8) {
                                            if (cvalueRing3 == null || cvalueRing3 != 9) {
                                                ctxtColorRing = resources.getString(
                                                    R.string.txt_color_bianco
                                                )
                                            } else {
                                                ctxtColorRing = resources.getString(
                                                    R.string.txt_color_bianco
                                                )
                                            }
                                        } else {
                                            ctxtColorRing = resources.getString(
                                                R.string.txt_color_grigio
                                            )
                                        }
                                    } else {
                                        ctxtColorRing = resources.getString(R.string.txt_color_viola)
                                    }
                                } else {
                                    ctxtColorRing = resources.getString(R.string.txt_color_blu)
                                }
                            } else {
                                ctxtColorRing =
                                    resources.getString(R.string.txt_color_verde)
                            }
                        } else {
                            ctxtColorRing = resources.getString(R.string.txt_color_giallo)
                        }
                    } else {
                        ctxtColorRing = resources.getString(R.string.txt_color_arancio)
                    }
                } else {
                    ctxtColorRing = resources.getString(R.string.txt_color_rosso)
                }
            } else {
                ctxtColorRing = resources.getString(R.string.txt_color_marrone)
            }
        } else {
            ctxtColorRing = resources.getString(R.string.txt_color_nero)
        }
    }

    private fun cgetColorMolt() {
        // Splits on cring like creloadColorRing. On five or more rings 10 is gold and 11 or beyond
        // silver; on four rings 8 is gold and 9 or beyond silver.
        if (cring == null || cring != 4) {
            if (cvalueRingM == null || cvalueRingM != 0) {
                if (cvalueRingM == null || cvalueRingM != 1) {
                    if (cvalueRingM == null || cvalueRingM != 2) {
                        if (cvalueRingM == null || cvalueRingM != 3) {
                            if (cvalueRingM == null || cvalueRingM != 4) {
                                if (cvalueRingM == null || cvalueRingM != 5) {
                                    if (cvalueRingM == null || cvalueRingM != 6) {
                                        if (cvalueRingM == null || cvalueRingM != 7) {
                                            if (cvalueRingM == null || cvalueRingM != 8) {
                                                if (cvalueRingM == null || cvalueRingM != 9) {
                                                    if (cvalueRingM == null || cvalueRingM != 10) {
                                                        if (cvalueRingM == null || cvalueRingM != 11) {
                                                            ctxtColorRing = resources.getString(
                                                                R.string.txt_color_argento
                                                            )
                                                        } else {
                                                            ctxtColorRing = resources.getString(
                                                                R.string.txt_color_argento
                                                            )
                                                        }
                                                    } else {
                                                        ctxtColorRing =
                                                            resources.getString(R.string.txt_color_oro)
                                                    }
                                                } else {
                                                    ctxtColorRing = resources.getString(
                                                        R.string.txt_color_bianco
                                                    )
                                                }
                                            } else {
                                                ctxtColorRing = resources.getString(
                                                    R.string.txt_color_grigio
                                                )
                                            }
                                        } else {
                                            ctxtColorRing = resources.getString(R.string.txt_color_viola)
                                        }
                                    } else {
                                        ctxtColorRing = resources.getString(R.string.txt_color_blu)
                                    }
                                } else {
                                    ctxtColorRing =
                                        resources.getString(R.string.txt_color_verde)
                                }
                            } else {
                                ctxtColorRing = resources.getString(R.string.txt_color_giallo)
                            }
                        } else {
                            ctxtColorRing = resources.getString(R.string.txt_color_arancio)
                        }
                    } else {
                        ctxtColorRing = resources.getString(R.string.txt_color_rosso)
                    }
                } else {
                    ctxtColorRing = resources.getString(R.string.txt_color_marrone)
                }
            } else {
                ctxtColorRing = resources.getString(R.string.txt_color_nero)
            }
        } else {
            if (cvalueRingM == null || cvalueRingM != 0) {
                if (cvalueRingM == null || cvalueRingM != 1) {
                    if (cvalueRingM == null || cvalueRingM != 2) {
                        if (cvalueRingM == null || cvalueRingM != 3) {
                            if (cvalueRingM == null || cvalueRingM != 4) {
                                if (cvalueRingM == null || cvalueRingM != 5) {
                                    if (cvalueRingM == null || cvalueRingM != 6) {
                                        if (cvalueRingM == null || cvalueRingM != 7) {
                                            if (cvalueRingM == null || cvalueRingM != 8) {
                                                if (cvalueRingM == null || cvalueRingM != 9) {
                                                    ctxtColorRing = resources.getString(
                                                        R.string.txt_color_argento
                                                    )
                                                } else {
                                                    ctxtColorRing = resources.getString(
                                                        R.string.txt_color_argento
                                                    )
                                                }
                                            } else {
                                                ctxtColorRing = resources.getString(
                                                    R.string.txt_color_oro
                                                )
                                            }
                                        } else {
                                            ctxtColorRing = resources.getString(R.string.txt_color_viola)
                                        }
                                    } else {
                                        ctxtColorRing = resources.getString(R.string.txt_color_blu)
                                    }
                                } else {
                                    ctxtColorRing =
                                        resources.getString(R.string.txt_color_verde)
                                }
                            } else {
                                ctxtColorRing = resources.getString(R.string.txt_color_giallo)
                            }
                        } else {
                            ctxtColorRing = resources.getString(R.string.txt_color_arancio)
                        }
                    } else {
                        ctxtColorRing = resources.getString(R.string.txt_color_rosso)
                    }
                } else {
                    ctxtColorRing = resources.getString(R.string.txt_color_marrone)
                }
            } else {
                ctxtColorRing = resources.getString(R.string.txt_color_nero)
            }
        }
    }

    /**
     * Follows the tolerance colours of creloadColorRing by series index; 8, null or beyond gives
     * grey.
     */
    private fun cgetColorToll() {
        if (cserieItem == null || cserieItem != 0) {
            if (cserieItem == null || cserieItem != 1) {
                if (cserieItem == null || cserieItem != 2) {
                    if (cserieItem == null || cserieItem != 3) {
                        if (cserieItem == null || cserieItem != 4) {
                            if (cserieItem == null || cserieItem != 5) {
                                if (cserieItem == null || cserieItem != 6) {
                                    ctxtColorRing = if (cserieItem == null || cserieItem != 7) {
                                        resources.getString(R.string.txt_color_grigio)
                                    } else {
                                        resources.getString(R.string.txt_color_viola)
                                    }
                                } else {
                                    ctxtColorRing = resources.getString(R.string.txt_color_blu)
                                }
                            } else {
                                ctxtColorRing = resources.getString(R.string.txt_color_verde)
                            }
                        } else {
                            ctxtColorRing = resources.getString(R.string.txt_color_marrone)
                        }
                    } else {
                        ctxtColorRing = resources.getString(R.string.txt_color_rosso)
                    }
                } else {
                    ctxtColorRing = resources.getString(R.string.txt_color_oro)
                }
            } else {
                ctxtColorRing = resources.getString(R.string.txt_color_argento)
            }
        } else {
            ctxtColorRing = resources.getString(R.string.txt_color_assente)
        }
    }

    /**
     * Follows the coefficient colours by CT index: 0 none, and null or anything above 5 violet.
     */
    private fun cgetColorTemp() {
        if (cctItem == null || cctItem != 0) {
            if (cctItem == null || cctItem != 1) {
                if (cctItem == null || cctItem != 2) {
                    if (cctItem == null || cctItem != 3) {
                        if (cctItem == null || cctItem != 4) {
                            ctxtColorRing = if (cctItem == null || cctItem != 5) {
                                resources.getString(R.string.txt_color_viola)
                            } else {
                                resources.getString(R.string.txt_color_blu)
                            }
                        } else {
                            ctxtColorRing = resources.getString(R.string.txt_color_arancio)
                        }
                    } else {
                        ctxtColorRing = resources.getString(R.string.txt_color_giallo)
                    }
                } else {
                    ctxtColorRing = resources.getString(R.string.txt_color_rosso)
                }
            } else {
                ctxtColorRing = resources.getString(R.string.txt_color_marrone)
            }
        } else {
            ctxtColorRing = resources.getString(R.string.txt_color_assente)
        }
    }

    /**
     * This writes placeholder results: every value is shown as "....." with only the unit and the
     * tolerance filled in. The fragment must be attached for resources to resolve, and the four
     * result TextViews must be set.
     */
    private fun cwriteValueInit() {
        val value: String
        // "0.##" drops trailing zeros, so 5.0 prints as 5 and 0.25 as 0.25.
        val myFormatter = DecimalFormat("0.##")
        /* Visualizzo i risultati */
        if (cring == null || cring != 6) {
            value = resources.getText(R.string.result_resistor)
                .toString() + " " + resources.getText(R.string.result_uguale) + " ..... " + cstringUnita + "   +/- " + myFormatter.format(
                cvalueRingT
            ) + "%"
            ctxtR.text = value
        } else {

            /* Visualizzo i risultati */
            value = resources.getText(R.string.result_resistor)
                .toString() + " " + resources.getText(R.string.result_uguale) + " ..... " + cstringUnita + "   +/- " + myFormatter.format(
                cvalueRingT
            ) + "%\n " + cringCTValue + " " + resources.getText(R.string.unita_temp)
            ctxtR.text = value
        }
        // Both bounds are placeholders too, each followed by the current unit label.
        val value2 =
            resources.getText(R.string.result_min).toString() + " " + resources.getText(R.string.result_uguale) + " ..... " + cstringUnita + " \n " + resources.getText(
                R.string.result_max
            ) + " " + resources.getText(R.string.result_uguale) + " ..... " + cstringUnita
        ctxtMinMax.text = value2
        val value3 = resources.getText(R.string.result_serie).toString() + " " + cserieResultString
        ctxtSerie.text = value3
        ctxtSerieResult.text = ""

        // Greys the result texts and sets the neutral info icon, marking the texts as
        // placeholders.
        clightColorText()
    }

    private fun ctextSerieSelect() {
        // The label follows the series index; 8, null or any value not matched above shows the
        // E192 0.05% label.
        if (cserieItem == null || cserieItem != 0) {
            if (cserieItem == null || cserieItem != 1) {
                if (cserieItem == null || cserieItem != 2) {
                    if (cserieItem == null || cserieItem != 3) {
                        if (cserieItem == null || cserieItem != 4) {
                            if (cserieItem == null || cserieItem != 5) {
                                if (cserieItem == null || cserieItem != 6) {
                                    if (cserieItem == null || cserieItem != 7) {
                                        ctxtSerieSelect!!.text =
                                            resources.getString(R.string.serie_E192_5)
                                    } else {
                                        ctxtSerieSelect!!.text =
                                            resources.getString(R.string.serie_E192_10)
                                    }
                                } else {
                                    ctxtSerieSelect!!.text =
                                        resources.getString(R.string.serie_E192_25)
                                }
                            } else {
                                ctxtSerieSelect!!.text =
                                    resources.getString(R.string.serie_E192_50)
                            }
                        } else {
                            ctxtSerieSelect!!.text = resources.getString(R.string.serie_E96)
                        }
                    } else {
                        ctxtSerieSelect!!.text = resources.getString(R.string.serie_E48)
                    }
                } else {
                    ctxtSerieSelect!!.text = resources.getString(R.string.serie_E24)
                }
            } else {
                ctxtSerieSelect!!.text = resources.getString(R.string.serie_E12)
            }
        } else {
            ctxtSerieSelect!!.text = resources.getString(R.string.serie_E6)
        }
    }

    // Private helpers that set texts, colours and visibility of the resistor screen, and
    // that compute and show the resistor value, its range and its series.
    private fun ctextCTSelect() {
        // The label follows the CT index. Values above 5 fall to the CT_5 label, which the dialog
        // itself never sets.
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
        // 0–2 name ohm, Kohm and Mohm; 3 and any other value name Gohm.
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
        // Keeps the unit label in step with Calcola: light while it is disabled, normal while it
        // is enabled.
        if (!cbnCalcola.isEnabled) {
            ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtLightColor))
        } else {
            ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(context!!, R.color.txtColor))
        }
    }

    private fun cresistorConstructor() {
        // Four rings hide ring3 and every coefficient view; five and six show them; any other
        // value leaves the views as they are.
        if (cring != null && cring == 4) {
            cbnRing3.visibility = View.GONE
            cbnRingCT.visibility = View.GONE
            ctxtCT.visibility = View.GONE
            cselectCt!!.visibility = View.GONE
            // Four rings cannot carry a coefficient, so the choice and its label are cleared here
            // as well.
            cctItem = 0
            cctString = resources.getString(R.string.CT_null)
            cselectCt!!.text = cctString
        }
        if (cring != null && cring == 5) {
            cbnRing3.visibility = View.VISIBLE
            cbnRingCT.visibility = View.VISIBLE
            ctxtCT.visibility = View.VISIBLE
            cselectCt!!.visibility = View.VISIBLE
        }
        if (cring != null && cring == 6) {
            cbnRing3.visibility = View.VISIBLE
            cbnRingCT.visibility = View.VISIBLE
            ctxtCT.visibility = View.VISIBLE
            cselectCt!!.visibility = View.VISIBLE
        }
    }

    /**
     * Sends plain text through a chooser with ACTION_SEND; the text is whatever cshareResistor
     * holds, and the menu calls this only when cresistorInSerie is 1.
     */
    private fun cshare() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, cshareResistor)
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_object))
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))
    }

    /**
     * Restores the defaults: E24, 5%, no coefficient, ohm, four rings and the text "10". Error
     * code 9 makes ccheckErrorType write placeholders first; ccolor then computes "10".
     */
    private fun creset() {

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
        cerrorType = 9
        ccheckErrorType()
        // The text must be set before ccolor, which reads it; once onResume has attached the
        // watcher, this also enables Calcola.
        cetValue.setText("10")
        cscreenshot = 0
        ctextUnitSelect()
        creloadColorRing()
        cresistorConstructor()
        ccolor()
        chideKeyboard()
    }

    /**
     * Used on every error path of ccheckErrorType.
     */
    private fun chideResultLayouts() {
        clayoutresistor.visibility = View.GONE
        clayoutresult.visibility = View.GONE
    }

    /**
     * Used on the success paths of ccheckErrorType.
     */
    private fun cshowResistor() {
        clayoutresistor.visibility = View.VISIBLE
        clayoutresult.visibility = View.VISIBLE
    }

    /**
     * Used for placeholders. The info icon goes neutral here, while cnormalColorText leaves the
     * icon to cvalidateSerie.
     */
    private fun clightColorText() {
        ctxtR.setTextColor(ContextCompat.getColor(context!!, R.color.txtLightColor))
        ctxtMinMax.setTextColor(ContextCompat.getColor(context!!, R.color.txtLightColor))
        ctxtSerie.setTextColor(ContextCompat.getColor(context!!, R.color.txtLightColor))
        cinfoSerie.setImageResource(R.drawable.ic_action_infoserie_null)
    }

    private fun cnormalColorText() {
        ctxtR.setTextColor(ContextCompat.getColor(context!!, R.color.txtColor))
        ctxtMinMax.setTextColor(ContextCompat.getColor(context!!, R.color.txtColor))
        ctxtSerie.setTextColor(ContextCompat.getColor(context!!, R.color.txtColor))
    }

    /**
     * Rebuilds the value from the ring codes rather than from the typed text. For example, five
     * rings 4, 7, 0 with multiplier ×10 give 4700 ohm, divided by 1000 into 4.7 Kohm.
     */
    private fun cwriteValueOK() {
        if (cring == null || cring != 4) {
            // Five or six rings use three digits; the string is also the lookup key.
            cresistorString = "" + cvalueRing1!! + cvalueRing2!! + cvalueRing3!!
            cresistorValue =
                (cvalueRing1!! * 100 + cvalueRing2!! * 10 + cvalueRing3!!).toDouble() * cvalueMolt!!
            cresistorValidate = cresistorString.toInt()
        } else {
            // Four rings: for example, 4 and 7 with ×100 give 4700 ohm.
            cresistorString = "" + cvalueRing1!! + cvalueRing2!!
            cresistorValue =
                (cvalueRing1!! * 10 + cvalueRing2!!).toDouble() * cvalueMolt!!
            cresistorValidate = cresistorString.toInt()
        }
        // cminmaxvalue needs this normalized value, and cvalidateSerie needs the new
        // cresistorValidate, so both must run after it.
        cresistorNormalizedValue = cresistorValue!! / cdivisoreUnita!!
        cminmaxvalue()
        cvalidateSerie()
        val df = DecimalFormat("0.##")
        // Three decimals for the range: at 1%, 4.7 Kohm gives 4.653 and 4.747.
        val dfserie = DecimalFormat("0.###")
        if (cring == null || cring != 6) {
            ctxtR.text = resources.getText(R.string.result_resistor)
                .toString() + " " + resources.getText(R.string.result_uguale)
                .toString() + " " + df.format(cresistorNormalizedValue!!) + " " + cstringUnita + "   +/- " + df.format(
                cvalueRingT
            ) + "%"
        } else {
            ctxtR.text = resources.getText(R.string.result_resistor)
                .toString() + " " + resources.getText(R.string.result_uguale)
                .toString() + " " + df.format(cresistorNormalizedValue!!) + " " + cstringUnita + "   +/- " + df.format(
                cvalueRingT
            ) + "%\n " + cringCTValue + " " + resources.getText(R.string.unita_temp).toString()
        }
        ctxtMinMax.text =
            resources.getText(R.string.result_min).toString() + " " + resources.getText(R.string.result_uguale)
                .toString() + " " + dfserie.format(cminResistor) + " " + cstringUnita + " \n " + resources.getText(
                R.string.result_max
            ).toString() + " " + resources.getText(R.string.result_uguale)
                .toString() + " " + dfserie.format(cmaxResistor) + " " + cstringUnita
        ctxtSerie.text =
            resources.getText(R.string.result_serie).toString() + " " + cserieResultString
        ctxtSerieResult.text = ctxtSerieResultString
        // Shows the info icon whose image cvalidateSerie has just chosen.
        cinfoSerie.visibility = View.VISIBLE
    }

    private fun cminmaxvalue() {
        // The bounds are the normalized value ± the tolerance percent; for example 4.7 ± 4.7 × 5 /
        // 100 gives 4.465 and 4.935.
        cminResistor =
            cresistorNormalizedValue!! - (cresistorNormalizedValue!! * cvalueRingT!!) / 100.0
        cmaxResistor =
            cresistorNormalizedValue!! + (cresistorNormalizedValue!! * cvalueRingT!!) / 100.0
    }

    // the function validating the external value in the E series
    private fun cvalidateSerie() {
        // Find the E series of the resistor value acquired
        when (cvalueRingT!!
        ) {
            // The list follows the tolerance, not the series index: 20 E6, 10 E12, 5 E24, 2 E48, 1
            // E96, the four E192 percents E192, anything else E24.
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
        // singleOrNull yields null for no match and also for more than one, so a key listed twice
        // counts as absent. The key is the ring digits as text, for example "47" or "470".
        val validationSerie = clist.singleOrNull {
            it == cresistorValidate.toString()
        }
        // A key of 0 is reported as out of series at once, without searching other series.
        when (cresistorValidate!!) {
            //Message of Error
            0 ->{ ctxtSerieResultString = resources.getText(R.string.result_serie_Error).toString()
                  ctxtSerieResult.setTextColor(ContextCompat.getColor(context!!, R.color.txtErrorColor))
                  cresistorInSerie = 0
            }
            else -> {
                if(validationSerie != null){
                    //Message of Success
                    ctxtSerieResultString = ""
                    cresistorInSerie = 1 }
                else {cresistorInSerie = 0
                    /*if not present in its standard serie, the user reads a specific error message telling in which other serie the value can be found*/

                    if (cring != null && cring == 4) {
                    //1)if there is 4 ring , it can be assembled a re of E12
                        val E12Serie = resources.getStringArray(R.array.E12).toList()
                        // Four rings: the two-digit key is tried as it is in E12 and E24, then
                        // times ten in E48, E96 and E192 (47 becomes "470"); the first hit picks
                        // the message.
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
                        // Three-digit key: E96 and E192 are tried first, with the key as it is.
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
                                        // Only keys whose third digit is 0 are retried, divided by
                                        // ten, in E6, E12 and E24; for example 470 becomes 47.
                                        when (valueS3.toInt() != 0) {
                                            true -> cmsgError = resources.getString(R.string.msg_error_Eout)
                                            false -> {

                                        //3)if there is not 4 ring , it can be assembled a re of E6
                                                val valueIntDiv = cresistorValidate!! / 10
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
                                // The text is the series error, an empty line, then cmsgError: the
                                // raw string's own line break plus the interpolated "\n" make the
                                // two breaks.
                                ctxtSerieResultString = """${resources.getText(R.string.result_serie_Error)}
${"\n"}$cmsgError"""
                                ctxtSerieResult.setTextColor(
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
            // Info icon from cresistorInSerie: out of series for 0, in series for 1, neutral for
            // -1 or anything else.
            0 -> { cinfoSerie.setImageResource(R.drawable.ic_action_infoserie_out) }
            1 -> { cinfoSerie.setImageResource(R.drawable.ic_action_infoserie)}
            else -> { cinfoSerie.setImageResource(R.drawable.ic_action_infoserie_null)
            }
         }
   }

    /**
     * Final layout for the code in cerrorType. 0 shows the result and fills the share text. 1, 2
     * and 6 show a snackbar and put the rings back to codes 1, 0, 0, 0; 3, 7 and 8 open their
     * dialogs and do the same reset. 4 and 5 only show placeholders, 9 shows placeholders and
     * keeps the rings, and any other code shows the result without share text.
     */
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

                chideResultLayouts()
                cwriteValueInit()
                clightColorText()

                // The same ring codes that onViewCreated sets as defaults.
                cvalueRing1 = 1
                cvalueRing2 = 0
                cvalueRing3 = 0
                cvalueRingM = 0

                // Repaints after changing the codes; otherwise the buttons would keep the colours
                // of the rejected value.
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

                    chideResultLayouts()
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

                        chideResultLayouts()
                        cwriteValueInit()
                        clightColorText()

                        cresistorInSerie = -1

                        // This dialog reads no ring code, so its place among the reset steps does
                        // not matter.
                        cerror3Value()

                        cvalueRing1 = 1
                        cvalueRing2 = 0
                        cvalueRing3 = 0
                        cvalueRingM = 0

                        creloadColorRing()

                        cshareResistor = ""
                    } else {

                        if (cerrorType == 4) {

                            // Codes 4 and 5 leave the ring codes and the share text as they are.
                            chideResultLayouts()
                            cwriteValueInit()
                            clightColorText()

                            cresistorInSerie = -1

                        } else {

                            if (cerrorType == 5) {

                                chideResultLayouts()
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

                                    chideResultLayouts()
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

                                        chideResultLayouts()
                                        cwriteValueInit()
                                        clightColorText()

                                        // cerror7Value builds its key from the ring codes that
                                        // ccalcola set for the typed value, so it must run before
                                        // they are reset below.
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

                                            chideResultLayouts()
                                            cwriteValueInit()
                                            clightColorText()

                                            // Runs before the reset for the same reason as
                                            // cerror7Value: it reads the two current ring codes.
                                            cerror8Value()

                                            cvalueRing1 = 1
                                            cvalueRing2 = 0
                                            cvalueRing3 = 0
                                            cvalueRingM = 0

                                            creloadColorRing()

                                            cresistorInSerie = -1
                                            cshareResistor = ""
                                        } else {

                                            // Code 9 comes from creset; the rings are left for
                                            // ccolor to recompute.
                                            if (cerrorType == 9) {

                                                chideResultLayouts()
                                                cwriteValueInit()
                                                clightColorText()

                                                cshareResistor = ""
                                            } else {

                                                // Codes not handled above, such as 10–12, show the
                                                // result like 0 but leave the share text empty.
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

            // Only error type 0 fills the share text.
            cshareResistor = ctxtR.text.toString() + "\n" + ctxtSerie.text

        }
    }

    /**
     * Dialog for too many digits: Correggi re-enables and focuses the field and forces the soft
     * keyboard open; Cancel just closes it.
     */
    private fun cerror3Value() {

        val cbuilder = AlertDialog.Builder(getContext()!!, R.style.MyDialogTheme)
        cbuilder.setTitle(getResources().getString(R.string.ad_title2))
        cbuilder.setMessage(getResources().getString(R.string.msg_error3_value))
        cbuilder.setPositiveButton(getResources().getString(R.string.ad_bn_correggi)) { di, i ->
            cetValue.isEnabled = true
            cetValue.requestFocus()

            val cimm = getActivity()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            cimm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        cbuilder.setNeutralButton(getResources().getString(R.string.ad_bn_cancel)) { di, i -> }
        cbuilder.show()

    }

    /**
     * Explains a missing value on five or six rings. The three ring codes form the key, for
     * example 4, 7, 0 gives "470", which is searched in E48, E96 and E192 in that order.
     */
    private fun cerror7Value() {

        // valid number
        cresistorString = cvalueRing1!!.toString() + cvalueRing2!!.toString() +
                cvalueRing3!!.toString()

        // calculus
        cresistorValue = (cvalueRing1!!.times(100) + cvalueRing2!!.times(10) +
                cvalueRing3!!) * cvalueMolt!!

        cresistorValidate = Integer.parseInt(cresistorString)
        cresistorNormalizedValue = cresistorValue!! / cdivisoreUnita!!

        // E48: a value counts only when it occurs exactly once in the series
        val carray48 = getResources().getStringArray(R.array.E48).toList()
        val icount48 = carray48.count { it == cresistorValidate.toString() }

        if (icount48 == 1) {

            val cbuilder = AlertDialog.Builder(getContext()!!, R.style.MyDialogTheme)
            cbuilder.setTitle(getResources().getString(R.string.ad_title2))
            cbuilder.setMessage(getResources().getString(R.string.msg_error7_E48_value))
            cbuilder.setPositiveButton(getResources().getString(R.string.ad_listSerie_OK)) { di, i -> }
            cbuilder.show()
        } else {

            // E96
            val carray96 = getResources().getStringArray(R.array.E96).toList()
            val icount96 = carray96.count { it == cresistorValidate.toString() }

            if (icount96 == 1) {
                val cbuilder = AlertDialog.Builder(getContext()!!, R.style.MyDialogTheme)
                cbuilder.setTitle(getResources().getString(R.string.ad_title2))
                cbuilder.setMessage(getResources().getString(R.string.msg_error7_E96_value))
                cbuilder.setPositiveButton(getResources().getString(R.string.ad_listSerie_OK)) { di, i -> }
                cbuilder.show()
            } else {

                // E192
                val carray192 = getResources().getStringArray(R.array.E192).toList()
                val icount192 = carray192.count { it == cresistorValidate.toString() }

                if (icount192 == 1) {

                    val cbuilder = AlertDialog.Builder(getContext()!!)
                    cbuilder.setTitle(getResources().getString(R.string.ad_title2))
                    cbuilder.setMessage(getResources().getString(R.string.msg_error7_E192_value))
                    cbuilder.setPositiveButton(getResources().getString(R.string.ad_listSerie_OK)) { di, i -> }
                    cbuilder.show()
                } else {

                    val cbuilder = AlertDialog.Builder(getContext()!!, R.style.MyDialogTheme)
                    cbuilder.setTitle(getResources().getString(R.string.ad_title2))
                    cbuilder.setMessage(getResources().getString(R.string.msg_error7_value))
                    cbuilder.setPositiveButton(getResources().getString(R.string.ad_bn_correggi)) { di, i ->
                        cetValue.isEnabled = true
                        cetValue.requestFocus()

                        val cimm =
                            getActivity()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        cimm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                    cbuilder.setNeutralButton(getResources().getString(R.string.ad_bn_cancel)) { di, i -> }
                    cbuilder.show()
                }
            }
        }

    }

    /**************** NORMALIZZAZIONE E/12 ****************/

    private fun cerror8Value() {
        // Four-ring case: the two ring codes form the key; for example, 4 and 7 give "47".
        cresistorString= cvalueRing1!!.toString() + cvalueRing2!!.toString()
        var cresistorFirstTwoNumbers: Double = (cvalueRing1!!*10).toDouble()
        cresistorValue = cresistorFirstTwoNumbers + (cvalueRing2!!.toDouble()*cvalueMolt!!)
        cresistorValidate = Integer.parseInt(cresistorString)
        cresistorNormalizedValue = (cresistorValue!!/cdivisoreUnita!!)

        //check E6
        val cE6 = resources.getStringArray(R.array.E6)

        val inList0 = cE6.singleOrNull{it == cresistorValidate.toString()}
        
        // E6 is tried first, then E12, then E24; the first series that holds the key chooses the
        // message.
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
                    // No series holds the key: Correggi reopens the field with the keyboard.
                    with(builder) {
                        setTitle(resources.getString(R.string.ad_title2))
                        setMessage(resources.getString(R.string.msg_error7_value))
                        setPositiveButton(resources.getString(R.string.ad_bn_correggi)) { _: DialogInterface, _: Int ->
                            cetValue.isEnabled = true
                            cetValue.requestFocus()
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
        // Hiding the cursor and clearing focus first, then making the field focusable again,
        // leaves it unfocused but ready to take focus on the next tap.
        cetValue.isCursorVisible = false
        cetValue.clearFocus()
        cetValue.isFocusableInTouchMode = true
        cetValue.isFocusable = true
        cetValue.isCursorVisible = true
    }
    /**
     * Steps through screenshot scenarios: each call advances cscreenshot, runs that step of the
     * chosen option and wraps to 0 after step quantity. For example, option 1 with quantity 3 runs
     * steps 1, 2 and 3 and then rests at 0.
     */
    private fun cenablescreen(option: Int, quantity: Int, showDebugToast: Boolean){
        cscreenshot = cscreenshot!! + 1
        when (option){
            1 -> cscreenshotP()
            2 -> cscreenshotT7()
            3 -> cscreenshotT10()
        }
        if (showDebugToast) {
            Toast.makeText(context!!,"Screenshot: $cscreenshot",Toast.LENGTH_SHORT).show()
        }
        // Back at 0, Calcola shows its parse-error snackbar again.
        if (cscreenshot == quantity) cscreenshot = 0
    }
    /**
     * Each step sets series, rings, coefficient and unit before the text and calls ccolor last,
     * since ccolor reads all of them.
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
                // ctextCTSelect.
                cctItem =0
                cctString = resources.getString(R.string.CT_null)
                cringCTValue = 0
                ctextCTSelect()

                // 120 ohm on four rings: floor(log10 120) = 2, exponent 1, mantissa 12, multiplier
                // code 1.
                cetValue.setText("120")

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
                ctextCTSelect()

                // 1.5 Kohm: 1500 ohm, exponent 2, mantissa 15, multiplier code 2.
                cetValue.setText("1.5")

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
                ctextCTSelect()

                // 4.32 Gohm on five rings: 4.32e9 ohm, floor 9, exponent 7, mantissa 432,
                // multiplier code 7, which the five-ring table shows as ×1e7 in Gohm.
                cetValue.setText("4.32")

                cunitItem =3
                ctextUnitSelect()
                cresistorConstructor()
                ccolor()

            }
        }
    }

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
                ctextCTSelect()

                // 4.7 Mohm on four rings: 4.7e6 ohm, exponent 5, mantissa 47, multiplier code 5,
                // shown as ×1e5 in Mohm.
                cetValue.setText("4.7")

                cunitItem =2
                ctextUnitSelect()
                cresistorConstructor()
                ccolor()

            }
        }
    }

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
                // ctextCTSelect builds the label from cctItem alone, so it shows the 25 ppm entry
                // whatever cctString holds.
                ctextCTSelect()

                // 36.5 Kohm on six rings: 36500 ohm, floor 4, exponent 2, mantissa 365, multiplier
                // code 2; cfinalFive then shows "25 ppm/°C".
                cetValue.setText("36.5")

                cunitItem =1
                ctextUnitSelect()
                cresistorConstructor()
                ccolor()

            }
        }
    }
}
/**
 * Rounds to the given number of decimals, e.g. 4.4651.round(3) gives 4.465.
 */
private fun Double.round(decimals: Int): Double {
    // kotlin.math.round sends halves to the even integer, so 0.5 becomes 0 and 2.5 becomes 2.
    // Mantissas here stay below 1000, so scaling by 1e6 stays far inside the range where doubles
    // hold whole numbers exactly.
    val multiplier = 10.0.pow(decimals)
    return kotlin.math.round(this * multiplier) / multiplier
}
