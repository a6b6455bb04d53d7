package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.widget.TextView
import androidx.fragment.app.Fragment
import java.text.DecimalFormat

// Chooses the colour-name texts for resistor rings and tolerance, and writes the
// result texts and the series selection label.
class CodeFragment : Fragment() {
    /**
     * Colour indices start as null. Every lookup treats null like an out-of-range index and falls
     * through to its last branch.
     */
    private var cvalueRing1: Int? = null
    private var cvalueRing2: Int? = null
    private var cvalueRing3: Int? = null
    private var cvalueRingM: Int? = null
    /**
     * This starts at 5.0, so the text shows "+/- 5%" before any tolerance is set. Because the
     * field is nullable, the format call takes DecimalFormat's Object overload, which rejects
     * null.
     */
    private var cvalueRingT: Double? = 5.0
    /**
     * This is the single output slot shared by every cgetColor method. Each call overwrites it, so
     * the caller must read it before running the next lookup.
     */
    private var ctxtColorRing: String? = null
    /**
     * One index drives both cgetColorToll and ctextSerieSelect, so the two tables must keep the
     * same order. For example, 0 pairs E6 with assente, and 7 pairs E192_10 with viola.
     */
    private var cserieItem: Int? = null
    private var cserieResultString: String? = null
    private var ctxtR: TextView? = null
    private var ctxtMinMax: TextView? = null
    private var ctxtSerie: TextView? = null
    private var ctxtSerieResult: TextView? = null
    private var ctxtSerieSelect: TextView? = null
    private var cstringUnita: String? = null
    private var cctItem: Int? = null
    private var cringCTValue: Int? = null
    /**
     * This is compared with 4 in cgetColorMolt and with 6 in cwriteValueInit. Any other value,
     * null included, takes the default path in both.
     */
    private var cring: Int? = null
    /**
     * This maps digit 0..9 to nero, marrone, rosso, arancio, giallo, verde, blu, viola, grigio and
     * bianco. The first test that matches wins. Index 9, null and any value outside 0..9 all end
     * at bianco, because both innermost branches are the same.
     */
    private fun cgetColorRing1() {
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
     * This uses the same table as cgetColorRing1 but reads cvalueRing2, so any change must be made
     * in all three ring methods.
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
     * This uses the same table as cgetColorRing1 but reads cvalueRing3. Null and out-of-range
     * values also end at bianco here.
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

    /**
     * Two tables are chosen by cring. For any cring except 4, including null, indexes 0..9 are the
     * digit colours, 10 is oro and 11 is argento. With cring == 4, only 0..7 keep the digit
     * colours, 8 is oro and 9 is argento. So the same index can name a different colour depending
     * on the mode.
     */
    private fun cgetColorMolt() {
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
                                                            // In the default table, index 11, null and any index
                                                            // outside 0..11 all end here with argento.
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
            // This is the cring == 4 table. Grigio and bianco cannot be produced in this branch,
            // because 8 and 9 are taken by oro and argento.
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
     * This is keyed on cserieItem: 0 gives assente, 1 argento, 2 oro, 3 rosso, 4 marrone, 5 verde,
     * 6 blu and 7 viola. Null or any other value gives grigio.
     */
    private fun cgetColorToll() {
        if (cserieItem == null || cserieItem != 0) {
            if (cserieItem == null || cserieItem != 1) {
                if (cserieItem == null || cserieItem != 2) {
                    if (cserieItem == null || cserieItem != 3) {
                        if (cserieItem == null || cserieItem != 4) {
                            if (cserieItem == null || cserieItem != 5) {
                                if (cserieItem == null || cserieItem != 6) {
                                    // Index 7 gives viola, while null and every value above 7 fall
                                    // to grigio.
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
     * This is keyed on cctItem: 0 gives assente, 1 marrone, 2 rosso, 3 giallo, 4 arancio and 5
     * blu. Null or any other value gives viola. The order here is not the digit order, since 3 is
     * giallo and 4 is arancio.
     */
    private fun cgetColorTemp() {
        if (cctItem == null || cctItem != 0) {
            if (cctItem == null || cctItem != 1) {
                if (cctItem == null || cctItem != 2) {
                    if (cctItem == null || cctItem != 3) {
                        if (cctItem == null || cctItem != 4) {
                            // Index 5 gives blu, while null and every value above 5 fall to viola.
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
     * result TextViews must be set, or the !! calls throw.
     */
    private fun cwriteValueInit() {
        val value: String
        // This keeps up to two decimals and drops trailing zeros, so 5.0 becomes "5", 0.5 becomes
        // "0.5" and 0.05 becomes "0.05". It follows the default locale, so the separator may be a
        // comma, as in "0,5".
        val myFormatter = DecimalFormat("0.##")
        /* Visualizzo i risultati */
        if (cring == null || cring != 6) {
            // Calling toString() on the first getText makes the rest plain String concatenation,
            // so a null cstringUnita appears as the text "null". Any cring except 6 gives one
            // line, while 6 appends a second line with cringCTValue and the temperature unit.
            value = resources.getText(R.string.result_resistor)
                .toString() + " " + resources.getText(R.string.result_uguale) + " ..... " + cstringUnita + "   +/- " + myFormatter.format(
                cvalueRingT
            ) + "%"
            ctxtR!!.text = value
        } else {

            /* Visualizzo i risultati */
            value = resources.getText(R.string.result_resistor)
                .toString() + " " + resources.getText(R.string.result_uguale) + " ..... " + cstringUnita + "   +/- " + myFormatter.format(
                cvalueRingT
            ) + "%\n " + cringCTValue + " " + resources.getText(R.string.unita_temp)
            ctxtR!!.text = value
        }
        // Min and max go on separate lines, and both show the unit with no number yet.
        val value2 =
            resources.getText(R.string.result_min).toString() + " " + resources.getText(R.string.result_uguale) + " ..... " + cstringUnita + " \n " + resources.getText(
                R.string.result_max
            ) + " " + resources.getText(R.string.result_uguale) + " ..... " + cstringUnita
        ctxtMinMax!!.text = value2
        // A null cserieResultString is printed as "null" after the label.
        val value3 = resources.getText(R.string.result_serie).toString() + " " + cserieResultString
        ctxtSerie!!.text = value3
        // This is emptied so that no earlier series result remains beside the placeholder values.
        ctxtSerieResult!!.text = ""

        // This is called last, after every result text above has been written.
        clightColorText()
    }

    /**
     * This writes the label directly instead of going through ctxtColorRing, and ctxtSerieSelect
     * must already be set. The index order matches cgetColorToll: 0 is E6, 1 E12, 2 E24, 3 E48, 4
     * E96, 5 E192_50, 6 E192_25 and 7 E192_10. Null or any other value gives E192_5.
     */
    private fun ctextSerieSelect() {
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
}
