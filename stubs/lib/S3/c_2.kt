// Library-name replacement: S3.c_2 is the Kotlin standard library's DelimitedRangesSequence (split's ranges),
// which the library keeps private; it stands as the Sequence<IntRange> it is.
package S3

typealias c_2 = Sequence<IntRange>
