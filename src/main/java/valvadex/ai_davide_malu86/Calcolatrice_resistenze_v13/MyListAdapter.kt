/*
 * Binds each Model to a row of the given layout, inflating a row only when the ListView offers no
 * recycled one, and always rewriting title, status and icon so a reused row keeps nothing of its
 * earlier item.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

/**
 * Fills the rows of the other-apps list from their Model: title, install status and icon.
 */
class MyListAdapter(context: Context, private val resource: Int, items: List<Model>) :
    ArrayAdapter<Model>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflated with attachToRoot false because the ListView adds the row itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val item = getItem(position)!!
        view.findViewById<TextView>(R.id.titleTv).text = item.title
        view.findViewById<TextView>(R.id.descTv).text = item.desc
        view.findViewById<ImageView>(R.id.iconIv).setImageResource(item.icon)
        return view
    }
}
