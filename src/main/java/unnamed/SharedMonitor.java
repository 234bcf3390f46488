package unnamed;

/**
 * A plain monitor object. R8 merged the lock objects of several classes into this one, told
 * apart by kind; NamedLock's name-to-lock map uses kind 14.
 */
public final class SharedMonitor {
    public final int kind;

    public SharedMonitor(int kind) {
        this.kind = kind;
    }
}
