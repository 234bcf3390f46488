package unnamed

import com.facebook.GraphRequest

/** SAM interface receiving a result. */
fun interface ResultCallback2 {
    /**
     * Receives a non-null GraphRequest; being a fun interface, lambdas can implement it.
     */
    fun onResult(result: GraphRequest)
}
