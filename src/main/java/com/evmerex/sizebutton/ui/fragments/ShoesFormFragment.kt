package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.ui.FormActivity
import com.evmerex.sizebutton.ui.adapters.ShoeFavsAdapter
import unnamed.ShoeFavs

/**
 * First step of the size form: the product's picture and the shoes the size service knows, of which
 * the user picks the one they wear most. The last answer is picked at first. "Next" without a pick
 * shows a hint instead of going on.
 */
class ShoesFormFragment : Fragment() {

    private var gridView: GridView? = null
    private var errorView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shoes_form, container, false)
        val form = requireActivity() as FormActivity
        // Null only while a restored form is loading again.
        val data = form.popupData ?: return view

        Glide.with(this).load(data.image).into(view.findViewById<ImageView>(R.id.ivShoesProduct))
        view.findViewById<TextView>(R.id.tvShoesBranding).text = getString(R.string.evmerex_powered_by, data.branding)

        val errorView = view.findViewById<TextView>(R.id.tvShoesError)
        val gridView = view.findViewById<GridView>(R.id.gvShoeFavs)
        gridView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        gridView.adapter = ShoeFavsAdapter(data.shoeFavs)
        val answered = data.shoeFavs.indexOfFirst { it.id == form.answers.shoeId }
        if (answered >= 0) {
            gridView.setItemChecked(answered, true)
        }
        gridView.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
            errorView.visibility = View.GONE
        }
        this.gridView = gridView
        this.errorView = errorView

        view.findViewById<Button>(R.id.btnShoesNext).setOnClickListener { y(this, it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        gridView = null
        errorView = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShoesFormFragment()

        /**
         * "Next": keeps the picked shoe and goes to its sizes. Picking another shoe than before drops
         * the size answered for the old one. (Java listeners call it too: ClickDispatcher2 kind 15.)
         */
        @JvmStatic
        fun y(fragment: ShoesFormFragment, view: View) {
            val gridView = fragment.gridView ?: return
            val position = gridView.checkedItemPosition
            if (position == AdapterView.INVALID_POSITION) {
                fragment.errorView?.visibility = View.VISIBLE
                return
            }
            val shoe = gridView.adapter.getItem(position) as ShoeFavs
            val form = fragment.requireActivity() as FormActivity
            if (form.answers.shoeId != shoe.id) {
                form.answers.shoeSize = null
            }
            form.answers.shoeId = shoe.id
            form.next(ShoesSizeSelectFragment.newInstance())
        }
    }
}
