package unnamed;

import com.evmerex.sizebutton.ui.views.checkables.CheckableImageSelectorButton;

import java.util.Iterator;

public final class MultiIterable implements ElementSequence {
    public final int kind;
    public final Object source;

    public MultiIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int currentKind = kind;
        Object currentSource = source;
        switch (currentKind) {
            case 0:
                Object[] array = (Object[]) currentSource;
                Iterator arrayIterator = new ArrayIterator(array);
                return arrayIterator;
            case 1:
                Iterator iterableIterator = ((Iterable) currentSource).iterator();
                return iterableIterator;
            case 2:
                Iterator sequenceIterator = new SequenceIterator(this);
                return sequenceIterator;
            case 3:
                Iterator plainIterator = (Iterator) currentSource;
                return plainIterator;
            case 4:
                Iterator indexedIterator = new IndexedIterator(1, currentSource);
                return indexedIterator;
            case 5:
                Iterator charIterator = new CharSequenceIterator((CharSequence) currentSource);
                return charIterator;
            case 6:
                Iterator delegatingIterator = new DelegatingIterator(this);
                return delegatingIterator;
            default:
                Iterator buttonIterator = new ButtonChildIterator((CheckableImageSelectorButton) currentSource);
                return buttonIterator;
        }
    }
}
