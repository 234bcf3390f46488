package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ValueEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldSpec STORAGE_METRICS_DESCRIPTOR;

    static {
        // The descriptor is built once, with format value 1 attached under StorageMetrics.
        HashMap hashMap = DescriptorUtils.mapOf(StorageMetrics.class, new IntegerEncodingFormat(1));
        STORAGE_METRICS_DESCRIPTOR = new FieldSpec("storageMetrics", DescriptorUtils.toProperty(hashMap));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((DataEncoder) obj2).add(STORAGE_METRICS_DESCRIPTOR, ((StorageMetricsSnapshot) obj).metrics);
    }
}
