/*
 * A button view that stays hidden until it learns, for a given product and user, whether it should
 * be shown; it then opens FormActivity when tapped. initialize supplies the configuration and
 * checks SizeCache first: a cached recommended size wins, then a cached display mode, and only
 * when neither exists does it ask SizeService. Fetches run as coroutines on the main dispatcher
 * under one job. Detaching cancels them and unregisters from EventBus, and attaching registers
 * again and retries a fetch that never finished. When the service reports an automatic match, a
 * RecommendSizeEvent is posted, and any attached button with an equal productId shows that size
 * and caches it.
 */
package com.evmerex.sizebutton

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.evmerex.sizebutton.cache.SizeCache
import com.evmerex.sizebutton.events.RecommendSizeEvent
import com.evmerex.sizebutton.listeners.EvmerexButtonListenerAdapter
import com.evmerex.sizebutton.model.EvmerexButtonConfiguration
import com.evmerex.sizebutton.ui.FormActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ServiceException
import unnamed.SizeRecommendation
import unnamed.SizeService

class EvmerexButton @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(
    ctx,
    attrs,
    androidx.appcompat.R.attr.buttonStyle
), CoroutineScope {

    private var productId: String? = null
    private var logoResId: Int? = null
    private var iconResId: Int? = null
    private var user: String? = null
    /**
     * Parent of every fetch coroutine; onDetachedFromWindow cancels only its children, so the job
     * itself stays usable for later launches.
     */
    private val job = Job()
    private var listener: EvmerexButtonListenerAdapter? = null

    /**
     * Launched blocks run on the main thread, so they can set visibility and text directly.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * The configuration fields are still null here, so initializeIcon always sets the default
     * icon, and the button starts INVISIBLE until initialize or a fetch decides otherwise.
     */
    init {
        initializeIcon()
        initializeText(attrs)
        initializeAppearance(attrs)
        initializeId(attrs)
        addOnClickListener()
    }

    private fun addOnClickListener() {
        setOnClickListener {
            listener?.onButtonClicked(productId)
            if (productId != null) {
                startFormActivity()
            }
        }
    }

    /**
     * Does nothing unless both productId and user are set.
     */
    private fun fetchDisplayButton() {
        if (productId != null && user != null) {
            launch {
                // Snapshot of the product this request belongs to, compared again after the call
                // and in the error path.
                val fetchId = productId
                val cache = SizeCache.getInstance(ctx)
                try {
                    val sizeService = SizeService(28, ctx, user!!)
                    val response = sizeService.getDisplayButton(productId!!)
                    // initialize() may have switched the product meanwhile: this answer is dropped.
                    if (productId != fetchId) return@launch
                    // The raw display mode is cached per product so that initialize can decide
                    // visibility later without another fetch.
                    cache.cacheDisplay[productId!!] = response.display!!
                    // The first non-empty sk is kept; later responses never overwrite it.
                    if (cache.cacheSK.isNullOrEmpty()) {
                        cache.cacheSK = response.sk!!
                    }
                    // For example, "show_auto_app" gives VISIBLE, while any other mode gives
                    // INVISIBLE, which keeps the layout space. initialize uses GONE for a cached
                    // mode that is not a show mode.
                    val show = shouldShowButton(response.display)
                    visibility = if (show) View.VISIBLE else View.INVISIBLE

                    // A recommendation is posted only when the mode is show_auto_app, the size is
                    // non-empty and match is exactly "MATCH"; missing optional fields become "" or
                    // false.
                    if (response.display == "show_auto_app"
                        && !response.size.isNullOrEmpty()
                        && response.match == "MATCH"
                    ) {
                        val recommendSizeEvent = RecommendSizeEvent()
                        recommendSizeEvent.productId = productId
                        recommendSizeEvent.response = SizeRecommendation(
                            response.label ?: "",
                            response.exact ?: false,
                            response.sizeSystem ?: "",
                            response.size,
                            response.message ?: "",
                            response.detail ?: "",
                            response.match ?: ""
                        )
                        // EventBus delivers this to onMessageEvent on the main thread for every
                        // registered button, including this one.
                        EventBus.getDefault().post(recommendSizeEvent)
                    }
                } catch (ex: ServiceException) {
                    if (productId != fetchId) return@launch
                    // Caching an error mode stops initialize and onAttachedToWindow from fetching
                    // this product again; since it is not a show mode, a later initialize hides
                    // the button with GONE.
                    cache.cacheDisplay[productId!!] = "show_product_error"
                    visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Each default is applied only when the XML left that android attribute unset; with null
     * attrs, as when built from code, every default applies.
     */
    private fun initializeAppearance(attrs: AttributeSet?) {
        setIncludeFontPadding(true)
        visibility = View.INVISIBLE
        compoundDrawablePadding = 20

        if (attrs
            ?.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null
        ) {
            setTextColor(ctx.getColor(R.color.text_color_selector))
        }

        if (attrs
            ?.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null
        ) {
            setBackgroundColor(Color.TRANSPARENT)
        }

        if (attrs
            ?.getAttributeValue("http://schemas.android.com/apk/res/android", "textAllCaps") == null
        ) {
            setSupportAllCaps(false)
        }
    }

    private fun initializeIcon() {
        val iconRes = iconResId
        val drawable = if (iconRes != null) {
            resources.getDrawable(iconRes, null)
        } else {
            resources.getDrawable(R.drawable.ic_evmerex_button, null)
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Gives a generated id only when the XML did not set one.
     */
    private fun initializeId(attrs: AttributeSet?) {
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "id") == null) {
            this.id = View.generateViewId()
        }
    }

    private fun initializeText(attrs: AttributeSet?) {
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text") == null) {
            setText(resources.getString(R.string.buttons_recommendme))
        }
    }

    /**
     * The isRegistered check makes repeated attaches register only once.
     */
    private fun registerEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Only these two modes count as visible; any other value, or null, hides the button.
     */
    private fun shouldShowButton(show: String?): Boolean {
        return show == "show_product_app" || show == "show_auto_app"
    }

    /**
     * Extras are added only for non-null fields; both callers reach this only when productId is
     * non-null.
     */
    private fun startFormActivity() {
        val intent = Intent(ctx, FormActivity::class.java)

        this.productId?.let { intentProductId ->
            intent.putExtra("PRODUCT_DATA_KEY", intentProductId)
        }

        this.logoResId?.let { logoResId ->
            intent.putExtra("LOGO_RES_ID_KEY", logoResId)
        }

        this.user?.let { user ->
            intent.putExtra("USER_RES_ID_KEY", user)
        }

        ctx.startActivity(intent)
    }

    private fun unRegisterEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The icon is redrawn only when a custom icon is given; otherwise the icon set earlier stays.
     */
    private fun updateConfiguration(configuration: EvmerexButtonConfiguration) {
        productId = configuration.productId
        logoResId = configuration.logoResId
        iconResId = configuration.iconResId
        user = configuration.user
        if (iconResId != null) {
            initializeIcon()
        }
    }

    /**
     * Example: if cacheRecommend["p1"] is "M", the text becomes "M" and the button shows with no
     * fetch. If cacheDisplay["p1"] is "show_product_app", the button only shows. Any other cached
     * mode sets GONE, and an empty cache starts a fetch.
     */
    fun initialize(configuration: EvmerexButtonConfiguration) {
        updateConfiguration(configuration)
        val recommendedSize = SizeCache.getInstance(ctx).cacheRecommend[productId]
        if (recommendedSize != null && recommendedSize.isNotEmpty()) {
            setText(recommendedSize)
            visibility = View.VISIBLE
        } else {
            val showButton = SizeCache.getInstance(ctx).cacheDisplay[productId]

            if (showButton != null && showButton.isNotEmpty() && shouldShowButton(showButton)) {
                visibility = View.VISIBLE
            } else if (showButton != null && showButton.isNotEmpty()) {
                visibility = View.GONE
            } else {
                fetchDisplayButton()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerEvents()
        // Refetch only when no fetch is active and nothing is cached for the product, for example
        // after a detach cancelled an earlier fetch.
        if (job.children.none { it.isActive } && productId != null
            && SizeCache.getInstance(ctx).cacheDisplay[productId].isNullOrEmpty()
        ) {
            fetchDisplayButton()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unRegisterEvents()
        // Pending fetches are cancelled so their results never touch a detached view.
        job.cancelChildren()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RecommendSizeEvent?) {
        // The comparison is exact and case-sensitive; events for other products are ignored.
        if (event?.productId.equals(productId, false)) {
            setText(event?.response?.size)
            listener?.onRecommendedSize(event?.productId, event?.response)
            // Cached so that a later initialize for the same product shows the size at once.
            SizeCache.getInstance(ctx).cacheRecommend[productId!!] = event?.response?.size!!
        }
    }

    /**
     * Only one listener is kept; setting another replaces it. It receives both clicks and
     * recommended sizes.
     */
    fun setOnSizeListener(listener: EvmerexButtonListenerAdapter) {
        this.listener = listener
    }

    companion object {
        /**
         * The button's tap for listeners set from Java (ClickDispatcher2 kind 28): the same as the
         * click listener set in addOnClickListener.
         */
        @JvmStatic
        fun a(button: EvmerexButton, view: View) {
            button.listener?.onButtonClicked(button.productId)
            if (button.productId != null) {
                button.startFormActivity()
            }
        }
    }

}
