package unnamed

/** Callback that receives a [Throwable]. */
fun interface ErrorCallback {
    /**
     * Single abstract method, so a Kotlin lambda can implement this callback.
     */
    fun onError(t: Throwable)
}
