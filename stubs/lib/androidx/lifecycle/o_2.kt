// Library-name replacement: androidx.lifecycle.o_2 is Lifecycle.State.
package androidx.lifecycle

typealias o_2 = Lifecycle.State
