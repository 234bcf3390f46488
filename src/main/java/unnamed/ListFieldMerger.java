/*
 * Merges and freezes list fields of message objects, reading and writing each field by its raw
 * offset through UnsafeAccessor. makeImmutableAt swaps a field's list for a read-only form.
 * mergeAt first makes sure this message's list can take appends, then adds the other message's
 * list for the same offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends FieldMerger {
  /**
   * Runtime class of the JDK's unmodifiable wrapper. Lists of this class or a subclass are treated
   * as already read-only.
   */
  public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

  /**
   * A ProtoList that is also a MutableList is frozen in place and the field is left as it is. An
   * already-wrapped list returns early. Any other list is wrapped and written back.
   */
  @Override
  public final void makeImmutableAt(long offset, Object message) {
    List listH = (List) UnsafeAccessor.getObject(offset, message);
    if (listH instanceof UnmodifiableList) {
      listH = ((UnmodifiableList) listH).toImmutable();
    } else if (!unmodifiableListClass.isAssignableFrom(listH.getClass())) {
      if (listH instanceof MutableList && listH instanceof ProtoList) {
        ProtoList s = (ProtoList) listH;
        if (s.isMutable()) {
          s.makeImmutable();
        }
        return;
      }
      listH = Collections.unmodifiableList(listH);
    } else {
      return;
    }
    UnsafeAccessor.putObject(message, offset, listH);
  }

  /**
   * Lists that cannot take appends are replaced first: a read-only wrapper is copied into an
   * ArrayList, and a frozen ProtoList into its mutableCopy. Either copy is sized for both lists.
   */
  @Override
  public final void mergeAt(Object message, long offset, Object other) {
    List list = (List) UnsafeAccessor.getObject(offset, other);
    int size = list.size();
    List listH = (List) UnsafeAccessor.getObject(offset, message);
    if (listH.isEmpty()) {
      if (listH instanceof UnmodifiableList) {
        listH = new LazyArrayList(size);
      } else if (listH instanceof MutableList && listH instanceof ProtoList) {
        listH = ((ProtoList) listH).mutableCopy(size);
      } else {
        listH = new ArrayList(size);
      } 
      UnsafeAccessor.putObject(message, offset, listH);
    } else if (unmodifiableListClass.isAssignableFrom(listH.getClass())) {
      ArrayList arrayList = new ArrayList(listH.size() + size);
      arrayList.addAll(listH);
      listH = arrayList;
      UnsafeAccessor.putObject(message, offset, listH);
    } else if (listH instanceof ReadOnlyList) {
      LazyArrayList lazyArrayList = new LazyArrayList(listH.size() + size);
      lazyArrayList.addAll((ReadOnlyList) listH);
      listH = lazyArrayList;
      UnsafeAccessor.putObject(message, offset, listH);
    } else if (listH instanceof MutableList && listH instanceof ProtoList) {
      ProtoList s = (ProtoList) listH;
      if (!s.isMutable()) {
        listH = s.mutableCopy(listH.size() + size);
        UnsafeAccessor.putObject(message, offset, listH);
      }
    }
    // If this list has items, the other's items are appended and this list stays: [a,b] plus [c]
    // gives [a,b,c]. If this list is empty, the field is set to the other message's own list
    // object.
    int i = listH.size();
    size = list.size();
    if (i > 0 && size > 0)
      listH.addAll(list); 
    if (i > 0) {
      other = listH;
    } else {
      other = list;
    } 
    UnsafeAccessor.putObject(message, offset, other);
  }
}
