package unnamed;

/**
 * Told when the delivery choice of the checkout changes: the option's status and, for a home
 * delivery, the address it goes to (TypedHolder3 over a DeliveryFragment switches that screen to
 * home delivery).
 */
public interface DeliveryOptionListener {

    void onStatusChanged(int status, AddressRecord address);
}
