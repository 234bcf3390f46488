package unnamed;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

/**
 * The state of a Matroska (WebM) reader between elements: the tracks found so far, the track entry
 * being read, the cue points, and the block being read, whose header, lacing sizes and samples
 * MultiTypeHandler's readElementBody takes in order (blockState 0, 1, 2). Times are kept in
 * microseconds; timecodeScale is the stream's nanoseconds per timecode unit.
 */
public final class TrackReader {

    public final EbmlReader varintReader = new EbmlReader();
    public final SparseArray<TrackInfo> tracks = new SparseArray<>();
    public final ParsableByteArray seekIdBuffer = new ParsableByteArray(4);
    /** The block header and lacing bytes read so far (up to readScratch's requiredLength). */
    public final ParsableByteArray blockHeaderBuffer = new ParsableByteArray(4);
    public final ParsableByteArray blockAdditionalBuffer = new ParsableByteArray();
    public final LongArray cueTimesUs = new LongArray();
    public final LongArray cueClusterPositions = new LongArray();

    /** The TrackEntry being read, between its start and end elements. */
    public TrackInfo currentTrack;
    public boolean inTrackEntry;
    public boolean inCues;
    public boolean seenClusterPositionForCuePoint;

    public long timecodeScale = C.TIME_UNSET;
    public long segmentContentPosition = C.INDEX_UNSET;
    public long clusterTimecodeUs = C.TIME_UNSET;
    public int seekEntryId;
    public long seekEntryPosition = C.INDEX_UNSET;
    public long discardPadding;

    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public long blockDurationUs = C.TIME_UNSET;
    public long blockTimeUs;
    public int blockFlags;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockSampleIndex;
    public int blockAdditionalId;
    public boolean blockHasReference;

    /** Reads until the block header buffer holds requiredLength bytes (it may hold some already). */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        if (blockHeaderBuffer.limit() >= requiredLength) {
            return;
        }
        if (blockHeaderBuffer.capacity() < requiredLength) {
            blockHeaderBuffer.ensureCapacity(Math.max(blockHeaderBuffer.capacity() * 2, requiredLength));
        }
        input.readFully(blockHeaderBuffer.getData(), blockHeaderBuffer.limit(), requiredLength - blockHeaderBuffer.limit());
        blockHeaderBuffer.setLimit(requiredLength);
    }

    /** A timecode in stream units, in microseconds. */
    public long scaleTimecodeToUs(long unscaledTimecode) throws ParserException {
        if (timecodeScale == C.TIME_UNSET) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    /**
     * Copies one sample of size bytes from the input to the track's output, putting the track's
     * stripped header bytes back in front; returns the bytes written. A lace that is not the whole
     * block (isBlockGroup) is written the same way.
     */
    public int writeSampleData(ExtractorInput input, TrackInfo track, int size, boolean isBlockGroup) throws IOException {
        int written = 0;
        if (track.sampleStrippedBytes != null) {
            ParsableByteArray stripped = new ParsableByteArray(track.sampleStrippedBytes);
            track.output.sampleData(stripped, stripped.limit());
            written += stripped.limit();
        }
        int remaining = size;
        while (remaining > 0) {
            int read = track.output.sampleData(input, remaining, false);
            if (read == C.RESULT_END_OF_INPUT) {
                break;
            }
            remaining -= read;
            written += read;
        }
        return written;
    }

    /** Hands a written sample's time, flags and size to the track's output. */
    public void commitSampleToOutput(TrackInfo track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }

    public void assertInTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public void assertInCues(int id) throws ParserException {
        if (!inCues) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }
}
