package com.daldavel.hub;

/**
 * Call codes that Daldavel.call switches on. Every value must be unique. The _SUCCESS and _FAIL
 * codes are only sent back, never received.
 */
public class DaldavelCall
{
    
    public static final int INIT                    = 10000;    // 초기화
    public static final int LOGIN_SUCCESS           = 10001;    // 로그인 성공
    public static final int JOIN                    = 10002;    // 회원가입
    public static final int LOGIN                   = 10003;    // 로그인
    public static final int LOGOUT                  = 10004;    // 로그아웃
    public static final int LOGIN_FAIL              = 10006;    // 로그인 실패
    public static final int LOGOUT_SUCCESS          = 10007;    // 로그아웃 성공
    /**
     * LOGIN_GUEST and LOGIN_TEMP both start the same temp-user login.
     */
    public static final int LOGIN_GUEST             = 10008;    // 게스트(임시) 계정 로그인
    
    public static final int SEARCH_FRIEND           = 10030;    // 가입된 회원 정보 확인
    public static final int SEARCH_FRIEND_SUCCESS   = 10031;    // 가입된 회원 정보 확인 결과 
    public static final int SEARCH_FRIEND_FAIL   	= 10032;
    public static final int FIND_ID_AND_PASSWORD    = 10033;    // ID 및 PW 찾기
    public static final int LOGIN_TEMP              = 10034;    // 임시계정 로그인
    
    public static final int GET_FRIENDS_LIST        = 10100;    // 친구목록 가져오기
    public static final int GET_FRIENDS_LIST_SUCCESS= 10101;    // 친구목록 가져오기 성공
    public static final int GET_FRIENDS_LIST_FAIL   = 10102;    // 친구목록 가져오기 실패
    
    public static final int GET_INVITED_LIST        = 10022;    // 초대 정보 가져오기
    public static final int GET_INVITE_LIST			= 10021;
    public static final int INVITE_FRIEND			= 10020;    // 친구 초대하기
    
    public static final int GET_USER_INFO			= 10200;    // 유저 정보 가져오기
    
    /**
     * Values are not in declaration order. When adding a code, check the whole list for clashes by
     * value.
     */
    public static final int IS_LOGIN                = 10005;    // 로그인 여부
    public static final int OPEN                  	= 10010;    // 창 띄우기
    
}
