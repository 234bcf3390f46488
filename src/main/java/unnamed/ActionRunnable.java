/*
 * One Runnable whose behavior is picked by the integer kind fixed at construction: run switches on
 * kind and casts the two untyped slots, data and owner, to whatever that branch expects. Branches
 * cover starting an activity with error logging, draining an event queue, card-stack swipe
 * notices, item change animations, task and continuation completion, banner analytics for a home
 * screen, a sign-in response, an install-referrer query, and remote measurement service connect
 * and disconnect handling. As an EventPoster, deliver queues one event and submits this same
 * instance to the dispatcher's executor, and each kind 1 run polls one event. Kinds 14 and 15
 * share the service client's retry executor: 15 may create it and schedule a retry, and 14 shuts
 * it down.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;
import android.view.ViewPropertyAnimator;

import unnamed.AppMeasurementDynamiteService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.home.HomeFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.ck.R;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ActionRunnable implements Runnable, EventPoster {
    /**
     * Selects the branch in run: values 0 to 16 have their own case, and any other value falls to
     * the Callable branch. A kind paired with the wrong objects fails with ClassCastException only
     * when run executes.
     */
    public final int kind;
    public final Object data;
    public final Object owner;

    /**
     * Takes the owner first and the data second, unlike the int-first three-argument constructor
     * below.
     */
    public ActionRunnable(Object owner, Object data, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    public ActionRunnable(PushEventListener pushEventListener, String arg) {
        this.kind = 8;
        // Dereferences the listener so a null argument throws NullPointerException here rather
        // than later in run.
        pushEventListener.getClass();
        this.data = pushEventListener;
        this.owner = arg;
    }

    public ActionRunnable(EventDispatcher messaging) {
        this.kind = 1;
        this.owner = messaging;
        // Each kind 1 instance owns its own event queue, which deliver fills and case 1 drains.
        this.data = new ToolbarBinding(25);
    }

    public ActionRunnable(ReferrerConnection callback, ReferrerService referrerClient, ReferrerConnection callback2) {
        this.kind = 11;
        this.data = referrerClient;
        this.owner = callback;
    }

    /**
     * Argument order differs from the four-argument constructor: the second argument becomes data
     * and the third becomes owner.
     */
    public ActionRunnable(int kind, Object checker, Object callback) {
        this.kind = kind;
        this.data = checker;
        this.owner = callback;
    }

    @Override
    public void deliver(EventSubscription callback, Object subscriber) {
        // Works only on a kind 1 instance, since it casts data to the queue and owner to the
        // dispatcher; each call enqueues one event and submits this runnable once, keeping queued
        // events and scheduled runs one to one.
        QueuedEvent pending = QueuedEvent.obtain(callback, subscriber);
        ((ToolbarBinding) this.data).enqueue(pending);
        ((EventDispatcher) this.owner).executor.execute(this);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AccountAccessor referrerService = null;
        switch (kind) {
            case 0: { // Intent launcher
                Intent intent = (Intent) this.data;
                Context context = (Context) this.owner;
                try {
                    // Any exception from startActivity, such as no activity matching the intent,
                    // is logged with the intent and the exception instead of propagating.
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogChannel task = Logs.errorChannel;
                    String opName = CallSites.currentName();
                    // Throws NullPointerException if no call-site name is available.
                    opName.getClass();
                    Class caller = ActionRunnable.class;
                    Map params = JsonUtils.mapOf(new JsonPair("intent", intent), new JsonPair("exception", e));
                    LogEntry log = new LogEntry(caller, opName, params, null);
                    Logger.log(log);
                }
                break;
            }
            case 1: { // Delivers the next queued event
                ToolbarBinding binding = (ToolbarBinding) this.data;
                // Each run removes one event, matching the single enqueue deliver made before
                // submitting this runnable.
                QueuedEvent pending = binding.poll();
                if (pending != null) {
                    ((EventDispatcher) this.owner).invoke(pending);
                } else {
                    String msg = "No pending post available";
                    // An empty queue means a run without a matching deliver, and it is reported
                    // through Checks.fail.
                    Checks.fail(msg);
                }
                break;
            }
            case 2: { // Notifies the card stack listener of a swipe and of the new top card
                CardStackLayoutManager manager = (CardStackLayoutManager) this.owner;
                CardStackListener context = manager.getCardStackListener();
                context.onCardSwiped((Direction) this.data);
                // onCardAppeared is called only when a card remains on top, with that view and its
                // position, so swiping the last card produces only onCardSwiped.
                if (manager.getTopView() != null) {
                    manager.getTopView();
                    context.onCardAppeared(manager.getTopView(), manager.getTopPosition());
                }
                break;
            }
            case 3: { // Runs the pending change animations
                ItemChangeAnimator adapter = (ItemChangeAnimator) this.owner;
                ArrayList changeList = (ArrayList) this.data;
                Iterator iterator = changeList.iterator();
                while (iterator.hasNext()) {
                    ChangeRecord change = (ChangeRecord) iterator.next();
                    ArrayList animations = adapter.runningChangeAnimations;
                    long duration = adapter.changeDuration;
                    View oldView = change.oldHolder == null ? null : change.oldHolder.itemView;
                    View newView = change.newHolder != null ? change.newHolder.itemView : null;
                    if (oldView != null) {
                        // The outgoing view slides by the change delta while fading out; for
                        // example, fromX 10 and toX 50 translate it by 40 pixels.
                        ViewPropertyAnimator animation = oldView.animate().setDuration(duration);
                        // Holders join runningChangeAnimations before their animation starts; the
                        // listeners get 0 for the outgoing view and 1 for the incoming one.
                        animations.add(change.oldHolder);
                        animation.translationX(change.toX - change.fromX);
                        animation.translationY(change.toY - change.fromY);
                        animation.alpha(0.0f).setListener(new ChangeAnimationListener(adapter, change, animation, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator animation = newView.animate();
                        animations.add(change.newHolder);
                        // The incoming view returns from any offset to zero translation and full
                        // opacity over the same duration.
                        animation.translationX(0.0f)
                                .translationY(0.0f)
                                .setDuration(duration)
                                .alpha(1.0f)
                                .setListener(new ChangeAnimationListener(adapter, change, animation, newView, 1))
                                .start();
                    }
                }
                // Clearing the list and removing it from pendingChangeLists keeps the same batch
                // from being animated again.
                changeList.clear();
                adapter.pendingChangeLists.remove(changeList);
                break;
            }
            case 4: { // Delivers the result if the callback is still registered
                // The callback's lock is taken before the job's monitor; any code that takes both
                // must use the same order or risk deadlock.
                synchronized (((ResultCallback) this.data).getLock()) {
                    synchronized ((LoadJob) this.owner) {
                        CallbackList connection = ((LoadJob) this.owner).callbacks;
                        // A fresh entry is built for the lookup, so this relies on CallbackEntry
                        // equality; unregistered callbacks are skipped, but releasePending still
                        // runs.
                        if (connection.entries.contains(new CallbackEntry((ResultCallback) this.data, TaskExecutors.immediate))) {
                            try {
                                ((ResultCallback) this.data).onResult(((LoadJob) this.owner).result, 5);
                            } catch (Throwable e) {
                                // Any Throwable from the callback leaves wrapped in
                                // CallbackException, and releasePending is then skipped.
                                throw new CallbackException(e);
                            }
                        }
                        ((LoadJob) this.owner).releasePending();
                    }
                }
                break;
            }
            case 5: { // HomeBanner update callback
                String banners = "";
                String categories = "";
                HomeFragment onSubmitResponse = ((BannerObserver) this.owner).fragment;
                List pageList = (List) this.data;
                // A list whose size differs from the last tracked count resets the tracked flag so
                // the new set is reported again; a list of equal size is not re-reported.
                if (pageList != null && onSubmitResponse.mainActivity.bannerCount.intValue() != pageList.size()) {
                    onSubmitResponse.mainActivity.bannersTracked = Boolean.FALSE;
                }
                // Null or empty lists are never logged and never passed to addBanners.
                if (pageList != null && !pageList.isEmpty() && !onSubmitResponse.mainActivity.bannersTracked) {
                    NavigationActivity navigationHost = onSubmitResponse.mainActivity;
                    navigationHost.bannersTracked = Boolean.TRUE;
                    navigationHost.bannerCount = pageList.size();
                    onSubmitResponse.addBanners(pageList);

                    Iterator banner = pageList.iterator();
                    while (banner.hasNext()) {
                        HomeBanner component = (HomeBanner) banner.next();
                        if (component.getItems() != null && !component.getItems().isEmpty()) {
                            // Only carousel or static components with items contribute, and each
                            // item appends one title line to banners and one component-type line
                            // to categories.
                            if (component.getComponentType().contains("carousel") || component.getComponentType().contains("static")) {
                                for (int j = 0; component.getItems().size() > j; j++) {
                                    banners = new StringBuilder(banners).append(((BannerItem) component.getItems().get(j)).getTitle()).append("\n").toString();
                                    categories = new StringBuilder(categories).append(component.getComponentType()).append("\n").toString();
                                }
                            }
                        }
                    }

                    try {
                        // content_name keeps at most the first 63 characters before the appended
                        // ellipsis; a 70-character title list becomes 63 characters plus three
                        // dots.
                        String contentName = banners.length() >= 63 ? banners.substring(0, 63) : banners;
                        String contentType = categories.length() >= 43 ? categories.substring(0, 40) : categories;

                        EcommerceTracker analytics = onSubmitResponse.tracker;
                        Context context = analytics.context;
                        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(context);
                        Bundle params = new Bundle();
                        params.putString("content_group", "Banners");
                        params.putString("content_name", contentName + "...");
                        params.putString("content_type", contentType + "...");
                        params.putString("content_id", "Banners");
                        firebase.logEvent("view_content_list", params);
                    } catch (Exception e) {
                        // Any failure while building or logging the event shows an error toast on
                        // the fragment's activity instead of propagating.
                        ToastHelper.make(R.style.mytoast_error, onSubmitResponse.requireActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde").show();
                        e.getMessage();
                        e.getMessage();
                    }
                }
                break;
            }
            case 6: { // Resumes the continuation with a failure
                // intercepted wraps the continuation with its dispatcher, if it has one, so the
                // failure resumes through that dispatcher rather than inline.
                IntrinsicsKt.intercepted((Continuation) this.data).resumeWith(ResultKt.createFailure((Throwable) this.owner));
                break;
            }
            case 7: { // Passes the value to the consumer
                ((ValueConsumer) this.data).accept(this.owner);
                break;
            }
            case 8: { // Dispatches the string to the listener
                ((PushEventListener) this.data).dispatch((String) this.owner);
                break;
            }
            case 9: { // Handles the sign-in response
                SignInHandler helper = (SignInHandler) this.owner;
                SignInResponse result = (SignInResponse) this.data;
                ConnectionStatus connectionResult = result.connectionResult;
                // Error code zero means success at both levels: the outer sign-in status is
                // checked first, then the account-resolution status inside it.
                if (connectionResult.errorCode == 0) {
                    AccountResult acctResult = result.accountResult;
                    Preconditions.requireNonNull(acctResult);
                    connectionResult = acctResult.connectionResult;
                    if (connectionResult.errorCode != 0) {
                        String errorString = String.valueOf(connectionResult);
                        Exception e = new Exception();
                        String loggingMsg = "Sign-in succeeded with resolve account failure: ".concat(errorString);
                        // The failure callback receives the inner account status, not the outer
                        // one.
                        helper.callbacks.onFailure(connectionResult);
                        helper.connection.disconnect();
                    } else {
                        ClientCallbacks client = helper.callbacks;
                        IBinder binder = acctResult.accessorBinder;
                        if (binder != null) {
                            int stubMarker = ServiceBinder.TRANSACTION_NONE;
                            // queryLocalInterface returns the in-process implementation when the
                            // binder lives in this process; otherwise a RemoteProxy wraps the
                            // binder for cross-process calls.
                            IInterface anInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (anInterface instanceof AccountAccessor) {
                                referrerService = (AccountAccessor) anInterface;
                            } else {
                                referrerService = new RemoteProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                            }
                        }
                        Set scopes = helper.scopes;
                        client.getClass();

                        // Both an accessor and scopes are required; a missing binder or null
                        // scopes fails with ConnectionStatus(4).
                        if (referrerService != null && scopes != null) {
                            client.accessor = referrerService;
                            client.scopes = scopes;
                            // The accessor and scopes are stored first, so a client that is not
                            // yet ready still holds them; only a ready client attaches at once.
                            if (client.ready) {
                                ((AccountClient) client.accountClient).attachAccount(referrerService, scopes);
                            }
                        } else {
                            Exception ex = new Exception();
                            client.onFailure(new ConnectionStatus(4));
                        }
                        // Every branch of this case that returns normally ends by disconnecting
                        // the helper's connection.
                        helper.connection.disconnect();
                    }
                } else {
                    helper.callbacks.onFailure(connectionResult);
                    helper.connection.disconnect();
                }
                break;
            }
            case 10: { // Runs the continuation unless the task was canceled
                boolean canceled = ((TaskCompletion) this.data).canceled;
                ContinuationTask future = (ContinuationTask) this.owner;
                // A canceled source cancels the target without calling the continuation.
                if (canceled) {
                    future.target.setCanceled();
                } else {
                    Object result;
                    try {
                        // this.data serves as both TaskCompletion and PendingResult, so it must
                        // implement both.
                        result = future.continuation.then((PendingResult) this.data);
                    } catch (ExecutionFailure ex) {
                        // ExecutionFailure is unwrapped when its cause is an Exception so the
                        // target sees the original error; the early returns keep setResult from
                        // running after a failure.
                        if (ex.getCause() instanceof Exception) {
                            future.target.setFailure((Exception) ex.getCause());
                        } else {
                            future.target.setFailure(ex);
                        }
                        return;
                    } catch (Exception e) {
                        future.target.setFailure(e);
                        return;
                    }
                    future.target.setResult(result);
                }
                break;
            }
            case 11: { // Requests the install referrer for the package
                ReferrerConnection installReferrerClient = (ReferrerConnection) this.owner;
                MeasurementCore referrerService2 = ((MeasurementCore) ((DispatchAdapter) installReferrerClient.owner).target);
                MeasurementWorker referrerSync2 = referrerService2.worker;
                // The initialization check and the worker-thread assertion come before the query,
                // so this kind must run on the measurement worker.
                MeasurementCore.checkInitialized(referrerSync2);
                referrerSync2.assertOnWorker();
                Bundle params = new Bundle();
                params.putString("package_name", (String) installReferrerClient.packageName);
                ReferrerService referrer = (ReferrerService) this.data;
                try {
                    // A null response or any exception is only logged as a warning, and neither
                    // stops the steps after it.
                    if (referrer.getReferrer(params) == null) {
                        MeasurementLog log3 = referrerService2.log;
                        MeasurementCore.checkInitialized(log3);
                        log3.warn.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLog log4 = referrerService2.log;
                    MeasurementCore.checkInitialized(log4);
                    log4.warn.log("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                MeasurementWorker referrerSync3 = referrerService2.worker;
                MeasurementCore.checkInitialized(referrerSync3);
                referrerSync3.assertOnWorker();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 12: { // Queues a request with the callback on the service client
                ServiceClient client = ((AppMeasurementDynamiteService) this.owner).core.getServiceClient();
                MeasurementCallback func = (MeasurementCallback) this.data;
                // Requires the worker thread and an active client; the task then either runs at
                // once or waits in the client's queue.
                client.assertOnWorker();
                client.assertActive();
                RequestInfo request = client.buildRequest(false);
                client.runOrQueue(new ClientTask(client, request, func, 14, false));
                break;
            }
            case 13: { // Forwards the result to the callback under the lock
                TaskListener listener = (TaskListener) this.owner;
                // The callback is read and invoked under the listener's primary lock, and a null
                // callback at that moment is skipped.
                synchronized (listener.primary) {
                    CompletionCallback callback = (CompletionCallback) listener.secondary;
                    if (callback != null) {
                        callback.onComplete(((PendingResult) this.data).getResult());
                    }
                }
                break;
            }
            case 14: { // Attaches the connected remote service
                ServiceConnectionHandler future = (ServiceConnectionHandler) this.owner;
                // Under the handler's lock, connecting is cleared first; a client that is already
                // connected keeps its current service and this one is not attached.
                synchronized (future) {
                    future.connecting = false;
                    ServiceClient session = future.client;
                    if (!session.isConnected()) {
                        MeasurementLog log = ((MeasurementCore) session.core).log;
                        MeasurementCore.checkInitialized(log);
                        log.verbose.log("Connected to remote service");
                        RemoteService referrer = (RemoteService) this.data;
                        session.assertOnWorker();
                        session.service = referrer;
                        // The service is set before onServiceAttached and processQueue so both can
                        // use it, and queued requests are flushed only after attachment.
                        session.onServiceAttached();
                        session.processQueue();
                    }
                }
                // Outside the lock, any retry executor left by kind 15 is shut down and cleared,
                // even when the client was already connected.
                ServiceClient session = ((ServiceConnectionHandler) this.owner).client;
                ExecutorService executor = session.retryExecutor;
                if (executor != null) {
                    executor.shutdownNow();
                    session.retryExecutor = null;
                }
                break;
            }
            case 15: { // Drops the service; code 7777 schedules a delayed retry
                ServiceClient session = ((ServiceConnectionHandler) this.owner).client;
                // The service reference is cleared before either path runs.
                session.service = null;
                int code = ((ConnectionStatus) this.data).errorCode;
                // Only error code 7777 retries: a single-thread scheduler is created once and
                // reused, and after the configured delay an IndexedRunnable with index 14 wrapping
                // this runnable is scheduled; any other code just processes the queue.
                if (code == 7777) {
                    ScheduledExecutorService executor = session.retryExecutor;
                    if (executor == null) {
                        executor = Executors.newScheduledThreadPool(1);
                        session.retryExecutor = executor;
                    }
                    long delay = ((Long) MeasurementFlags.retryDelayMillis.get(null)).longValue();
                    executor.schedule(new IndexedRunnable(14, this), delay, TimeUnit.MILLISECONDS);
                } else {
                    session.processQueue();
                }
                break;
            }
            case 16: { // Chains the task returned by the transform
                TaskListener listener = (TaskListener) this.owner;
                TaskCompletion completion = (TaskCompletion) listener.secondary;
                TaskCompletion continuation;
                try {
                    // The transform maps the finished task's result to a new task; an Exception
                    // cause inside ExecutionFailure goes to listener.onFailure, other
                    // ExecutionFailures and plain exceptions fail completion directly, and
                    // CancellationException cancels through the listener.
                    continuation = ((TaskTransform) listener.primary).apply(((PendingResult) this.data).getResult());
                } catch (ExecutionFailure ex) {
                    if (ex.getCause() instanceof Exception) {
                        listener.onFailure((Exception) ex.getCause());
                    } else {
                        completion.setFailure(ex);
                    }
                    return;
                } catch (CancellationException e) {
                    listener.onCanceled();
                    return;
                } catch (Exception e) {
                    completion.setFailure(e);
                    return;
                }
                // A transform that returns null fails the completion with a NullPointerException
                // instead of chaining.
                if (continuation == null) {
                    completion.setFailure(new NullPointerException("Continuation returned null"));
                } else {
                    InlineExecutor ex = TaskExecutors.immediate;
                    // The listener subscribes through the immediate executor to success, failure
                    // and cancellation on the returned task, so it hears whichever outcome that
                    // task reaches.
                    continuation.addSuccessListener(ex, listener);
                    continuation.addFailureListener(ex, listener);
                    continuation.addCanceledListener(ex, listener);
                }
                break;
            }
            default: { // Completes the task with the callable's result
                TaskCompletion completion = (TaskCompletion) this.data;
                Object result;
                try {
                    result = ((Callable) this.owner).call();
                    completion.setResult(result);
                } catch (Exception e) {
                    completion.setFailure(e);
                } catch (Throwable e2) {
                    completion.setFailure(new RuntimeException(e2));
                }
                break;
            }
        }
    }
}
