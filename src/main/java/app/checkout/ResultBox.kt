@file:JvmName("ResultBox")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout

/**
 * kotlin.Result boxed around the raw value a suspend function returned, for the Java
 * continuations beside this file: Java can't reach Result's constructor or its box-impl.
 */
fun box(value: Any?): Any = Result<Any?>(value)
