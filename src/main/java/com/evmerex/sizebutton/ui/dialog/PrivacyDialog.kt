/*
 * Shows an untitled dialog whose four clickable views each open a web address from string
 * resources in an external viewer through ACTION_VIEW intents. The logo and visit views share
 * privacy_link, while privacyTerms opens privacy_href2 and privacyPrivacy opens privacy_href1.
 */
package com.evmerex.sizebutton.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import com.evmerex.sizebutton.R

class PrivacyDialog {
    fun show(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Being cancelable lets the back key dismiss the dialog.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_privacy)

        dialog.findViewById<View>(R.id.ivPrivacyLogo).setOnClickListener {
            // The address is read from resources at click time, and the intent is started from the
            // activity, not the dialog.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_link)))
            activity.startActivity(browserIntent)
        }

        dialog.findViewById<View>(R.id.ivPrivacyVisit).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_link)))
            activity.startActivity(browserIntent)
        }

        dialog.findViewById<View>(R.id.privacyTerms).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_href2)))
            activity.startActivity(browserIntent)
        }

        dialog.findViewById<View>(R.id.privacyPrivacy).setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_href1)))
            activity.startActivity(browserIntent)
        }

        // All listeners are attached before the dialog appears.
        dialog.show()
    }
}
