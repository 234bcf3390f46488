/*
 * Builds HEVC codec strings and maps key material types and output prefix types between the proto
 * enums and the internal enums, throwing GeneralSecurityException for any value that has no
 * mapping.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;

public abstract class CodecHelper {

    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};

    /**
     * Indexed by profileSpace, so only 0 to 3 are valid; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] CHANNEL_LABELS = {"", "A", "B", "C"};

    public static String buildHevcCodecString(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        int sdkInt = PlatformInfo.sdkInt;
        // Example: space 0, idc 1, flags 0x60000000, low tier, level 93 gives
        // "hvc1.1.60000000.L93".
        String format = String.format(Locale.US, "hvc1.%s%d.%X.%c%d", CHANNEL_LABELS[profileSpace],
                Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), highTier ? 'H'
                        : 'L', Integer.valueOf(levelIdc));
        StringBuilder sb = new StringBuilder(format);
        int length = constraintBytes.length;
        // Trailing zero constraint bytes are left out. With {0xB0,0,0,0,0,0}, only ".B0" is
        // appended.
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int index = 0; index < length; index++) {
            sb.append(String.format(".%02X", Integer.valueOf(constraintBytes[index])));
        }
        return sb.toString();
    }

    public static MaterialKind toInternalKeyMaterial(
            KeyMaterialProto keyMaterialType)
            throws GeneralSecurityException {
        // The mapping depends on the proto enum's declaration order.
        int ordinal = keyMaterialType.ordinal();
        if (ordinal == 0) {
            return MaterialKind.UNKNOWN_KEYMATERIAL;
        }
        if (ordinal == 1) {
            return MaterialKind.SYMMETRIC;
        }
        if (ordinal == 2) {
            return MaterialKind.ASYMMETRIC_PRIVATE;
        }
        if (ordinal == 3) {
            return MaterialKind.ASYMMETRIC_PUBLIC;
        }
        if (ordinal == 4) {
            return MaterialKind.REMOTE;
        }
        // Ordinal 5 and every higher ordinal throw.
        if (ordinal != 5) {
            throw new GeneralSecurityException("Unknown KeyMaterialType: " + keyMaterialType);
        }
        throw new GeneralSecurityException("Unknown KeyMaterialType: " + keyMaterialType);
    }

    public static PrefixKind toInternalPrefixType(
            PrefixTypeProto protoPrefixType)
            throws GeneralSecurityException {
        switch (protoPrefixType.ordinal()) {
            case 0:
                return PrefixKind.UNKNOWN_PREFIX;
            case 1:
                return PrefixKind.TINK;
            case 2:
                return PrefixKind.LEGACY;
            case 3:
                return PrefixKind.RAW;
            case 4:
                return PrefixKind.CRUNCHY;
            case 5:
                return PrefixKind.WITH_ID_REQUIREMENT;
            default:
                throw new GeneralSecurityException("Unknown OutputPrefixType: " +
                        protoPrefixType);
        }
    }

    public static PrefixBytes createKeyPrefix(
            PrefixKind prefixType, Integer id)
            throws GeneralSecurityException {
        // RAW takes no id requirement. If one is given, ThrowHelper.reject is called.
        if (prefixType == PrefixKind.RAW) {
            if (id != null) {
                ThrowHelper.reject("RAW output prefix type cannot have an id requirement");
                return null;
            }
            return OutputPrefixes.EMPTY;
        }
        // The null check comes before the type dispatch, so an unsupported type with a null id
        // fails with this message.
        if (id == null) {
            throw new GeneralSecurityException(EditTextUtils.join("idRequirement must be non-null for ",
                    String.valueOf(prefixType), " type"));
        }
        if (prefixType == PrefixKind.TINK) {
            return OutputPrefixes.tinkPrefix(id);
        }
        // LEGACY and CRUNCHY share one prefix format. UNKNOWN_PREFIX and WITH_ID_REQUIREMENT fall
        // through to the throw.
        if (prefixType == PrefixKind.LEGACY || prefixType == PrefixKind.CRUNCHY) {
            return OutputPrefixes.legacyPrefix(id);
        }
        throw new GeneralSecurityException("Unknown OutputPrefixType: " + prefixType);
    }

    /**
     * Inverse of toInternalKeyMaterial for the five mapped kinds.
     */
    public static KeyMaterialProto toPublicKeyMaterial(
            MaterialKind keyMaterialTypePublic)
            throws GeneralSecurityException {
        if (keyMaterialTypePublic == MaterialKind.UNKNOWN_KEYMATERIAL) {
            return KeyMaterialProto.UNKNOWN_KEYMATERIAL;
        }
        if (keyMaterialTypePublic == MaterialKind.SYMMETRIC) {
            return KeyMaterialProto.SYMMETRIC;
        }
        if (keyMaterialTypePublic == MaterialKind.ASYMMETRIC_PRIVATE) {
            return KeyMaterialProto.ASYMMETRIC_PRIVATE;
        }
        if (keyMaterialTypePublic == MaterialKind.ASYMMETRIC_PUBLIC) {
            return KeyMaterialProto.ASYMMETRIC_PUBLIC;
        }
        if (keyMaterialTypePublic == MaterialKind.REMOTE) {
            return KeyMaterialProto.REMOTE;
        }
        throw new GeneralSecurityException("Unknown KeyMaterialType: " + keyMaterialTypePublic);
    }

    /**
     * Inverse of toInternalPrefixType. Each of the six kinds maps to the proto value of the same
     * name.
     */
    public static PrefixTypeProto toPublicPrefixType(
            PrefixKind internalPrefixType)
            throws GeneralSecurityException {
        if (internalPrefixType.equals(PrefixKind.UNKNOWN_PREFIX)) {
            return PrefixTypeProto.UNKNOWN_PREFIX;
        }
        if (internalPrefixType == PrefixKind.TINK) {
            return PrefixTypeProto.TINK;
        }
        if (internalPrefixType == PrefixKind.LEGACY) {
            return PrefixTypeProto.LEGACY;
        }
        if (internalPrefixType == PrefixKind.RAW) {
            return PrefixTypeProto.RAW;
        }
        if (internalPrefixType == PrefixKind.CRUNCHY) {
            return PrefixTypeProto.CRUNCHY;
        }
        if (internalPrefixType == PrefixKind.WITH_ID_REQUIREMENT) {
            return PrefixTypeProto.WITH_ID_REQUIREMENT;
        }
        throw new GeneralSecurityException("Unknown OutputPrefixType: " + internalPrefixType);
    }
}
