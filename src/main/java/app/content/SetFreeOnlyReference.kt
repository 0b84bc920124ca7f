/*
 * Calls setFreeOnly on the bound receiver, which must be a CollectionsViewModel, and the argument
 * must be a Boolean for the cast to succeed.
 */
package app.content

/**
 * Bound reference to CollectionsViewModel.setFreeOnly, as the discover filter bar remembers it.
 */
class SetFreeOnlyReference(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = (receiver as CollectionsViewModel).setFreeOnly(p0 as Boolean)
}
