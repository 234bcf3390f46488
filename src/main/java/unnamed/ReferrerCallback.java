package unnamed;

/**
 * Told once the install referrer was read (or could not be); ObfuscatedHolder's referrer role
 * stores the referrer itself, so this only learns that the lookup is over.
 */
public interface ReferrerCallback {

    void onReferrerRead();
}
