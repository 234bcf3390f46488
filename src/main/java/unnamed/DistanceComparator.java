package unnamed;

import java.util.Comparator;

/**
 * Orders pickup options nearest first by the distance ResponseHandler kind 13 stored on each
 * (setDistancia); an option without a distance goes last. The kind is the one its caller passes
 * (25) and doesn't change the order.
 */
public final class DistanceComparator implements Comparator<DeliveryOption> {

    public final int kind;

    public DistanceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(DeliveryOption first, DeliveryOption second) {
        Double a = first.getDistancia();
        Double b = second.getDistancia();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return Double.compare(a, b);
    }
}
