package app.task;

import java.util.HashSet;

import org.json.JSONObject;

// Base task carrying a JSON payload for a set of peers
public abstract class JsonTask extends AsyncJsonTask
{
	///////////////////////
	//	Members
	///////////////////////
	protected final HashSet peers;
	protected final JSONObject json;
	protected final long timeout;
	
	///////////////////////
	//
	//	Task properties
	//
	///////////////////////
	public JsonTask(JsonSource source, HashSet peers, JSONObject json, long timeout)
	{
		super(source);
		
		// Copies the caller's set, so later changes to it do not change which peers this task
		// notifies.
		this.peers = new HashSet(peers);
		this.json = json;
		this.timeout = timeout;
	}
	
	
	//////////
	//
	//	Finito
	//
	//////////
}
