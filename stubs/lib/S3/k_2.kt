// Library-name replacement: kotlin.text.StringsKt (x0 = trim, t0 = substringAfter, l0 = isBlank).
package S3

object k_2 {
    @JvmStatic fun x0(s: CharSequence): CharSequence = s.trim()

    @JvmStatic fun t0(s: String, delimiter: String, missingDelimiterValue: String): String =
        s.substringAfter(delimiter, missingDelimiterValue)

    @JvmStatic fun l0(s: CharSequence): Boolean = s.isBlank()
}
