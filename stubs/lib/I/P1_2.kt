// Library-name replacement: I.P1_2 is material3's SnackbarHostState.
package I

import androidx.compose.material3.SnackbarHostState

typealias P1_2 = SnackbarHostState
