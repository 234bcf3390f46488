package unnamed;

public final class StringConcat {
    public int baseLength;
    public long timestamp;
    public Object payload;
    public int count;

    // Builds prefix + first + separator + second with a buffer sized up front.
    public static String concatParts(int second, int first, byte extraLength, String prefix, String separator) {
        int firstLength = String.valueOf(first).length();
        int secondLength = String.valueOf(second).length();
        StringBuilder builder = new StringBuilder(extraLength + firstLength + secondLength);
        builder.append(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }
}
