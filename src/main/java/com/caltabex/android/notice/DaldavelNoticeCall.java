package com.caltabex.android.notice;

/**
 * communicate w/ daldavel notice
 */
public class DaldavelNoticeCall {
	
	/**
	 * Call type codes dispatched by DaldavelNotice.call; they must stay distinct.
	 */
	public static final int INIT = 13000;
    public static final int SHOW = 13001;
	public static final int HIDE = 13002;
}
