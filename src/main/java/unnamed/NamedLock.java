package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final SharedMonitor mapLock = new SharedMonitor(14);
    public static final LinkedHashMap locks = new LinkedHashMap();
    public final ReentrantLock lock;
    public final ProcessFileLock reporter;

    public NamedLock(String name, boolean reportProgress) {
        // One shared lock per name, created on first use.
        synchronized (mapLock) {
            var locksMap = locks;
            var existingLock = locksMap.get(name);
            if (existingLock == null) {
                ReentrantLock newLock = new ReentrantLock();
                existingLock = newLock;
                locksMap.put(name, newLock);
            }
            this.lock = (ReentrantLock) existingLock;
        }
        this.reporter = reportProgress ? new ProcessFileLock(name) : null;
    }
}
