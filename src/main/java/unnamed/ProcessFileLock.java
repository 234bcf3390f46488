package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * The cross-process half of a NamedLock: a lock on the file "<name>.lck", taken only when the
 * NamedLock was asked to lock across processes too.
 */
public final class ProcessFileLock {
    public final String name;
    public FileChannel channel;

    public ProcessFileLock(String name) {
        this.name = name;
    }

    public final void lock(File dir) throws IOException {
        File file = new File(dir, this.name + ".lck");
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        this.channel = new FileOutputStream(file).getChannel();
        this.channel.lock();
    }

    public final void unlock() {
        FileChannel current = this.channel;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
            this.channel = null;
        }
    }
}
