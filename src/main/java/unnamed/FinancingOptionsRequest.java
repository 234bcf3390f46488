package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of VtexStoreService.getFinancingOptions: the buyer's PayPal billing agreement and the
 * amount to pay (in cents, as the order form has it).
 */
public class FinancingOptionsRequest {

    @SerializedName("billing_agreement")
    final String billingAgreement;
    @SerializedName("amount")
    final long amount;

    public FinancingOptionsRequest(String billingAgreement, long amount) {
        this.billingAgreement = billingAgreement;
        this.amount = amount;
    }
}
