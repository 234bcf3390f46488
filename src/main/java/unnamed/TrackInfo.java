package unnamed;

import androidx.media3.extractor.TrackOutput;

/**
 * What a Matroska stream says about one of its tracks (its TrackEntry element), filled element by
 * element by MultiTypeHandler's reader role; output receives the track's samples once the tracks are
 * set up. Unset numbers keep the defaults below (-1 or Format.NO_VALUE-like values).
 */
public final class TrackInfo {

    public TrackOutput output;
    public String codecId;
    public int number;
    /** 1 video, 2 audio, 17 subtitles. */
    public int type = -1;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public byte[] dolbyVisionConfig;
    public byte[] codecPrivate;
    public byte[] projectionData;
    public byte[] sampleStrippedBytes;
    public TrackOutput.CryptoData cryptoData;
    public boolean flagDefault = true;
    public boolean flagForced;
    public int channelCount = 1;
    public int audioBitDepth = -1;
    public int width = -1;
    public int height = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit;
    public int stereoMode = -1;
    public int projectionType = -1;
    public boolean hasColorInfo;
    public int bitsPerChannel = -1;
    public int colorRange = -1;
    public int colorTransfer = -1;
    public int colorSpace = -1;
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;
    public long codecDelayNs;
    public long seekPreRollNs;
}
