package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's orders: an entry of the order lists and the reply of
 * VtexStoreService.getOrderById. It is passed between screens in a Bundle, so it and its nested
 * types are Serializable.
 */
public class Order implements Serializable {
    String id;
    String orderId;
    String orderFormId;
    String orderNumber;
    /**
     * Status code such as "payment-pending" or "invoiced".
     */
    String status;
    /**
     * Status text such as "Cancelado" or "Completado".
     */
    String statusDescription;
    /**
     * Dates as text in the pattern "yyyy-MM-dd hh:mm:ss:SSS", parsed by the screens.
     */
    String date;
    String creationDate;
    /**
     * Amounts in cents.
     */
    double value;
    long total;
    int totalItems;
    int productCount;
    /**
     * Null when the reply has no items key.
     */
    List<BagItem> items;
    /**
     * Null when the reply has no paymentData key.
     */
    Order.PaymentData paymentData;
    /**
     * Where the order is sent; the private contact ticket quotes it. Null when the reply has no
     * shippingAddress key.
     */
    AddressRecord shippingAddress;

    public final String getId() {
        return this.id;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getOrderFormId() {
        return this.orderFormId;
    }

    public final void setOrderFormId(String orderFormId) {
        this.orderFormId = orderFormId;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusDescription() {
        return this.statusDescription;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    public final double getValue() {
        return this.value;
    }

    public final long getTotal() {
        return this.total;
    }

    public final int getTotalItems() {
        return this.totalItems;
    }

    public final int getProductCount() {
        return this.productCount;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getItems() {
        return this.items;
    }

    public final Order.PaymentData getPaymentData() {
        return this.paymentData;
    }

    public final AddressRecord getShippingAddress() {
        return this.shippingAddress;
    }

    public static class PaymentData implements Serializable {
        /**
         * Null when the reply has no transactions key.
         */
        List<Order.Transaction> transactions;

        public final List<Order.Transaction> getTransactions() {
            return this.transactions;
        }
    }

    public static class Transaction implements Serializable {
        /**
         * Null when the reply has no payments key.
         */
        List<Order.Payment> payments;

        public final List<Order.Payment> getPayments() {
            return this.payments;
        }
    }

    public static class Payment implements Serializable {
        /**
         * Null unless the payment was made with a printed barcode slip.
         */
        Order.Barcode barcode;
        /**
         * The payment method's name, such as "Visa" or "PayPal".
         */
        String paymentSystemName;

        public final Order.Barcode getBarcode() {
            return this.barcode;
        }

        public final String getPaymentSystemName() {
            return this.paymentSystemName;
        }
    }

    /**
     * A payment slip barcode: its provider name, such as "Conekta", and the image to show.
     */
    public static class Barcode implements Serializable {
        String provider;
        String imageUrl;

        public final String getProvider() {
            return this.provider;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }
    }
}
