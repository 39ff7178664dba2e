/*
 * Connects Adobe AIR to the native handlers. AIR calls createContext, and the new context fills a
 * map from code / 1000 to a handler, passing itself to each one so that a handler's later send
 * becomes a status event. A "call" from AIR reads an int code and optional JSON text, picks the
 * handler by that key and answers with the handler's JSON as text, or null. Global.activity is set
 * before the handlers are built, which is how Lebi gets the running activity.
 */
package com.caltabex.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.caltabex.android.ad.Ad;
import com.caltabex.android.iap.google.Google;
import com.caltabex.android.iap.kt.KT;
import com.caltabex.android.iap.lebi.Lebi;
import com.caltabex.android.iap.lg.LG;
import com.caltabex.android.iap.skt.SKT;
import com.caltabex.android.manager.Global;
import com.caltabex.android.notice.DaldavelNotice;
import com.caltabex.android.tordemex.TozTordemex;
import com.caltabex.android.utils.JSONUtil;
import com.daldavel.hub.Daldavel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * What AIR loads: its context hands "call"(code, json) to the handler for code / 1000 and turns
 * the handlers' sends into status events.
 */
public class Extension implements FREExtension
{
	public void initialize()
	{
	}
	
	public FREContext createContext(String type)
	{
		// Every call builds a new context, and each context builds its own full set of handlers.
		return new ExtensionContext();
	}
	
	public void dispose()
	{
	}
	
	public static class ExtensionContext extends FREContext implements NativeExtension.INativeExtension
	{
		/**
		 * Keys are thousands of a code. For example, 15001 / 1000 is 15 and reaches Ad, while
		 * 11000 gives 11, which has no entry.
		 */
		private Map<Integer, NativeExtension> _handlers = new HashMap<Integer, NativeExtension>();
		
		public ExtensionContext()
		{
			Global.activity = getActivity();
			_handlers.put(5, new SKT(this));
			_handlers.put(6, new KT(this));
			_handlers.put(7, new LG(this));
			_handlers.put(8, new Google(this));
			_handlers.put(9, new Lebi(this, Global.activity));
			_handlers.put(10, new Daldavel(this));
			_handlers.put(12, new TozTordemex(this));
			_handlers.put(13, new DaldavelNotice(this));
			_handlers.put(15, new Ad(this));
		}
		
		@Override
		public Map<String, FREFunction> getFunctions()
		{
			Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
			functions.put("call", new FREFunction()
			{
				public FREObject call(FREContext context, FREObject[] args)
				{
					try {
						int code = args[0].getAsInt();
						// A missing or null second argument gives null data, so a handler can
						// receive null.
						JSONObject data = (args.length > 1 && args[1] != null) ? JSONUtil.getJSON(args[1].getAsString()) : null;
						// Integer division sends every code from 9000 to 9999 to the same handler,
						// so a handler tells its calls apart by the full code.
						NativeExtension handler = _handlers.get(code / 1000);
						if (handler == null) {
							Log.i("toz", "[Extension : no handler for " + code + "]");
							return null;
						}
						JSONObject result = handler.call(code, data);
						// The result reaches AIR as JSON text, not as an object.
						return (result == null) ? null : FREObject.newObject(result.toString());
					} catch (Exception e) {
						Log.i("toz", "[Extension Error : " + e.toString() + "]");
						return null;
					}
				}
			});
			return functions;
		}
		
		@Override
		public void dispose()
		{
		}
		
		public void send(int code, JSONObject data)
		{
			// The event code is the decimal code and the level is the JSON text, or an empty
			// string when there is no data. Dispatch is asynchronous, so AIR gets the event after
			// this call returns.
			dispatchStatusEventAsync(String.valueOf(code), (data == null) ? "" : data.toString());
		}
	}
}
