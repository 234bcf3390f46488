/*
 * Zero-argument Kotlin reflection lambda whose invoke computes one of several collections from the
 * KClassImpl.Data it was built with, chosen by caseId. Cases 0 to 4 join two member lists or
 * compute the annotations. Cases 5 and above turn class descriptors into KClassImpl wrappers. Each
 * call recomputes from whatever the receiver returns at that moment.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.util.ArrayList;
import java.util.Collection;

/** Computes collections derived from a {@link KClassImpl.Data}; {@code caseId} selects which one. */
public final class MembersSupplier extends Lambda implements Function0 {

  public final KClassImpl.Data receiver;

  public final int caseId;

  public MembersSupplier(KClassImpl.Data receiver, int caseId) {
    // Arity 0, matching Function0.
    super(0);
    this.caseId = caseId;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke() {
    switch (caseId) {
      case 0 -> {
        // The result holds all non-static members followed by all static members, in a new list.
        return CollectionsKt.plus((Collection) receiver.getAllNonStaticMembers(), (Collection) receiver.getAllStaticMembers());
      }
      case 1 -> {
        // Cases 1, 2 and 4 concatenate the results of two of the receiver's lazily invoked values,
        // the first pair's elements coming first.
        return CollectionsKt.plus((Collection) receiver.f.invoke(), (Collection) receiver.h.invoke());
      }
      case 2 -> {
        return CollectionsKt.plus((Collection) receiver.g.invoke(), (Collection) receiver.i.invoke());
      }
      case 3 -> {
        // Annotations of the class's own descriptor.
        return UtilKt.computeAnnotations(receiver.getDescriptor());
      }
      case 4 -> {
        return CollectionsKt.plus((Collection) receiver.f.invoke(), (Collection) receiver.g.invoke());
      }
      case 5 -> {
        MemberScope scope = receiver.getDescriptor().getUnsubstitutedInnerClassesScope();
        // Nested classifiers are read from the unsubstituted inner-classes scope.
        Iterable descriptors = l09.o(scope, null, 3);
        // Descriptors for which DescriptorUtils.isEnumEntry returns true never reach the wrapping step.
        ArrayList filtered = new ArrayList<>();
        for (Object descriptor : descriptors) {
          if (!DescriptorUtils.isEnumEntry((DeclarationDescriptor) descriptor)) {
            filtered.add(descriptor);
          }
        }

        ArrayList result = new ArrayList<>();
        // Only ClassDescriptor descriptors that UtilKt.toJavaClass maps to a non-null Class are wrapped; all others are
        // dropped without error.
        for (Object descriptor : filtered) {
          ClassDescriptor classDescriptor = descriptor instanceof ClassDescriptor ? (ClassDescriptor) descriptor : null;
          Class javaClass = classDescriptor != null ? UtilKt.toJavaClass(classDescriptor) : null;
          KClassImpl wrapper = javaClass != null ? new KClassImpl(javaClass) : null;
          if (wrapper != null) {
            result.add(wrapper);
          }
        }

        return result;
      }
      default -> {
        // Any caseId other than 0 to 5, negatives included, lands here and wraps the descriptor's
        // sealed subclasses.
        Iterable classes = receiver.getDescriptor().getSealedSubclasses();
        ArrayList result = new ArrayList<>();
        for (Object element : classes) {
          // Unlike case 5, elements are cast without a check, so a non-ClassDescriptor element throws
          // ClassCastException.
          ClassDescriptor classDescriptor = (ClassDescriptor) element;
          Class javaClass = UtilKt.toJavaClass(classDescriptor);
          KClassImpl wrapper = javaClass != null ? new KClassImpl(javaClass) : null;
          if (wrapper != null) {
            result.add(wrapper);
          }
        }
        return result;
      }
    }
  }
}
