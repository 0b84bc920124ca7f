// Library-name replacement: S3.b_2(sequence) is the iterator of the Kotlin standard library's
// DelimitedRangesSequence (S3.c_2), a private class; it hands on to the sequence's own iterator.
package S3

fun b_2(sequence: c_2): Iterator<IntRange> = sequence.iterator()
