// Library-name replacement: v.w_2 is Compose foundation's LazyLayoutPinnedItemList.
package v

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

typealias w_2 = LazyLayoutPinnedItemList
