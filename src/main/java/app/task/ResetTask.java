/*
 * Clears the source's JSON on a background thread and returns no result.
 */
package app.task;

public class ResetTask extends AsyncJsonTask
{
	public ResetTask(JsonSource source)
	{
		super(source);
	}
	
	@Override
	protected String doInBackground(Object... params)
	{
		source.setJson(null);
		return null;
	}
}
