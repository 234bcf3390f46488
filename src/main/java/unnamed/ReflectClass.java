package unnamed;

import java.util.Collection;
import java.util.Map;

public final class ReflectClass extends DeclarationContainer implements ClassReference, ClassifierType, AnnotatedElementType {
    public static final int FLAGS = 0;
    public final Class jClass;
    public final LazyValue data;

    public ReflectClass(Class jClass) {
        super();
        this.jClass = jClass;
        ClassDataFactory computation = new ClassDataFactory(this, 8);
        this.data = new LazyValue(computation);
    }

    
    @Override
    public final String getClassName() {
        SoftLazyValue lazyName = ((ClassData) data.invoke()).className;
        PropertyReference property = ClassData.properties[3];
        return (String) lazyName.invoke();
    }

    @Override
    
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ReflectClass && ClassMappings.objectTypeOf(this).equals(ClassMappings.objectTypeOf((ClassReference) other));
    }

    @Override
    public final int hashCode() {
        return ClassMappings.objectTypeOf(this).hashCode();
    }

    @Override
    public final String getSimpleName() {
        SoftLazyValue lazyName = ((ClassData) data.invoke()).simpleName;
        PropertyReference property = ClassData.properties[2];
        return (String) lazyName.invoke();
    }

    @Override
    public final boolean isInstanceOf(Object value) {
        Map map = ReflectClassUtil.functionArities;
        Class cls = this.jClass;
        Object arity = map.get(cls);
        if (arity != null) {
            return FunctionTypes.isFunctionOfArity(((Integer) arity).intValue(), value);
        }
        Object obj = ReflectClassUtil.wrapperTypes.get(cls);
        if (obj != null) {
            cls = (Class) obj;
        }
        return cls.isInstance(value);
    }

    @Override
    public final Collection getDeclaredMembers() {
        ClassDescription descriptor = getDescriptor();
        if (descriptor.getKind() == 2 || descriptor.getKind() == 6) {
            return EmptyList.INSTANCE;
        }
        Collection collectAllMembers = descriptor.getMembers();
        collectAllMembers.getClass();
        return collectAllMembers;
    }

    @Override
    public final Collection getFunctions(SymbolName name) {
        Scope memberScope = getDescriptor().getDefaultType().getMemberScope();
        LookupLocation location = LookupLocation.FROM_REFLECTION;
        Collection c = memberScope.getFunctions(name, location);
        Scope scope = getDescriptor().getStaticScope();
        scope.getClass();
        return CollectionUtils.concat(c, scope.getFunctions(name, location));
    }

    
    @Override
    public final PropertyInfo getFieldByIndex(int index) {
        Class cls;
        Class<?> declaringClass;
        cls = this.jClass;
        // DefaultImpls classes delegate to their declaring interface
        if (cls.getSimpleName().equals("DefaultImpls") && (declaringClass = cls.getDeclaringClass()) != null && declaringClass.isInterface()) {
            ReflectClass interfaceClass = (ReflectClass) ReflectionRegistry.INSTANCE.classOf(declaringClass);
            return interfaceClass.getFieldByIndex(index);
        }
        ClassDescription descriptor = getDescriptor();
        DeserializedClass deserializedClass = descriptor instanceof DeserializedClass ? (DeserializedClass) descriptor : null;
        if (deserializedClass == null) {
            return null;
        }
        ClassProto classProto = deserializedClass.classProto;
        ExtensionKey extensionKey = JvmExtensions.LOCAL_VARIABLE;
        extensionKey.getClass();
        PropertyProto propertyProto = (PropertyProto) ProtoUtils.getExtension(classProto, extensionKey, index);
        if (propertyProto == null) {
            return null;
        }
        DeserializationContext context = deserializedClass.context;
        return (PropertyInfo) DescriptorFactory.deserialize(cls, propertyProto, (NameTable) context.nameTable, (TypeIndex) context.typeIndex, deserializedClass.metadataVersion, LocalPropertyFactory.INSTANCE);
    }

    @Override
    public final Collection getProperties(SymbolName name) {
        Scope memberScope = getDescriptor().getDefaultType().getMemberScope();
        LookupLocation location = LookupLocation.FROM_REFLECTION;
        Collection collectTransitive = memberScope.getVariables(name, location);
        Scope scope = getDescriptor().getStaticScope();
        scope.getClass();
        return CollectionUtils.concat(collectTransitive, scope.getVariables(name, location));
    }

    @Override
    public final String toString() {
        ClassId classId = computeClassId();
        FqName packageName = classId.getPackageName();
        packageName.getClass();
        String prefix = packageName.isRoot() ? "" : packageName.asString() + '.';
        String relativeName = classId.getRelativeName().asString().replace('.', '$');
        relativeName.getClass();
        return "class ".concat(prefix.concat(relativeName));
    }

    public final ClassId computeClassId() {
        ClassId voidClassId = ClassIds.VOID;
        Class cls = this.jClass;
        ModuleEntry primitiveType = null;
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            componentType.getClass();
            if (componentType.isPrimitive()) {
                primitiveType = JvmPrimitive.fromName(componentType.getSimpleName()).getType();
            }
            return primitiveType != null ? new ClassId(BuiltInNames.PACKAGE, primitiveType.arrayTypeName) : ClassId.topLevel(BuiltInFqNames.ARRAY.toFqName());
        }
        if (cls.equals(Void.TYPE)) {
            return ClassIds.VOID;
        }
        if (cls.isPrimitive()) {
            primitiveType = JvmPrimitive.fromName(cls.getSimpleName()).getType();
        }
        if (primitiveType != null) {
            return new ClassId(BuiltInNames.PACKAGE, primitiveType.typeName);
        }
        ClassId javaClassId = ReflectClassUtil.classIdOf(cls);
        if (javaClassId.isLocal) {
            return javaClassId;
        }
        String str = JavaToKotlinMap.PREFIX;
        ClassId mapJavaToKotlin = JavaToKotlinMap.mapJavaToKotlin(javaClassId.asFqName());
        return mapJavaToKotlin != null ? mapJavaToKotlin : javaClassId;
    }

    public final ClassDescription getDescriptor() {
        return ((ClassData) this.data.invoke()).getDescriptor();
    }
}
