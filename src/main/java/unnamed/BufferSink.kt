package unnamed

import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.ByteString
import okio.Sink

/**
 * Each write returns a BufferSink so calls can be chained. Flush overrides the one declared by
 * Sink.
 */
interface BufferSink : Sink, WritableByteChannel {

    fun writeIntAndBytes(value: Int, bytes: ByteArray): BufferSink
    fun writeUtf8(string: String): BufferSink
    fun writeDecimalLong(value: Long): BufferSink
    fun buffer(): Buffer

    override fun flush()
    fun writeByteString(byteString: ByteString): BufferSink
    fun writeLongLe(value: Long): BufferSink
    fun write(source: ByteArray): BufferSink
    fun writeByte(value: Int): BufferSink
    fun writeInt(value: Int): BufferSink
    fun writeShort(value: Int): BufferSink
}
