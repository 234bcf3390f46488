package unnamed;

@KeyedMarker
@ApiMarker
public interface KeyedProvider<K, V> {
  ProvidedValue provide();
}
