/*
 * Acts as many unrelated adapters in one class: the constructor records a numeric tag in type and
 * the object the role works on in value. Each interface method casts value to the type it needs,
 * so a method may only be called on an instance built for that role. The roles include a
 * big-endian byte reader over a ByteBuffer, a Retrofit callback that resumes a coroutine
 * continuation, a lock wrapper, a cascading-menu hover listener, Room DAO forwarding and future
 * completers. Only the get method branches on the tag.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioAttributes;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.lifecycle.LiveData;

import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Main.ui.home.HomeBannerDao;
import com.cyvabex.app.Main.ui.home.HomeBannerRoomDatabase_Impl;
import com.cyvabex.app.Main.ui.perfil.contact.ContactProductFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TypedHolder3 implements EventInterceptor, ContactActionListener, TypeSupplier, DeliveryOptionListener, MessageTypeFactory, ValueProvider, InstanceFactory, SuccessorFunction, LoaderFactory, ByteReader, FutureCreator, Lockable, MenuItemHoverListener, CompleterResolver, HomeBannerDao, Callback {
    /**
     * Set once by the constructor. Only get reads it, and the other methods rely on value's
     * runtime type.
     */
    public final int type;
    public final Object value;

    public TypedHolder3(ValueSource source) {
        this.type = 20;
        // Throws NullPointerException at once if source is null, instead of at first use.
        source.getClass();
        this.value = source;
    }

    public TypedHolder3(Context context) {
        this.type = 27;
        // Tag 27 wraps an ErrorCallback2, which applyBundle forwards to.
        this.value = new ErrorCallback2(context, (String) null);
    }

    public TypedHolder3(Context context, String str) {
        this.type = 27;
        this.value = new ErrorCallback2(context, str);
    }

    public static volatile TypedHolder3 instance;

    /**
     * The caller picks both the tag and the value, and nothing checks that they fit together.
     */
    public TypedHolder3(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    public TypedHolder3(CameraCaptureSession cameraCaptureSession) {
        this.type = 1;
        cameraCaptureSession.getClass();
        this.value = cameraCaptureSession;
    }

    public TypedHolder3(PlayerAudioAttributes attributes) {
        this.type = 8;
        // Copies content type, flags and usage. The capture policy setter exists only from API 29
        // and the spatialization setter only from API 32, so on older devices those settings keep
        // the builder's defaults.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags).setUsage(attributes.usage);
        int i = android.os.Build.VERSION.SDK_INT;
        if (i >= 29) {
            builder.setAllowedCapturePolicy(attributes.allowedCapturePolicy);
        }
        if (i >= 32) {
            builder.setSpatializationBehavior(attributes.spatializationBehavior);
        }
        this.value = builder.build();
    }

    public TypedHolder3(ByteBuffer byteBuffer) {
        this.type = 3;
        this.value = byteBuffer;
        // This changes the order of the caller's own buffer object, because value is that same
        // buffer.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public TypedHolder3(int i) {
        this.type = i;
        // Tag 10 makes an empty deque that recycle fills, tag 16 a LoaderCache that
        // createProcessor shares, tag 25 a HashMap, and any other tag a HashSet.
        switch (i) {
            case 10:
                this.value = new ArrayDeque(0);
                return;
            case 16:
                this.value = new LoaderCache(13);
                return;
            case 25:
                this.value = new HashMap();
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        AnalyticsService service = (AnalyticsService) this.value;
        // TextUtils.isEmpty treats null as empty. Without an app id the event is only logged as a
        // warning, or dropped silently if there is no runtime, and is never scheduled.
        if (TextUtils.isEmpty(str)) {
            AnalyticsRuntime runtime = service.runtime;
            if (runtime != null) {
                AnalyticsLogger logger = runtime.logger;
                AnalyticsRuntime.checkInitialized(logger);
                logger.warning.log("AppId not known when logging event", str2);
                return;
            }
            return;
        }
        // The event is handed to the worker thread, so logEvent returns before it is processed.
        service.getScheduler().runOnWorker(new DeferredTask(this, str, str2, bundle, 10));
    }

    @Override
    public MessageSchemaInfo getFactory(Class cls) {
        // Value must be an array holding at least two factories. The first one that supports the
        // class wins, so array order sets priority.
        for (int i = 0; i < 2; i++) {
            MessageTypeFactory factory = ((MessageTypeFactory[]) this.value)[i];
            if (factory.supportsType(cls)) {
                return factory.getFactory(cls);
            }
        }
        ThrowHelper.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public boolean supportsType(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageTypeFactory[]) this.value)[i].supportsType(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStatusChanged(int i, AddressRecord addressRecord) {
        // Switches the screen to home delivery: it marks the choice, clears the address text,
        // hides the four pickup and store sections (8 is GONE) and shows the delivery section (0
        // is VISIBLE).
        DeliveryFragment deliveryFragment = (DeliveryFragment) this.value;
        deliveryFragment.deliveryChosen = true;
        deliveryFragment.binding.addressText.setText("");
        deliveryFragment.binding.deliveryButton.setBackground(deliveryFragment.getResources().getDrawable(com.cyvabex.ck.R.drawable.button_white_with_stroke_without_anchor, null));
        EditTextUtils.setBackgroundColor(deliveryFragment, com.cyvabex.ck.R.color.backgroundColor, null, deliveryFragment.binding.deliveryLabel);
        deliveryFragment.binding.pickupSection.setVisibility(8);
        deliveryFragment.binding.storeListSection.setVisibility(8);
        deliveryFragment.binding.storeHeaderSection.setVisibility(8);
        deliveryFragment.binding.storeInfoSection.setVisibility(8);
        deliveryFragment.binding.deliverySection.setVisibility(0);
        CartSection cartSection = deliveryFragment.shippingSection;
        if (cartSection != null && cartSection.getSlas() != null) {
            // Selects only the first shipping option whose channel contains "delivery". If none
            // matches, the current selection is kept.
            Iterator it = deliveryFragment.shippingSection.getSlas().iterator();
            while (it.hasNext()) {
                DeliveryOption next = (DeliveryOption) it.next();
                if (next.getDeliveryChannel().contains("delivery")) {
                    deliveryFragment.selectShippingOption(next);
                    break;
                }
            }
        }
        // Rates and summary reload only when an address id is set. The check assumes
        // selectedAddressId is never null.
        if (!deliveryFragment.selectedAddressId.equals("")) {
            deliveryFragment.loadShippingRates();
            deliveryFragment.updateSummary();
        }
    }

    // The banner table role (tag 0, value the home banner database) hands each call to the
    // database's generated DAO, which does the queries and the live data.
    @Override
    public void deleteAll() {
        ((HomeBannerRoomDatabase_Impl) this.value).homeBannerDao().deleteAll();
    }

    @Override
    public void insert(HomeBanner homeBanner) {
        ((HomeBannerRoomDatabase_Impl) this.value).homeBannerDao().insert(homeBanner);
    }

    @Override
    public LiveData getAll() {
        return ((HomeBannerRoomDatabase_Impl) this.value).homeBannerDao().getAll();
    }

    /**
     * Removes only callbacks posted with this menu as the token, which cancels the delayed submenu
     * task that onItemHoverEnter scheduled for it.
     */
    @Override
    public void onItemHoverExit(MenuBuilder key, MenuItem menuItem) {
        ((HoverMenuPopup) this.value).mSubMenuHoverHandler.removeCallbacksAndMessages(key);
    }

    /**
     * Keeps, in order, each supertype whose declaration's original is a ClassNode that the mapper
     * turns into a non-null result. Other supertypes are skipped.
     */
    @Override
    public Iterable mapTargets(Object obj) {
        ClassMapper classMapper = (ClassMapper) this.value;
        Iterable iterable = ((ClassNode) obj).getTypeConstructor().getSupertypes();
        iterable.getClass();
        ArrayList arrayList = new ArrayList();
        for (TypeNode typeNode : (Iterable<TypeNode>) iterable) {
            MappedClass mappedClass = null;
            ClassifierNode declaration = typeNode.getConstructor().getDeclaration();
            ClassifierNode original = declaration != null ? declaration.getOriginal() : null;
            ClassNode classNode = original instanceof ClassNode ? (ClassNode) original : null;
            if (classNode != null) {
                mappedClass = classMapper.map(classNode);
            }
            if (mappedClass != null) {
                arrayList.add(mappedClass);
            }
        }
        return arrayList;
    }

    @Override
    public Object toSnapshot() {
        ProviderSet providerSet = (ProviderSet) this.value;
        // Builds a new ComposedService on every call from the seven slots of the provider set,
        // casting each slot to the type expected at that position.
        return new ComposedService((DependencyProvider) providerSet.first, (DependencyProvider) providerSet.second, (DependencyProvider) providerSet.third, (DependencyProvider) providerSet.fourth, (LazyDependency) providerSet.fifth, (LazyDependency) providerSet.sixth, (ScopeHolder) providerSet.seventh);
    }

    @Override
    public void navigateToContactAction() {
        ((ContactProductFragment) this.value).navigationActivity.navController.navigate(com.cyvabex.ck.R.id.action_contactProductFragment_to_contactActionProductFragment, null, null);
    }

    @Override
    public LiveData getBannerByName(String str) {
        return ((HomeBannerRoomDatabase_Impl) this.value).homeBannerDao().getBannerByName(str);
    }

    @Override
    public DataLoader createProcessor(LoaderRegistry activityBillingBinding) {
        // Ignores its argument. Every processor wraps the same LoaderCache created for tag 16, so
        // they all share one cache.
        return new CachedLoader(1, (LoaderCache) this.value);
    }

    @Override
    public Object get() {
        int type = this.type;
        Object obj = this.value;
        switch (type) {
            // Tag 15 builds a new LoaderRegistry from the wrapped context on every call.
            case 15: {
                Context context = (Context) ((TaggedValue) obj).value;
                VariantFactory factory = new VariantFactory(21);
                VariantDecoder decoder = new VariantDecoder(20);
                return new LoaderRegistry(context, factory, decoder);
            }
            default: {
                ProvidedService service = (ProvidedService) ((ServiceModule) obj).service;
                // Any other tag returns the module's service, and throws NullPointerException with
                // this message if it is null.
                java.util.Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }
        }
    }

    @Override
    public int readUInt16() throws StreamEndException {
        // Reads the high byte first, so the bytes 0x12, 0x34 give 0x1234 = 4660. If the second
        // read throws, the first byte has already been consumed.
        int high = readUInt8() << 8;
        return readUInt8() | high;
    }

    @Override
    public Type getType() {
        return (Type) this.value;
    }

    @Override
    public Object createFuture(ListenableTask task) {
        FutureWrapper future = new FutureWrapper(task);
        // The callback wrapping the future is registered before the future is returned.
        task.addCallback(new TaggedValue(14, future));
        return future;
    }

    @Override
    public Object setResult(FutureCompleter completer) {
        ChainedFuture chain = (ChainedFuture) this.value;
        // checkState throws IllegalStateException on a second call, so a chain accepts only one
        // completer. The returned string only labels the future.
        androidx.core.util.Preconditions.checkState(chain.completer == null, "The result can only set once!");
        chain.completer = completer;
        return "FutureChain[" + chain + "]";
    }

    /**
     * Kind 24: attaches the completer of the future a FutureDelegate made for itself (its
     * no-argument constructor), once.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        FutureDelegate chain = (FutureDelegate) this.value;
        androidx.core.util.Preconditions.checkState(chain.callback == null, "The result can only set once!");
        chain.callback = completer;
        // CallbackToFutureAdapter uses this return value only as a debug label in the future's
        // toString.
        return "FutureChain[" + chain + "]";
    }

    @Override
    public short readUInt8() throws StreamEndException {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        if (byteBuffer.remaining() >= 1) {
            // Masking with 255 turns the signed byte into 0..255, so 0xFF reads as 255, not -1.
            return (short) (byteBuffer.get() & 255);
        }
        throw new StreamEndException();
    }

    @Override
    public void lock() {
        ((ReentrantLock) this.value).lock();
    }

    public void applyBundle(Bundle bundle, String str) {
        // Only once the Facebook SDK is initialized; before that the event is dropped.
        if (com.facebook.FacebookSdk.isInitialized()) {
            ((ErrorCallback2) this.value).report(bundle, str);
        }
    }

    @Override
    public int readBytes(int i, byte[] bArr) {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        // Copies up to i bytes into the start of bArr, so bArr must hold at least that many. With
        // 3 bytes left and i = 4, the result is 3. It returns -1 when nothing is left, and also
        // when i is 0.
        int min = Math.min(i, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder key, MenuItem item) {
        HoverMenuPopup popup = (HoverMenuPopup) this.value;
        Handler handler = popup.mSubMenuHoverHandler;
        // Cancels every pending task, including any submenu opening for another menu, before
        // scheduling a new one.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.mShowingMenus;
        int size = arrayList.size();
        int i = -1;
        int i2 = 0;
        // Finds the hovered menu among those showing. If it is not shown, nothing is scheduled.
        while (true) {
            if (i2 >= size) {
                break;
            } else if (key == ((ShownMenuInfo) arrayList.get(i2)).menu) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        if (i == -1) {
            return;
        }
        // The menu after the hovered one, or null when the hovered menu is the last shown.
        int i3 = i + 1;
        ShownMenuInfo nextInfo = null;
        if (i3 < arrayList.size()) {
            nextInfo = (ShownMenuInfo) arrayList.get(i3);
        }
        // Runs 200 ms later, with key as the token so onItemHoverExit can cancel it.
        handler.postAtTime(new DeferredTask(this, nextInfo, item, key, 0), key, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Retrofit calls exactly one of onFailure or onResponse per request, so the continuation is
     * resumed once.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        ((Continuation) this.value).resumeWith(ResultKt.createFailure(t));
    }

    /**
     * Resumes with the Response for any HTTP status. The caller must check for success.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((Continuation) this.value).resumeWith(response);
    }

    public void addListener(MeasurementListener listener) {
        MeasurementClient client = (MeasurementClient) this.value;
        EventListenerProxy proxy;
        // The duplicate check and the add share one lock on the list, so concurrent calls cannot
        // store the same listener twice. A listener already present makes the call return with no
        // effect.
        synchronized (client.listeners) {
            for (int i = 0; i < client.listeners.size(); i++) {
                if (listener.equals(((Pair) client.listeners.get(i)).first)) {
                    return;
                }
            }
            proxy = new EventListenerProxy(listener);
            client.listeners.add(new Pair(listener, proxy));
        }
        // Tries direct registration with the connected service. On any of the listed exceptions,
        // or with no service, it falls through and queues a registration task instead.
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(proxy);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
            }
        }
        client.enqueue(new RegisterListenerTask(client, proxy, 3));
    }

    public synchronized void recycle(PooledRequest request) {
        // Clears the references so a pooled request does not keep its old target and callback
        // alive while it waits for reuse.
        request.target = null;
        request.callback = null;
        ((ArrayDeque) this.value).offer(request);
    }

    @Override
    public long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        // Stops at the buffer's end and returns how far it moved. With 5 bytes left, skip(8)
        // returns 5.
        int min = (int) Math.min(byteBuffer.remaining(), j);
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }

    /**
     * Must be called by the thread that called lock. ReentrantLock throws
     * IllegalMonitorStateException otherwise.
     */
    @Override
    public void unlock() {
        ((ReentrantLock) this.value).unlock();
    }
}
