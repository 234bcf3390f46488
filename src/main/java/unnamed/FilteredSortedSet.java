/*
 * Presents a live view of a sorted set that shows only the elements passing a predicate. Range
 * views wrap the matching range of the underlying set with the same predicate, so the filter
 * carries through nested views.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredCollection implements SortedSet {
   @Override
   public final Comparator comparator() {
      return ((SortedSet)this.unfiltered).comparator();
   }

   @Override
   public final Object first() {
      // Walks in sorted order and returns the first element that passes; when none pass, it defers
      // to IterationErrors.noSuchElement.
      Iterator iterator = this.unfiltered.iterator();

      Object element;
      do {
         if (!iterator.hasNext()) {
            IterationErrors.noSuchElement();
            return null;
         }

         element = iterator.next();
      } while(!this.predicate.apply(element));

      return element;
   }

   @Override
   public final SortedSet headSet(Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).headSet(toElement), this.predicate);
   }

   @Override
   public final Object last() {
      SortedSet remaining = (SortedSet)this.unfiltered;

      Object element;
      do {
         element = remaining.last();
         if (this.predicate.apply(element)) {
            return element;
         }

         // headSet excludes the rejected element, so each pass shrinks the set; if nothing passes,
         // last() on the emptied set throws NoSuchElementException.
         remaining = remaining.headSet(element);
      } while(true);
   }

   @Override
   public final SortedSet subSet(Object fromElement, Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).subSet(fromElement, toElement), this.predicate);
   }

   @Override
   public final SortedSet tailSet(Object fromElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).tailSet(fromElement), this.predicate);
   }

   /**
    * unfiltered must be a SortedSet, because the sorted operations cast it.
    */
   public FilteredSortedSet(Collection unfiltered, ElementFilter predicate) {
      super(unfiltered, predicate);
   }
}
