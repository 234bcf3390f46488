package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An amount of money in a payment request: the unit_amount of a ProductItem, written as
 * {"currency_code": "MXN", "value": "199.00"}. No caller builds one yet; the constructor and the
 * two keys are what that JSON needs. Serializable because ProductItem is.
 */
public class MoneyAmount implements Serializable {
    @SerializedName(
            alternate = {"currencyCode", "CurrencyCode"},
            value = "currency_code"
    )
    String currencyCode;
    /**
     * The amount as text with two decimals, such as "199.00".
     */
    @SerializedName(
            alternate = {"Value"},
            value = "value"
    )
    String value;

    public MoneyAmount(String currencyCode, String value) {
        this.currencyCode = currencyCode;
        this.value = value;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getValue() {
        return this.value;
    }
}
