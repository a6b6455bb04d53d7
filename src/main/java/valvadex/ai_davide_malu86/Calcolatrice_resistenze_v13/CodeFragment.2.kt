package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class CodeFragment : Fragment() {

    /**
     * Digit ring codes 0 to 9 pick the colour. Null or any value outside that range paints the
     * button white, the same as code 9.
     */
    private var cvalueRing1: Int? = 0
    private var cvalueRing2: Int? = 0
    private var cvalueRing3: Int? = 0
    /**
     * Its meaning depends on cring: gold and silver are codes 10 and 11 normally, but codes 8 and
     * 9 when cring is 4.
     */
    private var cvalueRingM: Int? = 0
    /**
     * Codes for the tolerance and cct buttons. Code 0 paints either one with ring_color_assente.
     */
    private var cserieItem: Int? = 0
    private var cctItem: Int? = 0

    /**
     * Ranges from 0.01 to 1.0E9 with the first table and from 0.01 to 1.0E7 when cring is 4.
     */
    private var cvalueMolt: Double? = 0.0

    private var cstringUnita: String? = ""
    /**
     * Always set together with cstringUnita to the power of ten of that unit: 1 for ohm, 1000 for
     * Kohm, 1.0E6 for Mohm and 1.0E9 for Gohm. For example, code 5 in the first table gives
     * multiplier 100000.0 with divisor 1.0E6, a ratio of 0.1.
     */
    private var cdivisoreUnita: Double? = 0.0

    /**
     * These stay null until assigned elsewhere; creloadColorRing dereferences all six with !!.
     */
    private var cbnRing1: Button? = null
    private var cbnRing2: Button? = null
    private var cbnRing3: Button? = null
    private var cbnRingM: Button? = null
    private var cbnRingT: Button? = null
    private var cbnRingCT: Button? = null
    /**
     * Starts as null. Null is not 4, so creloadColorRing uses the first multiplier table until
     * cring is set to 4.
     */
    private var cring: Int? = null

    // Repaints every ring button from the stored ring codes and sets the unit,
    // multiplier and unit divisor that belong to the multiplier ring.
    private fun creloadColorRing() {
        when(cvalueRing1){
            // context!! throws when the fragment is not attached, and resources throws
            // IllegalStateException then too. Every ring button must be assigned before this runs,
            // or its !! throws NullPointerException.
            0 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
            1 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            2 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            3 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
            4 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
            5 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
            6 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            7 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            8 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
            9 -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
            else -> cbnRing1!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
        }

        when(cvalueRing2){
            0 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
            1 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            2 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            3 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
            4 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
            5 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
            6 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            7 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            8 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
            9 -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
            else -> cbnRing2!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
        }

        when(cvalueRing3){
            0 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
            1 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            2 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            3 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
            4 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
            5 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
            6 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            7 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            8 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
            9 -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
            else -> cbnRing3!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
        }

        // The multiplier ring has a different code table when cring is 4
        if (cring != 4){
            // Codes 0 to 9 take the digit colours, 10 is gold with multiplier 0.1 and 11 is silver
            // with multiplier 0.01. Null or any other code falls to silver, so cstringUnita,
            // cvalueMolt and cdivisoreUnita are always overwritten on every call.
            when(cvalueRingM){
                0 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 1.0            // moltiplicatore
                    cdivisoreUnita = 1.0        // divisore
                }
                1 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 10.0           // moltiplicatore
                    cdivisoreUnita = 1000.0     // divisore
                }
                2 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 100.0           // moltiplicatore
                    cdivisoreUnita = 1000.0     // divisore
                }
                3 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 1000.0           // moltiplicatore
                    cdivisoreUnita = 1000.0      // divisore
                }
                4 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 10000.0       // moltiplicatore
                    cdivisoreUnita = 1.0E6      // divisore
                }
                5 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 100000.0        // moltiplicatore
                    cdivisoreUnita = 1.0E6      // divisore
                }
                6 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 1.0E6         // moltiplicatore
                    cdivisoreUnita = 1.0E6      // divisore
                }
                7 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
                    cstringUnita = resources.getString(R.string.unita_Gohm)
                    cvalueMolt = 1.0E7          // moltiplicatore
                    cdivisoreUnita = 1.0E9      // divisore
                }
                8 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
                    cstringUnita = resources.getString(R.string.unita_Gohm)
                    cvalueMolt = 1.0E8           // moltiplicatore
                    cdivisoreUnita = 1.0E9      // divisore
                }
                9 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_bianco))
                    cstringUnita = resources.getString(R.string.unita_Gohm)
                    cvalueMolt = 1.0E9            // moltiplicatore
                    cdivisoreUnita = 1.0E9         // divisore
                }
                10 -> {
                    // Gold and silver are drawables rather than colour resources, so they go
                    // through setBackgroundResource instead of setBackgroundColor.
                    cbnRingM!!.setBackgroundResource(R.drawable.gold)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.1            // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                11 -> {
                    cbnRingM!!.setBackgroundResource(R.drawable.silver)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.01            // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                else -> {
                    cbnRingM!!.setBackgroundResource(R.drawable.silver)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.01            // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
            }
        } else {
            // In this table gold and silver sit at codes 8 and 9 instead of 10 and 11. The unit
            // also changes one code later than in the other table: code 1 stays in ohm, code 4
            // stays in Kohm and code 7 stays in Mohm.
            when(cvalueRingM){
                0 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_nero))
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 1.0            // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                1 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 10.0           // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                2 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 100.0          // moltiplicatore
                    cdivisoreUnita = 1000.0      // divisore
                }
                3 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 1000.0         // moltiplicatore
                    cdivisoreUnita = 1000.0      // divisore
                }
                4 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
                    cstringUnita = resources.getString(R.string.unita_Kohm)
                    cvalueMolt = 10000.0        // moltiplicatore
                    cdivisoreUnita = 1000.0     // divisore
                }
                5 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 100000.0        // moltiplicatore
                    cdivisoreUnita = 1.0E6       // divisore
                }
                6 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 1.0E6           // moltiplicatore
                    cdivisoreUnita = 1.0E6       // divisore
                }
                7 -> {
                    cbnRingM!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
                    cstringUnita = resources.getString(R.string.unita_Mohm)
                    cvalueMolt = 1.0E7           // moltiplicatore
                    cdivisoreUnita = 1.0E6       // divisore
                }
                8 -> {
                    cbnRingM!!.setBackgroundResource(R.drawable.gold)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.1             // moltiplicatore
                    cdivisoreUnita = 1.0         // divisore
                }
                9 -> {
                    cbnRingM!!.setBackgroundResource(R.drawable.silver)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.01             // moltiplicatore
                    cdivisoreUnita = 1.0          // divisore
                }

                else -> {
                    cbnRingM!!.setBackgroundResource(R.drawable.silver)
                    cstringUnita = resources.getString(R.string.unita_ohm)
                    cvalueMolt = 0.01              // moltiplicatore
                    cdivisoreUnita = 1.0           // divisore
                }
            }
        }

        // The cases are not in code order: 2 is gold, 1 is silver and 0 is ring_color_assente.
        // Null or any code outside 0 to 7 paints grey.
        when(cserieItem){
            2 -> {
                cbnRingT!!.setBackgroundResource(R.drawable.gold)
            }
            3 -> {
                cbnRingT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            }
            4 ->  cbnRingT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            5 ->  cbnRingT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_verde))
            6 ->  cbnRingT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            7 ->  cbnRingT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            1 ->  cbnRingT!!.setBackgroundResource(R.drawable.silver)
            0 ->  cbnRingT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_assente))
            else -> cbnRingT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_grigio))
        }

        // Null or any code outside 0 to 6 paints violet, the same as code 6.
        when(cctItem){
            1 -> cbnRingCT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_marrone))
            2 -> cbnRingCT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_rosso))
            3 -> cbnRingCT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_giallo))
            4 -> cbnRingCT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_arancio))
            5 -> cbnRingCT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_blu))
            6 -> cbnRingCT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
            0 -> cbnRingCT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_assente))
            else -> cbnRingCT!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ring_color_viola))
        }

    }

}
