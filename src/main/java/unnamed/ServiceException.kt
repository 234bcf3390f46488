package unnamed

/**
 * Raised by SizeService when the size service can't answer: no reply (code 0), or a reply other
 * than 2xx (its HTTP status in code, and the message the service sent, if any).
 */
class ServiceException @JvmOverloads constructor(
    message: String,
    val code: Int = 0,
    cause: Throwable? = null
) : Exception(message, cause)
