// Library-name replacement: extractor.peekBufferPosition is media3 DefaultExtractorInput's private field of that
// name, reached by reflection.
package extractor

import androidx.media3.extractor.DefaultExtractorInput

var DefaultExtractorInput.peekBufferPosition: Int
    get() = DefaultExtractorInput::class.java.getDeclaredField("peekBufferPosition").apply { isAccessible = true }.getInt(this)
    set(value) = DefaultExtractorInput::class.java.getDeclaredField("peekBufferPosition").apply { isAccessible = true }.setInt(this, value)
