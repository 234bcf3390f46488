package unnamed;

/**
 * Reply of VtexStoreService.getPickupPoints. Its one caller hands the reply to a
 * PickupPointsListener, whose code is not there, so nothing is known to read any member of it.
 */
public class PickupPointsResponse {
}
