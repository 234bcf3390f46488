package unnamed;

import android.util.Size;

import java.util.ArrayList;

public final class ImageCaptureBuilder extends BaseSessionBuilder {
    public static ImageCaptureBuilder fromConfig(UseCaseSettings config, Size resolution) {
        OptionUnpacker unpacker = config.optionUnpacker();
        if (unpacker != null) {
            ImageCaptureBuilder builder = new ImageCaptureBuilder();
            unpacker.unpack(resolution, config, builder);
            return builder;
        } else {
            String implementationOptionMissing = "Implementation is missing option unpacker for ";
            StateFailures.raiseMissing(implementationOptionMissing, config.targetName(config.toString()));
            return null;
        }
    }

    public final void setConfig(ConfigOptions options) {
        captureBuilder.addOptions(options);
    }

    public final void addSurface(SurfaceHandle surface, DynamicRangeInfo dynamicRange, int groupId) {
        OutputConfigBuilder builder = OutputConfig.builder(surface);
        if (dynamicRange != null) {
            builder.dynamicRange = dynamicRange;
            builder.groupId = groupId;
            OutputConfig surfaceConfig = builder.build();
            this.outputConfigs.add(surfaceConfig);
            this.captureBuilder.surfaces.add(surface);
        } else {
            ErrorUtils.raise("Null dynamicRange");
        }
    }

    public final SessionSettings build() {
        ArrayList surfacesList = new ArrayList<>(this.outputConfigs);
        ArrayList tagBundlesList = new ArrayList<>(this.deviceCallbacks);
        ArrayList outputsList = new ArrayList<>(this.sessionCallbacks);
        ArrayList outputsList2 = new ArrayList<>(this.captureCallbacks);
        var configSetProvider = this.captureBuilder.build();

        SessionSettings cameraConfigImpl = new SessionSettings(
                surfacesList,
                tagBundlesList,
                outputsList,
                outputsList2,
                configSetProvider,
                this.errorListener,
                this.inputConfiguration,
                this.sessionType,
                this.extraOutput
        );
        return cameraConfigImpl;
    }
}
