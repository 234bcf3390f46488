package unnamed;

/**
 * A rule run over each response record: isApplicable says whether it concerns the record, apply
 * does its work (JsonStringField copies a field into a setting).
 */
public abstract class EventRule {
    public abstract boolean isApplicable(UsageDataRecord event);

    public abstract void apply(UsageDataRecord event);

    /**
     * Applies the rule when it concerns the record.
     */
    public final void process(UsageDataRecord event) {
        if (isApplicable(event)) {
            apply(event);
        }
    }
}
