package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.StorePickupFragment;
import com.cyvabex.ck.R;
import com.google.gson.Gson;

import java.util.List;

/**
 * The delivery cards of the delivery step (DeliveryFragment), by kind: 0 standard and 1 express
 * home delivery, 2 pickup point and 3 store pickup, and 4 the find-store button. A home-delivery
 * card becomes the chosen card and picks its option (a "delivery" SLA of the order form, the
 * express one named "siguiente"/"express", or, checking stock by postal code, the option the
 * stock check offered). With an address chosen the order form is refreshed with the option, so
 * its totals follow. The pickup cards show the store choice
 * (DeliveryFragment.showPickupStoreSelection). Find-store opens the store-pickup list with the
 * store's pickup points (StorePickupFragment, "pickupsO3").
 */
public final class ShippingOptionClickListener implements View.OnClickListener {

    private final DeliveryFragment fragment;
    private final int kind;

    public ShippingOptionClickListener(DeliveryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() == null || fragment.binding == null) {
            return;
        }
        switch (kind) {
            case 0:
            case 1:
                chooseHomeDelivery(kind == 1);
                break;
            case 4:
                openStorePickup();
                break;
            default:
                fragment.showPickupStoreSelection();
                break;
        }
    }

    private void chooseHomeDelivery(boolean express) {
        DeliveryBinding binding = fragment.binding;
        CardView chosen = express ? binding.cvDeliveryExpress : binding.cvDeliveryStandar;
        for (CardView card : new CardView[]{binding.cvDeliveryStandar, binding.cvDeliveryExpress, binding.cvDeliveryPoint, binding.cvDeliveryStore}) {
            if (card == chosen) {
                card.setBackground(fragment.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
            } else {
                EditTextUtils.setBackgroundColor(fragment, R.color.backgroundColor, null, card);
            }
        }
        Typeface medium = ResourcesCompat.getFont(fragment.requireContext(), R.font.gt_america_standard_medium);
        binding.txtTypeSendStandar.setTypeface(express ? null : medium);
        binding.txtTypeSendExpress.setTypeface(express ? medium : null);
        binding.txtTypeSendPoint.setTypeface(null, Typeface.NORMAL);
        binding.txtTypeSendStore.setTypeface(null, Typeface.NORMAL);
        binding.btnFindStore.setVisibility(View.GONE);
        binding.tvDeliveryDateStore.setVisibility(View.INVISIBLE);
        binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
        binding.tvDeliveryDateStandar.setVisibility(View.VISIBLE);

        // A home delivery replaces any store chosen before. The store saved under "addressPickup"
        // stays: the step's view, made again on the way back from the store list, clicks this card
        // first, and onResume then restores the store just picked there.
        fragment.selectedPickupStore = null;
        SessionManager.remove(fragment.requireContext(), "pickupFlowO3");

        DeliveryOption option = homeOption(express);
        if (option == null) {
            return;
        }
        fragment.selectShippingOption(option);
        if (!fragment.newAddressMode && fragment.addressDelivery != null) {
            // The refresh skips the stock checks: their replies would choose the standard card again.
            boolean checks = fragment.shouldValidateStock;
            fragment.shouldValidateStock = false;
            fragment.submitShippingData(Boolean.TRUE);
            fragment.shouldValidateStock = checks;
        }
    }

    /** The order form's home-delivery SLA of that speed, else the one the stock check offered. */
    private DeliveryOption homeOption(boolean express) {
        CartSection section = fragment.shippingSection;
        if (section != null && section.getSlas() != null) {
            for (DeliveryOption option : section.getSlas()) {
                if (!"delivery".equals(option.getDeliveryChannel())) {
                    continue;
                }
                String name = option.getName() == null ? "" : option.getName().toLowerCase();
                if (express == (name.contains("siguiente") || name.contains("express"))) {
                    return option;
                }
            }
        }
        ApiResponse stock = fragment.shipStockResponse;
        if (stock != null && stock.data != null && stock.data.logisticsInfo != null) {
            for (LogisticsInfoStock store : stock.data.logisticsInfo) {
                List<LogisticsInfoStock.Sla> slas = store.slas;
                if (slas == null || slas.isEmpty() || slas.get(0).name == null) {
                    continue;
                }
                if (slas.get(0).name.contains(express ? "Entrega siguiente" : "Entrega Regular")) {
                    DeliveryOption option = new DeliveryOption();
                    option.setId(slas.get(0).slaId);
                    option.setName(slas.get(0).name);
                    option.setDeliveryChannel("delivery");
                    return option;
                }
            }
        }
        return null;
    }

    /** The store-pickup list, as the next step; without the points yet it opens on the map. */
    private void openStorePickup() {
        // Like the way to payment, the way to the list and back skips the stock checks once: their
        // replies choose a home-delivery card again (validateStockInitialPick), undoing the store
        // picked there.
        fragment.shouldValidateStock = false;
        StorePickupFragment pickup = new StorePickupFragment();
        if (fragment.pickupPointsResponse != null) {
            Bundle arguments = new Bundle();
            arguments.putString("pickupsO3", new Gson().toJson(fragment.pickupPointsResponse));
            pickup.setArguments(arguments);
        }
        FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.resumeContainer, pickup, null);
        transaction.addToBackStack("STOREPICKUPFRAGMENT");
        transaction.commit();
    }
}
