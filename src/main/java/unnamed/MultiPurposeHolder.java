/*
 * One class plays many unrelated roles, chosen by the kind fixed at construction and the object
 * stored in target. Each interface method casts target to the type its role expects, so calling a
 * method that doesn't match the holder's role fails with ClassCastException. Roles include a byte
 * reader over an InputStream, a one-event cue timeline, service bind and unbind tracking in a
 * ConcurrentHashMap, RecyclerView add and move animation, CoordinatorLayout insets handling,
 * result channel callbacks, Retrofit callbacks that complete a future, and reservation and
 * shipping UI callbacks. Two static accessors lazily create shared instances: getInstance for a
 * map-backed holder and getMlHandler for a looper-backed handler on its own thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.ServerProtocol;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Events.EventDetailFragment;
import com.cyvabex.ck.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class MultiPurposeHolder implements AsyncTransform, ResultListener, ByteReader, CueTimeline, InsetsApplyListener,
        UploadResultListener, LoaderFactory, AssetFetcherFactory, BufferRewinder, retrofit2.Callback,
        ShippingSelectionListener, RequestCallback, AnimationProcessCallback, InstanceProvider, ValueSource,
        ResourceCleaner, DescribedValue {
    /**
     * Created lazily by getInstance; it is volatile so the unlocked read in the double-checked
     * test sees a fully built holder.
     */
    public static volatile MultiPurposeHolder instance;
    public static final Object monitorLock = new Object();
    /**
     * Created on the first getMlHandler call; it is read and written only while handlerLock is
     * held.
     */
    public static MultiPurposeHolder handlerInstance;
    public static final Object handlerLock = new Object();
    /**
     * The object this holder acts on. Its runtime type depends on the constructor and kind, and
     * each role method casts it to the type it needs.
     */
    public Object target;
    /**
     * Chooses the behaviour in the constructors, buildLoader and toString; the other methods
     * ignore it and rely only on the type of target.
     */
    public final int kind;
    /**
     * Shared static factory that the kind-7 constructor places in its SharedHolder's factory list.
     */
    public static final MergedFactory tagPool = new MergedFactory(9);
    /**
     * The CoordinatorLayout role (onApplyInsets): the insets last applied to the layout, and
     * whether they leave a status bar area to draw behind.
     */
    public InsetsState lastInsets;
    public boolean drawStatusBarBackground;

    /**
     * Kind 25: copies the HashMap held in holder.value into a new map and wraps that copy
     * read-only, so later changes to holder.value don't show through target.
     */
    public MultiPurposeHolder(SharedHolder holder) {
        this.kind = 25;
        this.target = Collections.unmodifiableMap(new HashMap<>((HashMap) holder.value));
    }

    public MultiPurposeHolder(Bundle parameters, String action) {
        this.kind = 17;
        // A null Bundle is replaced with an empty one, so URI building always receives parameters.
        if (parameters == null) {
            parameters = new Bundle();
        }

        // actions that are served by the gaming dialog authority
        int[] values = IntEnums.values(2);
        ArrayList<String> gamingActions = new ArrayList<>(values.length);
        for (int value : values) {
            String name;
            // Value 1 maps to context_choose and 2 to join_tournament; any other value reaches
            // throw null, which raises a NullPointerException.
            if (value != 1) {
                if (value != 2) {
                    throw null;
                }
                name = "join_tournament";
            } else {
                name = "context_choose";
            }
            gamingActions.add(name);
        }

        // Gaming actions use the gaming dialog authority with the path /dialog/<action>; all other
        // actions use the regular dialog authority with the configured Graph API version put in
        // front. Example: context_choose gives /dialog/context_choose, while share gives <graph
        // version>/dialog/share.
        this.target = gamingActions.contains(action)
                ? UriBuilder.build(ServerProtocol.getGamingDialogAuthority(), "/dialog/".concat(action), parameters)
                : UriBuilder.build(ServerProtocol.getDialogAuthority(),
                        SdkSettings.getGraphApiVersion() + "/dialog/" + action, parameters);
    }

    /**
     * Kind 13 wraps a second holder of kind 1 around the same device, so target becomes that inner
     * holder. Every other kind stores the device directly, and getClass() makes a null device
     * throw a NullPointerException.
     */
    public MultiPurposeHolder(CameraDevice cameraDevice, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 13: {
                this.target = new MultiPurposeHolder(
                        (CameraDevice) Objects.requireNonNull(cameraDevice), 1);
                return;
            }
            default: {
                cameraDevice.getClass();
                this.target = cameraDevice;
            }
        }
    }

    /**
     * Builds the default target for each kind. Kinds without a case, including 2 from getInstance,
     * get an empty ConcurrentHashMap, which bindServiceInternal and unbindService use as their
     * connection map.
     */
    public MultiPurposeHolder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 7: {
                // the static reads make sure these classes are initialized
                SchemaDefaults stable = SchemaDefaults.DEFAULT;
                // A kind-5 SharedHolder whose factory list is the generated factory followed by
                // the shared tagPool.
                SharedHolder holder = new SharedHolder(5,
                        new InfoFactory[]{GeneratedInfoFactory.INSTANCE, MultiPurposeHolder.tagPool});
                Charset charset = Encodings.CHARSET;
                this.target = holder;
                return;
            }
            case 11: {
                // Kind 11: target is the named preferences file opened with mode 0 (private);
                // getClass() throws if the lookup returned null.
                SharedPreferences sharedPreferences = SdkSettings.getApplicationContext()
                        .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences",
                                0);
                sharedPreferences.getClass();
                this.target = sharedPreferences;
                return;
            }
            case 20: {
                this.target = (SmallDisplaySizeQuirk) QuirkRegistry.quirks.get(SmallDisplaySizeQuirk.class);
                return;
            }
            case 22: {
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) QuirkRegistry.quirks.get(
                        ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            }
            case 26: {
                // Kind 26 cache; the default branch of buildLoader wraps this in a CachingLoader.
                this.target = new ModelCache(0, (byte) 0);
                return;
            }
            default: {
                this.target = new ConcurrentHashMap<>();
            }
        }
    }

    public MultiPurposeHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4: target is a LooperHandler on the given looper; the result of getMainLooper is not
     * kept.
     */
    public MultiPurposeHolder(Looper looper) {
        this.kind = 4;
        LooperHandler handler = new LooperHandler(looper, 2, false);
        Looper.getMainLooper();
        this.target = handler;
    }

    /**
     * transform runs before the future is built, so an exception from it reaches the caller
     * directly instead of arriving as a failed future.
     */
    @Override
    public FutureResult apply(Object input) {
        return FutureFactory.immediate(((TransformFunction) this.target).transform(input));
    }

    /**
     * Passes every argument unchanged to the target UploadHandler.
     */
    @Override
    public void onUploadResult(String name, int code, Throwable error, byte[] data, Map map) {
        ((UploadHandler) this.target).handleResult(name, code, error, data, map);
    }

    @Override
    public void cleanup() {
    }

    /**
     * getClass() rejects a null exception. The key is not used, and the exception travels as the
     * third field of a code-14 ResultPair.
     */
    @Override
    public void onException(String key, Exception exception) {
        exception.getClass();
        ResultChannel channel = (ResultChannel) this.target;
        channel.send(new ResultPair(14, null, exception));
    }

    /**
     * Moves the buffer back to position 0 so the next reader starts at its first byte; the limit
     * and contents are left as they are.
     */
    @Override
    public Object rewindAndGet() {
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public ResourceFetcher buildFetcher(AssetManager assetManager, String path) {
        return new AssetStreamFetcher(assetManager, path, 0);
    }

    /**
     * With eventCount, eventTimeAt and cuesAt this forms a timeline holding one event at time 0.
     * For a negative time the next event is index 0; for any other time -1 signals that no later
     * event exists.
     */
    @Override
    public int nextEventIndex(long time) {
        return time < 0L ? 0 : -1;
    }

    /**
     * Kind 10 loads from the target AssetManager and passes this holder as the fetcher factory, so
     * buildFetcher creates its fetchers. Every other kind treats target as a ModelCache.
     */
    @Override
    public ResourceLoader buildLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 10: {
                return new AssetLoader(1, (AssetManager) this.target, this);
            }
            default: {
                return new CachingLoader((ModelCache) this.target);
            }
        }
    }

    @Override
    public Object get() {
        LazyValue value = (LazyValue) ((ComponentHolder) this.target).component;
        Nulls.check(value);
        return value;
    }

    /**
     * Big-endian: Java evaluates the left readUInt8 first, so that byte becomes the high byte.
     * Example: bytes 0x12 then 0x34 give 0x1234 (4660). End of stream in either read throws
     * StreamEndException.
     */
    @Override
    public int readUInt16() throws IOException {
        return readUInt8() << 8 | readUInt8();
    }

    /**
     * Only index 0 exists; any other index fails the argument check.
     */
    @Override
    public long eventTimeAt(int index) {
        Assert.checkArgument(index == 0);
        return 0L;
    }

    /**
     * Before time 0 no cues are active; from time 0 on, the whole target list is. Example:
     * cuesAt(-5) is empty, while cuesAt(0) and cuesAt(1000) both return target.
     */
    @Override
    public List cuesAt(long time) {
        return time >= 0L ? (List) this.target : Collections.emptyList();
    }

    @Override
    public int eventCount() {
        return 1;
    }

    /**
     * InputStream.read gives 0 to 255, or -1 at the end; the end of the stream becomes a
     * StreamEndException rather than a returned value.
     */
    @Override
    public short readUInt8() throws IOException {
        int a = ((InputStream) this.target).read();
        if (a != -1) {
            return (short) a;
        }
        throw new StreamEndException();
    }

    /**
     * Keeps reading until length bytes are stored or the stream ends, then returns the count
     * stored. Example: length 10 with 4 bytes left returns 4. An immediate end with nothing read
     * throws StreamEndException, and length 0 returns 0 without reading.
     */
    @Override
    public int readBytes(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;

        for (; total < length; total += read) {
            read = ((InputStream) this.target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }

        if (total == 0 && read == -1) {
            throw new StreamEndException();
        } else {
            return total;
        }
    }

    /**
     * Negative counts skip nothing. When InputStream.skip makes no progress, one byte is read to
     * tell a stall from the end, and that byte counts as one skipped. Example: count 100 with 30
     * bytes left returns 30.
     */
    @Override
    public long skip(long count) throws IOException {
        if (count < 0L) {
            return 0L;
        } else {
            long remaining = count;
            while (remaining > 0L) {
                long skipped = ((InputStream) this.target).skip(remaining);
                if (skipped <= 0L) {
                    if (((InputStream) this.target).read() == -1) {
                        break;
                    }

                    skipped = 1L;
                }

                remaining -= skipped;
            }

            return count - remaining;
        }
    }

    /**
     * A connection tracked by bindServiceInternal is unbound through its stored mapping and is
     * removed from the map even when unbinding throws. Untracked or unknown connections are
     * unbound directly. The three listed exceptions are swallowed on both paths.
     */
    public void unbindService(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap<ServiceConnection, ServiceConnection>
                concurrentHashMap = (ConcurrentHashMap<ServiceConnection, ServiceConnection>) this.target;
        if (!(serviceConnection instanceof UntrackedConnection)) {
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection tracked = concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(tracked);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException illegalArgumentException) {
                    }
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
                return;
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException illegalArgumentException) {
        }
    }

    /**
     * A LegacyKey reuses the serialization it carries, and any other key is serialized through the
     * global registry. The type URL, value and key material type are then copied into a new
     * SerializedKeyData.
     */
    public SerializedKeyData toProtoKeyset() throws GeneralSecurityException {
        CryptoKey key = (CryptoKey) this.target;
        KeySerialization serialization = key instanceof LegacyKey
                ? ((LegacyKey) key).serialization
                : SerializationRegistry.GLOBAL.serializeKey(key);
        ProtoBuilder builder = SerializedKeyData.newBuilder();
        String typeUrl = (String) serialization.typeUrl;
        builder.copyOnWrite();
        ((SerializedKeyData) builder.instance).setTypeUrl(typeUrl);
        ByteValue value = (ByteValue) serialization.value;
        builder.copyOnWrite();
        ((SerializedKeyData) builder.instance).setValue(value);
        MaterialTypeProto materialType = MaterialTypes.toProto((MaterialType) serialization.materialType);
        builder.copyOnWrite();
        ((SerializedKeyData) builder.instance).setKeyMaterialType(materialType);
        return (SerializedKeyData) builder.build();
    }

    /**
     * Uses the context's class name as the caller label and passes no executor.
     */
    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int n) {
        return bindServiceInternal(context,
                context.getClass().getName(), intent, serviceConnection, n, null);
    }

    /**
     * If the component's package has flag 0x200000 set, the method returns false without binding;
     * if the package is not found, binding goes ahead. A tracked connection is added to the map
     * first and removed again when bindService throws or returns false. The map therefore holds
     * only connections whose binding call succeeded.
     */
    public boolean bindServiceInternal(Context context, String caller, Intent intent, ServiceConnection connection,
                                       int flags, Executor executor) {
        ConcurrentHashMap<ServiceConnection, ServiceConnection> concurrentHashMap =
                (ConcurrentHashMap<ServiceConnection, ServiceConnection>) target;

        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 marks a stopped package
                if ((PackageInfoSource.from(context).getApplicationInfo(0, packageName).flags & 0x200000) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean isSuccess;
        if (!(connection instanceof UntrackedConnection)) {
            // putIfAbsent keeps the first mapping. The remove(connection, connection) calls below
            // drop only an entry that maps to this same connection.
            ServiceConnection existing = concurrentHashMap.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                String.format(
                        "Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller,
                        intent.getAction());
            }

            executor = executor == null ? null : executor;
            try {
                if (executor != null) {
                    isSuccess = context.bindService(intent, flags, executor, connection);
                } else {
                    isSuccess = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                concurrentHashMap.remove(connection, connection);
                // The original throwable is rethrown after cleanup, so callers still see the
                // failure.
                throw e;
            }
            if (!isSuccess) {
                concurrentHashMap.remove(connection, connection);
                return false;
            }
        } else {
            // UntrackedConnection instances skip the map entirely, matching unbindService, which
            // unbinds them directly.
            executor = executor == null ? null : executor;
            if (executor != null) {
                return context.bindService(intent, flags, executor, connection);
            } else {
                return context.bindService(intent, connection, flags);
            }
        }
        return isSuccess;
    }

    /**
     * The holder is made non-recyclable for the animation. Example: preInfo (0,0) and postInfo
     * (0,100) animate a move. A null preInfo, or an equal position such as (10,20) both times,
     * sets the view to alpha 0 and queues it as a pending addition.
     */
    public void animateAdd(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, ItemPosition preInfo, ItemPosition postInfo) {

        RecyclerView recyclerView = (RecyclerView) target;

        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.getItemAnimator();
        boolean handled;
        // a changed position is animated as a move, anything else fades in as an addition
        moved:
        {
            if (preInfo != null) {
                animator.getClass();
                int fromX = preInfo.left;
                int toX = postInfo.left;
                if (fromX != toX || preInfo.top != postInfo.top) {
                    handled = animator.animateMove(holder, fromX, preInfo.top, toX, postInfo.top);
                    break moved;
                }
            }
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(holder);
            handled = true;
        }
        if (handled) {
            // Pending animations run on the next animation frame, and only when the animator
            // accepted the change.
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }

    }

    /**
     * The layout manager keeps the view as disappearing so it stays drawn while animating. A null
     * postInfo falls back to the view's current left and top. A removed item or an unchanged
     * position is queued in pendingMoves without animating; otherwise the view is laid out at its
     * end position and then animated from the old one.
     */
    public void animateMove(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, ItemPosition preInfo, ItemPosition postInfo) {
        RecyclerView recyclerView = (RecyclerView) target;

        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        layout.addDisappearingView(holder.itemView);
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.getItemAnimator();
        animator.getClass();
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        View view = holder.itemView;

        int left;
        int top;
        left = postInfo == null ? view.getLeft() : postInfo.left;
        top = postInfo == null ? view.getTop() : postInfo.top;
        boolean handled;
        if (((RecyclerView.LayoutParams) view.getLayoutParams()).isItemRemoved() || (fromX == left && fromY == top)) {
            animator.resetAnimation(holder);
            animator.pendingMoves.add(holder);
            handled = true;
        } else {
            view.layout(left, top, left + view.getWidth(), top + view.getHeight());
            handled = animator.animateMove(holder, fromX, fromY, left, top);
        }
        if (handled) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    @Override
    public void error(String actionId, String payload, Object responseObj, String action) {
        // Shows the toast saying the reservation isn't possible right now, then logs the action
        // under the event detail screen label; payload and responseObj are unused.
        EventDetailFragment eventDetailFragment = (EventDetailFragment) this.target;
        StyledToast.make(R.style.mytoast_success,
                eventDetailFragment.getContext(), "No fue posible reservar en este momento.").show();
        eventDetailFragment.errorLogger.log(action, "Detalle de Eventos");
    }

    @Override
    public void failure(String actionId, String payload, String action) {
        // Shows the same toast as error but logs nothing.
        EventDetailFragment eventDetailFragment = (EventDetailFragment) this.target;
        StyledToast.make(R.style.mytoast_success,
                eventDetailFragment.getContext(), "No fue posible reservar en este momento.").show();
    }

    @Override
    public void success(String actionId, String payload, Object responseObj) {
        // The response body supplies the message shown in the toast; afterwards onBackPressed
        // leaves the event detail screen.
        retrofit2.Response response2 = (retrofit2.Response) responseObj;
        ReservationResult reservationResponse = (ReservationResult) response2.body();
        androidx.fragment.app.Fragment eventDetailFragment = (EventDetailFragment) this.target;
        StyledToast.make(R.style.mytoast_success,
                eventDetailFragment.getContext(), reservationResponse.getMessage()).show();
        eventDetailFragment.getActivity().onBackPressed();
    }

    @Override
    public void onResult(String key, StatusResult result) {
        // getClass() makes a null key or result throw a NullPointerException before anything is
        // sent. A success travels as the second field of a code-14 ResultPair.
        key.getClass();
        result.getClass();
        ResultChannel channel = (ResultChannel) this.target;
        channel.send(
                new ResultPair(
                        14,
                        result,
                        null
                )
        );
    }

    @Override
    public void onErrorResult(String key, StatusResult result) {
        key.getClass();
        result.getClass();
        // Errors travel as the third field, with the message, debug message and code packed into
        // ErrorDetails.
        String message = result.message;
        String debugMessage = result.debugMessage;
        ResultChannel channel = (ResultChannel) this.target;
        channel.send(
                new ResultPair(
                        14, null, new ErrorDetails(message, debugMessage, result.code)
                )
        );
    }

    @Override
    public void onShippingSelected(int selectedIndex, ShippingOption availableShipping) {
        // Every option is re-enabled and the adapter refreshed before selectShipping receives the
        // chosen index and option.
        DeliveryFragment df = (DeliveryFragment) this.target;
        ArrayList ships = df.shippingOptions;
        df.selectionMade = true;
        df.binding.statusText.setText("");

        for (int index = 0; index < ships.size(); ++index) {
            ((ShippingOption) ships.get(index)).setEnabled(Boolean.TRUE);
        }

        df.adapter.notifyDataSetChanged();
        df.selectShipping(selectedIndex, availableShipping);
    }

    @Override
    public InsetsState onApplyInsets(View view, InsetsState windowInsetsCompat) {
        InsetsImpl impl = windowInsetsCompat.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Work runs only when the insets differ from the last ones seen, so repeated identical
        // dispatches don't request layout.
        if (!Objects.equals(this.lastInsets, windowInsetsCompat)) {
            this.lastInsets = windowInsetsCompat;
            // A top inset above 0 means there is a status bar area to paint. The layout skips
            // drawing only when there is no such area and no background. Example: top 24 gives
            // willNotDraw false, top 0 with a background also gives false, and top 0 without one
            // gives true.
            boolean insetFlag = windowInsetsCompat.topInset() > 0;
            this.drawStatusBarBackground = insetFlag;
            if (!insetFlag && coordinatorLayout.getBackground() == null) {
                insetFlag = true;
            } else {
                insetFlag = false;
            }

            coordinatorLayout.setWillNotDraw(insetFlag);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();

                for (int index = 0; index < childCount; ++index) {
                    View child = coordinatorLayout.getChildAt(index);
                    WeakHashMap views = ViewStateRegistry.views;
                    if (child.getFitsSystemWindows()) {
                        ChildLayoutParams params = (ChildLayoutParams) child.getLayoutParams();
                        if (params.behavior != null && impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }

            coordinatorLayout.requestLayout();
        }

        return windowInsetsCompat;
    }

    @Override
    public String toString() {
        // Kind 6 prints the feature set, for example ResolvedFeatureGroup(features=[a, b]). Kind
        // 29 prints the store followed by the key set of its delegated entries map. Other kinds
        // use Object.toString.
        switch (this.kind) {
            case 6: {
                return "ResolvedFeatureGroup(features=" + (LinkedHashSet) this.target + ")";
            }

            case 29: {
                KeyedStore store = (KeyedStore) this.target;
                return store +
                        ": " +
                        ((Map) DelegateAccess.getValue(
                                store.entries, KeyedStore.delegatedProperties[0])
                        ).keySet();
            }

        }
        return super.toString();
    }

    /**
     * Double-checked locking: the unlocked null test skips monitorLock once the instance exists,
     * and the second test inside the lock stops two threads from both creating one. Kind 2 gives
     * the ConcurrentHashMap target used for service binding.
     */
    public static MultiPurposeHolder getInstance() {
        if (instance == null) {
            synchronized (monitorLock) {
                if (instance == null) {
                    instance = new MultiPurposeHolder(2);
                }
            }
        }
        MultiPurposeHolder holder = instance;
        Guards.notNull(holder);
        return holder;
    }

    /**
     * The whole check runs under handlerLock, so only one MLHandler thread is started. getLooper
     * waits until the new thread's looper exists, and the kind-4 holder is then built on it.
     */
    public static MultiPurposeHolder getMlHandler() {
        synchronized (handlerLock) {
            MultiPurposeHolder bigUnrelated = handlerInstance;
            if (bigUnrelated == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                handlerInstance = new MultiPurposeHolder(looper);
                return handlerInstance;
            } else {
                return bigUnrelated;
            }
        }
    }

    /**
     * Wraps the callable with a CompletionSource, submits it to BackgroundExecutor and returns
     * that source's task without waiting for the callable.
     */
    public static PendingTask submitCallable(Callable callable) {
        CompletionSource source = new CompletionSource();
        BackgroundExecutor.submit(1, new CallableRunnable(11, callable, source));
        return source.task;
    }


    /**
     * Retrofit calls this for every HTTP response, error statuses included, so the future
     * completes normally with the raw response either way. Network errors and unexpected
     * processing exceptions arrive in onFailure instead.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        ((ResultFuture) target).complete(response);
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        ((ResultFuture) target).completeExceptionally(t);
    }
}
