package app.collection.ui

/** Categories of the per-collection feedback sheet. */
object CollectionComponents {
    @JvmField val chipLabels = listOf("提问", "合集修正", "数据错误")
}
