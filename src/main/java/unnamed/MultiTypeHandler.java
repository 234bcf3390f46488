/*
 * Implements many unrelated callback interfaces in one class, picking behaviour by the kind code
 * and casting the shared payload to whatever that behaviour needs: an activity, a task, a session
 * holder, a buffer pool or a media track reader. Constructors set kind and payload once. Each
 * interface method assumes its own payload type, so a handler built with the wrong kind/payload
 * pair fails with ClassCastException. Network callbacks update the bag, wishlist and product
 * screens. readIntegerElement and readElementBody feed element values into a TrackReader, keeping
 * block state across calls so a block's header, lacing sizes and samples are read in order.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.UriLoader;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.badge.BadgeDrawable;

import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.SignUp.SignUpMailActivity;
import com.cyvabex.ck.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiTypeHandler implements RemoteCall, AccessibilityViewCommand, ActivityHost, OnSuccessListener,
	ApiCallback, GraphRequest.GraphJSONObjectCallback, ResultListener, UriLoader.LocalUriFetcherFactory, StatusListener, EventLogger, HolderFactory,
	ResultLauncher, Encoder, OnFailureListener, Callback {

	/**
	 * Selects the branch taken in success, onFailure and onResponse; the other methods ignore it
	 * and rely only on the payload type.
	 */
	public final int kind;

	/**
	 * Shared state for every method; its runtime type must match the method being called, since
	 * each method casts it without checking.
	 */
	public Object payload;

	/**
	 * The client argument is not stored; only the sign-in options are kept, and accept later
	 * writes them into the outgoing parcel.
	 */
	public MultiTypeHandler(GoogleSignInClient signInClient, GoogleSignInOptions clientListener) {
		this.kind = 21;
		this.payload = clientListener;
	}

	public MultiTypeHandler(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * Chooses a default payload for kinds that need their own container: 17 gets the list that
	 * findAssignableClasses iterates, 22 a fresh SignInResultTask, 25 stays null, and every other
	 * kind gets an empty LinkedHashMap. (22's task source is the GMS TaskCompletionSource.)
	 */
	public MultiTypeHandler(int kind) {
		this.kind = kind;
		switch (kind) {
			case 17:
				this.payload = new ArrayList<>();
				break;
			case 22:
				this.payload = new TaskCompletionSource();
				break;
			case 25:
				break;
			default:
				this.payload = new LinkedHashMap<>();
		}
	}

	@Override
	public Activity getActivity() {
		return (Activity) payload;
	}

	@Override
	public void onSuccess(Object result) {
		// The result carries no data, so this callback does nothing beyond the cast.
		Void unused = (Void) result;
	}

	@Override
	public void onFailure(Exception throwable) {
		// Cancels the task first and then removes it from the tracker in two places: unregister,
		// then the activeTasks set under the tracker's lock, so other threads that hold that lock
		// never see a half-removed task.
		PendingTask task = (PendingTask) payload;
		task.cancel();
		TaskTracker tracker = task.tracker;
		tracker.unregister(task);
		synchronized (tracker.lock) {
			((LinkedHashSet) tracker.activeTasks).remove(task);
		}
	}

	@Override
	public void onCompleted(JSONObject profile, GraphResponse result) {
		SignUpMailActivity activity = (SignUpMailActivity) payload;
		// Any key missing from the profile makes getString throw JSONException; it is caught and
		// printed, and continueSignUp is skipped, so sign-up does not proceed without an email.
		// A failed request brings no profile, and sign-up does not proceed either.
		try {
			if (profile != null) {
				profile.getString("name");
				profile.getString("email");
				profile.getString("id");
				activity.mail = profile.getString("email");
				activity.socialNetwork = "facebook";
				activity.checkUserExists();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void accept(Object client, Object callback) throws RemoteException {
		IGoogleSignInClient service = (IGoogleSignInClient) client;
		TaskCompletionSource resolver = (TaskCompletionSource) callback;
		// The stub wraps the caller's task source so the remote side can answer through the binder
		// written below.
		SignInCallbackStub proxy = new SignInCallbackStub(resolver, 1);
		SignInService stub = (SignInService) service.getService();
		GoogleSignInOptions options = (GoogleSignInOptions) payload;
		// Parcel layout, in order: interface token, callback binder, sign-in options, then a null
		// binder; the remote side reads fields in this order, so reordering these writes breaks
		// the call. Transaction code 2 selects the remote operation.
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(stub.descriptor);
		ParcelHelper.writeBinder(parcel, proxy);
		ParcelHelper.writeParcelable(parcel, options);
		ParcelHelper.writeBinder(parcel, null);
		stub.transact(parcel, 2);
	}

	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		ViewPager2 viewPager2 = (ViewPager2) view;
		// Targets the item after the one currently shown on the clicked pager, but moves the pager
		// held as the payload, animated, and only while it takes user input. Returns true
		// in every case, including when no move happens.
		int position = viewPager2.getCurrentItem() + 1;
		ViewPager2 targetPager = (ViewPager2) payload;
		if (targetPager.isUserInputEnabled()) {
			targetPager.setCurrentItem(position, true);
		}
		return true;
	}

	@Override
	public void dispatchEvent(int eventType, String message, List args, boolean isSevere, boolean isRaw) {
		EventHub eventHub = (EventHub) payload;
		LogDispatcher dispatcher = (LogDispatcher) eventHub.dispatcher;
		LogHub hub = dispatcher.logHub;
		ConnectionSpecSelector selector;
		// Maps eventType to a log target: 1 uses levelOneLog, 2 and 5 choose between severe,
		// standard and raw targets, 4 uses levelFourLog, and 3 or any other value falls back. For
		// example eventType 5 with isSevere false and isRaw true gives levelFiveRawLog. The hub is
		// initialized before each target is read.
		switch (eventType - 1) {
			case 0:
				LogDispatcher.ensureInitialized(hub);
				selector = hub.levelOneLog;
				break;
			case 1:
				if (isSevere) {
					LogDispatcher.ensureInitialized(hub);
					selector = hub.levelTwoSevereLog;
				} else if (!isRaw) {
					LogDispatcher.ensureInitialized(hub);
					selector = hub.levelTwoStandardLog;
				} else {
					LogDispatcher.ensureInitialized(hub);
					selector = hub.levelTwoRawLog;
				}
				break;
			case 3:
				LogDispatcher.ensureInitialized(hub);
				selector = hub.levelFourLog;
				break;
			case 4:
				if (isSevere) {
					LogDispatcher.ensureInitialized(hub);
					selector = hub.levelFiveSevereLog;
				} else if (!isRaw) {
					LogDispatcher.ensureInitialized(hub);
					selector = hub.levelFiveStandardLog;
				} else {
					LogDispatcher.ensureInitialized(hub);
					selector = hub.levelFiveRawLog;
				}
				break;
			default:
				LogDispatcher.ensureInitialized(hub);
				selector = hub.fallbackLog;
				break;
		}
		// Only up to three arguments are passed on; an empty list or one with more than three logs
		// the message alone and drops the arguments.
		switch (args.size()) {
			case 1:
				selector.log(message, args.get(0));
				break;
			case 2:
				selector.log(message, args.get(0), args.get(1));
				break;
			case 3:
				selector.log(message, args.get(0), args.get(1), args.get(2));
				break;
			default:
				selector.log(message);
		}
	}

	@Override
	public ViewHolderResult createViewHolder(HolderParent container) {
		// The container is ignored; the new holder is bound to this handler.
		return new HolderCreator(this);
	}

	@Override
	public void success(String key, String status, Object arg) {
		// Handles a successful API call for kinds 6, 7 and 8; every other kind takes the default
		// branch, which expects a ClickDispatcher payload.
		switch (kind) {
			case 6:
				Response response1 = (Response) arg;
				Cart response2 = (Cart) response1.body();
				// A null body leaves the session's previous bag response in place.
				if (response2 != null) {
					PaymentMethodFragment bagFragment = (PaymentMethodFragment) payload;
					bagFragment.session.cart = response2;
				}
				break;
			case 7:
				ProductDetailActivity activity = (ProductDetailActivity) payload;
				Response listResponse = (Response) arg;
				SizesResponse product = (SizesResponse) listResponse.body();
				if (product != null) {
					String content = product.getHtml();
					// The description HTML is loaded with no base URL. The toggle is disabled
					// until later handling enables it, and the loader is hidden even when the
					// product body is null.
					activity.sizesWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
					activity.sizesWebView.setWebViewClient(new DescriptionWebViewClient(2, this));
					activity.closeGuideButton.setOnClickListener(new ClickDispatcher(22, this));
					activity.closeGuideButton.setEnabled(false);
				}
				InputValidator validator = BaseActivity.appState;
				ProgressBar progressBar = activity.progressBar;
				validator.getClass();
				InputValidator.hideLoader(activity, progressBar);
				break;
			case 8:
				SessionManager sessionmanager = ProductAdapter.sessionManager;
				// Publishes the session wishlist (which the favourite change already updated) to the
				// screens that watch it, and then records two tracking events for the same product,
				// first with TRUE and then with FALSE as the leading flag.
				sessionmanager.wishlistState.items.postValue(sessionmanager.wishlist);
				ProductViewHolder holder = (ProductViewHolder) ((ClickDispatcher) payload).target;
				EcommerceTracker tracker = new EcommerceTracker(holder.itemView.getContext());
				Boolean boolean_ = Boolean.TRUE;
				ProductModel product2 = holder.product;
				Boolean boolean_2 = Boolean.FALSE;
				tracker.trackAddToCart(boolean_, product2, boolean_2, boolean_);
				tracker.trackAddToCart(boolean_2, holder.product, boolean_2, boolean_);
				break;
			default:
				// Any other kind: the favourite reply of a product row; the changed wishlist is
				// published to the screens that watch it.
				SessionManager sessionmanager2 = SessionManager.getInstance();
				sessionmanager2.wishlistState.items.postValue(sessionmanager2.wishlist);
				break;
		}
	}

	@Override
	public void error(String key, String status, Object arg, String message) {
		// Errors and failures have no effect for any kind.
		int kind1 = kind;
	}

	@Override
	public void failure(String key, String status, String message) {
		int kind1 = kind;
	}

	/**
	 * If superType already accepts type, only superType is returned. Otherwise each registered
	 * pair contributes its toClass when fromClass accepts type and superType accepts toClass,
	 * without duplicates and in registration order. For example, pairs (Integer→Long) and
	 * (Number→Long) with type Integer and superType Number give [Long] once. Synchronized so the
	 * payload list is not read while it changes.
	 */
	public synchronized ArrayList findAssignableClasses(Class type, Class superType) {
		ArrayList result = new ArrayList();
		if (superType.isAssignableFrom(type)) {
			result.add(superType);
			return result;
		}
		for (AssignablePair pair : (ArrayList<AssignablePair>) payload) {
			if (pair.fromClass.isAssignableFrom(type) && superType.isAssignableFrom(pair.toClass)
				&& !result.contains(pair.toClass)) {
				result.add(pair.toClass);
			}
		}
		return result;
	}

	public List tokenize(CharSequence sequence) {
		// Fails with NullPointerException on a null sequence before any tokenizing starts.
		sequence.getClass();
		IntValue matcher = (IntValue) payload;
		TokenIterator tokenizer = new TokenIterator(matcher, this, sequence);
		ArrayList list = new ArrayList();
		while (tokenizer.hasNext()) {
			list.add((String) tokenizer.next());
		}
		// Callers get a read-only snapshot, so changes to it throw instead of being silently lost.
		return Collections.unmodifiableList(list);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		((Activity) payload).startActivityForResult(intent, requestCode);
	}

	@Override
	public DataFetcher build(Uri uriData) {
		return new StreamLocalUriFetcher((ContentResolver) payload, uriData);
	}

	@Override
	public boolean encode(Object content, File writer, Options progress) {
		InputStream stream = (InputStream) content;
		ArrayPool holder = (ArrayPool) payload;
		// Borrows a 64 KiB buffer from the pool; the finally block always returns it, on success
		// and on failure.
		byte[] buffer = (byte[]) holder.get(65536, byte[].class);
		OutputStream out = null;
		try {
			out = new FileOutputStream(writer);
			int i;
			while ((i = stream.read(buffer)) != -1) {
				out.write(buffer, 0, i);
			}
			// Closing here surfaces write errors as a false result; the second close in finally
			// has no further effect. The input stream is left open for the caller.
			out.close();
			return true;
		} catch (IOException ignored) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
			holder.put(buffer);
		}
	}

	@Override
	public void onFailure(Call call, Throwable throwable) {
		// Only kind 3 reacts: it hides the loader and shows a toast saying the chosen size is not
		// available right now.
		switch (kind) {
			case 3:
				ProductSliderAdapter adapter = (ProductSliderAdapter) payload;
				InputValidator.hideLoader(adapter.activity, adapter.loadingBar);
				ToastHelper.make(R.style.mytoast_success, adapter.context,
					"La talla que seleccionaste no se encuentra disponbile por el momento.").show();
				break;
			default:
				break;
		}
	}

	@Override
	public void onResponse(Call call, Response response) {
		// Kind 3 handles the add-to-bag reply; every other kind expects a NavigationActivity
		// payload and handles the wishlist lookup.
		switch (kind) {
			case 3:
				ProductSliderAdapter adapter = (ProductSliderAdapter) payload;
				SessionManager sessionmanager = adapter.store;
				try {
					Cart response2 = (Cart) response.body();
					// The bag count is stored as a string, for example "3" for three items. A null
					// body or any other exception here skips these updates and shows the
					// unavailable-size toast instead.
					sessionmanager.bagCount = response2.getItems().size() + "";
					sessionmanager.cart = response2;
					adapter.listener.onSliderAction();
					// A failure while dismissing the size dialog is only printed and does not show
					// the toast; retryCount is reset only when the dismiss succeeds.
					try {
						adapter.sizeDialog.dismiss();
						adapter.retryCount = 0;
					} catch (Exception ioexception) {
						ioexception.printStackTrace();
					}
				} catch (Exception ioexception) {
					ToastHelper.make(R.style.mytoast_success, adapter.context,
						"La talla que seleccionaste no se encuentra disponbile por el momento.").show();
				}
				// Runs after both the success path and the toast path, so the loader never stays
				// visible.
				InputValidator.hideLoader(adapter.activity, adapter.loadingBar);
				break;
			default:
				NavigationActivity baseActivity = (NavigationActivity) payload;
				// Only 200 and 403 are handled; other status codes leave the wishlist and badge as
				// they are.
				int responseCode = response.code();
				if (responseCode == 200) {
					List myWishList = (List) response.body();
					if (myWishList.isEmpty()) {
						// Create the wishlist once if the user has none yet
						if (baseActivity.wishlistCreateAttempts < 1) {
							baseActivity.wishlistCreateAttempts++;
							if (BaseActivity.analytics.user != null) {
								VtexStoreService vtexStoreService = (VtexStoreService) AppConfig.getInstance().service;
								SessionManager sessionmanager2 = BaseActivity.analytics;
								ApiCallUtil.enqueue(
									vtexStoreService.createWishlist(sessionmanager2.apiKey, sessionmanager2.token, "cyvabex",
										new WishlistRequest(sessionmanager2.user.getId())),
									"mainAPI", "createWishlist", baseActivity
								);
							}
						}
					} else {
						// Only the first list returned is used as the session wishlist.
						BaseActivity.analytics.wishlist = (ProductEvent) myWishList.get(0);
						if (!BaseActivity.analytics.wishlist.getItems().isEmpty()) {
							BadgeDrawable badge = baseActivity.badgeDrawable;
							int count = BaseActivity.analytics.wishlist.getItems().size();
							badge.getClass();
							// Negative counts are clamped to 0. The badge is redrawn only when the
							// number actually changes and no text overrides it; for example, a
							// count of 4 on a badge already showing 4 skips the redraw.
							// (BadgeDrawable.setNumber does the clamping and the redraw-only-on-change.)
							int clamped = Math.max(0, count);
							badge.setNumber(clamped);
							baseActivity.badgeDrawable.setVisible(true);
						} else {
							baseActivity.badgeDrawable.setVisible(false);
						}
					}
				} else if (responseCode == 403) {
					baseActivity.onSessionExpired();
				}
				break;
		}
	}

	/**
	 * No-op logging hooks; calling them has no effect.
	 */
	private void logStringFirst(String message, String tag, String extra) {
	}

	private void logObjectFirst(String message, String tag, Object payload, String extra) {
	}

	private void logStringSecond(String message, String tag, String extra) {
	}

	private void logObjectSecond(String message, String tag, Object payload, String extra) {
	}

	private void logStringThird(String message, String tag, String extra) {
	}

	private void logObjectThird(String message, String tag, Object payload, String extra) {
	}

	private void logStringFourth(String message, String tag, String extra) {
	}

	private void logObjectFourth(String message, String tag, Object payload, String extra) {
	}

	private void logThrowable(Call call, Throwable throwable) {
	}

	public void readElementBody(int elementId, int contentSize, ExtractorInput input) throws IOException {
		TrackReader trackSelection = (TrackReader) payload;
		EbmlReader binaryReader = trackSelection.varintReader;
		SparseArray tracks = trackSelection.tracks;
		ParsableByteArray salt0 = trackSelection.seekIdBuffer;
		ParsableByteArray expiration = trackSelection.blockHeaderBuffer;
		// Elements 161 and 163 carry a block. blockState tracks progress across calls: 0 means the
		// track number is still unread, 1 means the header and lacing sizes are pending, and 2
		// means the samples are ready to write.
		if (elementId == 161 || elementId == 163) {
			if (trackSelection.blockState == 0) {
				// The track number is read as an unsigned varint of at most 8 bytes. Its byte
				// length is kept because every later size computation subtracts it from
				// contentSize.
				trackSelection.blockTrackNumber = (int) binaryReader.readUnsignedVarint(input, false, true, 8);
				trackSelection.blockTrackNumberLength = binaryReader.lastLength;
				// Cleared for each new block so a duration set by element 155 in
				// readIntegerElement does not carry over from an earlier block.
				trackSelection.blockDurationUs = -9223372036854775807L;
				trackSelection.blockState = 1;
				expiration.reset(0);
			}
			TrackInfo trackSelection1 = (TrackInfo) tracks.get(trackSelection.blockTrackNumber);
			// Blocks for tracks not registered in tracks are skipped: the remaining bytes are
			// consumed and the state returns to 0.
			if (trackSelection1 == null) {
				input.skipFully(contentSize - trackSelection.blockTrackNumberLength);
				trackSelection.blockState = 0;
				return;
			}
			trackSelection1.output.getClass();
			if (trackSelection.blockState == 1) {
				// The first three header bytes are the signed 16-bit timecode and a flags byte.
				// For example, flags 0x06 give lacing (6 & 6) >> 1 = 3.
				trackSelection.readScratch(input, 3);
				// Lacing type from the block header flags
				int i = (expiration.getData()[2] & 6) >> 1;
				if (i == 0) {
					trackSelection.blockSampleCount = 1;
					int[] keyLength = trackSelection.blockSampleSizes;
					// The sizes array is reused when it is large enough; otherwise it grows to at
					// least double its length, so repeated blocks rarely allocate.
					if (keyLength == null) {
						keyLength = new int[1];
					} else if (keyLength.length < 1) {
						keyLength = new int[Math.max(keyLength.length * 2, 1)];
					}
					trackSelection.blockSampleSizes = keyLength;
					// With no lacing the single sample fills the block: contentSize minus the
					// track number bytes minus the 3 header bytes.
					keyLength[0] = contentSize - trackSelection.blockTrackNumberLength - 3;
				} else {
					trackSelection.readScratch(input, 4);
					// The fourth header byte holds the sample count minus one, so 0 means 1 sample
					// and 255 means 256.
					int i1 = (expiration.getData()[3] & 255) + 1;
					trackSelection.blockSampleCount = i1;
					int[] keyLength = trackSelection.blockSampleSizes;
					if (keyLength == null) {
						keyLength = new int[i1];
					} else if (keyLength.length < i1) {
						keyLength = new int[Math.max(keyLength.length * 2, i1)];
					}
					trackSelection.blockSampleSizes = keyLength;
					if (i == 2) {
						// Fixed-size lacing
						int contentSize1 = contentSize - trackSelection.blockTrackNumberLength - 4;
						int limit = trackSelection.blockSampleCount;
						// For example contentSize 405, a 1-byte track number and count 4 give (405
						// - 1 - 4) / 4 = 100 bytes per sample. Any remainder from the division is
						// not assigned to a sample.
						Arrays.fill(keyLength, 0, limit, contentSize1 / limit);
					} else if (i == 1) {
						// Xiph lacing: each size is a run of bytes ending with one below 255
						int j = 0;
						int position = 4;
						int limit2;
						for (int nextEventType = 0; nextEventType < trackSelection.blockSampleCount - 1; nextEventType++) {
							trackSelection.blockSampleSizes[nextEventType] = 0;
							do {
								int i2 = position + 1;
								trackSelection.readScratch(input, i2);
								// Each byte is added to the current size; a 255 continues the run.
								// For example, bytes 255, 10 give a size of 265.
								i = expiration.getData()[position] & 255;
								int[] asciiKeycode = trackSelection.blockSampleSizes;
								asciiKeycode[nextEventType] = i + asciiKeycode[nextEventType];
								position = i2;
							} while (i == 255);

							j += trackSelection.blockSampleSizes[nextEventType];
						}

						limit2 = trackSelection.blockSampleCount - 1;
						int[] asciiKeycode = trackSelection.blockSampleSizes;
						// The last size is implied: whatever remains after the track number, every
						// lacing byte read so far and the explicit sizes.
						asciiKeycode[limit2] = contentSize - trackSelection.blockTrackNumberLength - position - j;
					} else {
						if (i != 3) {
							throw ParserException.createForMalformedContainer("Unexpected lacing value: " + i, null);
						}
						// EBML lacing: first size is a varint, later ones are signed differences
						int j = 0;
						int limit3 = 4;
						int nextEventType = 0;
						int limit2;
						int[] asciiKeycode;
						while (true) {
							limit2 = trackSelection.blockSampleCount - 1;
							asciiKeycode = trackSelection.blockSampleSizes;
							if (nextEventType >= limit2) {
								break;
							}
							asciiKeycode[nextEventType] = 0;
							int i3 = limit3 + 1;
							trackSelection.readScratch(input, i3);
							// A zero first byte has no length marker bit, so the varint length
							// cannot be found.
							if (expiration.getData()[limit3] == 0) {
								throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
							}
							int k = 0;
							int end;
							long l;
							while (true) {
								if (k >= 8) {
									l = 0L;
									end = i3;
									break;
								}
								// k counts leading zero bits, giving a varint of k + 1 bytes; the
								// marker bit is masked off and the following bytes are appended
								// big-endian.
								int i4 = 1 << 7 - k;
								if ((expiration.getData()[limit3] & i4) == 0) {
									k++;
									continue;
								}
								end = i3 + k;
								trackSelection.readScratch(input, end);
								l = ~i4 & (expiration.getData()[limit3] & 0xff);
								for (; i3 < end; i3++) {
									l = l << 8 | expiration.getData()[i3] & 0xff;
								}
								if (nextEventType > 0) {
									// Sizes after the first are signed differences, stored with a
									// bias of 2^(7k+6) - 1. For a 1-byte value (k = 0) the bias is
									// 63, so 0xBF gives 63 - 63 = 0 and repeats the previous size.
									l -= (1L << k * 7 + 6) - 1L;
								}
								break;
							}
							// The range check guards the int cast, since a difference added to the
							// previous size could otherwise overflow.
							if (l < -2147483648L || l > 2147483647L) {
								throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null);
							}
							int size = (int) l;
							int[] sizes = trackSelection.blockSampleSizes;
							if (nextEventType != 0) {
								size += sizes[nextEventType - 1];
							}
							sizes[nextEventType] = size;
							j += size;
							nextEventType++;
							limit3 = end;
						}
						asciiKeycode[limit2] = contentSize - trackSelection.blockTrackNumberLength - limit3 - j;
					}
				}

				byte[] header = expiration.getData();
				int highByte = header[0] << 8;
				// The high byte is sign-extended, so the timecode is signed and relative to the
				// cluster. For example, bytes 0xFF, 0xFE give -2, which is scaled to microseconds
				// and added to clusterTimecodeUs.
				int timecode = header[1] & 0xff | highByte;
				long n = trackSelection.clusterTimecodeUs;
				trackSelection.blockTimeUs = trackSelection.scaleTimecodeToUs(timecode) + n;
				// Samples are flagged 1 when the track type is 2, or when the block is element 163
				// with the top bit of its flags byte set; otherwise they are flagged 0.
				trackSelection.blockFlags = trackSelection1.type != 2
					&& (elementId != 163 || (expiration.getData()[2] & 0x80) != 128) ? 0 : 1;
				trackSelection.blockState = 2;
				trackSelection.blockSampleIndex = 0;
			}

			if (elementId == 163) {
				while (true) {
					int index = trackSelection.blockSampleIndex;
					if (index >= trackSelection.blockSampleCount) {
						break;
					}
					// Each sample of a 163 block is written and committed at once, at blockTimeUs
					// plus its index times the default sample duration converted from ns to µs.
					// For example, index 2 at 20000000 ns adds 40000 µs.
					int written = trackSelection.writeSampleData(input, trackSelection1, trackSelection.blockSampleSizes[index], false);
					long n = trackSelection.blockTimeUs;
					trackSelection.commitSampleToOutput(trackSelection1,
						trackSelection.blockSampleIndex * trackSelection1.defaultSampleDurationNs / 1000 + n,
						trackSelection.blockFlags, written, 0);
					trackSelection.blockSampleIndex++;
				}
				trackSelection.blockState = 0;
				return;
			}
			// Element 161 only writes the sample data and stores the written sizes back in place.
			// blockState stays 2 and nothing is committed here, which leaves the commit to code
			// that reads these sizes later.
			while (true) {
				int index = trackSelection.blockSampleIndex;
				if (index >= trackSelection.blockSampleCount) {
					return;
				}
				int[] asciiKeycode = trackSelection.blockSampleSizes;
				asciiKeycode[index] = trackSelection.writeSampleData(input, trackSelection1, asciiKeycode[index], true);
				trackSelection.blockSampleIndex++;
			}
		} else if (elementId != 21419) {
			if (elementId != 30322) {
				if (elementId == 16981) {
					trackSelection.assertInTrackEntry(elementId);
					trackSelection.currentTrack.sampleStrippedBytes = new byte[contentSize];
					input.readFully(trackSelection.currentTrack.sampleStrippedBytes, 0, contentSize);
				} else if (elementId == 18402) {
					byte[] data = new byte[contentSize];
					input.readFully(data, 0, contentSize);
					trackSelection.assertInTrackEntry(elementId);
					trackSelection.currentTrack.cryptoData = new TrackOutput.CryptoData(1, data, 0, 0);
				} else if (elementId == 16877) {
					trackSelection.assertInTrackEntry(elementId);
					TrackInfo track = trackSelection.currentTrack;
					int blockAddIdType = track.blockAddIdType;
					// Only the two listed blockAddIdType values keep this payload as the Dolby
					// Vision config; for any other type the bytes are skipped.
					if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
						input.skipFully(contentSize);
					} else {
						track.dolbyVisionConfig = new byte[contentSize];
						input.readFully(track.dolbyVisionConfig, 0, contentSize);
					}
				} else if (elementId == 25506) {
					trackSelection.assertInTrackEntry(elementId);
					trackSelection.currentTrack.codecPrivate = new byte[contentSize];
					input.readFully(trackSelection.currentTrack.codecPrivate, 0, contentSize);
				} else if (elementId == 165) {
					// Extra block data is handled only while a block's samples are ready (state
					// 2). It is kept only for id 4 on a V_VP9 track and skipped otherwise.
					if (trackSelection.blockState == 2) {
						TrackInfo track = (TrackInfo) tracks.get(trackSelection.blockTrackNumber);
						int additionalId = trackSelection.blockAdditionalId;
						ParsableByteArray additionalData = trackSelection.blockAdditionalBuffer;
						if (additionalId == 4 && "V_VP9".equals(track.codecId)) {
							additionalData.reset(contentSize);
							input.readFully(additionalData.getData(), 0, contentSize);
							return;
						}
						input.skipFully(contentSize);
					}
				} else {
					// Any element id without a case here is rejected rather than skipped.
					throw ParserException.createForMalformedContainer("Unexpected id: " + elementId, null);
				}
			} else {
				trackSelection.assertInTrackEntry(elementId);
				trackSelection.currentTrack.projectionData = new byte[contentSize];
				input.readFully(trackSelection.currentTrack.projectionData, 0, contentSize);
			}
		} else {
			// The id bytes are right-aligned into the zeroed buffer so that ids shorter than 4
			// bytes read as the same number; for example, 2 bytes land at indices 2 and 3.
			Arrays.fill(salt0.getData(), (byte) 0);
			input.readFully(salt0.getData(), 4 - contentSize, contentSize);
			salt0.setPosition(0);
			trackSelection.seekEntryId = (int) salt0.readUnsignedInt();
		}
	}

	public void readIntegerElement(int elementId, long value) throws ParserException {
		TrackReader trackSelection = (TrackReader) payload;
		// Elements 20529 and 20530 are only validated and must equal 0 and 1 respectively; the
		// checks at the end of this method throw on any other value.
		if (elementId != 20529) {
			if (elementId != 20530) {
				switch (elementId) {
					case 131:
						// Every write to currentTrack is preceded by assertInTrackEntry, which
						// guards the access to the track being built.
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.type = (int) value;
						return;
					case 136:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.flagDefault = value == 1L;
						return;
					case 155:
						trackSelection.blockDurationUs = trackSelection.scaleTimecodeToUs(value);
						return;
					case 159:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.channelCount = (int) value;
						return;
					case 176:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.width = (int) value;
						return;
					case 179:
						trackSelection.assertInCues(elementId);
						trackSelection.cueTimesUs.add(trackSelection.scaleTimecodeToUs(value));
						return;
					case 186:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.height = (int) value;
						return;
					case 215:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.number = (int) value;
						return;
					case 231:
						trackSelection.clusterTimecodeUs = trackSelection.scaleTimecodeToUs(value);
						return;
					case 238:
						trackSelection.blockAdditionalId = (int) value;
						return;
					case 241:
						// Only the first cluster position of a cue point is kept
						if (!trackSelection.seenClusterPositionForCuePoint) {
							trackSelection.assertInCues(elementId);
							trackSelection.cueClusterPositions.add(value);
							trackSelection.seenClusterPositionForCuePoint = true;
							return;
						}
						break;
					case 251:
						trackSelection.blockHasReference = true;
						return;
					case 16871:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.blockAddIdType = (int) value;
						return;
					case 16980:
						// Version and algorithm elements are only validated: a supported value
						// changes no state, and anything else throws with the element's name and
						// value.
						if (value != 3L) {
							throw ParserException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
						}
						break;
					case 17029:
						if (value < 1L || value > 2L) {
							throw ParserException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
						}
						break;
					case 17143:
						if (value != 1L) {
							throw ParserException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
						}
						break;
					case 18401:
						if (value != 5L) {
							throw ParserException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
						}
						break;
					case 18408:
						if (value != 1L) {
							throw ParserException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
						}
						break;
					case 21420:
						// The position is stored relative to the start of the segment content, so
						// an offset of 100 with segmentContentPosition 4000 gives 4100.
						trackSelection.seekEntryPosition = value + trackSelection.segmentContentPosition;
						return;
					case 21432: {
						int stereoMode = (int) value;
						trackSelection.assertInTrackEntry(elementId);
						// Stereo values are remapped: 0 stays 0, 1 becomes 2, 3 becomes 1 and 15
						// becomes 3. Any other value leaves stereoMode unchanged.
						if (stereoMode != 0) {
							if (stereoMode != 1) {
								if (stereoMode != 3) {
									if (stereoMode != 15) {
										break;
									}
									trackSelection.currentTrack.stereoMode = 3;
									return;
								}
								trackSelection.currentTrack.stereoMode = 1;
								return;
							}
							trackSelection.currentTrack.stereoMode = 2;
							return;
						}
						trackSelection.currentTrack.stereoMode = 0;
						return;
					}
					case 21680:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.displayWidth = (int) value;
						return;
					case 21682:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.displayUnit = (int) value;
						return;
					case 21690:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.displayHeight = (int) value;
						return;
					case 21930:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.flagForced = value == 1L;
						return;
					case 21938: {
						trackSelection.assertInTrackEntry(elementId);
						TrackInfo track = trackSelection.currentTrack;
						track.hasColorInfo = true;
						track.bitsPerChannel = (int) value;
						return;
					}
					case 21998:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.maxBlockAdditionId = (int) value;
						return;
					case 22186:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.codecDelayNs = value;
						return;
					case 22203:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.seekPreRollNs = value;
						return;
					case 25188:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.audioBitDepth = (int) value;
						return;
					case 30114:
						trackSelection.discardPadding = value;
						return;
					case 30321: {
						trackSelection.assertInTrackEntry(elementId);
						int projectionType = (int) value;
						// Projection types 0 to 3 are copied as they are; any other value leaves
						// projectionType unchanged.
						if (projectionType != 0) {
							if (projectionType != 1) {
								if (projectionType != 2) {
									if (projectionType != 3) {
										break;
									}
									trackSelection.currentTrack.projectionType = 3;
									return;
								}
								trackSelection.currentTrack.projectionType = 2;
								return;
							}
							trackSelection.currentTrack.projectionType = 1;
							return;
						}
						trackSelection.currentTrack.projectionType = 0;
						return;
					}
					case 2352003:
						trackSelection.assertInTrackEntry(elementId);
						trackSelection.currentTrack.defaultSampleDurationNs = (int) value;
						return;
					case 2807729:
						trackSelection.timecodeScale = value;
						return;
					default:
						switch (elementId) {
							case 21945: {
								trackSelection.assertInTrackEntry(elementId);
								int range = (int) value;
								// The range values are swapped: 1 becomes 2 and 2 becomes 1; other
								// values are ignored.
								if (range != 1) {
									if (range != 2) {
										break;
									}
									trackSelection.currentTrack.colorRange = 1;
									return;
								}
								trackSelection.currentTrack.colorRange = 2;
								return;
							}
							case 21946: {
								trackSelection.assertInTrackEntry(elementId);
								int colorTransfer = ColorInfo.isoTransferCharacteristicsToColorTransfer((int) value);
								// A lookup result of -1 means no mapping exists, so the track
								// keeps its previous value.
								if (colorTransfer != -1) {
									trackSelection.currentTrack.colorTransfer = colorTransfer;
									return;
								}
								break;
							}
							case 21947: {
								trackSelection.assertInTrackEntry(elementId);
								trackSelection.currentTrack.hasColorInfo = true;
								int colorSpace = ColorInfo.isoColorPrimariesToColorSpace((int) value);
								if (colorSpace != -1) {
									trackSelection.currentTrack.colorSpace = colorSpace;
									return;
								}
								break;
							}
							case 21948:
								trackSelection.assertInTrackEntry(elementId);
								trackSelection.currentTrack.maxContentLuminance = (int) value;
								return;
							case 21949:
								trackSelection.assertInTrackEntry(elementId);
								trackSelection.currentTrack.maxFrameAverageLuminance = (int) value;
								return;
							default:
								break;
						}
						break;
				}
			} else if (value != 1L) {
				throw ParserException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
			}
		} else if (value != 0L) {
			throw ParserException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
		}
	}
}
