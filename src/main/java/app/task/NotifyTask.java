/*
 * Background task that sends its JSON payload to its peers on every run, without reading or
 * writing the source. doInBackground only serializes the payload; notifyListener then calls
 * onNotify on each registered subscriber whose id is in peers.
 */
package app.task;

import subscriber.Subscriber;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

import event.EventRegistry;

public class NotifyTask extends JsonTask
{
	///////////////////////
	//
	//	Notify methods
	//
	///////////////////////
	public NotifyTask(JsonSource source, HashSet peers, JSONObject json, long timeout)
	{
		super(source, peers, json, timeout);
	}

	///////////////////////
	//
	//	Utility methods
	//
	///////////////////////
	private void sendEvent(final String message)
	{
		EventRegistry publisher = EventRegistry.getInstance();
		if(publisher != null)
		{
			Collection<Subscriber> subscribers = publisher.getSubscribers();
			for(Subscriber entry : subscribers)
			{
				// See if we need to notify this peer
				if(peers.contains(entry.getId()))
				{
					entry.getHandler().onNotify(message, timeout);
				}
			}
		}
	}

	@Override
	protected void notifyListener(String message)
	{
		// Always send the event
		this.sendEvent(message);
		// Calling the base last means subscribers get the event before a listening TaskQueue
		// starts its next task.
		super.notifyListener(message);
	}
	
	@Override
	protected String doInBackground(Object... params)
	{
		return json.toString();
	}

	@Override
	protected void onPostExecute(Object message)
	{
		this.notifyListener((String)message);
	}
	
	//////////
	//
	//	Finito
	//
	//////////
}
