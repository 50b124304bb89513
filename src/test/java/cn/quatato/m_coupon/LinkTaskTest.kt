/*
 * Chains three tasks in one expression; each task hands its value on before the next is added, so
 * the test checks that a waiting value still reaches it.
 */
package cn.quatato.m_coupon

import org.junit.Assert.assertEquals
import org.junit.Test

class LinkTaskTest {
    @Test
    fun eachTaskGetsWhatItsPredecessorHandedOnEvenBeforeItWasAdded() {
        val received = mutableListOf<Any?>()
        LinkTask().start(LinkTask.Task { next, obj ->
            received += obj
            next?.next("a")
        }).next(LinkTask.Task { next, obj ->
            received += obj
            next?.next("b")
        }).next(LinkTask.Task { _, obj -> received += obj })

        assertEquals(listOf(null, "a", "b"), received)
    }
}
