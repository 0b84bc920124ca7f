package viewmodel

import lifecycle.CreationExtras

class MutableCreationExtras : CreationExtras {
    /**
     * Starts from a copy of the entries in CreationExtras.Empty.
     */
    constructor() : this(CreationExtras.Empty)

    /**
     * 创建一个初始化为 [initialExtras] 的 [CreationExtras]。
     */
    constructor(initialExtras: CreationExtras) : super(1) {
        extras.putAll(initialExtras.extras)
    }
}
