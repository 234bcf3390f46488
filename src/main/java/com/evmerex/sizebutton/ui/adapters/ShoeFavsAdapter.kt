/*
 * Feeds ShoeFavs records to an Android list widget through BaseAdapter, where count, item and id
 * all read the current shoeList and getView builds one row with the entry's text and a
 * Glide-loaded thumb. Calling update swaps the list and triggers a redraw.
 */
package com.evmerex.sizebutton.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evmerex.sizebutton.R
import unnamed.ShoeFavs

class ShoeFavsAdapter(private val list: List<ShoeFavs>) : BaseAdapter() {

    /**
     * Starts as the constructor list, and update replaces it, so every lookup reads whichever list
     * was set last.
     */
    var shoeList = list

    override fun getCount(): Int = shoeList.size

    override fun getItem(position: Int): Any = shoeList[position]

    override fun getItemId(position: Int): Long = shoeList[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = parent.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(R.layout.shoe_fav_row_item, null)

        val textView = rowView.findViewById(R.id.tv_shoe_fav_text) as TextView
        val imageView = rowView.findViewById(R.id.iv_shoe_fav_thumb) as ImageView

        textView.text = shoeList[position].text
        Glide.with(parent.context).load(shoeList[position].thumb).into(imageView)

        return rowView
    }

    fun update(shoeFavs: List<ShoeFavs>) {
        shoeList = shoeFavs
        // Without this notification, the widget keeps showing rows from the old list.
        notifyDataSetChanged()
    }
}
