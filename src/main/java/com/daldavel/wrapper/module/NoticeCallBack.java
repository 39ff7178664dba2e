/*
 * Callback with one no-argument method per notice-posting outcome: four kinds of failure and three
 * kinds of success.
 */
package com.daldavel.wrapper.module;

public interface NoticeCallBack {
	public void POST_NOTICE_FAIL_CONNECT_ERROR();
	public void POST_NOTICE_FAIL_HTTP_ERROR();
	public void POST_NOTICE_FAIL_ACTION_SEND();
	public void POST_NOTICE_FAIL_BACKOFFICE();
	public void POST_NOTICE_SUCCESS_RELOAD();
	public void POST_NOTICE_SUCCESS_READY();
	public void POST_NOTICE_SUCCESS_ACTION();
	
}
