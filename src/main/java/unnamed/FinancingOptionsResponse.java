package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of VtexStoreService.getFinancingOptions: the monthly-instalment plans PayPal offers on a
 * billing agreement for an amount, which the payment step shows in SelectMSIPayPalRT.
 */
public class FinancingOptionsResponse {

    @SerializedName("financingOptions")
    List<Financing> financingOptions;

    /** One plan as PayPal names it: how many payments and the time between them. */
    static final class Financing {
        Integer term;
        @SerializedName("interval_duration")
        String intervalDuration;
    }

    /** The plans offered, as the sheet's options; none gives an empty list. */
    public final List<InstallmentOption> getInstallmentOptions() {
        List<InstallmentOption> options = new ArrayList<>();
        if (financingOptions != null) {
            for (Financing plan : financingOptions) {
                options.add(new InstallmentOption(new InstallmentOption.Option(plan.term, plan.intervalDuration)));
            }
        }
        return options;
    }
}
