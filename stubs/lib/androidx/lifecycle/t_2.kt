// Library-name replacement: androidx.lifecycle.t_2 is LifecycleOwner (f() = lifecycle); a on a
// Lifecycle is addObserver.
package androidx.lifecycle

typealias t_2 = LifecycleOwner

fun t_2.f(): Lifecycle = lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
