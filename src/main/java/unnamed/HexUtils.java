/*
 * Converts between hex strings and byte arrays, using two characters per byte.
 */
package unnamed;

public abstract class HexUtils {

    public static byte[] hexToBytes(String hexStr) {
        // Odd length or a non-hex character calls ErrorUtils.fail and returns null. An empty string
        // gives an empty array.
        if (hexStr.length() % 2 == 0) {
            byte[] bytes = new byte[hexStr.length() / 2];
            for (int index = 0; index < bytes.length; index++) {
                // Character.digit accepts both upper and lower case, so "1F" gives 1*16 + 15 = 31.
                int digit = Character.digit(hexStr.charAt(index * 2), 16);
                int lowDigit = Character.digit(hexStr.charAt((index * 2) + 1), 16);
                if (digit == -1 || lowDigit == -1) {
                    ErrorUtils.fail("input is not hexadecimal");
                    return null;
                }
                // The cast keeps the low eight bits, so "ff" (255) is stored as byte -1.
                bytes[index] = (byte) ((digit * 16) + lowDigit);
            }
            return bytes;
        }
        ErrorUtils.fail("Expected a string of even length");
        return null;
    }

    public static String bytesToHex(byte[] bytes) {
        // Output always uses lowercase digits, so a round trip of "1F" returns "1f".
        char[] hexChars = "0123456789abcdef".toCharArray();
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            // Masking with 255 turns a negative byte into 0..255, so -1 becomes 255 and prints as
            // "ff" (255/16 = 15, 255%16 = 15).
            int value = bytes[index] & 255;
            builder.append(hexChars[value / 16]);
            builder.append(hexChars[value % 16]);
        }
        return builder.toString();
    }
}
