// Stand-in for the supplier and function interfaces.
package support

fun interface ValueSupplier {
    fun get(): Any?
}

fun interface ValueFunction {
    fun apply(t: Any?): Any?
}
