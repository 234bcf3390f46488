package com.evmerex.sizebutton.example

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evmerex.sizebutton.EvmerexButton
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.listeners.EvmerexButtonListenerAdapter
import com.evmerex.sizebutton.model.EvmerexButtonConfiguration
import unnamed.SizeRecommendation

/**
 * The size button's short example (not a screen of the app; the README names it): a screen with the
 * button, initialized for one product and one shopper (the extras PRODUCT_ID and USER, by default a
 * shoe and a shopper the size service already knows). The button shows itself once the service says it
 * can advise on the product; a size recommended through its form is written under it by its listener.
 */
class SizeButtonExampleActivity : AppCompatActivity() {

    lateinit var button: EvmerexButton
    lateinit var adviceText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_size_button_example)
        val productId = intent.getStringExtra("PRODUCT_ID") ?: "400"
        val user = intent.getStringExtra("USER") ?: "ana@example.com"
        findViewById<TextView>(R.id.tvExampleProduct).text = getString(R.string.evmerex_example_product, productId)
        adviceText = findViewById(R.id.tvExampleAdvice)
        button = findViewById(R.id.btnExampleSize)
        button.setOnSizeListener(object : EvmerexButtonListenerAdapter() {
            override fun onRecommendedSize(productId: String?, recommendation: SizeRecommendation?) {
                adviceText.text = recommendation?.message
            }
        })
        button.initialize(EvmerexButtonConfiguration(productId, user, R.drawable.ic_toolbar_logo))
    }
}
