package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Context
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * This screen turns a typed resistance into color rings for the selected series. All of its state
 * lives in mutable fields, and chideResistor puts the rings back to their defaults.
 */
class CodeFragment : Fragment() {

    private lateinit var cbnRing1: Button
    private lateinit var cbnRing2: Button
    private lateinit var cbnRing3: Button
    private lateinit var cbnRingM: Button
    private lateinit var cbnRingT: Button
    private lateinit var cbnRingCT: Button
    private lateinit var cetValue: EditText
    private lateinit var cbnCalcola: Button
    private lateinit var cinfoSerie: ImageView
    private lateinit var ctxtR: TextView
    private lateinit var ctxtSerie: TextView
    private lateinit var ctxtSerieResult: TextView
    private lateinit var ctxtMinMax: TextView
    private lateinit var ctxtCT: TextView
    private lateinit var clayoutresult: View
    private lateinit var clayoutresistor: View

    private var cresistorValue: Double? = 10.0
    private var cminResistor: Double? = 0.0
    private var cmaxResistor: Double? = 0.0
    private var cresistorNormalizedValue: Double? = 0.0
    private var cstringUnita: String = "ohm"
    private var cdivisoreUnita: Double? = 1.0
    private var cringCTValue: Int? = 0
    private var cring: Int? = null
    private var cvalueRing1: Int? = null
    private var cvalueRing2: Int? = null
    private var cvalueRing3: Int? = null
    private var cvalueRingM: Int? = null
    /**
     * Holds the tolerance percent, 5.0 by default, as set by the series dialog or the T ring. The
     * CT dialog also writes its ppm value into this field.
     */
    private var cvalueRingT: Double? = 5.0
    private var cctString: String? = null
    private var cctItem: Int? = null
    private var cserieString: String? = null
    private var cserieItem: Int? = null
    private var cunitItem: Int? = null
    private var cpositionPoint: Int? = null
    private var cshareResistor: String = ""
    private var cresistorInSerie: Int? = 1
    private var csnackBar: Snackbar? = null
    private var cselectCt: TextView? = null
    private var ctxtSerieSelect: TextView? = null
    private var ctxtUnitSelect: TextView? = null
    private var cerrorType: Int? = 0
    private var ctxtColorRing: String = ""
    /**
     * Entries are matched against joined ring digit strings, and the entry "_missing" marks a
     * value the lookup reports as not yet available.
     */
    private var clist: List<String>? = listOf("")
    private var cresistorString: String = "10"
    private var ctxtSerieResultString: String = ""
    private var cmsgError: String = ""
    private var cscreenshot: Int? = 0
    private var cresistorValidate: Int? = 10
    private var cvalueMolt: Double? = 1.0
    private var cserieResultString: String = "E24"
    private var ccurrentString: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)


    }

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
        menu.findItem(R.id.action_table).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_share -> {
                // Sharing runs only when cresistorInSerie is 1. The -1 set on view creation and
                // the 0 set by the unit label both lead to the error snackbar.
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
                // Passes the current ring count, 4 or 5, to the table screen.
                intent.putExtra("ringNumber", cring)
                startActivity(intent)
                return true
            }
            R.id.action_reset -> {
                creset()
                return true
            }
            else -> {
                // Every other item is also reported as handled, whatever the superclass returns.
                super.onOptionsItemSelected(item)
                return true
            }
        }

    }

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

        // The screen starts at four rings with E24 (series item 2) selected, which matches the 5.0
        // tolerance default.
        cring = 4

        //*** serie di resistori
        ctxtSerieSelect = view.findViewById(R.id.c_tV_serie)
        cserieItem = 2
        cserieString = resources.getString(R.string.serie_E24)

        //*** coeff. di temperatura
        cselectCt = view.findViewById(R.id.c_tV_coefTemp)
        cctItem = 0
        cctString = resources.getString(R.string.CT_null)

        //*** unità di misura
        ctxtUnitSelect = view.findViewById(R.id.c_tV_unita)
        cstringUnita = resources.getString(R.string.unita_ohm)
        cunitItem = 0

        //*** valore dei ring
        cvalueRing1 = 1
        cvalueRing2 = 0
        cvalueRing3 = 0
        cvalueRingM = 0
        // -1 is the same value the M ring uses for "no shift".
        cpositionPoint = -1
        cresistorInSerie = -1


        //*** bottone Calcola disattivato
        this.cbnCalcola.isEnabled = false

        chideKeyboard()

        // The resistor is built first and then reset by chideResistor, so the screen opens with
        // default rings.
        cresistorConstructor()

        chideResistor()

        cwriteValueInit()
    }

    override fun onResume() {
        super.onResume()

        cunitTextColorChange()
        // The text is set before the watcher below is attached, so this assignment never reaches
        // onTextChanged. The enable state is set by the isNotBlank check further down instead.
        this.cetValue.setText("10")
        ccolor()
        // A new watcher is added on every call to onResume. Each one repeats the same enable and
        // color update.
        this.cetValue.addTextChangedListener(object : TextWatcher { //TextWatcher definisce il comportamento: cosa fare dopo il cambio del testo
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // An empty field disables Calcola and dims the unit label. The unit label click
                // handler relies on that dim color to choose its branch.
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
                // Returning true consumes Done and Enter, so the keyboard action does not run a
                // second time.
                true
            } else {
                // If you've not handled the event, return false
                false
            }
        }

        //*** definizione LISTENERS ***\\

        this.ctxtSerieSelect!!.setOnClickListener {

            val builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!, R.style.MyDialogTheme)
            builder.setTitle(R.string.ad_title_serie)
            // The dialog index picks the series and its tolerance percent: E6 20, E12 10, E24 5,
            // E48 2, E96 1, and E192 at 0.5, 0.25, 0.1 or 0.05. Indexes 0–2 always force four
            // rings. Indexes 3 and above switch to five rings only while no temperature
            // coefficient is selected (cctItem 0).
            builder.setSingleChoiceItems(R.array.serie, this.cserieItem!!) { dialog, which ->
                when (which) {
                    0 -> {
                        this.cserieItem = 0
                        this.cserieString = resources.getString(R.string.serie_E6)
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
                        this.cserieItem = 8
                        this.cserieString = resources.getString(R.string.serie_E192_5)
                        this.cvalueRingT = 0.05
                        this.cserieResultString = "E192"
                        if (cctItem!=null && cctItem == 0) this.cring = 5
                    }
                }
                dialog.dismiss()
                ctextSerieSelect()

                // A unit index of 3 or higher is put back to ohm (index 0) whenever the series
                // changes, so the unit index kept here is never 3 or above after a series change.
                if (this.cunitItem!! >= 3) {
                    this.cunitItem = 0 //torna a ohm
                    ctextUnitSelect()
                }

                // The order matters here. The ring colors are reloaded and the resistor rebuilt
                // before the value is recomputed, and the recompute only runs while the field has
                // text.
                creloadColorRing()

                cresistorConstructor()

                if (this@CodeFragment.cetValue.text.isNotBlank())
                    ccolor()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()

        }

        this.cselectCt!!.setOnClickListener {

            val builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!, R.style.MyDialogTheme)
            builder.setTitle(R.string.ad_title_CT)
            // Any index other than 1–5 means no coefficient. That case restores 5.0 and drops a
            // five-ring resistor back to four rings. The other choices store their ppm value in
            // cvalueRingT, the same field that holds the tolerance, so whichever dialog was used
            // last decides its content.
            builder.setSingleChoiceItems(R.array.coefTemper, this.cctItem!!) { dialog, which ->
                when (which) {
                    1 -> {
                        this.cctItem = 1
                        this.cctString = resources.getString(R.string.CT_M250)
                        this.cvalueRingT = -500.0
                    }
                    2 -> {
                        this.cctItem = 2
                        this.cctString = resources.getString(R.string.CT_M100)
                        this.cvalueRingT = -100.0
                    }
                    3 -> {
                        this.cctItem = 3
                        this.cctString = resources.getString(R.string.CT_100)
                        this.cvalueRingT = 100.0
                    }
                    4 -> {
                        this.cctItem = 4
                        this.cctString = resources.getString(R.string.CT_250)
                        this.cvalueRingT = 250.0
                    }
                    5 -> {
                        this.cctItem = 5
                        this.cctString = resources.getString(R.string.CT_500)
                        this.cvalueRingT = 500.0
                    }
                    else -> {
                        this.cctItem = 0
                        this.cctString = resources.getString(R.string.CT_null)
                        this.cvalueRingT = 5.0
                        if (this.cring!! >= 5) this.cring = 4
                    }
                }
                dialog.dismiss()
                ctextCTSelect()
                creloadColorRing()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        this.ctxtUnitSelect!!.setOnClickListener {

            // The unit label's text color works as a state flag here. The light color is set by
            // the text watcher only while the field is empty, so this branch runs when there is no
            // value and opens the restricted-ring setup instead of the unit dialog.
            if (this.ctxtUnitSelect!!.currentTextColor == ContextCompat.getColor(this.context!!, R.color.txtLightColor)) {
                // Zero marks this restricted selection as pending. The Calcola handler checks for
                // 0, sets it back to -1 and shows the msg_else snackbar, and sharing only runs
                // while the value is 1.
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
                if (this.cvalueRingT != null && this.cvalueRingT!! != 5.0)
                    this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.txtLightColor))
                else if (this.cctItem == 0 || this.cring!! <= 4)
                    this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
                this.cbnCalcola.isEnabled = false
                this.ctxtUnitSelect!!.setTextColor(ContextCompat.getColor(this.context!!, R.color.txtLightColor))
            }else {
                cunitTextColorChange()

                val builder: AlertDialog.Builder = AlertDialog.Builder(this.context!!, R.style.MyDialogTheme)
                builder.setTitle(R.string.ad_title_unita)
                    // The unit list depends on the series: item 6 uses unita3, items 3–5, 7 and 8
                    // use unita2, and items 0–2 use unita1. The current cunitItem is preselected.
                    when (this.cserieItem) {
                        6 -> builder.setSingleChoiceItems(R.array.unita3, this.cunitItem!!) { dialog, which ->
                            this.cunitItem = which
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

        this.cbnCalcola.setOnClickListener {
            try {
                this@CodeFragment.cresistorValue = this@CodeFragment.cetValue.text.toString().toDouble()
                //se la R in serie all'opzione di unità cambia, ridò il valore a this.cresistorInSerie = -1 e il snackBar
                if (this@CodeFragment.cresistorInSerie == 0) {
                    this.cresistorInSerie = -1
                    csnackBar = Snackbar.make( requireActivity().findViewById(R.id.rootvalue_layout),  resources.getString(R.string.msg_else), Snackbar.LENGTH_SHORT)
                    csnackBar!!.show()
                }
            } catch (e: Exception) {
                cerrorType = 0
                chideResistor()
                chideKeyboard()
                if (cscreenshot == 0){ //solo se non sono in screenshot mode
                    csnackBar = Snackbar.make( requireActivity().findViewById(R.id.rootvalue_layout),  resources.getString(R.string.msg_error_value_empty), Snackbar.LENGTH_SHORT)
                    csnackBar!!.show()
                }
                return@setOnClickListener
            }
            // The rings are reset by chideResistor before cresistorConstructor rebuilds them from
            // the parsed value. Swapping these two calls would let the reset overwrite the rebuilt
            // rings.
            chideResistor()
            chideKeyboard()
            cresistorConstructor()
        }


        // Each tap moves the digit one step from 0 through 9 and then back to 0. A null value also
        // restarts at 0.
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

            cresistorConstructor()
            //se imposto le cifre ad un valore anche solo su 1 ring, ed il bottone problem è ancora visibile, lo nascondo
            if (this.clayoutresistor.visibility == View.VISIBLE)
                chideResistor()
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
                // cpositionPoint tracks the multiplier ring: 2, 3 and 4 for values 4–6 (drawables
                // c__1 to c__3), and 0 for values 7–9. Values 1–3 leave it unchanged, and the wrap
                // to 1 and the reset to 0 set it to -1.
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
                // From 9 the cycle wraps to 1 with the black background, not to 0, so repeated
                // taps never reach 0 again. Only the value 10 or an unexpected value leads back to
                // 0.
                9 -> {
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

            // Changing the multiplier dims the T ring, and the CT ring too when there are five
            // rings, before the resistor is rebuilt.
            this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            if (this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            cresistorConstructor()
        }

        this.cbnRingT.setOnClickListener {
            // This toggles between 5% and the tolerance tied to the current series. For E12 (item
            // 1) the taps go 5 → 10 → 5. For E24 (item 2) both sides are 5.0, so the value does
            // not change.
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
            this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            if (this.cring!! >= 5) this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            cresistorConstructor()
        }


        this.cbnRingCT.setOnClickListener {
            // The CT ring cycles through 0 to 4 and back to 0, setting cresistorValidate to 0, 30,
            // 50, 100 and 0 in turn.
            when (this.cringCTValue) {
                0 -> {
                    this.cringCTValue = 1
                    this.cbnRingCT.setText("U")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_viola)
                    this.cresistorValidate = 0
                }
                1 -> {
                    this.cringCTValue = 2
                    this.cbnRingCT.setText("Z")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_nero)
                    this.cresistorValidate = 30
                }
                2 -> {
                    this.cringCTValue = 3
                    this.cbnRingCT.setText("Y")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_wh)
                    this.cresistorValidate = 50
                }
                3 -> {
                    this.cringCTValue = 4
                    this.cbnRingCT.setText("X")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_go)
                    this.cresistorValidate = 100
                }
                else -> {
                    this.cringCTValue = 0
                    this.cbnRingCT.setText("T")
                    this.cbnRingCT.setBackgroundResource(R.drawable.rounded_marchio)
                    this.cresistorValidate = 0
                }
            }
            this.cbnRingM.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            this.cbnRingT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            this.cbnRingCT.setTextColor(ContextCompat.getColor(this.context!!, R.color.btnResistorDisabledColor))
            cresistorConstructor()
        }


        this.cinfoSerie.setOnClickListener {
            //*** alert dialog serie resistori
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.alertdialog_serie, null)
            val serieLayout = dialogLayout.findViewById<TextView>(R.id.AD_tV_R)
            val typeLayout = dialogLayout.findViewById<TextView>(R.id.AD_tV_serie)
            val section1 = dialogLayout.findViewById<TextView>(R.id.AD_section1)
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
                    // Pads a single-digit integer part the same way ccalcola does, so 4.7 is shown
                    // as "04.7".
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
            // The title is chosen by checking the locale language against "it", and every other
            // language gets the English title.
            if (resources.configuration.locale.language == "it")
                builder.setTitle("Valore vicino della serie: ")
            else
                builder.setTitle("Nearest value of serie: ")

            builder.setView(dialogLayout)
            builder.setNegativeButton("OK") { dialog, _ -> dialog.dismiss() }
            builder.setNegativeButton("lol") { dialog, _ -> dialog.dismiss()
                csnackBar = Snackbar.make( requireActivity().findViewById(R.id.rootvalue_layout),  resources.getString(R.string.msg_lol), Snackbar.LENGTH_SHORT)
                csnackBar!!.show()}

            builder.show()
        }
    }

    private fun resetButton(position: Int) {
        when (position){
            0 -> {
                this.cvalueMolt = 1.0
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

        // This tail runs for every code in the when above except unknown ones, which return early.
        // Codes 0–2 only dim M, and CT when there are five rings. All other codes, 14–16 included,
        // also dim M and T and switch both to the disabled background.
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


    private fun ccolor() {

        // A value of exactly 0.0 stops here, before the resistor is rebuilt or any lookup runs.
        if (this.cresistorValue == 0.0) return
        cresistorConstructor() //riassegno la variabile resistore. Serve nel caso di cambio di serie,
        //oppure passando alla seconda opzione della selezione Unità, o se hanno tolto un defaultRing e devo ricalcolare

        this.clayoutresistor.bringToFront()

        // ccalcola returns 2 when the digit key is found in clist, 3 when the key is absent or the
        // lookup throws, and 4 when the list entry is "_missing". Only 2 goes on to write the
        // result.
        when (ccalcola()) {
            2 -> {
                this.cbnRing2.setBackgroundResource(R.drawable.correct_ring)
                if (this.cring!! <= 4)
                    cfinalFour()
                else
                    cfinalFive()
            }//OK
            3 -> {
                cviewErrorMess(3)
                return
            }//resistance not exist
                else -> {
                cviewErrorMess(4)
                return
            }//resistance not exist
            }
    }

    private fun ccalcola(): Int{
        cerrorType = 0
        var mantissa: String

        if (this.cvalueMolt != null && this.cvalueMolt!! >= 1.0) {
            mantissa = (this.cresistorValue!!.toInt() / this.cvalueMolt!!.toInt()).toString() //uso il Double, così da tenere i decimali
            mantissa = mantissa.substring(0,mantissa.length-2)
        }else{
            mantissa = ""
            this.clayoutresult.bringToFront()
            this.ctxtSerieResult.text = ""
            this.ctxtMinMax.text = ""
            if (this.cring!! >= 5) this.ctxtCT.text = ""
        }

        this.cresistorString = this.cresistorValue.toString()

        var delimiter = "."

        //controllo serie E96 e E192
        when (this.cserieItem) {
            4 -> if(this.cresistorString.split(delimiter)[0].length==1) this.cresistorString = "0${this.cresistorValue}"
            5 -> if(this.cresistorString.split(delimiter)[0].length==1) this.cresistorString = "0${this.cresistorValue}"
            6 -> if(this.cresistorString.split(delimiter)[0].length==1) this.cresistorString = "0${this.cresistorValue}"
            7 -> if(this.cresistorString.split(delimiter)[0].length==1) this.cresistorString = "0${this.cresistorValue}"
            8 -> if(this.cresistorString.split(delimiter)[0].length==1) this.cresistorString = "0${this.cresistorValue}"
        }

        //analizzo la virgola
        val results = this.cresistorString.split(delimiter)
        var nbRing1 = results[0]
        var resistorValue = nbRing1.substring(nbRing1.length-1,nbRing1.length).toDouble() //per serie E6, E12, E24, E48, E96, E192
        var nbRing2: String? = null
        var nbRing3: String? = null

        if (this.cresistorString != "0")  nbRing2 = results[0].substring(nbRing1.length-2,nbRing1.length-1)

        //se non c'è un decimale, il numero effettivo di cifre significative si basa sul valore del ring1
        if (this.cresistorString == "0.0") resistorValue = 0.0 //e se avessi 0.0 ?
        else{
            if (this.cvalueRing2!! < 10) {
                nbRing3 = (results[0].substring(nbRing1.length - 3, nbRing1.length - 2))
                resistorValue = "$nbRing1$nbRing2${nbRing3}.0".toDouble()
            } else {
                resistorValue = "${nbRing1}0.0".toDouble()
            }
        }
        //se non sto guardando le serie E6 e E12, significa che posso metterne le decine, quindi tolgo la prima cifira diversa dallo
        if (this.cserieItem!! >= 2){
            nbRing1 = resistorValue.toString()
            if (nbRing1.length == 3) {
                resistorValue = nbRing1.substring(2, 3).toDouble() //valore finale effettivo
                resistorValue /= 10
            }else if (nbRing1.length == 4) {
                resistorValue = nbRing1.substring(2, 4).toDouble() //valore finale effettivo
                resistorValue /= 10
            }
        }else { //se guardo le serie E6 e E12 dove ho il mattoncino fisso del ring3, non posso fare il check sulla lunghezza e devo mettere il seguente
            nbRing1 = resistorValue.toString()
            if (nbRing1.length == 3) {
                resistorValue = nbRing1.substring(2, 3).toDouble() //valore finale effettivo
                resistorValue /= 10

                //tuttavia, lui mi si prende spesso 12.1 su 2,2
                if (this.cresistorString == "10") {
                    resistorValue += .9
                }
            }
        }

        //resistorValue parte sempre da zero, quindi per il calcolo del valore effettivo, basta considerare cresistorValue
        when (this.cserieItem) {
            in 4..8 -> {
                if (nbRing1 == "990.0"){
                    when (this.cserieItem) {
                        in 5..8 -> nbRing3 = "0"
                    }
                    if (nbRing3 == "0") { //serie E192
                        nbRing1 = "9"
                        nbRing2 = "9"
                        nbRing3 = "0"
                        resistorValue = "990".toDouble()
                    }
                }

                //controllare il tipo di resistore disponibile, ovvero controllare se i ring ci sono
                try {
                    // The lookup key is the ring digit strings joined together, for example "4" +
                    // "7" + "0" = "470". Three digits are used for items 4–8 and two for the other
                    // series.
                    if (this.clist!!.firstOrNull { nbRing1 + nbRing2 + nbRing3 == it } == null) {
                        cmsgError = getString(R.string.error_nonExist)
                        return 3
                    } else if (this.clist!!.firstOrNull { nbRing1 + nbRing2 + nbRing3 == it }!! == "_missing") {
                        cmsgError = getString(R.string.error_notYetInserted)
                        return 4
                    } //valore ancora non presente nella lista
                }catch (ex: Exception){
                    cmsgError = getString(R.string.error_nonExist)
                    return 3
                }
            }
            else -> {
                //il ring3 serve solo per le serie E96 ed E192. senza controllo potrebbe causare exception
                //controllare il tipo di resistore disponibile, ovvero controllare se i ring ci sono
                try {
                    if (this.clist!!.firstOrNull { nbRing1 + nbRing2 == it } == null) {
                        cmsgError = getString(R.string.error_nonExist)
                        return 3
                    } else if (this.clist!!.firstOrNull { nbRing1 + nbRing2 == it }!! == "_missing") {
                        cmsgError = getString(R.string.error_notYetInserted)
                        return 4
                    } //valore ancora non presente nella lista
                }catch (ex: Exception){
                    cmsgError = getString(R.string.error_nonExist)
                    return 3
                }
            }
        }


        //serve per recuperare con mantissa dei valori "270" (q_270 = "27")
        var q = 0.0
        // q holds the leading digits of the integer value and only matters for series items 4 and
        // above. For example, 270 gives "270" and q = 27.0, while 47 gives "47" and q = 4.0.
        // Values below 10 leave q at 0.0.
        if (this.cserieItem!! >= 4) {
            val resistorValueString = this.cresistorValue!!.toInt().toString()
            if (resistorValue < 100.0 && this.cvalueMolt!! >= 1.0) { //se sono minore di 100, non potrò avere il ring1, quindi i ring1 e 2 mi formano le decine, ed il ring3 le unità
                if (resistorValueString.length >= 3)
                    q = resistorValueString.substring(0, 2).toDouble()
                else if (resistorValueString.toDouble() >= 10)
                    q = resistorValueString.substring(0, resistorValueString.length - 1).toDouble()
            }
        }

        //modifico solo se necessario, quindi quando ring1 non è zero (non c'è, vedi 39 -> "390") o se il fattore moltiplicativo è maggiore di 1
        if ((this.cvalueRing1 != 0 || this.cvalueMolt!! > 1.0) && this.cstringUnita != resources.getString(R.string.unita_ohm)) {
            if (this.cmaxResistor!!/this.cdivisoreUnita!! >= 1.0 && q >= 10.0) {
                this.clayoutresult.bringToFront()
                this.ctxtMinMax.text = "${(this.cminResistor!! / this.cdivisoreUnita!!).round(1).toFloat()} - " +
                        "${(this.cmaxResistor!! / this.cdivisoreUnita!!).round(1).toFloat()} $cstringUnita"

            } else {
                this.clayoutresult.bringToFront()
                this.ctxtMinMax.text =
                    "${(this.cminResistor!! / this.cdivisoreUnita!!).round(3).toFloat()} - " +
                            "${(this.cmaxResistor!! / this.cdivisoreUnita!!).round(3).toFloat()} $cstringUnita"
            }

        } else {
            // On the ohm path, the raw ohm values are shown with round(1) when q ≥ 10 and the max
            // reaches one unit. If the max reaches one unit but q is below 10, the divided values
            // are shown with round(3) and the unit string. Below one unit, the raw values are
            // shown with round(5).
            if (this.cmaxResistor!!/this.cdivisoreUnita!! >= 1.0 && q >= 10.0) {
                this.clayoutresult.bringToFront()
                this.ctxtMinMax.text = "${this.cminResistor?.round(1)} - ${this.cmaxResistor?.round(1)} ohm"
            }else if(this.cmaxResistor!!/this.cdivisoreUnita!! >= 1.0) {
                this.clayoutresult.bringToFront()
                this.ctxtMinMax.text =
                    "${(this.cminResistor!! / this.cdivisoreUnita!!).round(3).toFloat()} - " +
                            "${(this.cmaxResistor!! / this.cdivisoreUnita!!).round(3).toFloat()} $cstringUnita"

            }else{
                this.clayoutresult.bringToFront()
                this.ctxtMinMax.text = "${this.cminResistor?.round(5)} - ${this.cmaxResistor?.round(5)} ohm"

            }
        }


        val  alternatePoint: String = "."

        // For kohm and Mohm with a three-digit value, the value is divided by ten before the
        // multiplier is applied. For example, 470 with multiplier 1.0 gives 47.0.
        if (this.cstringUnita != resources.getString(R.string.unita_ohm) && this.cdivisoreUnita!! > 1.0 && resistorValue >= 100.0) { //kohm, Mohm
            val newResistorValue = ((resistorValue / 10) * this.cvalueMolt!!)
            // cresistorNormalizedValue is updated only for E96, or for item 4 and above while the
            // tolerance is 5.0. In every other case it keeps its previous value, which
            // chideResistor sets to 10.0.
            if(this.cserieItem == 4 || (this.cserieItem!! >= 4 && this.cvalueRingT == 5.0)) //se sono E96 o se sono le altre serie maggiori di E96 con tolleranza 5%
            cresistorNormalizedValue = newResistorValue.toDouble()

            this.cresistorValue = newResistorValue.toDouble()
            this.cresistorString = this.cresistorValue.toString()

            if (this.cresistorValue!!.toString().split(alternatePoint).size != 2) this.cresistorString = this.cresistorValue!!.toInt().toString()

        } else {
            val newResistorValue = (resistorValue * this.cvalueMolt!!)
            if(this.cserieItem == 4 || (this.cserieItem!! >= 4 && this.cvalueRingT == 5.0)) //se sono E96 o se sono le altre serie maggiori di E96 con tolleranza 5%
            cresistorNormalizedValue = newResistorValue.toDouble()

            this.cresistorValue = newResistorValue.toDouble()
            this.cresistorString = this.cresistorValue.toString()

            if (this.cresistorValue!!.toString().split(alternatePoint).size != 2) this.cresistorString = this.cresistorValue!!.toInt().toString()

        }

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

            if( this.cserieItem!! <= 3) return //se ho serie E6, E12, E24, E48, non c'è ring3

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

private fun cfinalFour(){
        this.ctxtSerieResult.text = this.cresistorString
        this.clayoutresistor.bringToFront()
    }

    private fun cfinalFive(){
        this.ctxtSerieResult.text = this.cresistorString
        this.clayoutresistor.bringToFront()
        // With a coefficient selected, only the text before "ppm/°C" is kept and a single suffix
        // is appended. For example, "100" becomes "100 ppm/°C".
        if(this.cctItem != 0) {
            val resString  = this.ctxtCT.text.split("ppm/°C").toTypedArray()
            this.ctxtCT.text = "${resString[0]} ppm/°C"
        }
    }

    private fun cviewErrorMess (ferrorType: Int) {
        this.cerrorType = ferrorType
        // Error 3 marks rings 1 and 2 with the correct_ring background. Both errors clear the
        // min–max and CT text and bring the result layout to the front.
        if (ferrorType == 3) {
            this.cbnRing1.setBackgroundResource(R.drawable.correct_ring)
            this.cbnRing2.setBackgroundResource(R.drawable.correct_ring)
        }
        chideKeyboard()
        this.ctxtMinMax.text = ""
        this.ctxtCT.text = ""
        this.clayoutresult.bringToFront()
    }

    private fun chideResistor(){
        //disabilito i ring e il layout resistor. Abilito l'editText solo se stiamo controllando serie E6 e E12, altrimenti lo disabilito.
        if (this.cserieItem!! <= 1)
            this.cetValue.isEnabled = true
        else
            this.cetValue.isEnabled = false
        this.cbnCalcola.isEnabled = false
        this.clayoutresult.bringToFront()
        this.ctxtCT.text = ""

        //*** reset ring color to nero
        this.cdivisoreUnita = 1.0
        this.cvalueRing1 = 0
        this.cbnRing1.setBackgroundResource(R.drawable.rounded_c0)
        this.cvalueRing2 = 0
        this.cbnRing2.setBackgroundResource(R.drawable.rounded_c0)

        // Ring 3 is reset only for series items 3 and above. The CT ring is reset only when the
        // resistor has five rings.
        if (this.cserieItem!! >= 3) {
            this.cvalueRing3 = 0
            this.cbnRing3.setBackgroundResource(R.drawable.rounded_c0)
        }

        this.cvalueRingM = 0
        this.cvalueMolt = 1.0
        this.cbnRingM.setBackgroundResource(R.drawable.rounded_nero)
        this.cbnRingM.text = getString(R.string.ring_mc)

        this.cvalueRingT = 5.0
        this.cbnRingT.setBackgroundResource(R.drawable.rounded_f)
        this.cbnRingT.text = getString(R.string.ringT_F)
        if (this.cring!! >= 5) {
            this.cringCTValue = 0
            this.cbnRingCT.setBackgroundResource(R.drawable.rounded_marchio)
            this.cbnRingCT.text = getString(R.string.ringCT)
        }
        cunitTextColorChange()
        this.cresistorNormalizedValue = 10.0
    }

    private fun chideKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the field does not keep a cursor
        // after the keyboard closes.
        this.cetValue.clearFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.cetValue.windowToken, 0)
    }

}
