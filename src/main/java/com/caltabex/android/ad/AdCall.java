package com.caltabex.android.ad;

/**
 * 광고 관련 함수 값
 */
public class AdCall
{
	/**
	 * 광고 초기화
	 */
	public static final int INIT = 15000;
	/**
	 * 탭죠이 광고 시작하기
	 */
	public static final int TAPJOY_OPEN = 15001;
	/**
	 * 챠트부스트 광고 뛰우기처리
	 */
	public static final int CHARTBOOST_OPEN = 15002;
	
}
