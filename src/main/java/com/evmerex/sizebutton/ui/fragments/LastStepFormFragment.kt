package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.ui.FormActivity
import com.evmerex.sizebutton.ui.views.checkables.ImageSelectorRadioGroup

/**
 * Last step of the size form: the width of the foot (narrow, regular or wide), one picture each.
 * "Recommend" sends the answers for a size; without a width it shows a hint instead.
 */
class LastStepFormFragment : Fragment() {

    private var errorView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_last_step_form, container, false)
        val form = requireActivity() as FormActivity
        val errorView = view.findViewById<TextView>(R.id.tvLastStepError)
        val group = view.findViewById<ImageSelectorRadioGroup>(R.id.rgFootWidth)
        group.check(form.answers.width)
        group.onCheckedChangeListener = { errorView.visibility = View.GONE }
        this.errorView = errorView

        view.findViewById<Button>(R.id.btnRecommend).setOnClickListener { z(group, this, it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorView = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = LastStepFormFragment()

        /**
         * "Recommend": keeps the checked width and asks the size service. (Java listeners call it
         * too: ClickHandler kind 10, with the group as its context.)
         */
        @JvmStatic
        fun z(group: ImageSelectorRadioGroup, fragment: LastStepFormFragment, view: View) {
            val width = group.checkedValue
            if (width == null) {
                fragment.errorView?.visibility = View.VISIBLE
                return
            }
            val form = fragment.requireActivity() as FormActivity
            form.answers.width = width
            form.recommend()
        }
    }
}
