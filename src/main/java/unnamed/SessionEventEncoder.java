/*
 * Writes a SessionEventRecord to a Firebase encoder context as six named fields: timestamp, type,
 * app, device, log and rollouts, in that order. The field descriptors are static, so every encode
 * call reuses the same names.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

    public static final FieldDescriptor timestampKey = FieldDescriptor.of("timestamp");

    public static final FieldDescriptor typeKey = FieldDescriptor.of("type");

    public static final FieldDescriptor appKey = FieldDescriptor.of("app");

    public static final FieldDescriptor deviceKey = FieldDescriptor.of("device");

    public static final FieldDescriptor logKey = FieldDescriptor.of("log");

    public static final FieldDescriptor rolloutsKey = FieldDescriptor.of("rollouts");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        SessionEventRecord event = (SessionEventRecord) obj;
        ObjectEncoderContext encoder = (ObjectEncoderContext) obj2;
        encoder.add(timestampKey, ((SessionEventRecord) event).timestamp);
        String str = ((SessionEventRecord) event).type;
        encoder.add(typeKey, str);
        encoder.add(appKey, ((SessionEventRecord) event).app);
        encoder.add(deviceKey, ((SessionEventRecord) event).device);
        encoder.add(logKey, ((SessionEventRecord) event).log);
        encoder.add(rolloutsKey, ((SessionEventRecord) event).rollouts);
    }
}
