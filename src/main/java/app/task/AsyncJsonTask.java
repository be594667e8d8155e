package app.task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

// Task working on a JSON source that notifies a listener when it finishes
public abstract class AsyncJsonTask extends AsyncTask
{
	///////////////////////
	//	Subtypes
	///////////////////////
	
	// Listens for result events
	public interface TaskListener
	{
		public void onTaskFinished(AsyncJsonTask task);
	}
	
	// Provides JSON state information
	public interface JsonSource
	{
		public JSONObject getJson();
		public void setJson(JSONObject json);
	}
	
	///////////////////////
	//	Members
	///////////////////////
	private TaskListener listener;
	protected final JsonSource source;
	
	///////////////////////
	//
	//	Task property access
	//
	///////////////////////
	public AsyncJsonTask(JsonSource source)
	{
		super();
		
		this.source = source;
	}

	///////////////////////
	//	Utility methods
	///////////////////////
	protected void notifyListener(String message)
	{
		// No listener may have been set; the message is not passed on, only the task itself.
		if(listener != null)
		{
			listener.onTaskFinished(this);
		}
	}
	
	public void executeOn(ThreadPoolExecutor executor)
	{
		// Runs on the given executor instead of the AsyncTask default, so the caller decides how
		// tasks are ordered.
		executeOnExecutor(executor);
	}

	///////////////////////
	//
	//	Thread methods
	//
	///////////////////////
	public void setListener(TaskListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	protected void onPostExecute(Object message)
	{
		// The background result must be a String or null, or this cast throws.
		this.notifyListener((String)message);
	}
	
	
	//////////
	//
	//	Finito
	//
	//////////
}
