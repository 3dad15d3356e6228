/*
 * Provides one immutable empty list object that satisfies List, Serializable and RandomAccess. It
 * equals any empty list of any implementation, and its hashCode is 1, as the List contract gives
 * for no elements. Iterators come from the standard library's empty list. get always throws, and
 * only index 0 passes the bounds checks in listIterator and subList. Exception messages and
 * toString are built from StringDecoder values.
 */
package app.ui

import app.strings.StringDecoder
import java.io.Serializable
import java.util.RandomAccess

object EmptyList : List<Nothing>, Serializable, RandomAccess {
    override fun equals(other: Any?): Boolean {
        return other is List<*> && other.isEmpty()
    }

    override fun hashCode(): Int = 1

    override fun toString(): String = StringDecoder.decode(-1198183654755960L)

    override val size: Int get() = 0

    override fun isEmpty(): Boolean = true
    override fun contains(element: Nothing): Boolean = false
    /**
     * Nothing can be contained, so this holds only for an empty argument.
     */
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()

    override fun get(index: Int): Nothing =
        throw IndexOutOfBoundsException(StringDecoder.decode(-1196770610515576L) + index + ".")

    override fun indexOf(element: Nothing): Int = -1
    override fun lastIndexOf(element: Nothing): Int = -1

    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().listIterator()

    override fun listIterator(): ListIterator<Nothing> = emptyList<Nothing>().listIterator()

    override fun listIterator(index: Int): ListIterator<Nothing> {
        if (index != 0) throw IndexOutOfBoundsException(StringDecoder.decode(-1198196539657848L) + index)
        return emptyList<Nothing>().listIterator()
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Nothing> {
        // A range of 0 to 0 returns this same object; any other pair throws, with both bounds in
        // the message.
        if (fromIndex == 0 && toIndex == 0) return this
        throw IndexOutOfBoundsException(StringDecoder.decode(-1198080575540856L) + fromIndex + StringDecoder.decode(-1198132115148408L) + toIndex)
    }
}
