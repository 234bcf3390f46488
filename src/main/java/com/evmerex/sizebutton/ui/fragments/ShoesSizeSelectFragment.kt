package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.ui.FormActivity
import unnamed.SexLimits
import unnamed.ShoeFavs

/**
 * Second step of the size form: the size the user wears in the shoe picked before, from that shoe's
 * sizes (in the form's shoe system) that people of the product's sex wear. The last answer is
 * picked at first. "Next" without a pick shows a hint instead of going on.
 */
class ShoesSizeSelectFragment : Fragment() {

    private var listView: ListView? = null
    private var errorView: TextView? = null
    private var sizes: List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shoes_size_select, container, false)
        val form = requireActivity() as FormActivity
        val data = form.popupData ?: return view
        val shoe = data.shoeFavs.firstOrNull { it.id == form.answers.shoeId } ?: return view

        view.findViewById<TextView>(R.id.tvSizeShoeName).text = shoe.text
        Glide.with(this).load(shoe.thumb).into(view.findViewById<ImageView>(R.id.ivSizeShoeThumb))
        view.findViewById<TextView>(R.id.tvSizeTitle).text = getString(R.string.evmerex_size_title, data.shoeSystem)

        sizes = sizesOf(shoe, data.sexLimits)
        val errorView = view.findViewById<TextView>(R.id.tvSizeError)
        val listView = view.findViewById<ListView>(R.id.lvShoeSizes)
        listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, sizes)
        val answered = sizes.indexOf(form.answers.shoeSize)
        if (answered >= 0) {
            listView.setItemChecked(answered, true)
        }
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
            errorView.visibility = View.GONE
        }
        this.listView = listView
        this.errorView = errorView

        view.findViewById<Button>(R.id.btnSizeNext).setOnClickListener { x(this, it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
        errorView = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShoesSizeSelectFragment()

        /**
         * "Next": keeps the picked size and goes to the last step. (Java listeners call it too:
         * ClickDispatcher2 kind 16.)
         */
        @JvmStatic
        fun x(fragment: ShoesSizeSelectFragment, view: View) {
            val listView = fragment.listView ?: return
            val position = listView.checkedItemPosition
            if (position == AdapterView.INVALID_POSITION) {
                fragment.errorView?.visibility = View.VISIBLE
                return
            }
            val form = fragment.requireActivity() as FormActivity
            form.answers.shoeSize = fragment.sizes[position]
            form.next(LastStepFormFragment.newInstance())
        }

        /**
         * The shoe's sizes as text ("24", "24.5"), those outside the limits of the product's sex left
         * out. The service sends them as numbers or strings (ShoeFavs.sizes is untyped); a size that
         * is no number is kept as it is.
         */
        @JvmStatic
        fun sizesOf(shoe: ShoeFavs, limits: SexLimits?): List<String> {
            val sizes = shoe.sizes as? List<*> ?: return emptyList()
            return sizes.mapNotNull { size ->
                when (size) {
                    is Number -> size.toDouble()
                    is String -> size.toDoubleOrNull() ?: return@mapNotNull size
                    else -> return@mapNotNull null
                }.takeIf { limits == null || it in limits.min..limits.max }?.let { value ->
                    if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
                }
            }
        }
    }
}
