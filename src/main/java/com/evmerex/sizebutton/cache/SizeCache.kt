package com.evmerex.sizebutton.cache

import android.content.Context

/**
 * What the size buttons already know, shared by all of them: each product's display status and
 * recommended size (kept for the life of the process, so a button made again for the same product
 * shows at once), and the user's session key at the size service, kept in the app's preferences so
 * that it outlives the process.
 */
class SizeCache private constructor(context: Context) {

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The size service's display status by product id ("show_product_error" after a failure). */
    val cacheDisplay: MutableMap<String, String> = HashMap()

    /** The recommended size by product id. */
    val cacheRecommend: MutableMap<String, String> = HashMap()

    /** The session key the size service gave; null until its first answer. */
    var cacheSK: String?
        get() = preferences.getString(KEY_SK, null)
        set(value) {
            preferences.edit().putString(KEY_SK, value).apply()
        }

    companion object {
        private const val PREFERENCES = "evmerex_size_cache"
        private const val KEY_SK = "sk"

        @Volatile
        private var instance: SizeCache? = null

        @JvmStatic
        fun getInstance(context: Context): SizeCache =
            instance ?: synchronized(this) {
                instance ?: SizeCache(context).also { instance = it }
            }
    }
}
