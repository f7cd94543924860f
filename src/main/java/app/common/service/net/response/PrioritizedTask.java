/*
 * Orders tasks by descending getPriority, so higher priorities sort or poll first.
 */
package app.common.service.net.response;

public abstract class PrioritizedTask implements Comparable<PrioritizedTask> {
    // 获取优先级
    public abstract int getPriority();

    @Override
    public int compareTo(PrioritizedTask other) {
        return Integer.compare(other.getPriority(), this.getPriority());
    }
}
