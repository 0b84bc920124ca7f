// Library-name replacement: interaction.InteractionStateCollector(list, state, mode) is the collector of Compose
// foundation's collectIsFocusedAsState (mode 0) or collectIsPressedAsState (mode 1), the two that the app
// runs (its text fields and pressScale); the mode order is a guess. The library keeps both classes
// package-private, so they are made by reflection.
package interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
fun InteractionStateCollector(interactions: MutableList<Any?>, state: MutableState<Any?>, mode: Int): FlowCollector<Interaction> =
    Class.forName(
        if (mode == 0) "androidx.compose.foundation.interaction.FocusInteractionKt\$collectIsFocusedAsState\$1\$1\$1"
        else "androidx.compose.foundation.interaction.PressInteractionKt\$collectIsPressedAsState\$1\$1\$1",
    ).getDeclaredConstructor(List::class.java, MutableState::class.java).apply { isAccessible = true }
        .newInstance(interactions, state) as FlowCollector<Interaction>
