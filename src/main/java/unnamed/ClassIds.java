/*
 * Builds ClassId values for built-in, collection, primitive, array and unsigned types, each
 * pairing a package constant from ClassIdConstants with a short name derived from the argument,
 * and offers a map inversion helper.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class ClassIds
{

    static {
        new FqName("java.lang").child(Name.of("annotation"));
    }

    /**
     * The id sits directly in the base package, with the given string as its short name.
     */
    public static final ClassId builtInClassId(String name) {
        FqName p = ClassIdConstants.BASE_PACKAGE;

        return new ClassId(ClassIdConstants.BASE_PACKAGE, Name.of(name));
    }

    // Returns a new map with the keys and values of the given map swapped.
    public static final LinkedHashMap invertMap(LinkedHashMap map) {
        Set entrySet = map.entrySet();
        // Capacity comes from the entry count through mapCapacity and is never below 16; 10 stands
        // in only when the size is unknown.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
        if (capacity < 16) capacity = 16;

        LinkedHashMap destination = new LinkedHashMap(capacity);
        Iterator iterator = entrySet.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object k = entry.getKey();
            // Duplicate values collapse because put overwrites, so the key iterated last wins:
            // {a=1, b=1} becomes {1=b}.
            destination.put(entry.getValue(), k);
        }

        return destination;
    }

    public static final ClassId collectionClassId(String name) {
        FqName p = ClassIdConstants.BASE_PACKAGE;

        return new ClassId(ClassIdConstants.COLLECTIONS_PACKAGE, Name.of(name));
    }

    public static final ClassId arrayClassId(Name elementType) {
        FqName p = ClassIdConstants.BASE_PACKAGE;
        ClassId b = ClassIdConstants.ARRAY_CLASS;
        FqName fqName = b.getPackageFqName();

        // The short name is the element name followed by the array class's short name, and it is
        // placed in that class's package, not the base package.
        return new ClassId(fqName, Name.of(elementType.getIdentifier().concat(b.getShortClassName().getIdentifier())));
    }

    public static final ClassId primitiveClassId(String type) {
        FqName packageName = ClassIdConstants.BASE_PACKAGE;

        return new ClassId(ClassIdConstants.PRIMITIVES_PACKAGE, Name.of(type));
    }

    public static final ClassId unsignedClassId(ClassId arrayClassId) {
        FqName p = ClassIdConstants.BASE_PACKAGE;

        // Prefixes U to the given id's short name and places the result in the base package, so a
        // short name IntArray yields UIntArray.
        return new ClassId(ClassIdConstants.BASE_PACKAGE, Name.of("U".concat(arrayClassId.getShortClassName().getIdentifier())));
    }
}
