// Library-name replacement: L.p_2 is the Compose runtime's Composer; the extensions are its members
// under the names the compiled-form files call.
@file:OptIn(InternalComposeApi::class)

package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

typealias p_2 = Composer

/** `skipping` */
fun p_2.B(): Boolean = skipping

/** `skipToGroupEnd()` */
fun p_2.P() = skipToGroupEnd()

/** `compoundKeyHash` */
val p_2.P: Int get() = compoundKeyHash

/** `inserting` */
val p_2.O: Boolean get() = inserting

/** `startReplaceGroup(key)` */
fun p_2.V(key: Int) = startReplaceGroup(key)

/** `endNode()` for true, `endReplaceGroup()` for false. */
fun p_2.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** `startReusableNode()` */
fun p_2.Z() = startReusableNode()

/** `createNode(factory)` */
fun <T> p_2.l(factory: () -> T) = createNode(factory)

/** `useNode()` */
fun p_2.i0() = useNode()

/** `rememberedValue()` */
fun p_2.K(): Any? = rememberedValue()

/** `updateRememberedValue(value)` */
fun p_2.f0(value: Any?) = updateRememberedValue(value)

/** `changed(value)` */
fun p_2.f(value: Any?): Boolean = changed(value)

/** `changedInstance(value)` */
fun p_2.h(value: Any?): Boolean = changedInstance(value)

/** `currentCompositionLocalMap` */
fun p_2.m(): CompositionLocalMap = currentCompositionLocalMap

/** `consume(local)` */
fun <T> p_2.k(local: CompositionLocal<T>): T = consume(local)

/** `changed(value)` for a Boolean */
fun p_2.g(value: Boolean): Boolean = changed(value)

/** `startRestartGroup(key)` */
fun p_2.X(key: Int): p_2 = startRestartGroup(key)

/** `endRestartGroup()` */
fun p_2.t(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()

/** `changed(value)` for a Float */
fun p_2.c(value: Float): Boolean = changed(value)

/** `changed(value)` for an Int */
fun p_2.d(value: Int): Boolean = changed(value)
