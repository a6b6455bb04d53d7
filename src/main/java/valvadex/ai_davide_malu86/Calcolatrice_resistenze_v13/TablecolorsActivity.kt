/*
 * Shows a resistor color code table and a fixed worked example, adjusted to the band count the
 * caller passes in the "ringNumber" intent extra. onCreate inflates the layout, binds every table
 * cell to a lateinit field and stores the band count in ring. onResume then reads ring to hide or
 * relabel table columns, pick the example picture and build the example text. onCreate must run
 * first, because onResume touches the lateinit views and would throw if they were still unbound.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class TablecolorsActivity : AppCompatActivity() {
    /**
     * Band count read in onCreate; it stays null only until then. Only 4 and 5 get their own
     * layout, and any other value, including the default 0 when the extra is absent, takes the
     * six-band path in onResume.
     */
    private var ring: Int? = null

    /**
     * Header and cells of the third-digit column, which only the four-band layout hides.
     */
    private lateinit var head1Ring3: TextView
    private lateinit var head2Ring3: TextView
    private lateinit var txtRing3null: TextView
    private lateinit var txtRing3silver: TextView
    private lateinit var txtRing3gold: TextView
    private lateinit var txtRing3nero: TextView
    private lateinit var txtRing3marrone: TextView
    private lateinit var txtRing3rosso: TextView
    private lateinit var txtRing3arancio: TextView
    private lateinit var txtRing3giallo: TextView
    private lateinit var txtRing3verde: TextView
    private lateinit var txtRing3blu: TextView
    private lateinit var txtRing3viola: TextView
    private lateinit var txtRing3grigio: TextView
    private lateinit var txtRing3bianco: TextView
    /**
     * Multiplier column views; in four-band mode its header is relabeled and both cells are
     * overwritten.
     */
    private lateinit var head1RingM: TextView
    private lateinit var txtRingMgrigio: TextView
    private lateinit var txtRingMbianco: TextView
    /**
     * Tolerance column views, relabeled and blanked in four-band mode.
     */
    private lateinit var head1RingT: TextView
    private lateinit var txtRingTmarrone: TextView
    private lateinit var txtRingTrosso: TextView
    private lateinit var txtRingTverde: TextView
    private lateinit var txtRingTblu: TextView
    private lateinit var txtRingTviola: TextView
    private lateinit var txtRingTgrigio: TextView
    /**
     * Temperature coefficient column, hidden for both four and five bands, so only the six-band
     * path shows it.
     */
    private lateinit var head1CT: TextView
    private lateinit var head2CT: TextView
    private lateinit var txtCTnull: TextView
    private lateinit var txtCTsilver: TextView
    private lateinit var txtCTgold: TextView
    private lateinit var txtCTnero: TextView
    private lateinit var txtCTmarrone: TextView
    private lateinit var txtCTrosso: TextView
    private lateinit var txtCTarancio: TextView
    private lateinit var txtCTgiallo: TextView
    private lateinit var txtCTverde: TextView
    private lateinit var txtCTblu: TextView
    private lateinit var txtCTviola: TextView
    private lateinit var txtCTgrigio: TextView
    private lateinit var txtCTbianco: TextView
    /**
     * Picture of the example resistor; onResume swaps its drawable to match the band count.
     */
    private lateinit var resistorSchool: ImageView
    /**
     * Receives the multi-line worked example built in onResume.
     */
    private lateinit var txtSchoolResult: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById below, since those lookups search this inflated
        // layout.
        setContentView(R.layout.activity_tablecolors)

        //abilita freccia torna alla main
        val ab = supportActionBar!!
        // Title text comes from the app name resource, not from anything specific to this screen.
        ab.setTitle(resources.getString(R.string.app_name))
        // The up arrow this enables is handled by onSupportNavigateUp.
        ab.setDisplayHomeAsUpEnabled(true)

        // Each lookup binds one fixed cell of the table; the ids must exist in
        // activity_tablecolors or the later visibility and text changes cannot reach them.
        head1Ring3 = findViewById(R.id.tV_head1Ring3)
        head2Ring3 = findViewById(R.id.tV_head2Ring3)
        txtRing3null = findViewById(R.id.tV_ring3null)
        txtRing3silver = findViewById(R.id.tV_ring3silver)
        txtRing3gold = findViewById(R.id.tV_ring3gold)
        txtRing3nero = findViewById(R.id.tV_ring3nero)
        txtRing3marrone = findViewById(R.id.tV_ring3marrone)
        txtRing3rosso = findViewById(R.id.tV_ring3rosso)
        txtRing3arancio = findViewById(R.id.tV_ring3arancio)
        txtRing3giallo = findViewById(R.id.tV_ring3giallo)
        txtRing3verde = findViewById(R.id.tV_ring3verde)
        txtRing3blu = findViewById(R.id.tV_ring3blu)
        txtRing3viola = findViewById(R.id.tV_ring3viola)
        txtRing3grigio = findViewById(R.id.tV_ring3grigio)
        txtRing3bianco = findViewById(R.id.tV_ring3bianco)
        head1RingM = findViewById(R.id.tV_head1M)
        txtRingMgrigio = findViewById(R.id.tV_ringMgrigio)
        txtRingMbianco = findViewById(R.id.tV_ringMbianco)
        head1RingT = findViewById(R.id.tV_head1T)
        txtRingTmarrone = findViewById(R.id.tV_ringTmarrone)
        txtRingTrosso = findViewById(R.id.tV_ringTrosso)
        txtRingTverde = findViewById(R.id.tV_ringTverde)
        txtRingTblu = findViewById(R.id.tV_ringTblu)
        txtRingTviola = findViewById(R.id.tV_ringTviola)
        txtRingTgrigio = findViewById(R.id.tV_ringTgrigio)
        head1CT = findViewById(R.id.tV_head1CT)
        head2CT = findViewById(R.id.tV_head2CT)
        txtCTnull = findViewById(R.id.tV_ringCTnull)
        txtCTsilver = findViewById(R.id.tV_ringCTsilver)
        txtCTgold = findViewById(R.id.tV_ringCTgold)
        txtCTnero = findViewById(R.id.tV_ringCTnero)
        txtCTmarrone = findViewById(R.id.tV_ringCTmarrone)
        txtCTrosso = findViewById(R.id.tV_ringCTrosso)
        txtCTarancio = findViewById(R.id.tV_ringCTarancio)
        txtCTgiallo = findViewById(R.id.tV_ringCTgiallo)
        txtCTverde = findViewById(R.id.tV_ringCTverde)
        txtCTblu = findViewById(R.id.tV_ringCTblu)
        txtCTviola = findViewById(R.id.tV_ringCTviola)
        txtCTgrigio = findViewById(R.id.tV_ringCTgrigio)
        txtCTbianco = findViewById(R.id.tV_ringCTbianco)
        // The example image has a generic id, unlike the text cells.
        resistorSchool = findViewById(R.id.imageView2)
        txtSchoolResult = findViewById(R.id.tV_schoolResistor)

        //Messo in ascolto del Ring attivo selezionato nella main
        ring = intent.getIntExtra("ringNumber", 0)
    }

    /**
     * Runs after onCreate and again on every return to the screen. Each branch only sets fixed
     * values and nothing else changes ring, so repeating the work gives the same result.
     */
    override fun onResume() {
        super.onResume()

        //Ad ogni resume adatto il layout al ring attivo
        if (ring == 4) {
            //Se Ring attivo 4 nascondo l'anello 3 e muovo gli anelli M e T a sinistra
            head1Ring3.visibility = View.GONE
            // Hiding the whole third-digit column with GONE, not INVISIBLE, frees its space so the
            // following columns can shift left.
            head2Ring3.visibility = View.GONE
            txtRing3null.visibility = View.GONE
            txtRing3silver.visibility = View.GONE
            txtRing3gold.visibility = View.GONE
            txtRing3nero.visibility = View.GONE
            txtRing3marrone.visibility = View.GONE
            txtRing3rosso.visibility = View.GONE
            txtRing3arancio.visibility = View.GONE
            txtRing3giallo.visibility = View.GONE
            txtRing3verde.visibility = View.GONE
            txtRing3blu.visibility = View.GONE
            txtRing3viola.visibility = View.GONE
            txtRing3grigio.visibility = View.GONE
            txtRing3bianco.visibility = View.GONE
            // With the third-digit column gone, the multiplier column takes the third band heading
            // and the tolerance column takes the multiplier heading, so the headings match band
            // positions on a four-band resistor.
            head1RingM.text = resources.getText(R.string.txtHead1Ring3)
            // The gray and white multiplier cells are replaced by the txtvaluenull text rather
            // than hidden, so the column keeps its row alignment.
            txtRingMgrigio.text = resources.getText(R.string.txtvaluenull)
            txtRingMbianco.text = resources.getText(R.string.txtvaluenull)
            head1RingT.text = resources.getText(R.string.txtHead1RingM)
            // Every listed tolerance cell is blanked the same way.
            txtRingTmarrone.text = resources.getText(R.string.txtvaluenull)
            txtRingTrosso.text = resources.getText(R.string.txtvaluenull)
            txtRingTverde.text = resources.getText(R.string.txtvaluenull)
            txtRingTblu.text = resources.getText(R.string.txtvaluenull)
            txtRingTviola.text = resources.getText(R.string.txtvaluenull)
            txtRingTgrigio.text = resources.getText(R.string.txtvaluenull)
            // A four-band resistor has no temperature band, so this column is hidden too.
            head1CT.visibility = View.GONE
            head2CT.visibility = View.GONE
            txtCTnull.visibility = View.GONE
            txtCTsilver.visibility = View.GONE
            txtCTgold.visibility = View.GONE
            txtCTnero.visibility = View.GONE
            txtCTmarrone.visibility = View.GONE
            txtCTrosso.visibility = View.GONE
            txtCTarancio.visibility = View.GONE
            txtCTgiallo.visibility = View.GONE
            txtCTverde.visibility = View.GONE
            txtCTblu.visibility = View.GONE
            txtCTviola.visibility = View.GONE
            txtCTgrigio.visibility = View.GONE
            txtCTbianco.visibility = View.GONE
            // The example picture must match the four colors listed just below.
            resistorSchool.setImageResource(R.drawable.resistor4r_294)
            // Each line reads "band heading: color = value". In this example brown and red are the
            // digits, yellow is the multiplier and gold the tolerance.
            val txtRing1 = "${resources.getString(R.string.txtHead1Ring1)}: ${resources.getString(R.string.txt_color_marrone)} = ${resources.getString(R.string.txtvalue1)}"
            val txtRing2 = "${resources.getString(R.string.txtHead1Ring2)}: ${resources.getString(R.string.txt_color_rosso)} = ${resources.getString(R.string.txtvalue2)}"
            val txtRing3 = "${resources.getString(R.string.txtHead1Ring3)}: ${resources.getString(R.string.txt_color_giallo)} = ${resources.getString(R.string.txtvalueMgiallo)}"
            val txtRingM = "${resources.getString(R.string.txtHead1RingM)}: ${resources.getString(R.string.txt_color_oro)} = ${resources.getString(R.string.txtvalueTgold)}"
            val txtSchool =  resources.getString(R.string.txtSchool3)
            // The ohm and kilo-ohm figures are not computed from the multiplier string. They join
            // the two digit strings and append the literal "0000" for ohms and "0" for kilo-ohms.
            // If txtvalue1 and txtvalue2 hold 1 and 2, this reads 120000 ohm = 120 kohm. Changing
            // the multiplier color means editing these literals too.
            val txtRAssc = "${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue2)} ${resources.getString(R.string.txtvalueMgiallo)} = ${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue2)}0000 ${resources.getString(R.string.unita_ohm)} = ${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue2)}0 ${resources.getString(R.string.unita_Kohm)}"
            val txtAnelToll = "${resources.getString(R.string.ad_title_anello_toll)} = ${resources.getString(R.string.txtvalueTgold)}"
            // Band lines first, then a blank line, the explanation heading, the calculation and
            // the tolerance, followed by trailing newlines that pad the end of the text.
            txtSchoolResult.text = "$txtRing1\n$txtRing2\n$txtRing3\n$txtRingM\n\n$txtSchool\n$txtRAssc\n$txtAnelToll\n\n\n"
        } else if (ring == 5) {
            //Se Ring attivo 5 nascondo la colonna del coefficiente di temperatura
            head1CT.visibility = View.GONE
            // In five-band mode the third-digit column stays visible and only the temperature
            // column is hidden.
            head2CT.visibility = View.GONE
            txtCTnull.visibility = View.GONE
            txtCTsilver.visibility = View.GONE
            txtCTgold.visibility = View.GONE
            txtCTnero.visibility = View.GONE
            txtCTmarrone.visibility = View.GONE
            txtCTrosso.visibility = View.GONE
            txtCTarancio.visibility = View.GONE
            txtCTgiallo.visibility = View.GONE
            txtCTverde.visibility = View.GONE
            txtCTblu.visibility = View.GONE
            txtCTviola.visibility = View.GONE
            txtCTgrigio.visibility = View.GONE
            txtCTbianco.visibility = View.GONE
            // Five-band picture, matching brown, black, green, red and brown below.
            resistorSchool.setImageResource(R.drawable.resistor5r_294)
            val txtRing1 = "${resources.getString(R.string.txtHead1Ring1)}: ${resources.getString(R.string.txt_color_marrone)} = ${resources.getString(R.string.txtvalue1)}"
            val txtRing2 = "${resources.getString(R.string.txtHead1Ring2)}: ${resources.getString(R.string.txt_color_nero)} = ${resources.getString(R.string.txtvalue0)}"
            val txtRing3 = "${resources.getString(R.string.txtHead1Ring3)}: ${resources.getString(R.string.txt_color_verde)} = ${resources.getString(R.string.txtvalue5)}"
            val txtRingM = "${resources.getString(R.string.txtHead1RingM)}: ${resources.getString(R.string.txt_color_rosso)} = ${resources.getString(R.string.txtvalueMrosso)}"
            val txtRingT = "${resources.getString(R.string.txtHead1RingT)}: ${resources.getString(R.string.txt_color_marrone)} = ${resources.getString(R.string.txtvalueTmarrone)}"
            val txtSchool =  resources.getString(R.string.txtSchool3)
            // The three digit strings are joined and the literal "00" is appended for ohms. The
            // kilo-ohm form puts a literal comma after the second digit. With digits 1, 0 and 5
            // this reads 10500 ohm = 10,5 kohm. As in the four-band case, these literals must
            // track the multiplier color by hand.
            val txtRAssc = "${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue0)}${resources.getString(R.string.txtvalue5)} ${resources.getString(R.string.txtvalueMrosso)} = ${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue0)}${resources.getString(R.string.txtvalue5)}00 ${resources.getString(R.string.unita_ohm)} = ${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue0)},${resources.getString(R.string.txtvalue5)} ${resources.getString(R.string.unita_Kohm)}"
            val txtAnelToll = "${resources.getString(R.string.ad_title_anello_toll)} = ${resources.getString(R.string.txtvalueTmarrone)}"
            // Uses the same CT_25 string as the six-band example, although no temperature band
            // line is listed in this branch.
            val txtAnelTemp = "${resources.getString(R.string.ad_title_anello_temp)} = ${resources.getString(R.string.CT_25)}"
            // Five band lines, then the explanation block with the tolerance and temperature
            // lines.
            txtSchoolResult.text = "$txtRing1\n$txtRing2\n$txtRing3\n$txtRingM\n$txtRingT\n\n$txtSchool\n$txtRAssc\n$txtAnelToll\n$txtAnelTemp\n\n"
        } else {
            // Handles 6 and every other value of ring. No view is hidden here, so all columns keep
            // the state the layout was inflated with.
            resistorSchool.setImageResource(R.drawable.resistor6r_294)
            val txtRing1 = "${resources.getString(R.string.txtHead1Ring1)}: ${resources.getString(R.string.txt_color_marrone)} = ${resources.getString(R.string.txtvalue1)}"
            val txtRing2 = "${resources.getString(R.string.txtHead1Ring2)}: ${resources.getString(R.string.txt_color_nero)} = ${resources.getString(R.string.txtvalue0)}"
            val txtRing3 = "${resources.getString(R.string.txtHead1Ring3)}: ${resources.getString(R.string.txt_color_verde)} = ${resources.getString(R.string.txtvalue5)}"
            val txtRingM = "${resources.getString(R.string.txtHead1RingM)}: ${resources.getString(R.string.txt_color_rosso)} = ${resources.getString(R.string.txtvalueMrosso)}"
            val txtRingT = "${resources.getString(R.string.txtHead1RingT)}: ${resources.getString(R.string.txt_color_marrone)} = ${resources.getString(R.string.txtvalueTmarrone)}"
            // Sixth band: yellow, described with the CT_25 string.
            val txtRingCT = "${resources.getString(R.string.txtHead1RingCT)}: ${resources.getString(R.string.txt_color_giallo)} = ${resources.getString(R.string.CT_25)}"
            val txtSchool = resources.getString(R.string.txtSchool3)
            // Same digits and multiplier as the five-band example, so the resistance text is
            // identical to the five-band one.
            val txtRAssc = "${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue0)}${resources.getString(R.string.txtvalue5)} ${resources.getString(R.string.txtvalueMrosso)} = ${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue0)}${resources.getString(R.string.txtvalue5)}00 ${resources.getString(R.string.unita_ohm)} = ${resources.getString(R.string.txtvalue1)}${resources.getString(R.string.txtvalue0)},${resources.getString(R.string.txtvalue5)} ${resources.getString(R.string.unita_Kohm)}"
            // Tolerance comes from the brown tolerance value, the same as in the five-band
            // example.
            val txtAnelToll = "${resources.getString(R.string.ad_title_anello_toll)} = ${resources.getString(R.string.txtvalueTmarrone)}"
            val txtAnelTemp = "${resources.getString(R.string.ad_title_anello_temp)} = ${resources.getString(R.string.CT_25)}"
            // Same order as the five-band text, with the extra temperature band line after the
            // tolerance band line.
            txtSchoolResult.text = "$txtRing1\n$txtRing2\n$txtRing3\n$txtRingM\n$txtRingT\n$txtRingCT\n\n$txtSchool\n$txtRAssc\n$txtAnelToll\n$txtAnelTemp\n\n"
        }
    }

    /**
     * Called when the up arrow enabled in onCreate is tapped. It reuses the back-press path, so it
     * leaves the screen the same way Back does, and returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
