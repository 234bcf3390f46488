/*
 * Routes the clicks of many screens through one View.OnClickListener. Each instance carries a
 * numeric kind and a target object, and onClick switches on the kind, casts the target to the type
 * that kind expects and runs that screen's action. The actions include back presses and
 * NavController moves, dialog button messages, contact-form validation that ends in navigation or
 * an enqueued API call, login validation and favourite toggles. Kinds 7, 10 and 9 form one contact
 * flow: kind 7 stores the phone and moves to the next screen, kind 10 requests the support user,
 * and kind 9 builds and submits the ticket. The static helpers at the end gather the favourite
 * toggle into one shared method.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Message;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.MaterialCalendar;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Bag.DialogBagFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.PrivacyPolicyActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.LoginModalActivity;
import com.cyvabex.app.Main.ui.comprar.ComprarHeaderFragment;
import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;
import com.cyvabex.app.Main.ui.home.ActiveOrderFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactActionProductFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormSendFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactOrderDetailFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactReturnProductFragment;
import com.cyvabex.app.Main.ui.search.FilterFragment;
import com.cyvabex.app.Main.ui.search.SearchFilterActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Products.ProductGalleryActivity;
import com.cyvabex.app.Products.ReviewListActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Objects;

import com.google.gson.JsonObject;
import com.google.gson.internal.bind.JsonTreeWriter;

/**
 * Each instance is bound to one kind when it is built. Its only state is two final fields, so the
 * same instance can serve several views.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 0 to 28 have their own cases, and any other value falls
     * to the default, which resets the search filters.
     */
    public final int actionId;
    /**
     * Its concrete type must match what the chosen case casts it to. A mismatch is not caught at
     * construction; it shows up as a ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Pairs a kind with its target without checking that the two fit together.
     */
    public ClickDispatcher(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * The variant argument is not read. Every instance built this way gets kind 11, which at click
     * time unwraps the wrapper's own target and calls execute on it.
     */
    public ClickDispatcher(ActionWrapper wrapper, int variant) {
        this.actionId = 11;
        this.target = wrapper;
    }

    @Override
    public final void onClick(View view) {
        // The switch reads only these locals. Several favourite cases also pass this dispatcher on
        // to their reply callbacks.
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            // Kind 0 delegates straight to the target's handle method and ignores the clicked
            // view.
            case 0:
                ((ActionHandler) target).handle();
                return;
            case 1:
                ActiveOrderFragment activeOrder = ((ActiveOrderFragment) target);
                // Publishes the fragment's latest order as the selected order on its view model,
                // so observers of that LiveData value react.
                activeOrder.viewModel.selectedOrder.setValue(activeOrder.latestOrder);
                return;
            case 2:
                // Picks the message for whichever of the three buttons was clicked, but only when
                // that button has a message set. A click on a button without a message, or on any
                // other view, leaves buttonMessage null and sends nothing for the button.
                MessageButton controller = ((MessageButton) target);
                Message buttonMessage;
                if ((view != controller.positiveButton) || (controller.positiveMessage == null)) {
                    if ((view != controller.negativeButton) || (controller.negativeMessage == null)) {
                        if ((view != controller.neutralButton) || (controller.neutralMessage == null)) {
                            buttonMessage = null;
                        } else {
                            buttonMessage = Message.obtain(controller.neutralMessage);
                        }
                    } else {
                        buttonMessage = Message.obtain(controller.negativeMessage);
                    }
                } else {
                    // Message.obtain(Message) returns a new copy, so the stored template stays
                    // usable for later clicks after the copy is sent.
                    buttonMessage = Message.obtain(controller.positiveMessage);
                }
                if (buttonMessage != null) {
                    buttonMessage.sendToTarget();
                }
                // Runs after every click in this case, whether a button matched or not, posting
                // what=1 with the dialog as obj to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 3:
                TouchOutsideDialog dialog = ((TouchOutsideDialog) target);
                // Only a cancelable dialog that is currently showing reacts; in every other state
                // the click does nothing.
                if ((dialog.cancelable) && (dialog.isShowing())) {
                    // The theme attribute is read only once; the flag set below stops later clicks
                    // from reading styled attributes again.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        int[] attrs = new int[1];
                        attrs[0] = android.R.attr.windowCloseOnTouchOutside;
                        TypedArray styled = dialog.getContext().obtainStyledAttributes(attrs);
                        // Falls back to true when the theme does not define
                        // windowCloseOnTouchOutside.
                        dialog.canceledOnTouchOutside = styled.getBoolean(0, true);
                        // The TypedArray is recycled as soon as the one value is read, and before
                        // the flag is set.
                        styled.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    // Cancels only when the cached theme value allows closing on an outside touch.
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            case 4:
                ((ComprarHeaderFragment) target).getActivity().onBackPressed();
                return;
            case 5:
                ((ContactActionProductFragment) target).navigationActivity.navController
                        .navigate(R.id.action_contactActionProductFragment_to_contactReturnProductFragment, null, null);
                // Kind 5 moves from the product action screen to the return-product screen with no
                // arguments or options.
                return;
            case 6:
                // Validates the public contact form one field at a time and stops at the first
                // failure, which gets an error message and the focus. Only when every check passes
                // does it request the support user.
                ContactFormFragment form = ((ContactFormFragment) target);
                // Errors from an earlier attempt are cleared first, so only the newest failure is
                // shown.
                java.util.Iterator<TextInputLayout> formLayouts = ((ArrayList<TextInputLayout>) form.inputLayouts).iterator();
                while (formLayouts.hasNext()) {
                    formLayouts.next().setError(null);
                }
                form.messageInput.setError(null);
                // The first field counts as missing only when its text is non-null, the fragment
                // has a context and TextFieldUtils reports it empty. The context is also what
                // supplies the error icon below.
                if ((form.textInput1.getText() != null) && ((form.getContext() != null) && (TextFieldUtils.isEmpty(form.textInput1)))) {
                    form.searchStoreLayout.setError(form.getString(R.string.textinput_error_required_value));
                    form.searchStoreLayout.setErrorIconDrawable(form.getContext().getDrawable(2131231205));
                    form.textInput1.requestFocus();
                } else if ((form.textInput2.getText() == null) || (!TextFieldUtils.isEmpty(form.textInput2))) {
                    String email = form.textInput2.getText().toString();
                    if (!InputValidator.isValidEmail(email)) {
                        form.textInputLayout2.setError(form.getString(R.string.textinput_error_invalid_email));
                        form.textInput2.requestFocus();
                    } else if ((form.textInput5.getText() == null) || (!TextFieldUtils.isEmpty(form.textInput5))) {
                        if ((form.phoneInput.getText() == null) || (!TextFieldUtils.isEmpty(form.phoneInput))) {
                            String phone = form.phoneInput.getText().toString();
                            // find() accepts the phone if any part of the text matches, unless
                            // PHONE_PATTERN itself anchors the whole input.
                            if (!InputValidator.PHONE_PATTERN.matcher(phone).find()) {
                                form.textInputLayout6.setError(form.getString(R.string.textinput_error_invalid_phone));
                                form.textInputLayout6.requestFocus();
                            } else if (form.selectedTopic != null) {
                                if (!form.messageInput.getText().toString().isEmpty()) {
                                    // Every check passed, so this builds {"user": {name, email,
                                    // phone}} from the signed-in user's profile and the typed
                                    // phone.
                                    JsonObject formRequest = new JsonObject();
                                    JsonObject formUser = new JsonObject();
                                    formUser.addProperty("name", (BaseActivity.analytics.user.getFirstName() + " " + BaseActivity.analytics.user.getLastName()));
                                    formUser.addProperty("email", BaseActivity.analytics.user.getEmail());
                                    // The typed digits get a fixed "+52" prefix, so digits d are
                                    // sent as "+52d".
                                    formUser.addProperty("phone", ("+52" + form.phoneInput.getText().toString()));
                                    formRequest.add("user", formUser);
                                    VtexStoreService formApi = ((VtexStoreService) AppConfig.getInstance().service);
                                    SessionManager formState = form.session;
                                    // The "axo" argument is passed through unchanged. The fragment
                                    // is handed to ApiCallUtil.enqueue together with the "mainAPI"
                                    // and "getOrCreateZenDeskUser" tags.
                                    ApiCall<ZendeskUserResponse> formCall = formApi.createOrUpdateZendeskUser(formState.apiKey, formState.token, "axo", formRequest);
                                    form.getContext();
                                    ApiCallUtil.enqueue(formCall, "mainAPI", "getOrCreateZenDeskUser", form);
                                } else {
                                    form.messageInput.setError(form.getString(R.string.textinput_error_required_value));
                                    form.messageInput.requestFocus();
                                }
                            } else {
                                form.textInputLayout4.setError(form.getString(R.string.textinput_error_required_value));
                                form.topicInput.requestFocus();
                            }
                        } else {
                            form.textInputLayout6.setError(form.getString(R.string.textinput_error_required_value));
                            form.phoneInput.requestFocus();
                        }
                    } else {
                        form.textInputLayout5.setError(form.getString(R.string.textinput_error_required_value));
                        form.textInput5.requestFocus();
                    }
                } else {
                    form.textInputLayout2.setError(form.getString(R.string.textinput_error_required_value));
                    form.textInput2.requestFocus();
                }
                return;
            case 7:
                // Uses the same field order as kind 6, but each required check relies on
                // TextFieldUtils.isEmpty alone. On success it moves to the next screen instead of
                // calling the API.
                ContactFormFragmentPrivate privateForm = ((ContactFormFragmentPrivate) target);
                java.util.Iterator<TextInputLayout> privateLayouts = ((ArrayList<TextInputLayout>) privateForm.inputLayouts).iterator();
                while (privateLayouts.hasNext()) {
                    privateLayouts.next().setError(null);
                }
                privateForm.messageInput.setError(null);
                if (!TextFieldUtils.isEmpty(privateForm.textInput1)) {
                    if (!TextFieldUtils.isEmpty(privateForm.textInput2)) {
                        String privateEmail = privateForm.textInput2.getText().toString();
                        if (!InputValidator.isValidEmail(privateEmail)) {
                            privateForm.textInputLayout2.setError(privateForm.getString(R.string.textinput_error_invalid_email));
                            privateForm.textInput2.requestFocus();
                        } else if (!TextFieldUtils.isEmpty(privateForm.textInput5)) {
                            if (!TextFieldUtils.isEmpty(privateForm.phoneInput)) {
                                String privatePhone = privateForm.phoneInput.getText().toString();
                                // A phone that does not match PHONE_PATTERN gets the invalid-phone
                                // error on the sixth layout, and that layout receives the focus.
                                if (!InputValidator.PHONE_PATTERN.matcher(privatePhone).find()) {
                                    privateForm.textInputLayout6.setError(privateForm.getString(R.string.textinput_error_invalid_phone));
                                    privateForm.textInputLayout6.requestFocus();
                                } else if (privateForm.selectedOrder != null) {
                                    // Stores the phone text in the view model before leaving,
                                    // because the later steps read the phone from a view model
                                    // rather than from this input.
                                    privateForm.viewModel.phone.setValue(privateForm.phoneInput.getText().toString());
                                    // Tracking runs before navigation. Its URL is AppConfig's
                                    // untyped baseUrl, cast to String, with a fixed path appended.
                                    privateForm.tracker.trackFormSubmit("10", "Contactanos/Pedido", (((String) AppConfig.getInstance().baseUrl) + "v1/brand/store/zendesk/ctg/temas/formtype/privado"), "Siguiente");
                                    privateForm.navigationActivity.navController.navigate(R.id.action_contactFormFragmentPrivate_to_contactOrderDetailFragmentPrivate, null, null);
                                } else {
                                    privateForm.textInputLayout4.setError(privateForm.getString(R.string.textinput_error_required_value));
                                    privateForm.orderInput.requestFocus();
                                }
                            } else {
                                privateForm.textInputLayout6.setError(privateForm.getString(R.string.textinput_error_required_value));
                                privateForm.phoneInput.requestFocus();
                            }
                        } else {
                            privateForm.textInputLayout5.setError(privateForm.getString(R.string.textinput_error_required_value));
                            privateForm.textInput5.requestFocus();
                        }
                    } else {
                        privateForm.textInputLayout2.setError(privateForm.getString(R.string.textinput_error_required_value));
                        privateForm.textInput2.requestFocus();
                    }
                } else {
                    privateForm.searchStoreLayout.setError(privateForm.getString(R.string.textinput_error_required_value));
                    privateForm.searchStoreLayout.setErrorIconDrawable(privateForm.getContext().getDrawable(2131231205));
                    privateForm.textInput1.requestFocus();
                }
                return;
            case 8:
                ((ContactFormSendFragment) target).navigationActivity.navController
                        .navigate(R.id.action_contactFormSendFragment_to_navigation_perfil, null, null);
                return;
            case 9:
                // Final step of the private contact flow. It validates the order, the message and,
                // for the invoice topic, the tax data, then builds the ticket payload and enqueues
                // its creation.
                ContactMessageFragmentPrivate ticketForm = ((ContactMessageFragmentPrivate) target);
                java.util.Iterator<TextInputLayout> ticketLayouts = ((ArrayList) ticketForm.layouts).iterator();
                while (ticketLayouts.hasNext()) {
                    ticketLayouts.next().setError(null);
                }
                ticketForm.messageInput.setError(null);
                // Checks run in this order: order, then message. For the topic "Factura" it then
                // checks the tax regime (null or empty), the RFC's presence and RFC_PATTERN, and
                // each failure returns early.
                if (ticketForm.selectedOrder != null) {
                    if (!ticketForm.messageInput.getText().toString().isEmpty()) {
                        // selectedTopic is compared with equals, so it must be non-null once an
                        // order and a message are present.
                        if (ticketForm.selectedTopic.equals("Factura")) {
                            if ((ticketForm.taxRegime == null) || (ticketForm.taxRegime.equals(""))) {
                                ticketForm.cfdiLayout.setError(ticketForm.getString(R.string.textinput_error_required_value));
                                ticketForm.cfdiAutoComplete.requestFocus();
                                return;
                            }
                            if (TextFieldUtils.isEmpty(ticketForm.rfcInput)) {
                                ticketForm.rfcInput.setError(ticketForm.getString(R.string.textinput_error_required_value));
                                ticketForm.rfcInput.requestFocus();
                                return;
                            }
                            String rfc = ticketForm.rfcInput.getText().toString();
                            if (!InputValidator.RFC_PATTERN.matcher(rfc).find()) {
                                ticketForm.rfcInput.setError(ticketForm.getString(R.string.textinput_error_invalid_rfc));
                                ticketForm.rfcInput.requestFocus();
                                return;
                            }
                        }
                        JsonObject ticketRequest = new JsonObject();
                        // Custom fields of the support ticket, keyed by field id
                        ArrayList customFields = new ArrayList();
                        // The topic name, the user's full name, the "+52"-prefixed phone from the
                        // view model and a fixed platform label are added only when the view model
                        // has a topic. The topic name is stored under two field ids.
                        if (ticketForm.viewModel.selectedTopic.getValue() != null) {
                            String topicLabel = ((ZenDeskTopic) ticketForm.viewModel.selectedTopic.getValue()).getName();
                            customFields.add(new ZendeskCustomField(Long.valueOf(360051610433L), topicLabel));
                            customFields.add(new ZendeskCustomField(Long.valueOf(360050400634L), topicLabel));
                            Long nameFieldId = Long.valueOf(360046153974L);
                            StringBuilder fullName = new StringBuilder();
                            fullName.append(BaseActivity.analytics.user.getFirstName());
                            fullName.append(" ");
                            fullName.append(BaseActivity.analytics.user.getLastName());
                            customFields.add(new ZendeskCustomField(nameFieldId, fullName.toString()));
                            Long phoneFieldId = Long.valueOf(360046154174L);
                            StringBuilder fullPhone = new StringBuilder();
                            fullPhone.append("+52");
                            fullPhone.append(((String) ticketForm.viewModel.phone.getValue()));
                            customFields.add(new ZendeskCustomField(phoneFieldId, fullPhone.toString()));
                            customFields.add(new ZendeskCustomField(Long.valueOf(360051367753L), "App Android"));
                        }
                        // Each remaining field sits in its own try block, so a missing or failing
                        // value drops just that field and the ticket still goes out.
                        try {
                            // The order id is attempted even when the view model holds no selected
                            // order.
                            customFields.add(new ZendeskCustomField(Long.valueOf(360023258294L), ticketForm.selectedOrder.getId()));
                        } catch (Exception ignored) {
                        }
                        if (ticketForm.viewModel.selectedOrder.getValue() != null) {
                            try {
                                // Reformats the creation date from the pattern yyyy-MM-dd
                                // hh:mm:ss:SSS to dd/MM/yyyy. Text that does not parse drops only
                                // this field.
                                customFields.add(new ZendeskCustomField(Long.valueOf(360046154194L), InputValidator.formatDate(((Order) ticketForm.viewModel.selectedOrder.getValue()).getCreationDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd/MM/yyyy")));
                            } catch (Exception ignored) {
                            }
                            try {
                                customFields.add(new ZendeskCustomField(Long.valueOf(360050766613L), ((Order) ticketForm.viewModel.selectedOrder.getValue()).getOrderNumber()));
                            } catch (Exception ignored) {
                            }
                            try {
                                // Only the first item's description is sent. An empty item list
                                // throws and skips the field.
                                customFields.add(new ZendeskCustomField(Long.valueOf(360049794474L), ((BagItem) ((Order) ticketForm.viewModel.selectedOrder.getValue()).getItems().get(0)).getDescription()));
                            } catch (Exception ignored) {
                            }
                            try {
                                // Joins first name, last name, street, number, complement,
                                // neighbourhood, city, postal code and reference with slashes. A
                                // null part is appended as "null" and then replaced by a space, so
                                // a null complement gives "First/Last/Street/5/ /Area/...".
                                AddressRecord address = ((Order) ticketForm.viewModel.selectedOrder.getValue()).getShippingAddress();
                                StringBuilder addressLine = new StringBuilder();
                                addressLine.append(BaseActivity.analytics.user.getFirstName());
                                addressLine.append("/");
                                addressLine.append(BaseActivity.analytics.user.getLastName());
                                addressLine.append("/");
                                addressLine.append(address.getStreet());
                                addressLine.append("/");
                                addressLine.append(address.getNumber());
                                addressLine.append("/");
                                addressLine.append(address.getComplement());
                                addressLine.append("/");
                                addressLine.append(address.getNeighborhood());
                                addressLine.append("/");
                                addressLine.append(address.getCity());
                                addressLine.append("/");
                                addressLine.append(address.getPostalCode());
                                addressLine.append("/");
                                addressLine.append(address.getReference());
                                customFields.add(new ZendeskCustomField(Long.valueOf(360050650494L), addressLine.toString().replace("null", " ")));
                            } catch (Exception ignored) {
                            }
                            try {
                                // Builds one line per selected item and joins the lines with CRLF.
                                // Items whose selected flag is null or false are skipped.
                                java.util.Iterator<BagItem> cartItems = ((ArrayList<BagItem>) ticketForm.products).iterator();
                                String selectedItems = "";
                                while (cartItems.hasNext()) {
                                    BagItem item = cartItems.next();
                                    if ((item.getSelected() != null) && (item.getSelected().booleanValue())) {
                                        // Uses the SKU id and falls back to the item code when
                                        // that id is empty.
                                        String itemCode = item.getSkuId();
                                        if (itemCode.isEmpty()) {
                                            itemCode = item.getCode();
                                        }
                                        // Each line is code,name,quantity, and the returns topic
                                        // adds the return reason as a fourth column. For example,
                                        // two selected items give "A,Shirt,1\r\nB,Cap,2" on any
                                        // other topic.
                                        if (!ticketForm.selectedTopic.equals("Devoluciones")) {
                                            if (!selectedItems.isEmpty()) {
                                                StringBuilder line = new StringBuilder();
                                                line.append(selectedItems);
                                                line.append("\r\n");
                                                line.append(itemCode);
                                                line.append(",");
                                                line.append(item.getName());
                                                line.append(",");
                                                line.append(item.getQuantity());
                                                selectedItems = line.toString();
                                            } else {
                                                StringBuilder line = new StringBuilder();
                                                line.append(itemCode);
                                                line.append(",");
                                                line.append(item.getName());
                                                line.append(",");
                                                line.append(item.getQuantity());
                                                selectedItems = line.toString();
                                            }
                                        } else {
                                            if (!selectedItems.isEmpty()) {
                                                StringBuilder line = new StringBuilder();
                                                line.append(selectedItems);
                                                line.append("\r\n");
                                                line.append(itemCode);
                                                line.append(",");
                                                line.append(item.getName());
                                                line.append(",");
                                                line.append(item.getQuantity());
                                                line.append(",");
                                                line.append(item.getReturnReason());
                                                selectedItems = line.toString();
                                            } else {
                                                StringBuilder line = new StringBuilder();
                                                line.append(itemCode);
                                                line.append(",");
                                                line.append(item.getName());
                                                line.append(",");
                                                line.append(item.getQuantity());
                                                line.append(",");
                                                line.append(item.getReturnReason());
                                                selectedItems = line.toString();
                                            }
                                        }
                                    }
                                }
                                // The items field is sent only when at least one item was
                                // selected.
                                if (!selectedItems.isEmpty()) {
                                    customFields.add(new ZendeskCustomField(Long.valueOf(360051780733L), selectedItems));
                                }
                            } catch (Exception ignored) {
                            }
                            try {
                                // The shipping postal code is sent in its own field as well as
                                // inside the slash-joined address.
                                customFields.add(new ZendeskCustomField(Long.valueOf(360050650574L), ((Order) ticketForm.viewModel.selectedOrder.getValue()).getShippingAddress().getPostalCode()));
                            } catch (Exception ignored) {
                            }
                            try {
                                // Takes the payment system name of the first payment of the first
                                // transaction. A missing level at any depth skips the field.
                                customFields.add(new ZendeskCustomField(Long.valueOf(360051605753L), ((Order) ticketForm.viewModel.selectedOrder.getValue()).getPaymentData().getTransactions().get(0).getPayments().get(0).getPaymentSystemName()));
                            } catch (Exception ignored) {
                            }
                            // Invoice fields are added only while an order is selected in the view
                            // model. They are the tax regime, a single-space value, the RFC text,
                            // and the message followed by the shipping reference.
                            if (ticketForm.selectedTopic.equals("Factura")) {
                                customFields.add(new ZendeskCustomField(Long.valueOf(360051607253L), ticketForm.taxRegime));
                                customFields.add(new ZendeskCustomField(Long.valueOf(360016900553L), " "));
                                customFields.add(new ZendeskCustomField(Long.valueOf(360050650654L), ticketForm.rfcInput.getText().toString()));
                                customFields.add(new ZendeskCustomField(Long.valueOf(360050650734L), (ticketForm.messageInput.getText().toString() + " " + ((Order) ticketForm.viewModel.selectedOrder.getValue()).getShippingAddress().getReference())));
                            }
                        }
                        // Tag list sent with the ticket. It holds exactly one default TicketTag.
                        ArrayList greetings = new ArrayList();
                        greetings.add(new TicketTag());
                        // The ticket body is added only once the support user requested in kind 10
                        // is present, and that user's id fills both id arguments. Without it the
                        // request is still sent, with no ticket key.
                        if (ticketForm.viewModel.zendeskUser.getValue() != null) {
                            ZendeskTicket ticket = new ZendeskTicket(((ZenDeskTopic) ticketForm.viewModel.selectedTopic.getValue()).getName(), new TicketDescription(ticketForm.messageInput.getText().toString()), customFields, ((ZendeskUserResponse.User) ticketForm.viewModel.zendeskUser.getValue()).getId(), ((ZendeskUserResponse.User) ticketForm.viewModel.zendeskUser.getValue()).getId(), greetings);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            Class ticketClass = ticket.getClass();
                            JsonTreeWriter writer = new JsonTreeWriter();
                            // Gson writes the ticket into a JsonTreeWriter, whose get() returns
                            // the resulting JsonElement. That tree nests under "ticket" without
                            // going through a JSON string.
                            gson.toJson(ticket, ticketClass, writer);
                            ticketRequest.add("ticket", writer.get());
                        }
                        // This step reads its token and session from BaseActivity.analytics, while
                        // the public form in case 6 reads them from its own session.
                        VtexStoreService ticketApi = ((VtexStoreService) AppConfig.getInstance().service);
                        SessionManager ticketState = BaseActivity.analytics;
                        ApiCall<TicketResponse> ticketCall = ticketApi.createZendeskTicket(ticketState.apiKey, ticketState.token, "axo", ticketRequest);
                        ticketForm.getContext();
                        ApiCallUtil.enqueue(ticketCall, "mainAPI", "createZenDeskTicket", ticketForm);
                        // Tracking fires right after the call is enqueued, before any reply can
                        // arrive.
                        ticketForm.tracker.trackFormSubmit("11", "Estatus de mi pedido", (((String) AppConfig.getInstance().baseUrl) + "v1/brand/store/zendesk/ticket/create"), "Siguiente");
                    } else {
                        ticketForm.messageInput.setError(ticketForm.getString(R.string.textinput_error_required_value));
                        ticketForm.messageInput.requestFocus();
                    }
                } else {
                    ticketForm.orderLayout.setError(ticketForm.getString(R.string.textinput_error_required_value));
                    ticketForm.orderAutoComplete.requestFocus();
                }
                return;
            case 10:
                // Clears old errors. With a topic chosen, it builds the same {"user": ...} payload
                // as kind 6, but takes the phone from the view model rather than from an input.
                ContactOrderDetailFragmentPrivate orderForm = ((ContactOrderDetailFragmentPrivate) target);
                java.util.Iterator<TextInputLayout> orderLayouts = ((ArrayList) orderForm.layouts).iterator();
                while (orderLayouts.hasNext()) {
                    orderLayouts.next().setError(null);
                }
                // A topic must be chosen before the support user is fetched or created. The
                // ticket itself is created later, in case 9.
                if (orderForm.selectedTopic != null) {
                    JsonObject userRequest = new JsonObject();
                    JsonObject userPayload = new JsonObject();
                    userPayload.addProperty("name", (BaseActivity.analytics.user.getFirstName() + " " + BaseActivity.analytics.user.getLastName()));
                    userPayload.addProperty("email", BaseActivity.analytics.user.getEmail());
                    userPayload.addProperty("phone", ("+52" + ((String) orderForm.viewModel.phone.getValue())));
                    userRequest.add("user", userPayload);
                    VtexStoreService userApi = ((VtexStoreService) AppConfig.getInstance().service);
                    SessionManager userState = BaseActivity.analytics;
                    ApiCall<ZendeskUserResponse> userCall = userApi.createOrUpdateZendeskUser(userState.apiKey, userState.token, "axo", userRequest);
                    orderForm.getContext();
                    // The fragment goes to ApiCallUtil.enqueue with the same
                    // "getOrCreateZenDeskUser" tag that kind 6 uses.
                    ApiCallUtil.enqueue(userCall, "mainAPI", "getOrCreateZenDeskUser", orderForm);
                    orderForm.tracker.trackFormSubmit("9", "Tema/Contactanos", (((String) AppConfig.getInstance().baseUrl) + "v1/brand/store/zendesk/user/createorupdate"), "Siguiente");
                } else {
                    // A missing topic is reported on the order layout, and the focus goes to the
                    // order box rather than to a topic field.
                    orderForm.orderLayout.setError(orderForm.getString(R.string.textinput_error_required_value));
                    orderForm.orderAutoComplete.requestFocus();
                }
                return;
            case 11:
                ((ActionTarget) ((ActionWrapper) target).target).execute();
                return;
            case 12:
                ((ContactReturnProductFragment) target).navigationActivity.navController
                        .navigate(R.id.action_contactReturnProductFragment_to_contactReturnProductListFragment, null, null);
                return;
            case 13:
                // Opens the bag activity through the dialog fragment, using the context from
                // AppContextProvider for the intent, and then dismisses the dialog.
                Intent bagIntent = new Intent(AppContextProvider.get(), BagActivity.class);
                ((DialogBagFragment) target).startActivity(bagIntent);
                ((DialogBagFragment) target).dismiss();
                return;
            case 14:
                ((FavoritosFragment) target).host.navController.navigate(R.id.action_navigation_favoritos_to_navigation_dashboard, null, null);
                return;
            case 15:
                ((FilterFragment) target).searchActivity.filterPanel.dismiss();
                return;
            case 16:
                // Validates login in this order: empty email, empty password, email format, then a
                // password of at least 8 characters. Each failure shows its error, focuses the
                // field and turns the loading state off.
                LoginModalActivity loginActivity = ((LoginModalActivity) target);
                java.util.Iterator<TextInputLayout> loginLayouts = ((ArrayList<TextInputLayout>) loginActivity.inputLayouts).iterator();
                while (loginLayouts.hasNext()) {
                    loginLayouts.next().setError(null);
                }
                // The email is trimmed before it is checked, but the password is not, so
                // surrounding spaces count toward its length.
                String loginEmail = loginActivity.emailInput.getText().toString().trim();
                String loginPassword = loginActivity.passwordInput.getText().toString();
                boolean emailValid = InputValidator.isValidEmail(loginEmail);
                // A 7-character password gives 0 and fails the last check; 8 or more characters
                // give 1.
                int passwordValid = loginPassword.length() >= 8 ? 1 : 0;
                if (loginEmail.isEmpty()) {
                    loginActivity.emailLayout.setError(loginActivity.getString(R.string.textinput_error_signup_email));
                    loginActivity.emailLayout.setTypeface(Typeface.DEFAULT_BOLD);
                    loginActivity.emailLayout.setErrorIconDrawable(loginActivity.getDrawable(2131231205));
                    loginActivity.emailInput.requestFocus();
                    loginActivity.showLoading(false);
                } else {
                    if (loginPassword.isEmpty()) {
                        loginActivity.passwordLayout.setError(loginActivity.getString(R.string.textinput_error_signup_password));
                        loginActivity.passwordLayout.setTypeface(Typeface.DEFAULT_BOLD);
                        loginActivity.passwordInput.requestFocus();
                        loginActivity.showLoading(false);
                    } else {
                        if (!emailValid) {
                            loginActivity.emailLayout.setError(loginActivity.getString(R.string.textinput_error_invalid_email));
                            loginActivity.emailLayout.requestFocus();
                            loginActivity.showLoading(false);
                        } else {
                            if (passwordValid != 1) {
                                loginActivity.passwordLayout.setError(loginActivity.getString(R.string.textinput_error_signup_password));
                                loginActivity.passwordInput.requestFocus();
                                loginActivity.showLoading(false);
                            } else {
                                // Loading turns on, the trimmed email is stored on the activity
                                // and the input view is passed to dismissInput, all before
                                // submitLogin runs.
                                loginActivity.showLoading(true);
                                Editable loginText = loginActivity.emailInput.getText();
                                // Throws at once if the editable is null, before toString is
                                // reached.
                                Objects.requireNonNull(loginText);
                                loginActivity.email = loginText.toString().trim();
                                BaseActivity.appState.dismissInput(loginActivity, loginActivity.inputView);
                                loginActivity.submitLogin();
                            }
                        }
                    }
                }
                return;
            case 17:
                MaterialCalendar calendar = ((MaterialCalendar) target);
                // When the field holds 2 it calls z with 1, and when it holds 1 it calls z with 2.
                // Any other value leaves the calendar unchanged.
                if (calendar.z0 != 2) {
                    if (calendar.z0 == 1) {
                        calendar.z(2);
                    }
                } else {
                    calendar.z(1);
                }
                return;
            case 18:
                SliderViewHolder sliderItem = ((SliderViewHolder) target);
                ProductSliderAdapter sliderAdapter = sliderItem.adapter;
                // A guest gets the login screen and the selection is left alone. For a signed-in
                // user the selection flips first, and the new state decides between remove and
                // add.
                if (SessionManager.getInstance(sliderAdapter.context).user != null) {
                    view.setSelected(!view.isSelected());
                    // Any exception from the favourites call is swallowed, and the view keeps its
                    // flipped state.
                    try {
                        if (!view.isSelected()) {
                            // Remove takes only the product id, while add also needs the adapter's
                            // context. Both reply callbacks receive this dispatcher.
                            sliderAdapter.store.favorites.removeFavoriteById(sliderItem.product.getId(), new ResponseDispatcher(29, this));
                        } else {
                            sliderAdapter.store.favorites.addFavoriteById(sliderAdapter.context, sliderItem.product.getId(), new TaskDispatcher(4, this));
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    SessionManager.getInstance(sliderAdapter.context).showLogin();
                }
                return;
            case 19:
                // The clicked view must be a MenuItemView, and its item data is what gets
                // performed.
                androidx.appcompat.view.menu.MenuItemImpl itemData = ((MenuItemView) view).getItemData();
                // When performItemAction returns false, the item is marked checked here directly.
                if (!((NavigationHolder) target).menu.performItemAction(itemData, ((NavigationHolder) target).presenter, 0)) {
                    itemData.setChecked(true);
                }
                return;
            case 20:
                ((PrivacyPolicyActivity) target).onBackPressed();
                return;
            // 8 is View.GONE, so the overlay is hidden and takes no layout space. Case 22 does the
            // same for a MultiTypeHandler target.
            case 21:
                ((ProductDetailActivity) ((DispatchAdapter) target).target).sizeGuideConstraint.setVisibility(8);
                return;
            case 22:
                ((ProductDetailActivity) ((MultiTypeHandler) target).payload).sizeGuideConstraint.setVisibility(8);
                return;
            case 23:
                ((ProductGalleryActivity) target).onBackPressed();
                return;
            case 24:
                // Follows the same flip-then-add-or-remove pattern as kind 18, without a try
                // block. It uses ProductAdapter's static app context and session manager instead
                // of per-adapter instances.
                ProductHolder productHolder = ((ProductHolder) target);
                if (SessionManager.getInstance(ProductAdapter.appContext).user != null) {
                    view.setSelected(!view.isSelected());
                    if (!view.isSelected()) {
                        // The remove callback is built with code 18 alone and gets no reference to
                        // this dispatcher, unlike the add callback.
                        ProductAdapter.sessionManager.favorites.removeFavorite(productHolder.product, new CodeDispatcher(18));
                    } else {
                        ProductAdapter.sessionManager.favorites.addFavorite(ProductAdapter.appContext, productHolder.product, new ResultDispatcher(8, this));
                    }
                } else {
                    SessionManager.getInstance(ProductAdapter.appContext).showLogin();
                }
                return;
            case 25:
                // Works like kind 24 but for SliderHolder rows; here both callbacks carry code 18
                // and no dispatcher reference.
                SliderHolder sliderHolder = ((SliderHolder) target);
                if (SessionManager.getInstance(ProductAdapter.appContext).user != null) {
                    view.setSelected(!view.isSelected());
                    if (!view.isSelected()) {
                        ProductAdapter.sessionManager.favorites.removeFavorite(sliderHolder.product, new CodeListener(18));
                    } else {
                        ProductAdapter.sessionManager.favorites.addFavorite(ProductAdapter.appContext, sliderHolder.product, new CodeCallback(18));
                    }
                } else {
                    SessionManager.getInstance(ProductAdapter.appContext).showLogin();
                }
                return;
            case 26:
                // Kinds 26 and 27 repeat the toggle for two holder types backed by
                // ProductSliderAdapter2, reaching the favourites through the adapter's cartState.
                ProductSliderHolder productSliderHolder = ((ProductSliderHolder) target);
                ProductSliderAdapter2 productSliderAdapter = productSliderHolder.adapter;
                if (SessionManager.getInstance(productSliderAdapter.context).user != null) {
                    view.setSelected(!view.isSelected());
                    if (!view.isSelected()) {
                        productSliderAdapter.cartState.favorites.removeFavorite(productSliderHolder.product, new ResultDispatcher(9, this));
                    } else {
                        productSliderAdapter.cartState.favorites.addFavorite(productSliderAdapter.context, productSliderHolder.product, new DispatchAdapter(8, this));
                    }
                } else {
                    SessionManager.getInstance(productSliderAdapter.context).showLogin();
                }
                return;
            case 27:
                ProductSliderHolder2 productSliderHolder2 = ((ProductSliderHolder2) target);
                ProductSliderAdapter2 productSliderAdapter2 = productSliderHolder2.adapter;
                if (SessionManager.getInstance(productSliderAdapter2.context).user != null) {
                    view.setSelected(!view.isSelected());
                    if (!view.isSelected()) {
                        productSliderAdapter2.cartState.favorites.removeFavorite(productSliderHolder2.product, new TaskDispatcher(9, this));
                    } else {
                        productSliderAdapter2.cartState.favorites.addFavorite(productSliderAdapter2.context, productSliderHolder2.product, new ListenerDispatcher(7, this));
                    }
                } else {
                    SessionManager.getInstance(productSliderAdapter2.context).showLogin();
                }
                return;
            case 28:
                ((ReviewListActivity) target).onBackPressed();
                return;
            default:
                // Any kind without its own case, including negative values, lands here. The
                // selected filters are replaced with an empty list before the refresh, so
                // refreshResults sees no filters.
                BaseActivity.analytics.selectedFilters = new ArrayList<>();
                ((SearchFilterActivity) target).refreshResults();
                return;
        }
    }

    /**
     * The favourite toggle behind the rewritten kinds 18 and 24 to 27 below (and ClickDispatcher2's
     * rewritten kind 12). A guest sees the login screen and the selection stays unchanged;
     * otherwise the view's selection flips first and the new state chooses add or remove on the
     * session's wishlist, whose reply FavoriteToggleCallback handles. Without a product the flip
     * stays and nothing is sent.
     */
    static void toggleFavorite(View view, Context context, ProductModel product) {
        // The session is looked up from the given context on every call, and nothing is stored on
        // the dispatcher.
        SessionManager session = SessionManager.getInstance(context);
        if (session.user == null) {
            session.showLogin();
            return;
        }
        view.setSelected(!view.isSelected());
        if (product == null) {
            return;
        }
        // The wishlist is created on first use and kept on the session for later toggles.
        if (session.wishlist == null) {
            session.wishlist = new ProductEvent();
        }
        if (!view.isSelected()) {
            // Remove is keyed by product id, while add takes the whole product. Each reply goes to
            // a new FavoriteToggleCallback that holds the view.
            session.wishlist.removeFavorite(product.getProductId(), new FavoriteToggleCallback(view));
        } else {
            session.wishlist.addFavorite(product, new FavoriteToggleCallback(view));
        }
    }

    // The rewritten favourite kinds below are kept beside the original kinds 18 and 24 to 27,
    // which onClick still runs; nothing calls them yet.

    /**
     * The rewritten kind 18: target is a row of ProductSliderAdapter.
     */
    static void toggleSliderFavorite(View view, Object target) {
        // The cast and the adapter lookup run outside the try, so only failures while reading the
        // product or toggling are swallowed.
        SliderViewHolder sliderItem = ((SliderViewHolder) target);
        ProductSliderAdapter sliderAdapter = sliderItem.adapter;
        // If finding the product throws, the exception is swallowed and the view stays
        // in its flipped state.
        try {
            toggleFavorite(view, sliderAdapter.context, sliderItem.item.getProduct());
        } catch (Exception ignored) {
        }
    }

    /**
     * The rewritten kinds 24 and 25: target is a product row of ProductAdapter. Login state is
     * read through ProductAdapter's static app context, not the clicked view's context.
     */
    static void toggleProductRowFavorite(View view, Object target) {
        RecyclerView.ViewHolder productHolder = ((RecyclerView.ViewHolder) target);
        // The adapter and the position come from the holder's current binding rather than from
        // stored fields. An unbound holder reports RecyclerView.NO_POSITION (-1), which is passed
        // on unchanged.
        ProductAdapter productAdapter = (ProductAdapter) productHolder.getBindingAdapter();
        // category is called with the row's binding position, and its result serves as the product
        // to toggle.
        toggleFavorite(view, ProductAdapter.appContext, productAdapter.category(productHolder.getBindingAdapterPosition()));
    }

    /**
     * The rewritten kinds 26 and 27: target is a product row of ProductSliderAdapter2.
     */
    static void toggleProductSliderFavorite(View view, Object target) {
        RecyclerView.ViewHolder productSliderHolder = ((RecyclerView.ViewHolder) target);
        ProductSliderAdapter2 productSliderAdapter = (ProductSliderAdapter2) productSliderHolder.getBindingAdapter();
        // The product is the adapter's item at the holder's binding position, cast to
        // ProductModel.
        toggleFavorite(view, productSliderAdapter.context, (ProductModel) productSliderAdapter.items.get(productSliderHolder.getBindingAdapterPosition()));
    }
}
