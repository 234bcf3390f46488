/*
 * Implements one Parcelable.Creator for many saved-state and media types, and the kind given at
 * construction chooses which type both methods produce. createFromParcel either reads fields in a
 * fixed order or hands the parcel to that type's own constructor or creator. newArray builds a
 * typed array for the same kind. Kinds 0 to 28 each map to one type and every other value goes to
 * the default, so the two switches must keep the same numbering.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ParcelCreatorDispatcher implements Parcelable.Creator {
   /**
    * Chooses the produced type; it is set once and never changed.
    */
   public final int kind;

   public ParcelCreatorDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.kind) {
      // Reads in this fixed order: active keys, added keys, back stack records, back stack index,
      // primary navigation key, saved back stack keys, their states, then launched fragments. The
      // parcel carries no field tags, so the writer must use the same order. The two lists set
      // empty first are then replaced by the lists read from the parcel.
      case 0: {
         FragmentManagerSnapshot snapshot = new FragmentManagerSnapshot();
         snapshot.primaryNavKey = null;
         snapshot.backStackStateKeys = new ArrayList<>();
         snapshot.backStackStates = new ArrayList<>();
         snapshot.activeKeys = parcel.createStringArrayList();
         snapshot.addedKeys = parcel.createStringArrayList();
         snapshot.backStack = parcel.createTypedArray(androidx.fragment.app.BackStackRecordState.CREATOR);
         snapshot.backStackIndex = parcel.readInt();
         snapshot.primaryNavKey = parcel.readString();
         snapshot.backStackStateKeys = parcel.createStringArrayList();
         snapshot.backStackStates = parcel.createTypedArrayList(BackStackSnapshot.CREATOR);
         snapshot.launchedFragments = parcel.createTypedArrayList(LaunchedFragmentSnapshot.CREATOR);
         return snapshot;
      }
      case 1:
         return new androidx.fragment.app.FragmentState(parcel);
      case 2:
         return new SavedViewState(parcel);
      case 3:
         // getClass throws NullPointerException for a null parcel before the constructor runs; the
         // same check comes first for kinds 4, 7, 8, 10, 12, 13 and 14.
         parcel.getClass();
         return new SavedEntryState(parcel);
      case 4:
         parcel.getClass();
         return new SavedDestinationState(parcel);
      case 5:
         return new SavedScrollState(parcel);
      case 6:
         return new SavedPagerState(parcel);
      case 7:
         parcel.getClass();
         return new ActivityResultData(parcel);
      case 8: {
         parcel.getClass();
         Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
         // The sender must be present, and a null sender fails here, while the intent read next
         // may be null. Two ints then give the flag mask and the flag values, in that order.
         senderParcelable.getClass();
         IntentSender sender = (IntentSender)senderParcelable;
         Intent intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
         int flagsMask = parcel.readInt();
         int flagsValues = parcel.readInt();
         return new IntentSenderLaunchRequest(sender, intent, flagsMask, flagsValues);
      }
      case 9:
         return new SavedLayoutState(parcel);
      case 10:
         parcel.getClass();
         return new SavedNavigationState(parcel);
      case 11: {
         LinearLayoutSavedState layoutState = new LinearLayoutSavedState();
         layoutState.anchorPosition = parcel.readInt();
         layoutState.anchorOffset = parcel.readInt();
         // The boolean is stored as an int, and only the value 1 reads as true.
         layoutState.anchorLayoutFromEnd = parcel.readInt() == 1;
         return layoutState;
      }
      case 12: {
         parcel.getClass();
         NodeTreeState tree = new NodeTreeState();
         // Starts at -1 and is overwritten from the parcel once the nodes have been read.
         tree.currentIndex = -1;
         Parcelable[] parcelables = parcel.readParcelableArray(NodeState.class.getClassLoader());
         // A null array is treated as empty, which leaves the tree with zero nodes.
         if (parcelables == null) {
            parcelables = new Parcelable[0];
         }

         ArrayList nodes = new ArrayList<>();
         for(int i = 0; i < parcelables.length; ++i) {
            Parcelable parcelable = parcelables[i];
            // Entries that are not NodeState are dropped instead of causing a failure, and each
            // kept node gets this tree as its parent. For example, three entries of which one has
            // another type give a two-node array.
            NodeState node = parcelable instanceof NodeState ? (NodeState)parcelable : null;
            if (node != null) {
               node.parent = tree;
               nodes.add(node);
            }
         }

         tree.nodes = (NodeState[])nodes.toArray(new NodeState[0]);
         tree.currentIndex = parcel.readInt();
         tree.details = (NodeTreeDetails)parcel.readParcelable(NodeTreeDetails.class.getClassLoader());
         HashMap primaryMap = ParcelReader.readHashMap(parcel);
         // Each map is copied into a LinkedHashMap, and a null map stays null.
         tree.primaryValues = primaryMap != null ? new LinkedHashMap<>(primaryMap) : null;
         HashMap secondaryMap = ParcelReader.readHashMap(parcel);
         tree.secondaryValues = secondaryMap != null ? new LinkedHashMap<>(secondaryMap) : null;
         return tree;
      }
      case 13:
         parcel.getClass();
         return new NodeTreeDetails(parcel);
      case 14:
         parcel.getClass();
         return new NodeTreeEntry(parcel);
      case 15: {
         SavedIntegerState integerState = new SavedIntegerState(parcel);
         // After the constructor has read its part, one more boxed Integer follows, and it can be
         // null.
         integerState.storedValue = (Integer)parcel.readValue(SavedIntegerState.class.getClassLoader());
         return integerState;
      }
      case 16:
         return new SavedBehaviorState(parcel);
      case 17:
         // Kinds 17, 19 and 20 defer to the support library's own creators.
         return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
      case 18: {
         // Converts the platform description into the support-library one; a null platform result
         // gives a null return.
         Object created = MediaDescription.CREATOR.createFromParcel(parcel);
         MediaDescriptionCompat result = null;
         if (created != null) {
            MediaDescription description = (MediaDescription)created;
            String mediaId = MediaDescriptionReader.getMediaId(description);
            CharSequence title = MediaDescriptionReader.getTitle(description);
            CharSequence subtitle = MediaDescriptionReader.getSubtitle(description);
            CharSequence descriptionText = MediaDescriptionReader.getDescription(description);
            Bitmap iconBitmap = MediaDescriptionReader.getIconBitmap(description);
            Uri iconUri = MediaDescriptionReader.getIconUri(description);
            Bundle extras = MediaDescriptionReader.getExtras(description);
            if (extras != null) {
               // Sets the class loader before the bundle is first read, so stored values are
               // unparcelled with support-library classes.
               extras.setClassLoader(MediaSessionSupport.class.getClassLoader());
               try {
                  // Forces unparcelling so that a broken bundle is dropped here.
                  extras.isEmpty();
               } catch (BadParcelableException e) {
                  extras = null;
               }
            }

            Uri mediaUri;
            if (extras != null) {
               mediaUri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
            } else {
               mediaUri = null;
            }

            // A media URI stored in extras is taken out of them. If the bundle also holds the
            // null-bundle flag and has exactly two entries, those two keys were all it held, so
            // extras become null. Otherwise both keys are removed and the other entries are kept.
            if (mediaUri != null) {
               if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                  extras = null;
               } else {
                  extras.remove("android.support.v4.media.description.MEDIA_URI");
                  extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
               }
            }

            // When extras held no URI, the URI is read from the platform description instead.
            Uri resolvedMediaUri = mediaUri == null ? MediaUriReader.getMediaUri(description) : mediaUri;
            MediaDescriptionCompat compat = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle)
                  .setDescription(descriptionText).setIconBitmap(iconBitmap).setIconUri(iconUri).setExtras(extras).setMediaUri(resolvedMediaUri).build();
            result = compat;
         }

         return result;
      }
      case 19:
         return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
      case 20:
         return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
      case 21: {
         // Reads the wrapped token with a null class loader and wraps it in a support token.
         Parcelable inner = parcel.readParcelable(null);
         return MediaSessionCompat.Token.fromToken(inner);
      }
      case 22:
         return new SavedButtonState(parcel);
      case 23:
         return new SavedChipState(parcel);
      case 24:
         // Two ints are read in order and passed as the first and second arguments of
         // CalendarMonth.of.
         return CalendarMonth.of(parcel.readInt(), parcel.readInt());
      case 25:
         return new DateValidatorState(parcel);
      case 26:
         return new DateRangeSelection(parcel);
      case 27:
         return new SingleDateSelection(parcel);
      case 28:
         return new SavedTextFieldState(parcel);
      // Any kind outside 0 to 28 lands here: an int key, followed by a nested state parcelable.
      default: {
         KeyedStateEntry entry = new KeyedStateEntry();
         entry.key = parcel.readInt();
         entry.state = (NestedState)parcel.readParcelable(KeyedStateEntry.class.getClassLoader());
         return entry;
      }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.kind) {
      case 0:
         return new FragmentManagerSnapshot[size];
      case 1:
         return new androidx.fragment.app.FragmentState[size];
      case 2:
         return new SavedViewState[size];
      case 3:
         return new SavedEntryState[size];
      case 4:
         return new SavedDestinationState[size];
      case 5:
         return new SavedScrollState[size];
      case 6:
         return new SavedPagerState[size];
      case 7:
         return new ActivityResultData[size];
      case 8:
         return new IntentSenderLaunchRequest[size];
      case 9:
         return new SavedLayoutState[size];
      case 10:
         return new SavedNavigationState[size];
      case 11:
         return new LinearLayoutSavedState[size];
      case 12:
         return new NodeTreeState[size];
      case 13:
         return new NodeTreeDetails[size];
      case 14:
         return new NodeTreeEntry[size];
      case 15:
         return new SavedIntegerState[size];
      case 16:
         return new SavedBehaviorState[size];
      case 17:
         return new MediaBrowserCompat.MediaItem[size];
      case 18:
         return new MediaDescriptionCompat[size];
      case 19:
         return new MediaMetadataCompat[size];
      case 20:
         return new MediaSessionCompat.QueueItem[size];
      case 21:
         return new MediaSessionCompat.Token[size];
      case 22:
         return new SavedButtonState[size];
      case 23:
         return new SavedChipState[size];
      case 24:
         return new CalendarMonth[size];
      case 25:
         return new DateValidatorState[size];
      case 26:
         return new DateRangeSelection[size];
      case 27:
         return new SingleDateSelection[size];
      case 28:
         return new SavedTextFieldState[size];
      default:
         return new KeyedStateEntry[size];
      }
   }
}
