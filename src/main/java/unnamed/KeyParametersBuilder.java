/*
 * Collects a key size and output variant for KeyParameters, checking the size when it is set and
 * that both values are present when build runs.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builder of KeyParameters; build() refuses a missing size or one other than 32, 48 or 64 bytes.
 */
public final class KeyParametersBuilder {
    /**
     * Stays null until setKeySizeBytes accepts a size, which is how build detects a missing one.
     */
    public Integer keySizeBytes;
    /**
     * Defaults to NO_PREFIX, so a builder given only a size yields parameters whose
     * hasIdRequirement is false.
     */
    public OutputVariant variant = OutputVariant.NO_PREFIX;

    public final void setKeySizeBytes(int keySizeBytes) throws GeneralSecurityException {
        // A rejected size, for example 16, throws and leaves any earlier accepted size in place.
        if (keySizeBytes != 32 && keySizeBytes != 48 && keySizeBytes != 64) {
            throw new GeneralSecurityException("Invalid key size " + keySizeBytes + "; only 32-byte, 48-byte and 64-byte keys are supported");
        }
        this.keySizeBytes = keySizeBytes;
    }

    public final KeyParameters build() throws GeneralSecurityException {
        if (this.keySizeBytes == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new KeyParameters(this.keySizeBytes, this.variant);
    }
}
