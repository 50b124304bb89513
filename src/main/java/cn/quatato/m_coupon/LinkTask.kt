/*
 * Each link holds at most one task and one handed-on value, and runs the task once both are
 * present, so tasks and values can arrive in either order. The task receives the lazily made
 * following link as next.
 */
package cn.quatato.m_coupon

/**
 * Runs tasks one after another: each task hands its result on with next?.next(value), and the
 * task added after it receives that value as obj. A value handed on before the next task is added
 * waits for it.
 */
class LinkTask {
    private var task: Task? = null
    private var handedOn = false
    private var value: Any? = null
    /**
     * Made on first use and then kept, so the link that next(task) returns is the same one its
     * task receives.
     */
    private val following by lazy { LinkTask() }

    /** Runs the first task now, with no value; returns the link for the task after it. */
    fun start(task: Task): LinkTask {
        val link = next(task)
        next(null as Any?)
        return link
    }

    /** Adds the task that receives the value handed on to this link; returns the link after it. */
    fun next(task: Task): LinkTask {
        this.task = task
        runWhenReady()
        return following
    }

    /** Hands value on to this link's task, now or once that task is added. */
    fun next(value: Any?) {
        this.value = value
        handedOn = true
        runWhenReady()
    }

    private fun runWhenReady() {
        val task = task ?: return
        // A task added before any value waits here until next(value) calls back in.
        if (!handedOn) return
        // Each task runs once.
        this.task = null
        task.run(following, value)
    }

    fun interface Task {
        fun run(next: LinkTask?, obj: Any?)
    }
}
