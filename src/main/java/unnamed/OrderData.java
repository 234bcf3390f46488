package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class OrderData implements Serializable {

    /**
     * The capitalized alternate key fills the same field as the lowercase key.
     */
    @SerializedName(value = "items", alternate = {"Items"})
    public ArrayList<OrderItem> items;

    @SerializedName(value = "logisticsInfo", alternate = {"LogisticsInfo"})
    public ArrayList<LogisticsInfoStock> logisticsInfo;

    /**
     * The store's pickup points, in the reply of the pickup-point list (PickupPointsResponse).
     */
    @SerializedName(value = "pickupPoints", alternate = {"PickupPoints"})
    public ArrayList<PickupStore> pickupPoints;

}
