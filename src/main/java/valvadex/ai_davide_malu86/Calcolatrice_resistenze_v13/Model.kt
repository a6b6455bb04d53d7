package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

/**
 * One row of the other-apps list: the app's name, its install status and its icon.
 */
class Model(val title: String, val desc: String, val icon: Int)
