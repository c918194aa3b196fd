/*
 * Service locator for the module: definitions register creation lambdas by Class key. A lookup
 * either calls the lambda every time or, for singletons, builds the instance once and caches it in
 * singletons. initialize must run first; it registers the application context and then applies the
 * given definitions.
 */
package jp.co.ixvano.dappmodule.library

import android.content.Context
import kotlin.reflect.KProperty

/**
 * エントリポイントに掲げる提供する依存オブジェクトの定義を示すクラスです。
 */
object Dependencies {
    /**
     * 定義されたオブジェクトを取得する抽出元です。
     */
    @PublishedApi
    internal val factories: MutableMap<Class<out Any>, Factory<Any?>> = mutableMapOf()

    /**
     * 生成済みの単一インスタンスを保持します。
     */
    @PublishedApi
    internal val singletons: MutableMap<Class<out Any>, Any?> = mutableMapOf()

    /**
     * オブジェクトを取得する抽出元を定義します。
     */
    inline fun <reified T : Any> factory(noinline factory: () -> T) {
        factories[T::class.java] = Factory(
            factory = factory,
            isSingletonFactory = false,
        )
    }

    /**
     * 定義されたオブジェクトを取得します。
     */
    inline fun <reified T : Any> get(): T {
        // A missing definition fails here with a NullPointerException from !!, unlike retrieve,
        // which throws IllegalStateException naming the class.
        val factory = factories[T::class.java]!!

        @Suppress("UNCHECKED_CAST")
        val result = if (factory.isSingletonFactory) {
            // getOrPut runs the factory while holding the lock, so concurrent first lookups build
            // one instance; the lock is reentrant, so a factory may itself look up other
            // singletons.
            synchronized(singletons) { singletons.getOrPut(T::class.java, factory.factory) }
        } else {
            factory.factory.invoke()
        } as T

        return result
    }

    /**
     * 依存オブジェクトを初期化して使用可能にします。
     */
    fun initialize(context: Context, dsl: Dependencies.() -> Unit) {
        // Calling initialize again replaces definitions but not instances already cached in
        // singletons.
        factories[Context::class.java] = Factory(factory = {
            context.applicationContext
        }, isSingletonFactory = true)
        dsl()
    }

    /**
     * 単一のインスタンスを取得する抽出元を定義します。
     */
    inline fun <reified T : Any> single(noinline factory: () -> T) {
        factories[T::class.java] = Factory(factory = factory, isSingletonFactory = true)
    }

    /**
     * Defines a factory for [clazz]; a singleton factory's instance is created once, on first use.
     */
    fun <T : Any> put(clazz: Class<T>, isSingleton: Boolean, factory: () -> T) {
        factories[clazz] = Factory(factory = factory, isSingletonFactory = isSingleton)
    }

    /**
     * Gets the object defined for [clazz]; throws when nothing was defined for it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> retrieve(clazz: Class<T>): T {
        val factory = factories[clazz] ?: throw IllegalStateException("No definition for ${clazz.name}")
        return (if (factory.isSingletonFactory) synchronized(singletons) { singletons.getOrPut(clazz, factory.factory) } else factory.factory.invoke()) as T
    }

    fun <T : Any> get(clazz: Class<T>): T = retrieve(clazz)

    inline fun <reified T : Any> getInstance(): T = get()

    inline operator fun <reified T : Any> invoke(): T = get()

    /**
     * Lets a property be declared as by Dependencies; each read performs a fresh lookup.
     */
    inline operator fun <reified T : Any> getValue(thisRef: Any?, property: KProperty<*>): T = get()

    /**
     * オブジェクトの抽出元を定義する要素です。
     */
    @PublishedApi
    internal data class Factory<T>(
        val factory: () -> T,
        val isSingletonFactory: Boolean,
    )
}
