package unnamed;

/**
 * Reply of VtexStoreService.getPickupPoints: the store's pickup points in data.pickupPoints, in
 * the shape of the other logistics replies (ApiResponse). The delivery step keeps the list
 * (PickupPointsListener) and hands the reply, as JSON, to the store-pickup list.
 */
public class PickupPointsResponse extends ApiResponse {
}
