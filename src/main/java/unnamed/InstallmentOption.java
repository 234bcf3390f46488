package unnamed;

/**
 * One instalment plan the PayPal sheet offers (SelectMSIPayPalRT): option holds its term (how many
 * payments) and intervalDuration (the time between them, as the store names it).
 */
public final class InstallmentOption {

    /** A plan's term and interval. */
    public static final class Option {
        public final Integer term;
        public final String intervalDuration;

        public Option(Integer term, String intervalDuration) {
            this.term = term;
            this.intervalDuration = intervalDuration;
        }

        public Integer getTerm() {
            return term;
        }
    }

    private final Option option;

    public InstallmentOption(Option option) {
        this.option = option;
    }

    public Option getOption() {
        return option;
    }
}
