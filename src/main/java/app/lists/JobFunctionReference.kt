package app.lists

import app.content.CollectionsViewModel

/**
 * Bound reference to CollectionsViewModel.clearTags, as the discover filter bar remembers it.
 */
class JobFunctionReference(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as CollectionsViewModel).clearTags()
}
