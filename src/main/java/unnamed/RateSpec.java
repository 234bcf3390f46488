package unnamed;

/**
 * The rate at which the performance library may send events (a number of events per time unit),
 * that TraceSampler hands to its token buckets. Its use shows no member.
 */
public final class RateSpec {
}
