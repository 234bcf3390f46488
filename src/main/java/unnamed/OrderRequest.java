package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of VtexStoreService.setShippingData: the logistics entries (chosen SLA per item) and the
 * addresses of an order form. Both lists stay null, and Gson leaves their keys out, until their
 * init method or setter is called.
 */
public class OrderRequest {

    List<CartSection> logisticsInfo;
    List<AddressRecord> selectedAddresses;

    public final void initLogistics() {
        logisticsInfo = new ArrayList<>();
    }

    public final void initAddresses() {
        selectedAddresses = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public final void setLogisticsInfo(List<CartSection> logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public final void setSelectedAddresses(List<AddressRecord> selectedAddresses) {
        this.selectedAddresses = selectedAddresses;
    }
}
