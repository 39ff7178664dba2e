/*
 * Wraps a Notice from the wrapper library behind the NativeExtension call interface, dispatching
 * the integer codes of DaldavelNoticeCall to init, show or hide. init builds a Notice on
 * Global.activity, destroying any earlier one, and registers a callback that only logs each notice
 * event. show and hide act on that Notice, so init must run first. Every call returns a new empty
 * JSONObject, exceptions inside the dispatch are printed and swallowed, and unknown codes do
 * nothing.
 */
package com.caltabex.android.notice;

import android.util.Log;

import com.daldavel.wrapper.module.Notice;
import com.daldavel.wrapper.module.NoticeCallBack;
import com.caltabex.android.NativeExtension;
import com.caltabex.android.manager.Global;

import org.json.JSONObject;

public class DaldavelNotice extends NativeExtension {
	
	Notice 				notice = null;
	NoticeCallbackImpl	callback = null;
	private static int	orientation = 0;
	boolean				initialFlag = false;

    public DaldavelNotice(INativeExtension nativeExtension) {
        super(nativeExtension);
    }

    @Override
    public JSONObject call(int type) {
        return call(type, null);
    }

    @Override
    public JSONObject call(int type, JSONObject param) {
        JSONObject send = new JSONObject();
        Log.i("toz", "DaldavelNotice : " + type);

        try {
            switch (type) {
            case DaldavelNoticeCall.INIT:
                // Creates the Notice that show and hide rely on; without it they throw, and call
                // catches the error.
                init(param);
                break;
            case DaldavelNoticeCall.SHOW:
                show(param);
                break;
            case DaldavelNoticeCall.HIDE:
                hide(param);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nothing is ever put into send, so callers always get an empty object.
        return send;
    }
    
    private void init(JSONObject param) {
    	// Destroys the previous Notice before replacing it, so a repeated INIT leaves only one
    	// live instance.
    	if (notice != null) notice.destroyNotice();
    	notice = new Notice(Global.activity);
    	callback = new NoticeCallbackImpl();
    	// The orientation is static and stays 0 in this class.
    	notice.initializeNotice(orientation, 6, 0, callback);
    	initialFlag = true;
    }
    
    private void show(JSONObject param) {
    	notice.showNotice();
    }
    
    private void hide(JSONObject param) {
    	notice.hideNotice();
    }
    
	/**
	 * Receives every result event of the Notice and only writes its name to the log, so no outcome
	 * reaches the caller of call.
	 */
	class NoticeCallbackImpl implements NoticeCallBack {
		
		@Override
        public void POST_NOTICE_SUCCESS_READY() {
            Log.d("Notice", "POST_NOTICE_SUCCESS_READY");
        }
		
		@Override
        public void POST_NOTICE_SUCCESS_ACTION() {
            Log.d("Notice", "POST_NOTICE_SUCCESS_ACTION");
        }
		
		@Override
        public void POST_NOTICE_SUCCESS_RELOAD() {
            Log.d("Notice", "POST_NOTICE_SUCCESS_RELOAD");
        }
		
		@Override
        public void POST_NOTICE_FAIL_HTTP_ERROR() {
            Log.d("Notice", "POST_NOTICE_FAIL_HTTP_ERROR");
        }
		
		@Override
        public void POST_NOTICE_FAIL_CONNECT_ERROR() {
            Log.d("Notice", "POST_NOTICE_FAIL_CONNECT_ERROR");
        }
		
		@Override
        public void POST_NOTICE_FAIL_BACKOFFICE() {
            Log.d("Notice", "POST_NOTICE_FAIL_BACKOFFICE");
        }
		
		@Override
        public void POST_NOTICE_FAIL_ACTION_SEND() {
            Log.d("Notice", "POST_NOTICE_FAIL_ACTION_SEND");
        }
	}
}
