package unnamed

import java.io.Closeable
import java.io.Flushable
import okio.Buffer
import okio.Timeout

/** Closeable, flushable sink that accepts [Buffer] contents. */
interface BufferSink2 : Closeable, Flushable {
    val timeout: Timeout
    /**
     * byteCount is a Long, so counts beyond Int range fit.
     */
    fun write2(source: Buffer, byteCount: Long)
    override fun close()
    override fun flush()
}
