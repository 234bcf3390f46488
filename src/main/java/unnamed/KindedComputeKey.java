/*
 * Holds a kind code and one payload object. On each invoke it casts the payload to the type that
 * kind expects and computes a type-parameter scope, a set of member descriptors, the payload
 * itself, or mutable/read-only class mappings. Nothing is cached, so every call repeats the work,
 * and a payload of the wrong type fails with ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Lazily computed value; the computation is selected by kind.
public final class KindedComputeKey implements ComputeKey {
    /**
     * 0, 1 and 2 pick their own branches; any other value falls to the default mapping branch.
     */
    public final int kind;
    public final Object value;

    public KindedComputeKey(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                TypeParameterHolder typeParameterHolder = (TypeParameterHolder) obj;
                // The scope is named after the parameter and built from the parameter's upper
                // bounds.
                return Scopes.create("Scope for type parameter " + ((Name) typeParameterHolder.name).asString(), ((TypeParameterBounds) typeParameterHolder.typeParameter).getUpperBounds());
            case 1:
                ScopeContext scopeContext = (ScopeContext) obj;
                HashSet hashSet = new HashSet();
                // For every member name, the functions and then the properties with that name go
                // into one HashSet, so a descriptor returned under several names appears once.
                Iterator it = ((Set) scopeContext.owner.memberNames.invoke()).iterator();
                while (it.hasNext()) {
                    Name name = (Name) it.next();
                    if (name != null) {
                        Collection collection = (Collection) scopeContext.functions.invoke(name);
                        if (collection != null) {
                            hashSet.addAll(collection);
                            Collection collection2 = (Collection) scopeContext.properties.invoke(name);
                            if (collection2 != null) {
                                hashSet.addAll(collection2);
                            } else {
                                // A null name, function collection or property collection calls
                                // reportNull with its own code (5, 7, 3) and then throws
                                // NullPointerException through throw null.
                                ScopeContext.reportNull(3);
                                throw null;
                            }
                        } else {
                            ScopeContext.reportNull(7);
                            throw null;
                        }
                    } else {
                        ScopeContext.reportNull(5);
                        throw null;
                    }
                }
                return hashSet;
            case 2:
                // The payload list is returned unchanged.
                return (List) obj;
            default:
                ClassIdResolver classIdResolver = (ClassIdResolver) obj;
                EnumMap enumMap = new EnumMap(ModuleEntry.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                ModuleEntry[] values = ModuleEntry.values();
                // Walks every ModuleEntry in declaration order and resolves both its mutable and
                // its read-only class by name through the resolver.
                for (int i2 = 0; i2 < values.length; i2++) {
                    ModuleEntry moduleEntry = values[i2];
                    String mutableClassKotlinFqName = moduleEntry.mutableClassKotlinFqName.asString();

                    if (mutableClassKotlinFqName == null) {
                        // A null name string reports code 46 and a null descriptor reports code
                        // 47; either ends in NullPointerException.
                        ClassIdResolver.reportNull(46);
                        throw null;
                    }

                    ClassDescriptor mutableDescriptor = classIdResolver.getClassByName(mutableClassKotlinFqName).getDescriptor();
                    if (mutableDescriptor == null) {
                        ClassIdResolver.reportNull(47);
                        throw null;
                    }

                    String readOnlyClassKotlinFqName = moduleEntry.readOnlyClassKotlinFqName.asString();
                    if (readOnlyClassKotlinFqName == null) {
                        ClassIdResolver.reportNull(46);
                        throw null;
                    }
                    ClassDescriptor readOnlyDescriptor = classIdResolver.getClassByName(readOnlyClassKotlinFqName).getDescriptor();
                    if (readOnlyDescriptor == null) {
                        ClassIdResolver.reportNull(47);
                        throw null;
                    }
                    // Records three views of the same pairs: entry to read-only, mutable to
                    // read-only, and read-only to mutable; a later entry sharing a descriptor
                    // overwrites the earlier one in the hash maps.
                    enumMap.put(moduleEntry, readOnlyDescriptor);
                    hashMap.put(mutableDescriptor, readOnlyDescriptor);
                    hashMap2.put(readOnlyDescriptor, mutableDescriptor);
                }
                return new EnumMappings(enumMap, hashMap, hashMap2);
        }
    }
}
