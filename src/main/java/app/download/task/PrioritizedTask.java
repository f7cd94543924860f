/*
 * Base for tasks ordered by descending priority, with work done in execute, which returns a
 * boolean and may throw.
 */
package app.download.task;

public abstract class PrioritizedTask implements Comparable<PrioritizedTask> {
    @Override
    public int compareTo(PrioritizedTask o) {
        // The arguments are reversed, so for priorities 5 and 2 this computes Integer.compare(2,
        // 5) < 0 and 5 sorts first.
        return Integer.compare(o.getPriority(), getPriority());
    }

    public abstract int getPriority();

    public abstract boolean execute() throws Exception;
}
