package unnamed;

import java.util.function.Predicate;

/**
 * A filter over the "key=value" pieces of a link's query. Kind 2 (NavigationActivity, full-text
 * search links such as "/abrigo?_q=abrigo&map=ft") keeps the piece that carries the search term:
 * "_q=" or the older "ft=".
 */
public final class IndexedPredicate implements Predicate<String> {

    private final int kind;

    public IndexedPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(String parameter) {
        if (kind == 2) {
            return parameter != null && (parameter.startsWith("_q=") || parameter.startsWith("ft="));
        }
        return false;
    }
}
