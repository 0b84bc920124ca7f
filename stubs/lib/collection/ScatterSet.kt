// Library-name replacement: collection.ScatterSet is androidx.collection's MutableScatterSet.
package collection

typealias ScatterSet = androidx.collection.MutableScatterSet<Any?>
