/*
 * Lazy value whose kind code picks the result. Kind 0 returns the resolver's built-in types. Any
 * other kind builds a one-element annotation list holding a Deprecated annotation at WARNING
 * level, whose ReplaceWith part has an empty expression and lazily computed imports.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LazyDescriptorProvider extends Lambda implements Function0 {
    public final int kind;
    public final DescriptorOwner owner;

    public LazyDescriptorProvider(DescriptorOwner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DescriptorOwner owner = this.owner;
        switch (kind) {
            case 0:
                BuiltInTypes descriptor = owner.context.resolver.getBuiltIns();
                // Throws NullPointerException if the resolver returns no built-ins.
                descriptor.getClass();
                return descriptor;
            default:
                ClassIdResolver classIdResolver = owner.context.resolver;
                Identifier firstName = DeprecationArgs.MESSAGE;
                classIdResolver.getClass();
                // These pairs go by the keys they use, not their variable names. This one holds
                // EXPRESSION with an empty string.
                Pair dName = new Pair(DeprecationArgs.EXPRESSION, new StringValue(""));
                // The IMPORTS array is filled in lazily by ModuleLambda kind 4 from the same
                // resolver.
                Pair eName = new Pair(DeprecationArgs.IMPORTS, new ArrayValue(EmptyList.INSTANCE, new ModuleLambda(4, classIdResolver)));
                BuiltInAnnotation descriptorLookup = new BuiltInAnnotation(classIdResolver, BuiltinNames.REPLACE_WITH, MapsKt.mapOf(dName, eName));

                Pair deprecatedKey = new Pair(DeprecationArgs.MESSAGE, new StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version"));
                // The REPLACE_WITH entry nests the annotation built just above.
                Pair levelKey = new Pair(DeprecationArgs.REPLACE_WITH, new AnnotationValue((Object) descriptorLookup));
                Pair warningKey = new Pair(DeprecationArgs.LEVEL, new EnumEntryValue(ClassRef.topLevel(BuiltinNames.DEPRECATION_LEVEL), Identifier.of("WARNING")));

                BuiltInAnnotation lookupDescriptor = new BuiltInAnnotation(classIdResolver, BuiltinNames.DEPRECATED, MapsKt.mapOf(deprecatedKey, levelKey, warningKey));

                List list = CollectionsKt.listOf(lookupDescriptor);
                // An empty list becomes the shared EMPTY holder instead of a new AnnotationList.
                if (list.isEmpty()) {
                    return AnnotationsHolder.EMPTY;
                }
                return new AnnotationList(0, list);
        }
    }
}
