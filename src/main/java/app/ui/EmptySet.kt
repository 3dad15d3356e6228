/*
 * Provides one immutable empty set object. It equals any empty Set, hashes to 0 as the Set
 * contract gives for no elements, and iterates through the standard library's empty set.
 */
package app.ui

import app.strings.StringDecoder
import java.io.Serializable

object EmptySet : Set<Nothing>, Serializable {
    override fun equals(other: Any?): Boolean = other is Set<*> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = StringDecoder.decode(-1200477167292024L)

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun contains(element: Nothing): Boolean = false
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()
    override fun iterator(): Iterator<Nothing> = emptySet<Nothing>().iterator()
}
