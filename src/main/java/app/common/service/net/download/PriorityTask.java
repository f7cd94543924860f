package app.common.service.net.download;

/**
 * 优先级任务抽象类
 * 实现了 Comparable 接口，用于根据优先级对任务进行排序
 */
public abstract class PriorityTask implements Comparable<PriorityTask> {

    /**
     * 获取任务的优先级
     *
     * @return int 任务的优先级值
     */
    public abstract int getPriority();

    /**
     * 执行任务
     *
     * @throws Exception 执行过程中的异常
     */
    public abstract boolean execute()throws Exception;

    /**
     * 比较两个任务的优先级
     *
     * @param another 另一个任务
     * @return int 负数表示当前任务优先级更高，正数表示另一个任务优先级更高，0 表示优先级相同
     */
    @Override
    public int compareTo(PriorityTask another) {
        // Arguments are swapped so higher values sort first. With priorities 5 and 1, the task
        // with 5 compares as smaller and leaves a priority queue first.
        return Integer.compare(another.getPriority(), this.getPriority());
    }
}
