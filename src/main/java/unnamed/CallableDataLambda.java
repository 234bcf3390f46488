/*
 * invoke builds one of six values for the held callable, chosen by stateId: 0 gives the
 * default-argument array, 1 the Java type of the descriptor, 2 the parameter list, 3 the Java
 * return type, 4 the CallableType of the return type, and any other id the type parameters. Case 4
 * gives its CallableType a new instance with stateId 3, so the Java return type comes from this
 * same class.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

public final class CallableDataLambda extends BaseLambda implements ComputeKey {
    /**
     * Fixed at construction; ids outside 0 to 4 fall to the default branch and build the
     * type-parameter list.
     */
    public final int stateId;
    public final CallableImpl callable;

    public CallableDataLambda(CallableImpl callable, int i) {
        super(0);
        this.stateId = i;
        this.callable = callable;
    }

    @Override
    public final Object invoke() {
        switch (this.stateId) {
            case 0:
                // Argument array: parameters (plus continuation), mask words and a trailing slot
                int size = this.callable.getParameters().size() + (this.callable.isSuspend() ? 1 : 0);
                // One mask word per 32 parameters, rounded up. A suspend callable with 33
                // parameters gets 34 argument slots, ceil(33 / 32.0) = 2 mask words and one
                // trailing slot, 37 in all; with no parameters there are no mask words.
                int ceil = (int) Math.ceil(this.callable.getParameters().size() / 32.0d);
                Object[] objArr = new Object[size + ceil + 1];
                // Slots stay null unless a parameter is inline with a non-special classifier,
                // which stores its Java class, or has a default, which stores a default value for
                // its type.
                for (Parameter parameter2 : (List<Parameter>) this.callable.getParameters()) {
                    if (parameter2.isInline()) {
                        CallableType type = parameter2.getType();
                        TypeRef typeRef = type.classifier;
                        if (typeRef == null || !TypeChecks.isSpecial(typeRef)) {
                            int index = parameter2.getIndex();
                            CallableType parameterType = parameter2.getType();
                            Type javaType = parameterType.getJavaType();
                            // When the type has no Java type, one is derived from the CallableType
                            // itself.
                            if (javaType == null) {
                                javaType = parameterType.getJavaType();
                                if (javaType == null) {
                                    javaType = CallableValueType.getJavaType(parameterType, false);
                                }
                            }
                            objArr[index] = TypeUtils.toJavaClass(javaType);
                            // Skipping the default check means an inline parameter's slot holds
                            // its class even when it also has a default.
                            continue;
                        }
                    }
                    if (parameter2.hasDefault()) {
                        objArr[parameter2.getIndex()] = CallableImpl.getDefaultValue(parameter2.getType());
                    }
                }
                // Mask words start at zero and sit right after the argument slots; the last slot
                // stays null.
                for (int i = 0; i < ceil; i++) {
                    objArr[size + i] = 0;
                }
                return objArr;
            case 1:
                return TypeUtils.toJavaType(this.callable.getDescriptor());
            case 2:
                FunctionDescriptor functionDescriptor = this.callable.getDescriptor();
                ArrayList arrayList = new ArrayList();
                int i2 = 0;
                // A bound callable gets no receiver parameters. Otherwise the dispatch receiver
                // takes index 0 and the extension receiver the next, so an unbound extension
                // member with two value parameters gets indices 0 to 3.
                if (!this.callable.isBound()) {
                    ReceiverDescriptor dispatchReceiver = TypeUtils.getDispatchReceiver(functionDescriptor);
                    if (dispatchReceiver != null) {
                        arrayList.add(new ParameterImpl(this.callable, i2, ParameterKind.INSTANCE, new ReceiverLambda(dispatchReceiver, 0)));
                        i2++;
                    }
                    ReceiverDescriptor receiverDescriptor = functionDescriptor.getExtensionReceiver();
                    if (receiverDescriptor != null) {
                        arrayList.add(new ParameterImpl(this.callable, i2, ParameterKind.EXTENSION_RECEIVER, new ReceiverLambda(receiverDescriptor, 1)));
                        i2++;
                    }
                }
                int size2 = functionDescriptor.getValueParameters().size();
                int i3 = i2;
                for (int i4 = 0; i4 < size2; i4++) {
                    arrayList.add(new ParameterImpl(this.callable, i3, ParameterKind.VALUE, new ValueParameterLambda(functionDescriptor, i4)));
                    i3++;
                }
                // Only constructors are sorted, and only when asked and with more than one entry;
                // indices were set before sorting, so they keep their first values.
                if (this.callable.shouldSortParameters() && (functionDescriptor instanceof ConstructorDescriptor) && arrayList.size() > 1) {
                    CollectionSorter.sortWith(arrayList, new SortComparator(13));
                }
                arrayList.trimToSize();
                return arrayList;
            case 3:
                boolean isSuspend = this.callable.isSuspend();
                Type continuationType = null;
                // For a suspend callable whose generic type unwraps to SuspendContinuation<? super
                // T>, the wildcard's first lower bound T is the return type, so "? super String"
                // gives String.
                if (isSuspend) {
                    Object unwrapType = ReflectionUtils.unwrapType(this.callable.getMethod().getGenericType());
                    ParameterizedType parameterizedType;
                    if (unwrapType instanceof ParameterizedType) {
                        parameterizedType = (ParameterizedType) unwrapType;
                    } else {
                        parameterizedType = null;
                    }
                    if (ObjectsCompat.equals(parameterizedType == null ? null : parameterizedType.getRawType(), SuspendContinuation.class)) {
                        Object typeArgument = ArrayUtils.firstOrNull(parameterizedType.getActualTypeArguments());
                        WildcardType wildcardType;
                        if (typeArgument instanceof WildcardType) {
                            wildcardType = (WildcardType) typeArgument;
                        } else {
                            wildcardType = null;
                        }
                        if (wildcardType != null) {
                            Type[] lowerBounds = wildcardType.getLowerBounds();
                            if (lowerBounds != null) {
                                continuationType = (Type) ArrayUtils.first(lowerBounds);
                            }
                        }
                    }
                }
                // Non-suspend callables, and suspend ones without that shape, use the method's
                // declared return type.
                if (continuationType == null) {
                    return this.callable.getMethod().getReturnType();
                }
                return continuationType;
            case 4:
                TypeRef returnType = this.callable.getDescriptor().getReturnType();
                // The getClass call is a null check: a null return type throws
                // NullPointerException here.
                returnType.getClass();
                return new CallableType(returnType, new CallableDataLambda(this.callable, 3));
            default:
                Iterable typeParameters = this.callable.getDescriptor().getTypeParameters();
                typeParameters.getClass();
                // The list is presized to the type-parameter count, and each descriptor is wrapped
                // with this callable as its owner.
                ArrayList arrayList2 = new ArrayList(CollectionUtils.size(typeParameters));
                for (TypeParameterDescriptor typeParameterDescriptor : (Iterable<TypeParameterDescriptor>) typeParameters) {
                    typeParameterDescriptor.getClass();
                    arrayList2.add(new CallableTypeParameter(this.callable, typeParameterDescriptor));
                }
                return arrayList2;
        }
    }
}
