/*
 * Single-method executor taking a Runnable; timing and thread are left to implementations.
 */
package unnamed

interface RunnableExecutor {

    fun execute(runnable: Runnable)
}
