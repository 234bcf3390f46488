/*
 * Declares a buffered reader that joins okio's Source with NIO's ReadableByteChannel, so the same
 * object serves both read contracts. It reads UTF-8 text, lines, charset strings, byte strings and
 * fixed-width integers, alongside require, skip, select and an InputStream view. Only readUtf8,
 * readUtf8Line and readLong declare EOFException for Java callers.
 */
package unnamed

import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Source

/**
 * Reads come from Source. ReadableByteChannel adds the NIO read, isOpen and close contract.
 */
interface BufferSource : Source, ReadableByteChannel {

    @Throws(EOFException::class)
    fun readUtf8(byteCount: Long): String
    fun readString(charset: Charset): String

    @Throws(EOFException::class)
    fun readUtf8Line(): String

    fun readAll(sink: Buffer): Long

    fun readByteString(byteCount: Long): ByteString

    fun require(byteCount: Long)

    @Throws(EOFException::class)
    fun readLong(): Long

    fun readByte(): Byte

    fun readInt(): Int

    fun readShort(): Short

    fun skip(byteCount: Long)

    fun inputStream(): InputStream

    fun select(options: Options): Int
}
