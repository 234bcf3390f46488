/*
 * Packs several unrelated roles into one untyped value and one int, and the constructor used
 * decides the role. value may be a BottomSheetBehavior whose state becomes size, a lazily filled
 * codec array with size as the MediaCodecList kind, or a DatabaseDelegate that receives wrapped
 * database events. It may also be a growing long array counted by size, an 8-byte scratch buffer
 * for length-prefixed integers, a decode task whose resource is transformed and maybe queued for
 * encoding, or a list with a read position. Methods cast value to their role's type, so mixing
 * roles ends in a ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class MultiTypeHolder implements DecodedResourceCallback, CodecListSource, ViewCommand, DatabaseCallbacks {
	public Object value;
	public int size;

	public MultiTypeHolder(int size, Object value) {
		this.value = value;
		this.size = size;
	}

	public MultiTypeHolder(ArrayList list, int type) {
		switch (type) {
			case 11: {
				value = list;
				return;
			}
			default: {
				this.value = list;
				this.size = 0;
			}
		}
	}

	public MultiTypeHolder() {
	}

	@Override
	public boolean perform(View view) {
		((BottomSheetBehavior) value).setState(this.size);
		return true;
	}

	@Override
	public MediaCodecInfo getCodecInfoAt(int index) {
		// getCodecInfoAt and getCodecCount build the codec array on first use and reuse it
		// afterwards, so value must start as null for this role.
		if (((MediaCodecInfo[]) this.value) == null) {
			MediaCodecInfo[] listCodecs = new MediaCodecList(this.size).getCodecInfos();
			this.value = listCodecs;
		}
		return ((MediaCodecInfo[]) this.value)[index];
	}

	/**
	 * Skips the in-memory name and any name that is blank after trimming, then deletes the
	 * database file and ignores any failure.
	 */
	public static void deleteDatabaseFile(String fileName) {
		if(!fileName.equalsIgnoreCase(":memory:")) {
			// Trim characters up to and including the space before checking for an empty name
			int end = fileName.length() - 1;
			int start = 0;
			boolean startFound = false;
			while(start <= end) {
				boolean quit;
				// The loop trims from the front until it reaches a character above 0x20, then
				// trims from the back. For example, " a " ends with start 1 and end 1, while "   "
				// ends with start past end.
				if(CompareUtils.compare(fileName.charAt(!startFound ? start : end), 0x20) <= 0) {
					quit = true;
				}
				else {
					quit = false;
				}
				if(!startFound) {
					if(!quit) {
						startFound = true;
						continue;
					}
					++start;
					continue;
				}
				if(!quit) {
					break;
				}
				--end;
			}

			if(fileName.subSequence(start, end + 1).toString().length() == 0) {
				return;
			}

			try {
				// Deletion uses the untrimmed name; SQLiteDatabase.deleteDatabase also removes the
				// database's journal and auxiliary files.
				SQLiteDatabase.deleteDatabase(new File(fileName));
			}
			catch(Exception ignored) {
			}
		}
	}

	@Override
	public int getCodecCount() {
		if(((MediaCodecInfo[])this.value) == null) {
			MediaCodecInfo[] infos = new MediaCodecList(this.size).getCodecInfos();
			this.value = infos;
		}
		return ((MediaCodecInfo[])this.value).length;
	}

	public void onCreate(SupportSQLiteDatabase database) {
		((DatabaseDelegate)this.value).onCreate(new DatabaseWrapper(database));
	}

	public void onMigrate(SupportSQLiteDatabase database, int oldVersion, int newVersion) {
		this.runMigration(database, oldVersion, newVersion);
	}

	@Override
	public boolean secureDecodersExplicit() {
		return true;
	}

	public void runMigration(SupportSQLiteDatabase database, int oldVersion, int newVersion) {
		((DatabaseDelegate)this.value).onMigrate(new DatabaseWrapper(database), oldVersion, newVersion);
	}

	public MultiTypeHolder(int size, Serializable value) {
		this.size = size;
		this.value = value;
	}

	/**
	 * Doubles the capacity when the array is full; for example, the 33rd value into the 32-slot
	 * array from the type-8 constructor grows it to 64.
	 */
	public void appendLong(long v) {
		int count = this.size;
		long[] values = (long[])this.value;
		if(count == values.length) {
			values = Arrays.copyOf(values, count * 2);
			this.value = values;
		}
		values[this.size++] = v;
	}

	public long getLong(int index) {
		// Bounds are checked against size rather than the array length, so slots beyond the
		// appended count cannot be read.
		if (index >= 0 && index < this.size) {
			return ((long[])this.value)[index];
		}
		StringBuilder builder = StringBuilderUtils.create("Invalid index ", ", size is ", index);
		ErrorUtils.indexOutOfBounds(this.size, builder);
		return 0L;
	}

	@Override
	public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
		return capabilities.isFeatureSupported(feature);
	}

	@Override
	public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
		return capabilities.isFeatureRequired(feature);
	}

	public boolean hasMore() {
		return this.size < ((ArrayList)this.value).size();
	}

	/**
	 * Type 8 makes a 32-slot long array, type 12 an 8-byte scratch buffer, and any other type a
	 * one-element list holding null with size 1.
	 */
	public MultiTypeHolder(int type, boolean create) {
		switch(type) {
			case 8:
				this.value = new long[32];
				return;
			case 12:
				this.value = new ParsableBytes(8);
				return;
			default:
				this.size = 1;
				this.value = Collections.singletonList(null);
		}
	}

	public void setDatabase(SupportSQLiteDatabase database) {
		DatabaseDelegate delegate = (DatabaseDelegate)this.value;
		delegate.onOpen(new DatabaseWrapper(database));
		// The raw database is assigned to the delegate only after onOpen returns.
		delegate.database = database;
	}

	public MultiTypeHolder(DatabaseDelegate delegate, int size) {
		super();
		this.value = delegate;
		this.size = size;
	}

	public ResourceHolder transformResource(ResourceHolder resource) {
		ResourceHolder transformed = resource;
		DecodeTask task = (DecodeTask)this.value;
		int dataSource = this.size;
		DecodeContext decodeContext = task.decodeContext;
		Class resourceClass = resource.get().getClass();
		ResourceTransformer transformer;
		if (dataSource != 4) {
			transformer = decodeContext.getTransformer(resourceClass);
			transformed = transformer.transform(task.context, resource, task.width, task.height);
		} else {
			transformer = null;
		}
		if(!resource.equals(transformed)) {
			resource.recycle();
		}
		ResourceWriter writer;
		int strategy;
		if(decodeContext.environment.getRegistry().encoderRegistry.findEncoder(transformed.getResourceClass()) != null) {
			writer = decodeContext.environment.getRegistry().encoderRegistry.findEncoder(transformed.getResourceClass());
			if(writer == null) {
				throw new MissingEncoderException(transformed.getResourceClass());
			}
			strategy = writer.getEncodeStrategy(task.options);
		}
		else {
			strategy = 3;
			writer = null;
		}
		CacheKey currentKey = task.sourceKey;
		ArrayList fetchRequests = decodeContext.getFetchRequests();
		int count = fetchRequests.size();
		int index = 0;
		boolean isSourceKey;
		while (true) {
			if (index >= count) {
				isSourceKey = false;
				break;
			}
			if(((FetchRequest)fetchRequests.get(index)).sourceKey.equals(currentKey)) {
				isSourceKey = true;
				break;
			}
			index++;
		}
		boolean shouldEncode;
		switch (task.cacheStrategy.kind) {
			default:
				// Kinds 0 and 1 never encode. Other kinds fall through to false unless strategy is
				// 2 and the source is either 1, or 3 with no fetch request matching the key. For
				// example, kind 2 with source 3, strategy 2 and no match encodes, while the same
				// case with a match does not.
				if ((!isSourceKey && dataSource == 3 || dataSource == 1) && strategy == 2) {
					shouldEncode = true;
					break;
				}
			case 0:
			case 1:
				shouldEncode = false;
				break;
		}
		if(shouldEncode) {
			if(writer == null) {
				throw new MissingEncoderException(transformed.get().getClass());
			}
			// The strategy's index picks either a source-only key or a transformed key that also
			// includes size, transformation and options; any other index reports an illegal
			// argument and yields null.
			int ordinal = DescriptorUtils.toIndex(strategy);
			CacheKey key;
			if (ordinal != 0) {
				if (ordinal != 1) {
					Errors.illegalArgument("Unknown strategy: "
							.concat(strategy != 1 ? strategy != 2 ? strategy != 3 ? "null" : "NONE" : "TRANSFORMED" : "SOURCE"));
					return null;
				}
				key = new TransformedCacheKey(decodeContext.environment.arrayPool, task.sourceKey, task.signature, task.width, task.height, transformer, resourceClass, task.options);
			} else {
				key = new SourceCacheKey(task.sourceKey, task.signature);
			}
			// A pooled holder is locked around the result and registered on the pending encode
			// with its key and writer, and that holder is what the caller receives.
			LockedResourceHolder locked = (LockedResourceHolder)LockedResourceHolder.POOL.acquire();
			locked.recycled = false;
			locked.locked = true;
			locked.resource = transformed;
			PendingEncode pendingEncode = task.pendingEncode;
			pendingEncode.key = key;
			pendingEncode.writer = writer;
			pendingEncode.resource = locked;
			return locked;
		}
		return transformed;
	}

	// Reads a variable-length integer whose length is given by the leading bits of the first byte
	public long readVarint(ExtractorInputSource input) {
		ParsableBytes scratch = (ParsableBytes)this.value;
		byte[] data = scratch.data;
		int index = 0;
		input.readFully(data, 0, 1, false);
		int firstByte = scratch.data[0] & 0xff;
		// A zero first byte has no length marker, so Long.MIN_VALUE is returned and size is not
		// advanced.
		if (firstByte == 0) {
			return Long.MIN_VALUE;
		}
		int mask = 128;
		int extraBytes = 0;
		// Each leading zero bit adds one byte, and a non-zero first byte caps this at 7, which
		// fits the 8-byte scratch. For example, 0x40 gives mask 64 and one extra byte, so a
		// following 0x05 yields 5 and size grows by 2; 0x81 alone yields 1.
		while ((firstByte & mask) == 0) {
			mask >>= 1;
			extraBytes++;
		}
		long result = firstByte & ~mask;
		input.readFully(scratch.data, 1, extraBytes, false);
		while (index < extraBytes) {
			byte[] bytes = scratch.data;
			index++;
			result = (bytes[index] & 0xff) + (result << 8);
		}
		this.size = extraBytes + 1 + this.size;
		return result;
	}
}
