package unnamed

import java.io.Closeable
import java.io.Flushable

/** Closeable, flushable sink that accepts [ub0] contents. */
interface BufferSink2 : Closeable, Flushable {
    val timeout: bj8
    /**
     * byteCount is a Long, so counts beyond Int range fit.
     */
    fun write2(source: ub0, byteCount: Long)
    override fun close()
    override fun flush()
}
