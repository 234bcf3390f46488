package com.evmerex.sizebutton.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.cache.SizeCache
import com.evmerex.sizebutton.events.RecommendSizeEvent
import com.evmerex.sizebutton.ui.dialog.PrivacyDialog
import com.evmerex.sizebutton.ui.fragments.ErrorFragment
import com.evmerex.sizebutton.ui.fragments.ShoesFormFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.FormAnswers
import unnamed.PopupData
import unnamed.ServiceException
import unnamed.SizeService

/**
 * The size form that the size button opens for its product (PRODUCT_DATA_KEY) and user
 * (USER_RES_ID_KEY), with the shop's logo (LOGO_RES_ID_KEY) in its header. It loads the form's data
 * from the size service, then asks three steps, one fragment each: the favourite shoe
 * (ShoesFormFragment), the size worn in it (ShoesSizeSelectFragment) and the width of the foot
 * (LastStepFormFragment). The answers go to the size service; a size that fits is posted as a
 * RecommendSizeEvent, which the product's buttons show, and the form closes. Any failure shows
 * ErrorFragment, whose "start again" goes back to the first step.
 */
class FormActivity : AppCompatActivity() {

    var productId: String? = null
        private set
    var user: String? = null
        private set

    /** The form's data from the size service; null until it has loaded. */
    var popupData: PopupData? = null
        private set

    /** The answers given so far, starting from the last ones the size service kept. */
    val answers = FormAnswers()

    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)
        productId = intent.getStringExtra(PRODUCT_DATA_KEY)
        user = intent.getStringExtra(USER_RES_ID_KEY)
        progress = findViewById(R.id.pbForm)

        // The logo is added by the button only when the screen gave one.
        val logo = findViewById<ImageView>(R.id.ivFormLogo)
        val logoResId = intent.getIntExtra(LOGO_RES_ID_KEY, 0)
        if (logoResId != 0) {
            logo.setImageResource(logoResId)
        } else {
            logo.visibility = View.GONE
        }
        findViewById<View>(R.id.ivFormClose).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvFormPrivacy).setOnClickListener { PrivacyDialog().show(this) }

        loadForm()
    }

    private fun loadForm() {
        val productId = productId
        val user = user
        if (productId == null || user == null) {
            showError(getString(R.string.evmerex_error_no_product))
            return
        }
        progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val data = SizeService(SizeService.CLIENT_ID, this@FormActivity, user).getPopupData(productId)
                progress.visibility = View.GONE
                val cache = SizeCache.getInstance(this@FormActivity)
                if (cache.cacheSK.isNullOrEmpty()) {
                    cache.cacheSK = data.sk
                }
                popupData = data
                answers.shoeId = data.data.shoeId
                answers.shoeSize = data.data.shoeSize
                answers.width = data.data.width
                // A form restored after a restart starts over from the first step.
                if (!supportFragmentManager.isStateSaved) {
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.formContainer, ShoesFormFragment.newInstance())
                    .commitAllowingStateLoss()
            } catch (ex: ServiceException) {
                progress.visibility = View.GONE
                showError(ex.message)
            }
        }
    }

    /** Shows the next step, which the back key or "start again" leaves. */
    fun next(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.formContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Shows the error screen; over a step it goes on the back stack, so that "start again" returns to
     * the first step.
     */
    fun showError(text: String?) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.formContainer, ErrorFragment.newInstance(text))
        if (supportFragmentManager.findFragmentById(R.id.formContainer) != null) {
            transaction.addToBackStack(null)
        }
        // Also called when a reply arrives, which may be after the form was left.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Sends the answers to the size service. A size that fits goes to the buttons of the product and
     * to SizeCache, and the form closes; a reply without one ("NO_MATCH") shows its message.
     */
    fun recommend() {
        val productId = productId ?: return
        val user = user ?: return
        progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val recommendation = SizeService(SizeService.CLIENT_ID, this@FormActivity, user)
                    .getRecommendation(productId, answers)
                progress.visibility = View.GONE
                if (recommendation.match == "MATCH" && !recommendation.size.isNullOrEmpty()) {
                    SizeCache.getInstance(this@FormActivity).cacheRecommend[productId] = recommendation.size
                    val event = RecommendSizeEvent()
                    event.productId = productId
                    event.response = recommendation
                    EventBus.getDefault().post(event)
                    finish()
                } else {
                    showError(recommendation.message)
                }
            } catch (ex: ServiceException) {
                progress.visibility = View.GONE
                showError(ex.message)
            }
        }
    }

    companion object {
        const val PRODUCT_DATA_KEY = "PRODUCT_DATA_KEY"
        const val LOGO_RES_ID_KEY = "LOGO_RES_ID_KEY"
        const val USER_RES_ID_KEY = "USER_RES_ID_KEY"
    }
}
