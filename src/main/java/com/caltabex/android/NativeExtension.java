/*
 * Base class for the handlers. The extension passes each call's code and data to call. A handler
 * reports later results through send, which forwards them to the INativeExtension given at
 * construction, in practice the extension's context.
 */
package com.caltabex.android;

import org.json.JSONObject;

/**
 * Base of every handler: the extension hands it (code, json) through call, and the handler sends
 * later results back through the INativeExtension it was made with.
 */
public abstract class NativeExtension
{
	public interface INativeExtension
	{
		public void send(int code, JSONObject data);
	}
	
	private INativeExtension _extension;
	
	public NativeExtension(INativeExtension extension)
	{
		_extension = extension;
	}
	
	/**
	 * Both call and send without data pass null, so call(code, data) has to accept null data.
	 */
	public JSONObject call(int code)
	{
		return call(code, null);
	}
	
	public abstract JSONObject call(int code, JSONObject data);
	
	public void send(int code)
	{
		send(code, null);
	}
	
	public void send(int code, JSONObject data)
	{
		_extension.send(code, data);
	}
}
