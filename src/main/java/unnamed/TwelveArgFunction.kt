package unnamed

/** Generic interface with twelve argument type parameters and a result type. */
interface TwelveArgFunction<A, B, C, D, E, F, G, H, I, J, K, L, R> : Function<R>
