package unnamed

/** SAM interface receiving a result. */
fun interface ResultCallback2 {
    /**
     * Receives a non-null cn3; being a fun interface, lambdas can implement it.
     */
    fun onResult(result: cn3)
}
