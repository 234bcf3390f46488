package unnamed;

/**
 * Builds a TraceRecord. instance is the record being built; after build() the next change first
 * copies it (copyOnWrite), so a built record never changes.
 */
public final class TraceRecordBuilder {
    public TraceRecord instance = new TraceRecord();
    private boolean built;

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public TraceRecordBuilder setName(String name) {
        copyOnWrite();
        instance.name = name;
        return this;
    }

    public TraceRecordBuilder setStartMicros(long micros) {
        copyOnWrite();
        instance.clientStartTimeUs = micros;
        return this;
    }

    public TraceRecordBuilder setDurationMicros(long micros) {
        copyOnWrite();
        instance.durationUs = micros;
        return this;
    }

    public TraceRecordBuilder putCounter(long value, String name) {
        copyOnWrite();
        instance.counters.put(name, value);
        return this;
    }

    public TraceRecordBuilder addSubtrace(TraceRecord subtrace) {
        copyOnWrite();
        instance.subtraces.add(subtrace);
        return this;
    }

    public TraceRecord build() {
        built = true;
        return instance;
    }
}
