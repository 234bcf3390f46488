package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.List;

/**
 * What a camera session is opened with, as ImageCaptureBuilder.build makes it: its outputs, the
 * callbacks of the device, the session and the captures, its repeating capture request, whom to
 * tell of an error, its input (null for none), the session's type and an extra output (null for
 * none).
 */
public final class SessionSettings {

    public final List outputConfigs;
    public final List deviceCallbacks;
    public final List sessionCallbacks;
    public final List captureCallbacks;
    public final CaptureConfig captureConfig;
    public final Object errorListener;
    public final InputConfiguration inputConfiguration;
    public final int sessionType;
    public final OutputConfig extraOutput;

    public SessionSettings(List outputConfigs, List deviceCallbacks, List sessionCallbacks, List captureCallbacks,
            CaptureConfig captureConfig, Object errorListener, InputConfiguration inputConfiguration, int sessionType,
            OutputConfig extraOutput) {
        this.outputConfigs = outputConfigs;
        this.deviceCallbacks = deviceCallbacks;
        this.sessionCallbacks = sessionCallbacks;
        this.captureCallbacks = captureCallbacks;
        this.captureConfig = captureConfig;
        this.errorListener = errorListener;
        this.inputConfiguration = inputConfiguration;
        this.sessionType = sessionType;
        this.extraOutput = extraOutput;
    }
}
