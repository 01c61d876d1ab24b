/*
 * Represents a coroutine context as a chain that grows to the left, where each node adds one
 * element to an inner context and the newest element sits outermost. Lookup, removal and equality
 * walk from the outer node inward, while fold visits the innermost element first.
 */
package app.quiz

import java.io.Serializable
import kotlin.coroutines.CoroutineContext as Context
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext

internal class CombinedContext(
    private val left: Context,
    private val element: Context.Element
) : Context, Serializable {

    /**
     * A key held by an outer, newer element shadows any inner one; the walk ends by asking the
     * first non-combined left context.
     */
    override fun <E : Context.Element> get(key: Context.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Context.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Reuses this node when nothing was removed, and collapses to the lone element when the inner
     * side becomes empty.
     */
    override fun minusKey(key: Context.Key<*>): Context {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    // Counts the elements along the left chain; a combined context always holds at least two.
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Equal sizes plus each element being found equal in other means both hold the same keys, in
     * any order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                val last = next as Context.Element
                return other[last.key] == last
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
