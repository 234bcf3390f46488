package unnamed;

public interface ApiOptions<O extends ClientOptions> {
}
