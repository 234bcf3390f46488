package unnamed;

import androidx.media3.common.util.Assertions;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class GuardedInputStream extends InputStream {
  public final ByteSource source;
  public final SourceRequest request;
  public boolean started;
  public boolean closed;
  public final byte[] singleByte;

  public GuardedInputStream(ByteSource source, SourceRequest request) {
    this.source = source;
    this.request = request;
    this.started = false;
    this.closed = false;
    this.singleByte = new byte[1];
  }

  public void close() {
    if (!this.closed) {
      this.source.close();
      this.closed = true;
    }
  }

  public int read(byte[] buffer, int offset, int length) throws InterruptedIOException, UnsupportedEncodingException, SourceException, SourceReadException {
    Assertions.checkState(!this.closed);
    // The source is opened lazily on the first read.
    if (!this.started) {
      this.source.open(this.request);
      this.started = true;
    }

    int readBytes = this.source.read(buffer, offset, length);
    return readBytes == -1 ? -1 : readBytes;
  }

  public int read(byte[] buffer) throws InterruptedIOException, UnsupportedEncodingException, SourceException, SourceReadException {
    return this.read(buffer, 0, buffer.length);
  }

  public int read() throws InterruptedIOException, UnsupportedEncodingException, SourceException, SourceReadException {
    int readResult = this.read(this.singleByte, 0, this.singleByte.length);
    return readResult == -1 ? -1 : this.singleByte[0] & 255;
  }
}
