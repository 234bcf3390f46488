package unnamed;

import java.util.ArrayDeque;

/**
 * A pool of reusable byte chunks, at most maxSize kept; an empty pool makes a new chunk.
 */
public final class ChunkPool {

    public static final int CHUNK_SIZE = 8192;

    public final int maxSize;
    private final ArrayDeque<byte[]> chunks = new ArrayDeque<>();

    public ChunkPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized byte[] take() {
        byte[] chunk = chunks.poll();
        return chunk != null ? chunk : new byte[CHUNK_SIZE];
    }

    public synchronized void recycle(byte[] chunk) {
        if (chunk != null && chunk.length == CHUNK_SIZE && chunks.size() < maxSize) {
            chunks.offer(chunk);
        }
    }
}
