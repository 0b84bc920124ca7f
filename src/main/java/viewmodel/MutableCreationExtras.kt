package viewmodel

import Q1.d_2

class MutableCreationExtras : d_2 {
    /**
     * Starts from a copy of the entries in m1.a_2.b.
     */
    constructor() : this(m1.a_2.b)

    /**
     * 创建一个初始化为 [initialExtras] 的 [d_2]。
     */
    constructor(initialExtras: d_2) : super(1) {
        (a as LinkedHashMap<Any?, Any?>).putAll(initialExtras.a as LinkedHashMap<Any?, Any?>)
    }
}
