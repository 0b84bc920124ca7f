// Library-name replacement: N2.d0_2 stands for Guava's ImmutableList; y is the empty list.
package N2

import com.google.common.collect.ImmutableList

object d0_2 {
    @JvmField val y: ImmutableList<Nothing> = ImmutableList.of()
}
