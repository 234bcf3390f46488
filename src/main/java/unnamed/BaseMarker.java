package unnamed;

/**
 * Root of the member-less marker interfaces (AnalyticsTarget, DerivedMarker, ExtendedMarker,
 * FrameSource, ServiceHandle, Signal...): a type tag with nothing to implement.
 */
public interface BaseMarker {
}
