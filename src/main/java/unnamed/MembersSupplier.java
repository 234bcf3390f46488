package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

/** Computes collections derived from a {@link cl4}; {@code caseId} selects which one. */
public final class MembersSupplier extends Lambda implements Function0 {

  public final cl4 receiver;

  public final int caseId;

  public MembersSupplier(cl4 receiver, int caseId) {
    super(0);
    this.caseId = caseId;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke() {
    // Cases 0, 1, 2 and 4 pass two of the receiver's collections to v21.J; any caseId outside 0 to
    // 5 takes the default branch.
    switch (caseId) {
      case 0 -> {
        return CollectionsKt.plus((Collection) receiver.j.invoke(), (Collection) receiver.k.invoke());
      }
      case 1 -> {
        return CollectionsKt.plus((Collection) receiver.f.invoke(), (Collection) receiver.h.invoke());
      }
      case 2 -> {
        return CollectionsKt.plus((Collection) receiver.g.invoke(), (Collection) receiver.i.invoke());
      }
      case 3 -> {
        return i09.d(receiver.a());
      }
      case 4 -> {
        return CollectionsKt.plus((Collection) receiver.f.invoke(), (Collection) receiver.g.invoke());
      }
      case 5 -> {
        pf5 scope = receiver.a().o1();
        Iterable descriptors = l09.o(scope, null, 3);
        // Descriptors for which e52.m returns true never reach the wrapping step.
        ArrayList filtered = new ArrayList<>();
        for (Object descriptor : descriptors) {
          if (!e52.m((uq1) descriptor)) {
            filtered.add(descriptor);
          }
        }

        ArrayList result = new ArrayList<>();
        // Only ix0 descriptors that i09.j maps to a non-null Class are wrapped; all others are
        // dropped without error.
        for (Object descriptor : filtered) {
          ix0 classDescriptor = descriptor instanceof ix0 ? (ix0) descriptor : null;
          Class javaClass = classDescriptor != null ? i09.j(classDescriptor) : null;
          fl4 wrapper = javaClass != null ? new fl4(javaClass) : null;
          if (wrapper != null) {
            result.add(wrapper);
          }
        }

        return result;
      }
      default -> {
        Iterable classes = receiver.a().W();
        ArrayList result = new ArrayList<>();
        for (Object element : classes) {
          // Unlike case 5, elements are cast without a check, so a non-ix0 element throws
          // ClassCastException.
          ix0 classDescriptor = (ix0) element;
          Class javaClass = i09.j(classDescriptor);
          fl4 wrapper = javaClass != null ? new fl4(javaClass) : null;
          if (wrapper != null) {
            result.add(wrapper);
          }
        }
        return result;
      }
    }
  }
}
