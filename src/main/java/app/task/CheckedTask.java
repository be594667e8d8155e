/*
 * Background task that writes its JSON payload into the shared source only when it differs from
 * what the source already holds. doInBackground returns the payload text on a change and null
 * otherwise. On completion notifyListener sends onChange to each registered subscriber whose id is
 * in peers, and only when there was a change. It then calls the base listener in every case, so a
 * waiting TaskQueue advances either way.
 */
package app.task;

import android.text.TextUtils;

import subscriber.Subscriber;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

import event.EventRegistry;
import util.JsonUtils;

public class CheckedTask extends JsonTask
{
	///////////////////////
	//
	//	Checked methods
	//
	///////////////////////
	public CheckedTask(JsonSource source, HashSet peers, JSONObject json, long timeout)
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
			Collection<Subscriber> subscriptions = publisher.getSubscribers();
			for(Subscriber entry : subscriptions)
			{
				// See if we need to notify this subscriber
				if(peers.contains(entry.getId()))
				{
					entry.getHandler().onChange(message, timeout);
				}
			}
		}
	}

	@Override
	protected void notifyListener(String message)
	{
		// Only send event on actual change
		if(!TextUtils.isEmpty(message))
		{
			this.sendEvent(message);
		}
		super.notifyListener(message);
	}
	
	@Override
	protected String doInBackground(Object... params)
	{
		// On a match nothing is written, and the null result suppresses the subscriber event.
		if(JsonUtils.areEqual(json, source.getJson()))
		{
			return null;
		}
		
		source.setJson(json);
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
