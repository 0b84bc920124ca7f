// Library-name replacement: collection.ScatterMap is androidx.collection's MutableScatterMap (as Compose's ScopeMap holds it).
package collection

typealias ScatterMap = androidx.collection.MutableScatterMap<Any?, Any?>
