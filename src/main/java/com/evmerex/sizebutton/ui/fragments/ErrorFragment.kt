/*
 * Shows an error screen with an optional message and a button that clears the activity's fragment
 * back stack. A message passed to newInstance travels in the fragment arguments and is read back
 * in onCreate. It replaces the layout's text only when it is non-null.
 */
package com.evmerex.sizebutton.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evmerex.sizebutton.R

private const val ARG_TEXT = "ARG_TEXT"

class ErrorFragment : Fragment() {
    private var text: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            text = it.getString(ARG_TEXT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_error, container, false)
        text?.let { view.findViewById<TextView>(R.id.tv_message).text = it }

        view.findViewById<Button>(R.id.btnRecommendStart).setOnClickListener { navigateToStart() }

        return view
    }

    private fun navigateToStart() {
        // A null name with POP_BACK_STACK_INCLUDE pops every back-stack entry, so only fragments
        // added without addToBackStack remain.
        requireActivity().supportFragmentManager
            .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ErrorFragment().apply {
                arguments = Bundle()
            }

        @JvmStatic
        fun newInstance(text: String?) =
            ErrorFragment().apply {
                // Arguments survive fragment recreation. A null text is stored as null, so the
                // layout's default message stays.
                arguments = Bundle().apply {
                    putString(ARG_TEXT, text)
                }
            }
    }
}
