package unnamed;

/**
 * A value with a readable description for logs (MultiPurposeHolder kinds 6 and 29).
 */
public interface DescribedValue {

    String toString();
}
