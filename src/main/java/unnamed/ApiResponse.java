/*
 * Holds one server reply as Gson reads it: a success flag, a message to show, an error message and
 * an order payload. Each field also accepts its JSON key with a capital first letter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ApiResponse implements Serializable {

    @SerializedName(value = "success", alternate = {"Success"})
    public Boolean success;
    @SerializedName(value = "messageToDisplay", alternate = {"MessageToDisplay"})
    public String messageToDisplay;
    @SerializedName(value = "messageError", alternate = {"MessageError"})
    public String messageError;
    @SerializedName(value = "data", alternate = {"Data"})
    public OrderData data;

}
