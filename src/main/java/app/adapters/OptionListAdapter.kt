/*
 * Shows each option string as a row and reports the tapped row's index to ImageSourceCallback, so
 * options must follow the callback's index order.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ImageSourceCallback

/** The image-source sheet's rows; a tapped row tells the callback its position. */
class OptionListAdapter(private val options: List<String>, private val callback: ImageSourceCallback) :
    RecyclerView.Adapter<OptionListAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The root view of simple_list_item_1 is a TextView, which is why the inflated view is cast
     * and used directly as the holder's view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = options[position]
        holder.text.setOnClickListener { callback.onOptionSelected(position) }
    }
}
