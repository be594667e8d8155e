/*
 * Runs AsyncJsonTasks one at a time, in the order they are enqueued. Each task gets this queue as
 * its listener. enqueue starts a task at once only when nothing is running. Each finish callback
 * clears current and moves the next pending task onto a single-thread executor.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * TaskQueue can be used to queue requests and send them in 
 * a serialized way.
 * 
 *
 */
public class TaskQueue implements AsyncJsonTask.TaskListener
{
    ///////////////////////
    //
    //  Private members
    //
    ///////////////////////
    private final ArrayDeque pending;
    private AsyncJsonTask current;
    
    private final BlockingQueue workQueue;
    private final ThreadPoolExecutor executor;

    ///////////////////////
    //
    //  Task property access
    //
    ///////////////////////
    public TaskQueue()
    {
    	pending = new ArrayDeque();
    	current = null;
    	workQueue = new LinkedBlockingQueue();
    	// Core and maximum size are both 1, with an unbounded work queue, so exactly one worker
    	// thread runs task bodies.
    	executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);
    }

    ///////////////////////
    //
    //  Utility methods
    //
    ///////////////////////
    private void runNext()
    {
    	// poll returns null on an empty deque, leaving current null so the next enqueue restarts
    	// the chain.
    	current = (AsyncJsonTask)pending.poll();
		if(current != null)
		{
			current.executeOn(executor);
		}
    }
    
    ///////////////////////
    //
    //  Task methods
    //
    ///////////////////////
    @Override
    public void onTaskFinished(AsyncJsonTask task)
    {
    	current = null;
    	runNext();
    }
    
    public void enqueue(AsyncJsonTask task)
    {
    	task.setListener(this);
    	pending.add(task);
    	// While a task runs, its finish callback will pull this one in, so starting only when idle
    	// keeps the order.
    	if(current == null)
    	{
    		runNext();
    	}
    }
    
    //////////
    //
    //  Finito
    //
    //////////
}
