package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * What a camera session's builder gathers (ImageCaptureBuilder builds it): the outputs, the
 * callbacks of the device, the session and the captures, the repeating capture request, whom to
 * tell of an error, the input, the session's type (0: regular) and an extra output.
 */
public abstract class BaseSessionBuilder {

    public final List<OutputConfig> outputConfigs = new ArrayList<>();
    public final List deviceCallbacks = new ArrayList();
    public final List sessionCallbacks = new ArrayList();
    public final List captureCallbacks = new ArrayList();
    public final CaptureConfigBuilder captureBuilder = new CaptureConfigBuilder();
    public Object errorListener;
    public InputConfiguration inputConfiguration;
    public int sessionType;
    public OutputConfig extraOutput;
}
