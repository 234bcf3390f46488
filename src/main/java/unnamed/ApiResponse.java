package unnamed;

import java.io.Serializable;

/**
 * success is a Boolean, not boolean, so it can be null; check before unboxing.
 */
public class ApiResponse implements Serializable {

    /**
     * The capitalized alternate keys fill the same fields.
     */
    @SerializedKey(value = "success", alternate = {"Success"})
    public Boolean success;
    @SerializedKey(value = "messageToDisplay", alternate = {"MessageToDisplay"})
    public String messageToDisplay;
    @SerializedKey(value = "messageError", alternate = {"MessageError"})
    public String messageError;
    @SerializedKey(value = "data", alternate = {"Data"})
    public OrderData data;

}
