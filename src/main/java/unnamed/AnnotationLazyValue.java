/*
 * Computes one of three values for a Java annotation model when invoked. Kind 0 builds a map from
 * argument names to resolved argument values. Kind 1 resolves the annotation's class reference.
 * Any other kind yields the annotation's type. The model supplies the annotation, its qualified
 * name and the argument resolver, and its lazy context holds the resolver components that find
 * classes.
 */
package unnamed;

import java.util.ArrayList;

/** Lazily computes the argument map, class value or type of a Java annotation; the kind selects which. */
public final class AnnotationLazyValue extends ArityLambda implements ComputeKey {
    public final int kind;
    public final JavaAnnotationModel owner;

    public AnnotationLazyValue(JavaAnnotationModel model, int i) {
        super(0);
        this.kind = i;
        this.owner = model;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ClassEntry classEntry = null;
        JavaAnnotationModel model = this.owner;
        switch (i) {
            case 0:
                ArrayList arguments = model.annotation.getArguments();
                ArrayList pairs = new ArrayList();
                for (AnnotationArgument argument : (ArrayList<AnnotationArgument>) arguments) {
                    SimpleName name = argument.getName();
                    // An argument written without a name, as in a single-value annotation, is
                    // keyed under AnnotationNames.DEFAULT.
                    if (name == null) {
                        name = AnnotationNames.DEFAULT;
                    }
                    ArgumentValue value = model.resolveArgument(argument);
                    // Arguments the model can't resolve are left out, so three arguments with one
                    // unresolvable give a two-entry map.
                    JsonPair jsonPair = value != null ? new JsonPair(name, value) : null;
                    if (jsonPair != null) {
                        pairs.add(jsonPair);
                    }
                }
                return JsonUtils.toMap(pairs);
            case 1:
                return model.annotation.getClassReference().resolve();
            default:
                QualifiedName fqName = model.getFqName();
                JavaAnnotation annotation = model.annotation;
                LazyContext context = model.context;
                ResolvedType type;
                // With no qualified name the result is an error type carrying the annotation's
                // text, not a thrown exception.
                if (fqName == null) {
                    String[] details = {annotation.toString()};
                    type = ErrorTypes.create(ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, details);
                } else {
                    ResolverComponents components = (ResolverComponents) context.components;
                    ResolverComponents components2 = (ResolverComponents) context.components;
                    BuiltInsMapper mapper = components.module.builtIns;
                    mapper.getClass();
                    String mappingName = ClassMapping.DEFAULT_NAME;
                    // Class lookup runs in up to three steps. First the Java name is mapped to a
                    // class id and searched in the built-ins. If that finds nothing, the class
                    // resolver is tried on the annotation's Java class. Last comes findOrCreate of
                    // a top-level class in the module, using the fallback classes.
                    ClassIdentifier classId = ClassMapping.mapJavaClass(fqName);
                    if (classId != null) {
                        classEntry = mapper.findClass(classId.asQualifiedName());
                    }
                    if (classEntry == null) {
                        JavaClassRef classRef = annotation.getJavaClass();
                        classEntry = components2.classResolver.resolveClass(classRef);
                        if (classEntry == null) {
                            classEntry = ClassLookup.findOrCreate(components2.module, ClassIdentifier.topLevel(fqName), components2.deps.get().fallbackClasses);
                        }
                    }
                    type = classEntry.defaultType();
                }
                return type;
        }
    }
}
