// Stand-in for a library lambda that has no class: H2.e_2 is the `{ array.iterator() }` that the Kotlin
// standard library's Array.withIndex hands to IndexingIterable; the compiler makes it with invokedynamic.
// d is the array.
package H2

class e_2(val d: Array<Any?>)
