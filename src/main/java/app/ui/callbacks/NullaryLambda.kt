/*
 * Holds a shared no-argument function object whose invoke always returns null.
 */
package app.ui.callbacks

object NullaryLambda : Function0<Any?> {
  override operator fun invoke(): Any? {
    return null
  }
}
