package unnamed;

/**
 * The performance library's limit of how many events of one type ("Trace", "Network") it sends:
 * tokens refill at the rate read from clock, within the limits of config.
 */
public final class TokenBucket {

    public final RateSpec rate;
    public final Clock clock;
    public final PerfConfig config;
    public final String type;

    public TokenBucket(RateSpec rate, Clock clock, PerfConfig config, String type) {
        this.rate = rate;
        this.clock = clock;
        this.config = config;
        this.type = type;
    }
}
