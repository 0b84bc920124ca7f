// Stand-in: text.TextFieldSelectionManager stands for Compose foundation's TextFieldSelectionManager, whose
// updateSelection and setHandleState are private; CryptoAdapter calls them in their static accessor form, which no
// Kotlin type offers. It wraps a manager and calls the two by reflection (no haptic feedback, as the mouse
// observer passes).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private typealias RealManager = androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal class TextFieldSelectionManager(val manager: RealManager) {
    fun setHandleState(state: HandleState) {
        RealManager::class.java.getDeclaredMethod("setHandleState", HandleState::class.java)
            .apply { isAccessible = true }.invoke(manager, state)
    }

    companion object {
        @JvmStatic fun updateSelection(
            selection: TextFieldSelectionManager, value: TextFieldValue, position: Long, isStartOfSelection: Boolean,
            isStartHandle: Boolean, adjustment: SelectionAdjustment, isTouchBasedSelection: Boolean,
        ): TextRange = TextRange(
            RealManager::class.java.getDeclaredMethod(
                "updateSelection-jSglsI8", TextFieldValue::class.java, Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, SelectionAdjustment::class.java,
                Boolean::class.javaPrimitiveType, HapticFeedbackType::class.java,
            ).apply { isAccessible = true }.invoke(
                selection.manager, value, position, isStartOfSelection, isStartHandle, adjustment, isTouchBasedSelection, null,
            ) as Long
        )
    }
}
