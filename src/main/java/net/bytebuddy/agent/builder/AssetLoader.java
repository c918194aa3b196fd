/*
 * Groups static one-line helpers used across the program. Most hash helpers (all but addStackSize)
 * perform one combining step, adding an offset to an object's hash and multiplying, for folding
 * several fields into a hash code. The string helpers join a prefix or suffix with an object's
 * toString form. toNoClassDefFoundError rewraps a lookup failure. The Koin helpers pair up:
 * registerFactory or registerSingle builds an instance factory and indexes it in a module, and
 * factoryDefinition or singleDefinition wraps such a factory into a KoinDefinition with options
 * applied. No state is kept between calls.
 */
package net.bytebuddy.agent.builder;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.io.File;

import kotlin.jvm.functions.Function1;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.matcher.ElementMatcher;

import okio.Path;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;

// Small shared helpers for hash codes, string building and Koin definitions
public final class AssetLoader {

    /**
     * The arithmetic is int and overflow wraps silently. For example, hash 7 with offset 3 and
     * multiplier 31 gives (7 + 3) * 31 = 310.
     */
    public static int shapeHash(MethodDescription.InDefinedShape inDefinedShape, int offset, int multiplier) {
        int hash = inDefinedShape.hashCode();
        return (hash + offset) * multiplier;
    }

    /**
     * getSize is the number of operand stack slots the type occupies, so a long plus 1 gives 3 and
     * void plus 1 gives 1.
     */
    public static int addStackSize(TypeDefinition typeDefinition, int size) {
        return typeDefinition.getStackSize().getSize() + size;
    }

    public static int genericHash(TypeDescription.Generic generic, int offset, int multiplier) {
        int hash = generic.hashCode();
        return (hash + offset) * multiplier;
    }

    public static int manipulationHash(StackManipulation stackManipulation, int offset, int multiplier) {
        int hash = stackManipulation.hashCode();
        return (hash + offset) * multiplier;
    }

    public static int assignerHash(Assigner assigner, int offset, int multiplier) {
        int hash = assigner.hashCode();
        return (hash + offset) * multiplier;
    }

    public static int matcherHash(ElementMatcher elementMatcher, int offset, int multiplier) {
        int hash = elementMatcher.hashCode();
        return (hash + offset) * multiplier;
    }

    /**
     * intern hands back the shared instance for an equal identifier where one is already cached,
     * so callers may receive an object other than the one just built.
     */
    public static ASN1ObjectIdentifier internedIdentifier(String identifier) {
        ASN1ObjectIdentifier aSN1ObjectIdentifier = new ASN1ObjectIdentifier(identifier);
        return aSN1ObjectIdentifier.intern();
    }

    /**
     * StringBuilder.append(Object) writes "null" for a null file, giving prefix + "null" + suffix.
     * A null prefix instead throws from the StringBuilder constructor.
     */
    public static String concatFile(String prefix, File file, String suffix) {
        return new StringBuilder(prefix).append(file).append(suffix).toString();
    }

    public static String concatWithBuffer(String first, String second) {
        return new StringBuffer().append(first).append(second).toString();
    }

    public static String prefixMethod(String prefix, MethodDescription methodDescription) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        return stringBuilder.append(methodDescription).toString();
    }

    public static String typeWithSuffix(String suffix, TypeDescription typeDescription) {
        // String concatenation calls toString on the type. A null type yields "null" followed by
        // the suffix.
        return typeDescription + suffix;
    }

    /**
     * The caller's builder is mutated: the matcher and suffix stay appended after return, and the
     * whole accumulated text is returned. For example, a builder holding "x " gives "x " + matcher
     * + suffix.
     */
    public static String appendMatcher(StringBuilder builder, ElementMatcher elementMatcher, String suffix) {
        builder.append(elementMatcher);
        builder.append(suffix);
        return builder.toString();
    }

    public static String prefixShape(MethodDescription.InDefinedShape inDefinedShape, String prefix) {
        return new StringBuilder(prefix).append(inDefinedShape).toString();
    }

    public static String prefixPath(Path path, String prefix) {
        return new StringBuilder(prefix).append(path).toString();
    }

    /**
     * initCause returns the error itself, which is why the return type is Throwable. The original
     * exception becomes the cause, so its stack trace survives the rewrap.
     */
    public static Throwable toNoClassDefFoundError(ClassNotFoundException classNotFoundException) {
        NoClassDefFoundError noClassDefFoundError = new NoClassDefFoundError();
        return noClassDefFoundError.initCause(classNotFoundException);
    }

    public static KoinDefinition factoryDefinition(org.koin.core.module.Module module, FactoryInstanceFactory factory,
            Function1 options) {
        // onOptions runs the options function against the new definition and returns it, so any
        // settings it applies are already in place when the caller receives the result.
        return OptionDSLKt.onOptions(new KoinDefinition<>(module, factory), options);
    }

    public static KoinDefinition singleDefinition(org.koin.core.module.Module module, SingleInstanceFactory factory,
            Function1 options) {
        return OptionDSLKt.onOptions(new KoinDefinition<>(module, factory), options);
    }

    public static FactoryInstanceFactory registerFactory(BeanDefinition definition, org.koin.core.module.Module module) {
        FactoryInstanceFactory factory = new FactoryInstanceFactory<>(definition);
        // Indexing under the definition's primary type is what makes the factory resolvable from
        // the module. A factory built without this step would not be registered there.
        module.indexPrimaryType(factory);
        return factory;
    }

    public static SingleInstanceFactory registerSingle(BeanDefinition definition, org.koin.core.module.Module module) {
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        // This is the same as registerFactory but builds a SingleInstanceFactory, which Koin uses
        // to keep one shared instance instead of creating a new one per request.
        module.indexPrimaryType(factory);
        return factory;
    }
}
