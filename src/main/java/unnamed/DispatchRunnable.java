/*
 * Runs deferred work chosen by an integer kind against one target object, cast to the type that
 * kind expects; a target of the wrong type fails with ClassCastException. The kinds persist a
 * topic operation queue, page video screens, finish side-sheet settling and tear down a video
 * surface. Others dispose state holders, close a camera capture session in two steps (kind 8 posts
 * kind 7 to the session's executor), run crash-guarded tasks and notify activity waiters. The rest
 * size a cart list, flush a key-value store, scan an activity's views, complete an intent task or
 * post a queued task.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Bag.UpdateCartDialogFragment;
import com.cyvabex.app.Videos.ShoppableVideoActivity;
import com.cyvabex.app.Videos.ShoppableVideoAdapter;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

/** Runs one of several deferred actions on its target; the kind selects the action. */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 16 pick their own branch; any other value takes the default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Map map = null;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StoreClickListener storeClickListener = (StoreClickListener) obj;
                // The queue's monitor is held while it is walked and written. Each entry is
                // followed by a comma, so entries "a" and "b" are stored as "a,b,". commit writes
                // synchronously before returning.
                synchronized ((ArrayDeque) storeClickListener.second) {
                    SharedPreferences.Editor edit = ((SharedPreferences) storeClickListener.first).edit();
                    StringBuilder sb = new StringBuilder();
                    Iterator queueIterator = ((ArrayDeque) storeClickListener.second).iterator();
                    while (queueIterator.hasNext()) {
                        sb.append((String) queueIterator.next());
                        sb.append(",");
                    }
                    edit.putString("topic_operation_queue", sb.toString()).commit();
                }
                return;
            case 1:
                ShoppableVideoActivity.selectCurrentPage((ShoppableVideoActivity) obj);
                return;
            case 2:
                ShoppableVideoAdapter.VideoViewHolder.update((ShoppableVideoAdapter.VideoViewHolder) obj);
                return;
            case 3:
                SheetSettleTracker settleTracker = (SheetSettleTracker) obj;
                // The posted flag is cleared first so a fresh settle step can be scheduled. While
                // the drag helper is still settling, settleTo runs again. Once settling has ended
                // and the behavior still reports state 2, it is moved to the target state.
                settleTracker.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.owner;
                DragHelper dragHelper = settleTracker.dragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleTo(settleTracker.target);
                    return;
                } else if (sideSheetBehavior.getState() == 2) {
                    sideSheetBehavior.setState(settleTracker.target);
                    return;
                } else {
                    return;
                }
            case 4:
                VideoSurfaceView surfaceView = (VideoSurfaceView) obj;
                int i3 = VideoSurfaceView.DEFAULT_MODE;
                Surface surface = surfaceView.surface;
                // Listeners hear of the destruction before the texture and surface are released.
                // The copy-on-write list is iterated as a snapshot, so listeners that register or
                // unregister during the callbacks don't disturb the loop.
                if (surface != null) {
                    Iterator listenerIterator = ((CopyOnWriteArrayList) surfaceView.listeners).iterator();
                    while (listenerIterator.hasNext()) {
                        ((VideoSurfaceView.SurfaceListener) listenerIterator.next()).onSurfaceDestroyed();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceView.surfaceTexture = null;
                surfaceView.surface = null;
                return;
            case 5:
                Object obj2 = ((StoreClickListener) obj).third;
                // Nothing happens when the third slot is null; otherwise every state holder in the
                // map is disposed.
                if (obj2 == null || (map = (CompactMap) obj2) == null) {
                    return;
                }
                Iterator holderIterator = map.values().iterator();
                while (holderIterator.hasNext()) {
                    ((StateHolder) holderIterator.next()).dispose();
                }
                return;
            case 6:
                ((PendingAction) obj).execute();
                return;
            case 7:
                CaptureSessionImpl closedSession = (CaptureSessionImpl) obj;
                closedSession.onSessionClosed(closedSession);
                return;
            case 8:
                CaptureSessionImpl compatSession = (CaptureSessionCompat) obj;
                // Fails at once unless the session was opened first.
                Checks.checkNotNull("Need to call openCaptureSession before using this API.", compatSession.sessionWrapper);
                SessionRegistry registry = compatSession.registry;
                // The session is recorded as closing, under the registry's lock, before the camera
                // session is closed. The kind 7 step that calls onSessionClosed then runs on the
                // session's own executor, not on this thread.
                synchronized (registry.lock) {
                    ((LinkedHashSet) registry.closingSessions).add(compatSession);
                }
                ((CameraCaptureSession) ((TypedHolder3) compatSession.sessionWrapper.inner).value).close();
                compatSession.executor.execute(new DispatchRunnable(7, compatSession));
                return;
            case 9:
                ((DeferredUpdate) obj).apply();
                return;
            case 10:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                textInputLayout.getEditText().requestLayout();
                return;
            case 11:
                Reportable reportable = (Reportable) obj;
                // The task is skipped once its class is listed as crashing. A throwable it raises
                // is reported under that class instead of propagating.
                if (!CrashReporter.crashingClasses.contains(Reportable.class)) {
                    try {
                        reportable.run();
                        return;
                    } catch (Throwable t) {
                        CrashReporter.report(t, Reportable.class);
                        return;
                    }
                }
                return;
            case 12:
                ActivityTracker activityTracker = (ActivityTracker) obj;
                Activity activity = activityTracker.currentActivity;
                if (activity != null) {
                    // Runs only while an activity is current; the reference is updated before any
                    // waiter is called.
                    activityTracker.activityRef.set(activity);
                    // Each waiter hears of the activity that stayed resumed; a copy is walked, since a
                    // waiter takes itself off the list once it has its activity.
                    Iterator callbackIterator = new ArrayList(activityTracker.pendingWaiters).iterator();
                    while (callbackIterator.hasNext()) {
                        ((Function1) callbackIterator.next()).invoke(activity);
                    }
                    return;
                }
                return;
            case 13:
                UpdateCartDialogFragment updateCartDialogFragment = (UpdateCartDialogFragment) obj;
                DialogUpdateCartBinding binding = updateCartDialogFragment.binding;
                if (binding != null) {
                    View childAt = ((RecyclerView) binding.listView).getChildAt(0);
                    // Needs a laid-out first row. For example, a row height of 120 px gives a list
                    // height of 300 px; a zero height leaves the list unchanged.
                    if (childAt != null && childAt.getHeight() != 0) {
                        // Show two and a half rows of the list.
                        ViewGroup.LayoutParams layoutParams = ((RecyclerView) updateCartDialogFragment.binding.listView).getLayoutParams();
                        layoutParams.height = (int) (childAt.getHeight() * 2.5f);
                        ((RecyclerView) updateCartDialogFragment.binding.listView).setLayoutParams(layoutParams);
                    }
                    return;
                }
                return;
            case 14:
                KeyValueStore keyValueStore = (KeyValueStore) obj;
                ((AtomicReference) keyValueStore.pendingWrite).set(null);
                synchronized (keyValueStore) {
                    if (((AtomicMarkableReference) keyValueStore.mapRef).isMarked()) {
                        KeyMap keyMap = (KeyMap) ((AtomicMarkableReference) keyValueStore.mapRef).getReference();
                        synchronized (keyMap) {
                            map = Collections.unmodifiableMap(new HashMap(keyMap.entries));
                        }
                        AtomicMarkableReference mapRef = (AtomicMarkableReference) keyValueStore.mapRef;
                        mapRef.set((KeyMap) mapRef.getReference(), false);
                    }
                }
                if (map != null) {
                    SessionMetadata metadata = (SessionMetadata) keyValueStore.owner;
                    MetadataWriter writer = (MetadataWriter) metadata.writer;
                    writer.writeKeys((String) metadata.sessionId, map, keyValueStore.isInternal);
                    return;
                }
                return;
            case 15:
                ViewScanner viewScanner = (ViewScanner) obj;
                // Skipped once this class is listed as crashing. Plain exceptions end the scan
                // silently, and other throwables are reported.
                if (!CrashReporter.crashingClasses.contains(ViewScanner.class)) {
                    try {
                        Reference reference = viewScanner.activityRef;
                        View rootView = ActivityViews.getRootView((Activity) reference.get());
                        Activity activity2 = (Activity) reference.get();
                        if (rootView != null && activity2 != null) {
                            for (View view : (ArrayList<View>) ViewTreeUtils.collectViews(rootView)) {
                                if (!ViewFilters.isExcluded(view)) {
                                    String text = ViewTreeUtils.getTextOf(view);
                                    // Only views that aren't excluded and whose text has 1 to 300
                                    // characters get an event binder, tagged with the activity's
                                    // local class name.
                                    if (text.length() > 0 && text.length() <= 300) {
                                        HashSet hashSet = ScannedViews.processedIds;
                                        String localClassName = activity2.getLocalClassName();
                                        localClassName.getClass();
                                        ViewEventBinder.attach(view, rootView, localClassName);
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    } catch (Throwable t) {
                        CrashReporter.report(t, ViewScanner.class);
                        return;
                    }
                }
                return;
            case 16:
                IntentTask intentTask = (IntentTask) obj;
                intentTask.intent.getAction();
                // The completion always receives null as its result.
                intentTask.completion.complete(null);
                return;
            default:
                QueuedWork queuedWork = (QueuedWork) obj;
                // Hands the work on as queued task kind 21 on the target's queue.
                queuedWork.queue.post(new QueuedTask(21, queuedWork));
                return;
        }
    }
}
