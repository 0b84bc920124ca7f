// Library-name replacement: extractor.ExtractorInput is media3's DefaultExtractorInput; peekBufferPosition is its
// private field, reached by reflection.
package extractor

import androidx.media3.extractor.DefaultExtractorInput

typealias ExtractorInput = DefaultExtractorInput

var ExtractorInput.peekBufferPosition: Int
    get() = DefaultExtractorInput::class.java.getDeclaredField("peekBufferPosition").apply { isAccessible = true }.getInt(this)
    set(value) = DefaultExtractorInput::class.java.getDeclaredField("peekBufferPosition").apply { isAccessible = true }.setInt(this, value)
