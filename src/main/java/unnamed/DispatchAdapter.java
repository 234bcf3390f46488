/*
 * Routes callbacks from many unrelated interfaces through one object: kind picks the role, and
 * target holds what that role works on. Targets include a byte cursor for MP4-embedded WebVTT
 * cues, a consent-source map, a trace to turn into a metric record, barcode data, a sign-up screen
 * for Facebook login, or a screen awaiting an API reply. Most methods cast target directly, so
 * each must only be called on an adapter built for it; error, failure, success, createLoader and
 * toString switch on kind instead. onComplete sends a push-token request whose reply returns to
 * this same adapter.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import unnamed.Trace;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.SignUp.SignUpMailActivity;
import com.cyvabex.ck.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Each adapter is built for one role. A mismatched kind and target is not caught at construction;
 * it fails with a ClassCastException at the first cast.
 */
public final class DispatchAdapter implements com.facebook.FacebookCallback<com.facebook.login.LoginResult>, com.google.android.gms.tasks.OnCompleteListener<String>, CueParser, RemoteCall, ViewEffectHost, ApiCallback, retrofit2.Callback, LoaderFactory, DisposableHandle, RequestHandle, FetcherFactory, BarcodeInfo, ServiceCallback, DependencyProvider, SettingsSnapshot {
    /**
     * Kinds seen here: 3 push-token registration on a BaseActivity, 4 an int array, 5 payment
     * fragment, 6 product detail screen, 8 wishlist click, 9 resource loader, 12 insets control,
     * 13 store list, 14 trace, 16 view overlay, 17 event owner, 19 consent map, 20 component.
     */
    public final int kind;
    public final Object target;

    public DispatchAdapter(WindowInsetsController windowInsetsController) {
        this.kind = 12;
        ControllerBridge bridge = new ControllerBridge(13, null);
        bridge.controller = windowInsetsController;
        this.target = bridge;
    }

    /**
     * The byte only selects this overload. Kind 19 starts with an empty ConsentType map that
     * setFromCode and setValue fill. Every other kind gets a new ByteCursor, which parse resets on
     * each call.
     */
    public DispatchAdapter(int i, byte b) {
        this.kind = i;
        switch (i) {
            case 19:
                this.target = new EnumMap(ConsentType.class);
                return;
            default:
                this.target = new ByteCursor();
                return;
        }
    }

    /**
     * On API level 30 and up, a ControllerBridge keeps the view; earlier versions get a
     * HandlerBridge. Both are built with 13, and the adapter's kind is 12 either way.
     */
    public DispatchAdapter(View view) {
        this.kind = 12;
        if (Build.VERSION.SDK_INT >= 30) {
            ControllerBridge bridge = new ControllerBridge(13, view);
            bridge.view = view;
            this.target = bridge;
        } else {
            this.target = new HandlerBridge(13, view);
        }
    }

    public DispatchAdapter(EventOwner eventOwner, int i) {
        this.kind = 17;
        this.target = eventOwner;
    }

    /**
     * The context is not kept. The new StoreRepository is filled by success's default branch when
     * a store list response arrives.
     */
    public DispatchAdapter(Context context) {
        this.kind = 13;
        this.target = new StoreRepository();
    }

    public DispatchAdapter(ViewGroup viewGroup) {
        this.kind = 16;
        this.target = viewGroup.getOverlay();
    }

    public DispatchAdapter(ComponentHolder componentHolder) {
        this.kind = 20;
        this.target = componentHolder.component;
    }

    /**
     * Copies into a fresh map, so later setFromCode and setValue calls leave the caller's map
     * unchanged.
     */
    public DispatchAdapter(EnumMap enumMap) {
        this.kind = 19;
        this.target = new EnumMap(ConsentType.class);
        ((EnumMap) this.target).putAll(enumMap);
    }

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * i is the array length, not the kind: new DispatchAdapter(8) holds an eight-element zero
     * array with kind 4.
     */
    public DispatchAdapter(int i) {
        this.kind = 4;
        this.target = new IntArrayHolder(new int[i]);
    }

    /**
     * Only the activity is kept. With kind 3, success saves the push token, and error and failure
     * do nothing; onComplete relies on this when it passes this adapter as the request callback.
     */
    public DispatchAdapter(InputValidator loaderControl, BaseActivity baseActivity) {
        this.kind = 3;
        this.target = baseActivity;
    }

    private void recordEvent(String str, String str2, Object obj, String str3) {
    }

    private void recordError(String str, String str2, String str3) {
    }

    private void recordInfo(String str, String str2, String str3) {
    }

    private void recordStatus(String str, String str2, String str3) {
    }

    @Override
    public void parse(byte[] data, int offset, int length, CueOutputOptions outputOptions, CueConsumer consumer) {
        ByteCursor cursor = (ByteCursor) this.target;
        // Limiting the cursor to offset + length makes bytesLeft count only the given slice, so
        // the loop stops at its end even when data is longer.
        cursor.reset(offset + length, data);
        cursor.setPosition(offset);
        ArrayList arrayList = new ArrayList();
        // Each top-level box starts with an 8-byte header: a 4-byte size that includes the header,
        // then a 4-byte type. require stops the parse with its message when fewer than 8 bytes
        // remain.
        while (cursor.bytesLeft() > 0) {
            ParseChecks.require("Incomplete Mp4Webvtt Top Level box header found.", cursor.bytesLeft() >= 8);
            int boxSize = cursor.readInt();
            // 'vttc' box: one cue
            if (cursor.readInt() == 1987343459) {
                // remaining counts the child bytes after the vttc header. Example: a 40-byte box
                // leaves 32; a first child of size 20 uses 8 header and 12 payload bytes, leaving
                // 12 for the next child.
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                CueBuilder cueBuilder = null;
                while (remaining > 0) {
                    ParseChecks.require("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = cursor.readInt();
                    int childType = cursor.readInt();
                    remaining -= 8;
                    int payloadSize = childSize - 8;
                    byte[] bytes = cursor.data;
                    int position = cursor.position;
                    int sdkInt = PlatformInfo.sdkInt;
                    // Every child's payload is decoded as UTF-8 before its type is checked.
                    // skipBytes then moves past it, so the next read lands on the following
                    // header.
                    String payload = new String(bytes, position, payloadSize, TextCharsets.UTF_8);
                    cursor.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // 'sttg' box: cue settings
                    if (childType == 1937011815) {
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        WebvttCues.parseSettings(payload, infoBuilder);
                        // If a cue has several settings children, the last one replaces the
                        // earlier builder; a later payl child likewise replaces earlier text.
                        cueBuilder = infoBuilder.build();
                        continue;
                    }
                    // 'payl' box: cue text
                    if (childType == 1885436268) {
                        charSequence = WebvttCues.parseText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue without a payl child gets empty text, and one without settings is built
                // from a default CueInfoBuilder, so each vttc box yields exactly one cue.
                if (charSequence == null) {
                    charSequence = "";
                }
                TextCue cue;
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence;
                    cue = cueBuilder.build();
                } else {
                    Pattern cueHeader = WebvttCues.CUE_HEADER;
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = charSequence;
                    cue = infoBuilder.build().build();
                }
                arrayList.add(cue);
            } else {
                // Top-level boxes of any other type are skipped whole, using their declared size.
                cursor.skipBytes(boxSize - 8);
            }
        }
        // The consumer is called once per parse, with an empty list when the slice held no vttc
        // boxes.
        consumer.accept(new CueGroup(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public void onError(com.facebook.FacebookException error) {
        // Called for a failed Facebook login, so target must be the SignUpMailActivity. onCancel
        // shows the same toast style with different text.
        SignUpMailActivity signUpMailActivity = (SignUpMailActivity) this.target;
        ToastHelper.make(R.style.mytoast_error, signUpMailActivity, "Login Error").show();
    }

    @Override
    public void onSuccess(com.facebook.login.LoginResult outcome) {
        Date maxExpiry = outcome.getAccessToken().getExpires();
        // The profile is requested only while the SDK holds a current access token; otherwise this
        // success does nothing visible.
        if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
            SignUpMailActivity signUpMailActivity = (SignUpMailActivity) this.target;
            signUpMailActivity.requestFacebookProfile();
        }
    }

    /**
     * Turns a kind-14 adapter's Trace into a TraceRecord. It fills name, start, duration, each
     * counter's current count under its name, child traces, attributes and non-null session
     * records.
     */
    public TraceRecord buildMetric() {
        TraceRecordBuilder builder = TraceRecord.newBuilder();
        builder.setName(((Trace) this.target).Z);
        builder.setStartMicros(((Trace) this.target).E0.s);
        Trace trace = (Trace) this.target;
        builder.setDurationMicros(trace.E0.c(trace.F0));
        for (CounterEntry counter : (Collection<CounterEntry>) ((Trace) this.target).y0.values()) {
            String name = counter.name;
            builder.putCounter(counter.count.get(), name);
        }
        ArrayList subtraces = ((Trace) this.target).B0;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                // Each child trace is wrapped in a new kind-14 adapter and converted recursively,
                // so the record nests as deep as the trace tree.
                builder.addSubtrace(new DispatchAdapter(14, subtrace).buildMetric());
            }
        }
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        builder.copyOnWrite();
        ((TraceRecord) builder.instance).mutableAttributes().putAll(attributes);
        Trace sessionTrace = (Trace) this.target;
        List sessions;
        // The session list is copied while its own lock is held, with null entries dropped. The
        // conversion below then works on a fixed snapshot even if the list changes meanwhile.
        synchronized (sessionTrace.A0) {
            ArrayList nonNullSessions = new ArrayList();
            for (SessionRecord session : (List<SessionRecord>) sessionTrace.A0) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        SessionProto[] sessionProtos = SessionRecord.toProtoArray(sessions);
        // When toProtoArray returns null, no sessions are added.
        if (sessionProtos != null) {
            List sessionList = Arrays.asList(sessionProtos);
            builder.copyOnWrite();
            ((TraceRecord) builder.instance).addAllSessions(sessionList);
        }
        return (TraceRecord) builder.build();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            // Sends the request held in target to the bound service as transaction code 1. It uses
            // flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so nothing comes back from the
            // remote side.
            RemoteClientBase client = (RemoteServiceClient) obj;
            TaskSource taskSource = (TaskSource) obj2;
            ServiceProxy proxy = (RemoteServiceProxy) client.getService();
            RemoteRequest request = (RemoteRequest) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            ParcelWriter.writeTyped(parcel, request);
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                parcel.recycle();
            }
            // The task completes with null right after the send, without waiting for the service.
            // Any Throwable, including a RemoteException, is rethrown unchecked through
            // sneakyThrow.
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Rect getBoundingBox() {
        // Builds the smallest rectangle holding every corner point. Example: points (2,5), (8,1)
        // and (4,9) give left 2, top 1, right 8, bottom 9. Null corner points give null. An empty
        // array keeps the start values: left and top Integer.MAX_VALUE, right and bottom
        // Integer.MIN_VALUE.
        Point[] pointArr = ((BarcodeData) this.target).cornerPoints;
        if (pointArr != null) {
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int index = 0; index < pointArr.length; index++) {
                Point point = pointArr[index];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    @Override
    public ResourceFetcher createFetcher(Uri uri) {
        return new DescriptorFetcher((ContentResolver) this.target, uri, 1);
    }

    @Override
    public String getRawValue() {
        return ((BarcodeData) this.target).rawValue;
    }

    @Override
    public void error(String str, String str2, Object obj, String str3) {
        // API failure callback; str3 is the text passed to the error tracker. Kind 5 also hides
        // the payment fragment's spinner, and kinds 3 and 8 ignore errors. Any other kind,
        // including 13's store list, reports under a shared store-repository label.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 5: {
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) obj2;
                FragmentActivity activity = paymentMethodFragment.getActivity();
                SpinKitView progressView = paymentMethodFragment.progressView;
                InputValidator.hideProgress(activity, progressView);
                paymentMethodFragment.trackingHelper.trackError(str3, "Métodos de Pago");
                return;
            }
            case 6:
                ((ProductDetailActivity) obj2).analytics.trackError(str3, "Detalle de Producto");
                return;
            case 3:
            case 8:
                return;
            default:
                BaseActivity.dialogHelper.trackError(str3, "Repositorio/Tiendas");
                return;
        }
    }

    @Override
    public int getValueType() {
        return ((BarcodeData) this.target).valueType;
    }

    @Override
    public void failure(String str, String str2, String str3) {
        // Only kind 5 reacts, by hiding the payment spinner so it does not stay on screen after a
        // failed request; nothing is tracked here.
        switch (this.kind) {
            case 5: {
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.target;
                FragmentActivity activity = paymentMethodFragment.getActivity();
                SpinKitView progressView = paymentMethodFragment.progressView;
                InputValidator.hideProgress(activity, progressView);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public DataLoader createLoader(LoaderRegistry registry) {
        DataLoader loader;
        // Kind 9 builds a loader over the Resources in target, using the
        // Uri-to-AssetFileDescriptor loader from the registry. Any other kind returns a
        // UriDataLoader that wraps this adapter.
        switch (this.kind) {
            case 9:
                loader = new ResourceLoader((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
                break;
            default:
                loader = new UriDataLoader(this);
                break;
        }
        return loader;
    }

    @Override
    public Object get() {
        // Each call fetches the context from the InstanceProvider in target and creates a new
        // EventDatabaseHelper on the named database with the current schema version.
        Context context = (Context) ((InstanceProvider) this.target).get();
        int schemaVersion = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(schemaVersion, context, "com.google.android.datatransport.events");
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) this.target).format;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) this.target).cornerPoints;
    }

    public boolean supportsInstallReferrer() {
        MeasurementService service = (MeasurementService) this.target;
        try {
            // Returns true only when the Play Store package's versionCode reaches the fixed
            // threshold. Any exception, such as a missing package, logs a warning and returns
            // false.
            return PackageWrappers.of(service.context).getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            MeasurementLogger logger = service.logger;
            MeasurementService.checkInitialized(logger);
            logger.warning.log("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<String> pendingTask) {
        StringBuilder sb;
        Context context = (BaseActivity) this.target;
        SessionManager appState = SessionManager.getInstance();
        // A failed token task ends the method: the exception is read, but nothing is stored, sent
        // or shown.
        if (!pendingTask.isSuccessful()) {
            pendingTask.getException();
            return;
        }
        String token = (String) pendingTask.getResult();
        // The token is kept in SessionManager before the request, so success for kind 3 can save
        // it once the server accepts it.
        appState.pushToken = token;
        com.google.gson.JsonObject requestParams = new com.google.gson.JsonObject();
        UserSession user = appState.user;
        // Both user fields are added in one try block. If getDocumentId throws, userId is already
        // in the request and documentId is left out.
        if (user != null) {
            try {
                requestParams.addProperty("userId", user.getUserId());
                requestParams.addProperty("documentId", appState.user.getDocumentId());
            } catch (Exception unused) {
            }
        }
        requestParams.addProperty("token", token);
        requestParams.addProperty("environment", "prod");
        String osVersion = "UNKNOWN";
        try {
            // Finds the name of the VERSION_CODES constant equal to SDK_INT. The loop does not
            // stop at a match, so when several constants share the value, the last in getFields
            // order wins; no match leaves UNKNOWN.
            for (Field field : Build.VERSION_CODES.class.getFields()) {
                try {
                    if (field.getInt(Build.VERSION_CODES.class) == Build.VERSION.SDK_INT) {
                        osVersion = field.getName();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception unused2) {
        }
        String deviceId = "UNKNOWN";
        try {
            // deviceId is brand and model joined by one space: brand b and model m give "b m".
            sb = new StringBuilder();
            sb.append(Build.BRAND);
            sb.append(" ");
            sb.append(Build.MODEL);
            deviceId = sb.toString();
        } catch (Exception unused3) {
        }
        com.google.gson.JsonObject deviceInfo = new com.google.gson.JsonObject();
        deviceInfo.addProperty("os", "android");
        deviceInfo.addProperty("osVersion", osVersion);
        deviceInfo.addProperty("appVersion", 368);
        deviceInfo.addProperty("deviceId", deviceId);
        requestParams.add("deviceInfo", deviceInfo);
        try {
            PushTokenManager.getInstance().setToken(token);
        } catch (Exception e2) {
            e2.toString();
        }
        // AppConfig.instance is created on first use with this activity as its context, then
        // reused on later calls.
        AppConfig provider = AppConfig.instance;
        if (provider == null) {
            provider = new AppConfig(context, "microservicio");
            AppConfig.instance = provider;
        }
        VtexStoreService mainApi = provider.service;
        String body = requestParams.toString();
        String sessionKey = appState.apiKey;
        EncodedRequest request = new EncodedRequest();
        // The JSON body is Base64-encoded with flag 2 (Base64.NO_WRAP), so the string has no line
        // breaks. It is then wrapped with the session key and environment and serialized again
        // with Gson.
        request.data = Base64.encodeToString(body.getBytes(), 2);
        request.key = sessionKey;
        request.environment = "prd";
        // this is the callback, so the server's answer comes back to success, error or failure
        // with this adapter's kind.
        ApiCallUtil.enqueue(mainApi.registerFcmUser(appState.apiKey, appState.token, "cyvabex", new JsonRequestBody(new com.google.gson.Gson().toJson(request))), "mainAPI", "registerNotificationTokens", this);
    }

    public void setFromCode(ConsentType type, int i) {
        // Maps a numeric source code to a ConsentSource: -30 is TCF, -20 and 0 are API, -10 is
        // MANIFEST, 30 is INITIALIZATION, and anything else is UNSET. Example: setFromCode(type,
        // 5) stores UNSET for that type.
        if (i != -30) {
            if (i == -20) {
                ((EnumMap) this.target).put(type, ConsentSource.API);
            } else if (i == -10) {
                ((EnumMap) this.target).put(type, ConsentSource.MANIFEST);
            } else if (i != 0) {
                ((EnumMap) this.target).put(type, i != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION);
            } else {
                ((EnumMap) this.target).put(type, ConsentSource.API);
            }
        } else {
            ((EnumMap) this.target).put(type, ConsentSource.TCF);
        }
    }

    public void setValue(ConsentType type, ConsentSource source) {
        ((EnumMap) this.target).put(type, source);
    }

    @Override
    public void onCancel() {
        SignUpMailActivity signUpMailActivity = (SignUpMailActivity) this.target;
        ToastHelper.make(R.style.mytoast_error, signUpMailActivity, "Login Canceled").show();
    }

    @Override
    public void onFailure(retrofit2.Call apiCall, Throwable th) {
    }

    @Override
    public void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse2) {
        // Only status 200 updates the session. Other codes, like onFailure, leave the cart
        // untouched and skip addToBag.
        if (apiResponse2.code() == 200) {
            Cart cart = (Cart) apiResponse2.body();
            ProductAdapter.sessionManager.orderFormId = cart.getOrderFormId();
            // bagCount is stored as text: the number of entries in the item list with "" appended,
            // so 3 entries give "3".
            ProductAdapter.sessionManager.bagCount = cart.getItems().size() + "";
            ProductAdapter.sessionManager.cart = cart;
            ((ProductAdapter) this.target).addToBag();
        }
    }

    @Override
    public void success(String str, String str2, Object obj) {
        // API success callback; obj is the retrofit Response, and only its body is read.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                // The store keeps the device's token: it is saved so a later start knows it was sent.
                SessionManager.save((Context) obj2, SessionManager.getInstance().pushToken, "pushToken");
                return;
            case 5: {
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) obj2;
                List<GiftCardResponse> list = (List) ((retrofit2.Response) obj).body();
                // A null body and an empty list are handled the same way: the card is rejected,
                // the apply button is disabled and giftCardValid is set to false.
                if (list == null) {
                    paymentMethodFragment.showGiftCardDialog(Boolean.FALSE, "Verifica la información ingresada.");
                    paymentMethodFragment.binding.applyGiftCardButton.setEnabled(false);
                    paymentMethodFragment.giftCardValid = Boolean.FALSE;
                } else if (list.size() > 0) {
                    // getClass on cardCode throws a NullPointerException when the first card has
                    // no code, before any amount changes.
                    list.get(0).cardCode.getClass();
                    // secondPaymentAmount is the first card's balance times 100. Example: a
                    // balance of 12.5 gives 1250. With totalAmount 2000, the dialog reports
                    // success, firstPaymentAmount becomes 750 and the other five payment options
                    // are hidden. A total of 1250 or less takes the last branch, which enables the
                    // button but leaves giftCardValid false.
                    paymentMethodFragment.secondPaymentAmount = Double.valueOf(list.get(0).balance.doubleValue() * 100.0d);
                    if (paymentMethodFragment.secondPaymentAmount.doubleValue() == 0.0d) {
                        paymentMethodFragment.showGiftCardDialog(Boolean.FALSE, "La tarjeta de regalo no tiene saldo disponible.");
                    } else if (paymentMethodFragment.totalAmount.floatValue() > paymentMethodFragment.secondPaymentAmount) {
                        paymentMethodFragment.showGiftCardDialog(Boolean.TRUE, "");
                        paymentMethodFragment.firstPaymentAmount = paymentMethodFragment.totalAmount.floatValue() - paymentMethodFragment.secondPaymentAmount;
                        paymentMethodFragment.binding.cardOptionLayout.setVisibility(8);
                        paymentMethodFragment.binding.transferOptionLayout.setVisibility(8);
                        paymentMethodFragment.binding.cashOptionLayout.setVisibility(8);
                        paymentMethodFragment.binding.walletOptionLayout.setVisibility(8);
                        paymentMethodFragment.binding.creditOptionLayout.setVisibility(8);
                    } else {
                        paymentMethodFragment.binding.applyGiftCardButton.setEnabled(true);
                        paymentMethodFragment.giftCardValid = Boolean.FALSE;
                    }
                } else {
                    paymentMethodFragment.showGiftCardDialog(Boolean.FALSE, "Verifica la información ingresada.");
                    paymentMethodFragment.binding.applyGiftCardButton.setEnabled(false);
                    paymentMethodFragment.giftCardValid = Boolean.FALSE;
                }
                // The spinner is hidden after every branch above that returns normally.
                FragmentActivity activity = paymentMethodFragment.getActivity();
                SpinKitView progressView = paymentMethodFragment.progressView;
                InputValidator.hideProgress(activity, progressView);
                return;
            }
            case 6: {
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) obj2;
                SizesResponse sizeGuide = (SizesResponse) ((retrofit2.Response) obj).body();
                // The size guide HTML is loaded only when the body exists; the spinner is hidden
                // either way. GuideWebViewClient and ClickDispatcher both receive this adapter, so
                // their callbacks can reach the activity through target.
                if (sizeGuide != null) {
                    productDetailActivity.sizesWebView.loadDataWithBaseURL((String) null, sizeGuide.getHtml(), "text/html", "UTF-8", (String) null);
                    productDetailActivity.sizesWebView.setWebViewClient(new GuideWebViewClient(1, this));
                    productDetailActivity.sizeGuideConstraint.setOnClickListener(new ClickDispatcher(21, this));
                    productDetailActivity.sizeGuideConstraint.setEnabled(false);
                }
                ProgressBar progressBar = productDetailActivity.progressBar;
                InputValidator.hideProgress(productDetailActivity, progressBar);
                return;
            }
            case 8: {
                // For kind 8 the target is a ClickDispatcher, and the product card comes from that
                // dispatcher's own target: the card whose heart added the product to the wishlist.
                ProductViewHolder action = (ProductViewHolder) ((ClickDispatcher) obj2).target;
                SessionManager appState = SessionManager.getInstance();
                // The wishlist is published before the two analytics calls.
                if (appState.wishlist != null) appState.wishlist.update(appState.wishlistState);
                EcommerceTracker analytics = BaseActivity.dialogHelper;
                Boolean bool = Boolean.TRUE;
                // The two calls differ only in the first flag, TRUE then FALSE, so the product is
                // tracked twice.
                analytics.trackAddToCart(bool, action.product, Boolean.FALSE, bool);
                analytics.trackAddToCart(Boolean.FALSE, action.product, Boolean.FALSE, bool);
                return;
            }
            default:
                ((StoreRepository) obj2).setStores((ArrayList) ((retrofit2.Response) obj).body());
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 19 encodes the consent map as "1" followed by each ConsentType's source code in
        // declaration order. Types with no entry use UNSET's code.
        switch (this.kind) {
            case 19: {
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
