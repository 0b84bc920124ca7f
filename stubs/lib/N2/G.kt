// Library-name replacement: N2.G is Guava's UnmodifiableListIterator (what ImmutableList.listIterator gives).
package N2

typealias G = com.google.common.collect.UnmodifiableListIterator<*>
