package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderData implements Serializable {

    /**
     * The capitalized alternate key fills the same field as the lowercase key.
     */
    @SerializedKey(value = "items", alternate = {"Items"})
    public ArrayList<OrderItem> items;

    @SerializedKey(value = "logisticsInfo", alternate = {"LogisticsInfo"})
    public ArrayList<LogisticsInfoStock> logisticsInfo;

}
