package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the pieces of a text between the characters the matcher accepts, in order: "a,b,,c" split
 * at ',' gives "a", "b", "" and "c". owner is the handler that asked (kept for its kind).
 */
public final class TokenIterator implements Iterator<String> {

    public final IntValue matcher;
    public final Object owner;
    public final CharSequence text;
    private int start;
    private boolean done;

    public TokenIterator(IntValue matcher, Object owner, CharSequence text) {
        this.matcher = matcher;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < text.length() && !matcher.matches(text.charAt(end))) {
            end++;
        }
        String token = text.subSequence(start, end).toString();
        if (end >= text.length()) {
            done = true;
        } else {
            start = end + 1;
        }
        return token;
    }
}
