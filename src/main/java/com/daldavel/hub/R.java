package com.daldavel.hub;

public final class R {
    public static final class style {
        /**
         * Animation
         */
        public static int Animation = 2131361815;
        public static int Animation_HubAnimation = 2131361816;
        /**
         * 애니메이션
         */
        public static int Animations = 2131361792;
        public static int Animations_PopDownMenu = 2131361793;
        public static int Animations_PopDownMenu_Center = 2131361794;
        public static int Animations_PopDownMenu_Left = 2131361795;
        public static int Animations_PopDownMenu_Right = 2131361796;
        public static int Animations_PopDownMenu_Reflect = 2131361797;
        public static int Animations_PopUpMenu = 2131361798;
        public static int Animations_PopUpMenu_Center = 2131361799;
        public static int Animations_PopUpMenu_Left = 2131361800;
        public static int Animations_PopUpMenu_Right = 2131361801;
        public static int Animations_PopUpMenu_Reflect = 2131361802;
        public static int HubLoading = 2131361803;
        public static int HubStyleCommon = 2131361806;
        public static int HubStyleEditText = 2131361807;

        public static int HubStyleLucent = 2131361804;
        public static int HubStyleTextBox = 2131361808;
        public static int HubStyleEditableButton = 2131361809;
        public static int HubStyleButton = 2131361810;

        public static int HubStyleNavigationBar = 2131361811;
        public static int HubStyleNavigationBarTitle = 2131361812;
        public static int HubStyleNavigationBarTitleNew = 2131361813;
        
        public static int HubStyleNavigationBarBackBtn = 2131361814;
        public static int HubThemeRoot = 2131361817;
        public static int HubTheme = 2131361818;
        public static int HubThemeDialog = 2131361819;
        public static int HubIcon = 2131361820;
        public static int HubNotificationBar = 2131361821;
        public static int HubNotificationBar_ImageView = 2131361822;
        public static int HubNotificationBar_LinearLayout = 2131361823;
        public static int HubTextListViewFooter = 2131361824;
        public static int HubSegmentBtn = 2131361825;
        public static int HubCellArrow = 2131361826;
        public static int HubCellArrowNew = 2131361827;
        public static int HubTranslucent = 2131361805;
        public static int HubPagerTitleStripText = 2131361829;
        public static int HubVersion = 2131361828;
        public static int HubStyleMyInfoCellSubject = 2131361830;
        public static int HubStyleMyInfoCellDesc = 2131361831;

    }


    public static final class attr {
    }


    public static final class string {
        public static int HUB_HOME_TITLE = 2131296267;
        public static int HUB_LOGIN_TITLE = 2131296278;
        public static int HUB_MYINFO_TEXT_NOT_PUBLIC_AVARTAR_URL = 2131296318;
        public static int HUB_MYINFO_FRIENDS_LIST_NO_EXIST = 2131296320;
        public static int HUB_MYINFO_GAMES_LIST_NO_EXIST = 2131296319;

        public static int HUB_TEXT_WELCOME = 2131296262;
        public static int HUB_TEXT_WELCOMEBACK = 2131296263;
        
        public static int HUB_EMAIL = 2131296272;
        public static int HUB_FRIENDS_INFO_UPDATE_SUCCESS = 2131296339;
        public static int HUB_FRIENDS_LOGOUT_MSG = 2131296324;
        public static int HUB_MAINUI_TEXT01 = 2131296271;
        public static int HUB_MAINUI_TEXT02 = 2131296273;
        public static int HUB_MAINUI_TEXT03 = 2131296274;
        public static int HUB_MAINUI_TEXT04 = 2131296275;
        public static int HUB_MAINUI_TEXT05 = 2131296276;
        public static int HUB_MAINUI_TEXT06 = 2131296277;
        
        public static int HUB_ERRORMSG_ACCOUNTEDIT_EMAIL_001 = 2131296420;
        
        public static int HUB_LIST_MORE_CELL   = 2131296261 ; 
        
        public static int HUB_BTN_JOIN = 2131296269;
        public static int HUB_BTN_LOGIN = 2131296270;

        public static int HUB_ACCOUNTEDIT_AUTH_STATUS_BAR_1 = 2131296454;
        public static int HUB_ACCOUNTEDIT_AUTH_TEXT_EVERYONE = 2131296455;
        public static int HUB_ACCOUNTEDIT_AUTH_TEXT_EVERYONE_DESC = 2131296458;
        public static int HUB_ACCOUNTEDIT_AUTH_TEXT_FRIENDONLY = 2131296456;
        public static int HUB_ACCOUNTEDIT_AUTH_TEXT_FRIENDONLY_DESC = 2131296459;
        public static int HUB_ACCOUNTEDIT_AUTH_TEXT_NONE = 2131296457;
        public static int HUB_ACCOUNTEDIT_AUTH_TEXT_NONE_DESC = 2131296460;
        public static int HUB_ACCOUNTEDIT_AUTH_TITLE = 2131296453;
        public static int HUB_ACCOUNTEDIT_BIRTHDAY_STATUS_BAR_1 = 2131296437;
        public static int HUB_ACCOUNTEDIT_BIRTHDAY_SUB_1 = 2131296438;
        public static int HUB_ACCOUNTEDIT_BIRTHDAY_TITLE = 2131296436;
        public static int HUB_ACCOUNTEDIT_BLOODTYPE_STATUS_BAR_1 = 2131296447;
        public static int HUB_ACCOUNTEDIT_BLOODTYPE_SUB_1 = 2131296446;
        public static int HUB_ACCOUNTEDIT_BLOODTYPE_TEXT_A = 2131296448;
        public static int HUB_ACCOUNTEDIT_BLOODTYPE_TEXT_AB = 2131296450;
        public static int HUB_ACCOUNTEDIT_BLOODTYPE_TEXT_B = 2131296449;
        public static int HUB_ACCOUNTEDIT_BLOODTYPE_TEXT_NONE = 2131296452;
        public static int HUB_ACCOUNTEDIT_BLOODTYPE_TEXT_O = 2131296451;
        public static int HUB_ACCOUNTEDIT_BLOODTYPE_TITLE = 2131296445;
        public static int HUB_ACCOUNTEDIT_BTN_CANCEL = 2131296411;
        public static int HUB_ACCOUNTEDIT_BTN_SAVE = 2131296410;
        public static int HUB_ACCOUNTEDIT_COMMENT_HINT_1 = 2131296464;
        public static int HUB_ACCOUNTEDIT_COMMENT_STATUS_BAR_1 = 2131296462;
        public static int HUB_ACCOUNTEDIT_COMMENT_SUB_1 = 2131296463;
        public static int HUB_ACCOUNTEDIT_COMMENT_TITLE = 2131296461;
        public static int HUB_ACCOUNTEDIT_EMAIL_HINT_1 = 2131296417;
        public static int HUB_ACCOUNTEDIT_EMAIL_HINT_2 = 2131296418;
        public static int HUB_ACCOUNTEDIT_EMAIL_HINT_3 = 2131296419;
        public static int HUB_ACCOUNTEDIT_EMAIL_STATUS_BAR_1 = 2131296413;
        public static int HUB_ACCOUNTEDIT_EMAIL_SUB_1 = 2131296414;
        public static int HUB_ACCOUNTEDIT_EMAIL_SUB_2 = 2131296415;
        public static int HUB_ACCOUNTEDIT_EMAIL_SUB_3 = 2131296416;
        public static int HUB_ACCOUNTEDIT_EMAIL_TITLE = 2131296412;
        public static int HUB_ACCOUNTEDIT_GENDER_STATUS_BAR_1 = 2131296441;
        public static int HUB_ACCOUNTEDIT_GENDER_SUB_1 = 2131296440;
        public static int HUB_ACCOUNTEDIT_GENDER_TEXT_MAN = 2131296442;
        public static int HUB_ACCOUNTEDIT_GENDER_TEXT_NOT = 2131296444;
        public static int HUB_ACCOUNTEDIT_GENDER_TEXT_WOMAN = 2131296443;
        public static int HUB_ACCOUNTEDIT_GENDER_TITLE = 2131296439;
        public static int HUB_ACCOUNTEDIT_PASSWORD_HINT_1 = 2131296433;
        public static int HUB_ACCOUNTEDIT_PASSWORD_HINT_2 = 2131296434;
        public static int HUB_ACCOUNTEDIT_PASSWORD_HINT_3 = 2131296435;
        public static int HUB_ACCOUNTEDIT_PASSWORD_STATUS_BAR_1 = 2131296429;
        public static int HUB_ACCOUNTEDIT_PASSWORD_SUB_1 = 2131296430;
        public static int HUB_ACCOUNTEDIT_PASSWORD_SUB_2 = 2131296431;
        public static int HUB_ACCOUNTEDIT_PASSWORD_SUB_3 = 2131296432;
        public static int HUB_ACCOUNTEDIT_PASSWORD_TITLE = 2131296428;
        public static int HUB_ACCOUNTEDIT_PHONE_HINT_1 = 2131296424;
        public static int HUB_ACCOUNTEDIT_PHONE_STATUS_BAR_1 = 2131296422;
        public static int HUB_ACCOUNTEDIT_PHONE_SUB_1 = 2131296423;
        public static int HUB_ACCOUNTEDIT_PHONE_TITLE = 2131296421;
        public static int HUB_ACCOUNTEDIT_PUBAVATAR_DIALOG_MESSAGE = 2131296467;
        public static int HUB_ACCOUNTEDIT_PUBAVATAR_DIALOG_NO = 2131296469;
        public static int HUB_ACCOUNTEDIT_PUBAVATAR_DIALOG_TITLE = 2131296466;
        public static int HUB_ACCOUNTEDIT_PUBAVATAR_DIALOG_YES = 2131296468;
        public static int HUB_ACCOUNTEDIT_PUBAVATAR_TITLE = 2131296465;
        public static int HUB_ACCOUNTEDIT_REGION_STATUS_BAR_1 = 2131296426;
        public static int HUB_ACCOUNTEDIT_REGION_SUB_1 = 2131296427;
        public static int HUB_ACCOUNTEDIT_REGION_TITLE = 2131296425;
        public static int HUB_BTN_JOIN_ADDITIONAL_HINT_PHONENUMBER = 2131296403;
        public static int HUB_BTN_JOIN_ADDITIONAL_SAVE = 2131296402;
        public static int HUB_BTN_JOIN_ADDITIONAL_SKIP = 2131296401;
        public static int HUB_ERRORMSG_JOIN_ADDITIONAL_GENDER_001 = 2131296408;
        public static int HUB_ERRORMSG_JOIN_ADDITIONAL_PHONE_001 = 2131296409;
        public static int HUB_ERRORMSG_JOIN_AGE_001 = 2131296387;
        public static int HUB_ERRORMSG_JOIN_EMAIL_001 = 2131296371;
        public static int HUB_ERRORMSG_JOIN_EMAIL_002 = 2131296372;
        public static int HUB_ERRORMSG_JOIN_EMAIL_003 = 2131296373;
        public static int HUB_ERRORMSG_JOIN_EMAIL_004 = 2131296374;
        public static int HUB_ERRORMSG_JOIN_EMAIL_005 = 2131296375;
        public static int HUB_ERRORMSG_JOIN_EMAIL_006 = 2131296376;
        public static int HUB_ERRORMSG_JOIN_EMAIL_007 = 2131296377;
        public static int HUB_ERRORMSG_JOIN_EMAIL_008 = 2131296378;
        public static int HUB_ERRORMSG_JOIN_EMAIL_009 = 2131296379;
        public static int HUB_ERRORMSG_JOIN_GENDER_001 = 2131296388;
        public static int HUB_ERRORMSG_JOIN_PASSWORD_001 = 2131296380;
        public static int HUB_ERRORMSG_JOIN_PASSWORD_002 = 2131296381;
        public static int HUB_ERRORMSG_JOIN_PASSWORD_003 = 2131296382;
        public static int HUB_ERRORMSG_JOIN_PHONENUMBER_001 = 2131296389;
        public static int HUB_ERRORMSG_JOIN_PHONENUMBER_002 = 2131296390;
        public static int HUB_ERRORMSG_JOIN_PHONENUMBER_003 = 2131296391;
        public static int HUB_ERRORMSG_JOIN_USERNAME_001 = 2131296383;
        public static int HUB_ERRORMSG_JOIN_USERNAME_002 = 2131296384;
        public static int HUB_ERRORMSG_JOIN_USERNAME_003 = 2131296385;
        public static int HUB_ERRORMSG_JOIN_USERNAME_004 = 2131296386;
        public static int HUB_ERRORMSG_LOGIN_CORRECTLY = 2131296285;
        public static int HUB_ERRORMSG_NETWORK_OFFLINE = 2131296264;
        public static int HUB_ERRORMSG_NETWORK_TIMEOUT = 2131296266;
        public static int HUB_ERRORMSG_NETWORK_UNKNOWNHOST = 2131296265;
        public static int HUB_FINDFRIENDS_ANDROID_CONTACTS_NOT_EXIST_FRINEDS = 2131296481;
        public static int HUB_FINDFRIENDS_ANDROID_CONTACTS_STATUS_BAR_1 = 2131296479;
        public static int HUB_FINDFRIENDS_ANDROID_CONTACTS_STATUS_BAR_2 = 2131296480;
        public static int HUB_FINDFRIENDS_DALDAVEL_HUB_HINT = 2131296477;
        public static int HUB_FINDFRIENDS_DALDAVEL_HUB_SEARCH_BTN = 2131296478;
        public static int HUB_FINDFRIENDS_INVITE_FRIENDS_HINT = 2131296482;
        public static int HUB_FINDFRIENDS_INVITE_FRIENDS_INVITE_BTN = 2131296483;
        public static int HUB_FINDFRIENDS_MENU_FACEBOOK = 2131296474;
        public static int HUB_FINDFRIENDS_MENU_FIND_ANDROID_CONTACTS = 2131296472;
        public static int HUB_FINDFRIENDS_MENU_GOOGLE = 2131296476;
        public static int HUB_FINDFRIENDS_MENU_INVITE_FRIENDS = 2131296473;
        public static int HUB_FINDFRIENDS_MENU_SEARCH_DALDAVEL_HUB = 2131296471;
        public static int HUB_FINDFRIENDS_MENU_TWITTER = 2131296475;
        public static int HUB_FINDFRIENDS_TITLE = 2131296470;
        public static int HUB_FRIENDS_INFO_PROFILE_DELETE_FRIEND_FAIL = 2131296338;
        public static int HUB_FRIENDS_INFO_PROFILE_DELETE_FRIEND_SUCCESS = 2131296337;
        public static int HUB_FRIENDS_INFO_PROFILE_REQUEST_FRIEND_ALREADY_FROM_ME_TO_YOU = 2131296336;
        public static int HUB_FRIENDS_INFO_PROFILE_REQUEST_FRIEND_ALREADY_FROM_YOU_TO_ME = 2131296335;
        public static int HUB_FRIENDS_INFO_PROFILE_REQUEST_FRIEND_FAIL = 2131296334;
        public static int HUB_FRIENDS_INFO_PROFILE_REQUEST_FRIEND_SUCCESS = 2131296333;
        public static int HUB_FRIENDS_INFO_UPDATE_FAIL = 2131296340;
        public static int HUB_FRIENDS_NOT_EXIST = 2131296330;
        public static int HUB_FRIENDS_NO_REQUEST_FROM_OTHER_TO_YOU = 2131296331;
        public static int HUB_FRIENDS_NO_REQUEST_FROM_YOU_TO_OHTER = 2131296332;
        public static int HUB_FRIENDS_STATUS_BAR_1 = 2131296325;
        public static int HUB_FRIENDS_STATUS_BAR_1_FOR_NULL = 2131296326;
        public static int HUB_FRIENDS_STATUS_BAR_2 = 2131296327;
        public static int HUB_FRIENDS_STATUS_BAR_3 = 2131296328;
        public static int HUB_FRIENDS_STATUS_BAR_4 = 2131296329;
        public static int HUB_FRIENDS_TAB_FRIENDS = 2131296322;
        public static int HUB_FRIENDS_TAB_REQUESTS = 2131296323;
        public static int HUB_FRIENDS_TITLE = 2131296321;
        public static int HUB_GAMES_STATUS_BAR_1 = 2131296342;
        public static int HUB_GAMES_TEXT_ALL = 2131296343;
        public static int HUB_GAMES_TEXT_FREE = 2131296345;
        public static int HUB_GAMES_TEXT_PAID = 2131296344;
        public static int HUB_HOME_STATUS_BAR_1 = 2131296268;
        public static int HUB_JOIN_ACCOUNTNAME_MSG = 2131296370;
        public static int HUB_JOIN_ADDITIONAL_DATEOFBIRTH = 2131296397;
        public static int HUB_JOIN_ADDITIONAL_GENDER = 2131296398;
        public static int HUB_JOIN_ADDITIONAL_GENDER_MAN = 2131296399;
        public static int HUB_JOIN_ADDITIONAL_GENDER_WOMAN = 2131296400;
        public static int HUB_JOIN_ADDITIONAL_MODAL_WARNING_CONTENTS = 2131296405;
        public static int HUB_JOIN_ADDITIONAL_MODAL_WARNING_NO = 2131296407;
        public static int HUB_JOIN_ADDITIONAL_MODAL_WARNING_SUBJECT = 2131296404;
        public static int HUB_JOIN_ADDITIONAL_MODAL_WARNING_YES = 2131296406;
        public static int HUB_JOIN_ADDITIONAL_PHONENUMBER = 2131296396;
        public static int HUB_JOIN_ADDITIONAL_REGION = 2131296395;
        public static int HUB_JOIN_ADDITIONAL_SUBSUBTITLE = 2131296394;
        public static int HUB_JOIN_ADDITIONAL_SUBTITLE = 2131296393;
        public static int HUB_JOIN_ADDITIONAL_TITLE = 2131296392;
        public static int HUB_JOIN_BTN_JOINCONFIRM = 2131296360;
        public static int HUB_JOIN_HINT_ACCOUNTNAME = 2131296366;
        public static int HUB_JOIN_HINT_EMAIL = 2131296364;
        public static int HUB_JOIN_HINT_PASSWORD = 2131296365;
        public static int HUB_JOIN_LINK_POLICY = 2131296361;
        public static int HUB_JOIN_MODAL_CONFIRM_CANCEL = 2131296369;
        public static int HUB_JOIN_MODAL_CONFIRM_CONFIRM = 2131296368;
        public static int HUB_JOIN_MODAL_CONFIRM_SUBJECT = 2131296367;
        public static int HUB_JOIN_MODAL_POLICY_CLOSE = 2131296363;
        public static int HUB_JOIN_MODAL_POLICY_SUBJECT = 2131296362;
        public static int HUB_JOIN_MODAL_PRIVACY_CONTENTS = 2131296359;
        public static int HUB_JOIN_MODAL_PRIVACY_NO = 2131296358;
        public static int HUB_JOIN_MODAL_PRIVACY_TITLE = 2131296356;
        public static int HUB_JOIN_MODAL_PRIVACY_YES = 2131296357;
        public static int HUB_JOIN_NOTICE_CONTENTS = 2131296355;
        public static int HUB_JOIN_NOTICE_SUBJECT = 2131296354;
        public static int HUB_JOIN_TEXT_ACCOUNTNAME = 2131296349;
        public static int HUB_JOIN_TEXT_AGE = 2131296350;
        public static int HUB_JOIN_TEXT_DOWN = 2131296353;
        public static int HUB_JOIN_TEXT_EMAIL = 2131296347;
        public static int HUB_JOIN_TEXT_PASSWORD = 2131296348;
        public static int HUB_JOIN_TEXT_UP = 2131296352;
        public static int HUB_JOIN_TEXT_USERS_YOUNGER_THAN = 2131296351;
        public static int HUB_JOIN_TITLE = 2131296346;
        public static int HUB_LOGIN_BTN_LOGIN = 2131296280;
        public static int HUB_LOGIN_HINT_ID = 2131296283;
        public static int HUB_LOGIN_HINT_PW = 2131296284;
        public static int HUB_LOGIN_LINK_FORGETPASSWORD = 2131296282;
        public static int HUB_LOGIN_STATUS_BAR_1 = 2131296279;
        public static int HUB_LOGIN_TEXT_JOIN_TO_USED = 2131296281;
        public static int HUB_MYINFO_BTN_LOGOUT = 2131296298;
        public static int HUB_MYINFO_STATUS_BAR_1 = 2131296286;
        public static int HUB_MYINFO_STATUS_BAR_2 = 2131296287;
        public static int HUB_MYINFO_STATUS_BAR_3 = 2131296288;
        public static int HUB_MYINFO_TEXT_ACCOUNTNAME = 2131296289;
        public static int HUB_MYINFO_TEXT_AUTH = 2131296297;
        public static int HUB_MYINFO_TEXT_AUTH_EVERYONE = 2131296303;
        public static int HUB_MYINFO_TEXT_AUTH_FRIENDONLY = 2131296304;
        public static int HUB_MYINFO_TEXT_AUTH_NONE = 2131296305;
        public static int HUB_MYINFO_TEXT_BIRTHDAY = 2131296294;
        public static int HUB_MYINFO_TEXT_BLOODTYPE = 2131296296;
        public static int HUB_MYINFO_TEXT_BLOODTYPE_A = 2131296306;
        public static int HUB_MYINFO_TEXT_BLOODTYPE_AB = 2131296308;
        public static int HUB_MYINFO_TEXT_BLOODTYPE_B = 2131296307;
        public static int HUB_MYINFO_TEXT_BLOODTYPE_NONE = 2131296310;
        public static int HUB_MYINFO_TEXT_BLOODTYPE_O = 2131296309;
        public static int HUB_MYINFO_TEXT_EMAIL = 2131296290;
        public static int HUB_MYINFO_TEXT_GENDER = 2131296295;
        public static int HUB_MYINFO_TEXT_PASSWORD = 2131296293;
        public static int HUB_MYINFO_TEXT_PHONE = 2131296291;
        public static int HUB_MYINFO_TEXT_PRIVATE_AVATAR = 2131296299;
        public static int HUB_MYINFO_TEXT_PRIVATE_AVATAR_DESC = 2131296300;
        public static int HUB_MYINFO_TEXT_PUBLIC_AVATAR = 2131296301;
        public static int HUB_MYINFO_TEXT_PUBLIC_AVATAR_DESC = 2131296302;
        public static int HUB_MYINFO_TEXT_RESION = 2131296292;
        public static int HUB_MYINFO_TEXT_SELECT_CHARACTER = 2131296316;
        public static int HUB_MYINFO_TEXT_SELECT_PRIVATE = 2131296311;
        public static int HUB_MYINFO_TEXT_SELECT_PUBLIC = 2131296312;
        public static int HUB_MYINFO_TEXT_TAKE_A_GALLERY = 2131296314;
        public static int HUB_MYINFO_TEXT_TAKE_A_PHOTO = 2131296313;
        public static int HUB_MYINFO_TEXT_USE_CANCEL = 2131296317;
        public static int HUB_MYINFO_TEXT_USE_PUBLIC = 2131296315;
        public static int HUB_NETWORK_LOADING = 2131296260;
        public static int HUB_SEARCH_FRIENDS_INVITE_NO_MATCH = 2131296341;
        public static int pull_to_refresh_pull_label = 2131296256;
        public static int pull_to_refresh_refreshing_label = 2131296258;
        public static int pull_to_refresh_release_label = 2131296257;
        public static int pull_to_refresh_tap_label = 2131296259;

    }

    public static final class layout {
////////////////////////////////////////////////////////////////////////////////////////////////////
		//////////////////              HUB API 관련 레이아웃         /////////////////////
    	////////////////////////////////////////////////////////////////////////////////////////////////////
        public static int hub_native_loader = 2130903092;
    	
    	public static int hub_tab_controller  = 2130903094;
        public static int hub_activity_join  = 2130903065;
        public static int hub_activity_home  = 2130903063;

        public static int hub_activity_login  = 2130903067;
        public static int hub_activity_my_info  = 2130903068;

        public static int hub_activity_search_friends = 2130903069 ;
        public static int hub_activity_search_friends_device = 2130903070;
        public static int hub_activity_search_friends_facebook  = 2130903071 ;
        public static int hub_activity_search_friends_facebook_list_item   = 2130903072 ;
        public static int hub_activity_search_friends_hub  = 2130903074 ;
        public static int hub_activity_search_friends_invite = 2130903075  ;
        public static int hub_activity_search_friends_google  = 2130903073 ;
        public static int hub_activity_search_friends_twitter  = 2130903076 ;
        
        
        public static int hub_activity_games = 2130903060;
        public static int hub_activity_games_desc  = 2130903061 ;
        public static int hub_activity_games_webview  = 2130903062 ;
        
        public static int hub_activity_friends = 2130903051;
        public static int hub_activity_friends_other = 2130903059;
        public static int hub_activity_friends_game = 2130903053;
        public static int hub_activity_friends_info_profile  = 2130903055 ;
        public static int hub_activity_friends_info_profile_more_games  = 2130903058 ;
        public static int hub_activity_friends_info_profile_more_friends  = 2130903057;
        public static int hub_activity_find_friends  = 2130903050;
        
        public static int hub_activity_account_edit_email  = 2130903044 ;
        public static int hub_activity_account_edit_phone  = 2130903047 ;
        public static int hub_activity_account_edit_region  = 2130903049 ;
        public static int hub_activity_account_edit_birthday  = 2130903041 ;
        public static int hub_activity_account_edit_bloodtype  = 2130903042 ;
		public static int hub_activity_account_edit_gender  = 2130903045 ; 
		public static int hub_activity_account_edit_password  = 2130903046 ;
		public static int hub_activity_account_edit_comment  = 2130903043 ;
		public static int hub_activity_account_edit_pubavatar  = 2130903048 ;
		public static int hub_activity_account_edit_auth  = 2130903040 ;

		
		public static int hub_item_news_cell  = 2130903090 ;
		public static int hub_item_moregames_cell  = 2130903089 ;
		public static int hub_item_friend_cell  = 2130903084 ;
		public static int hub_item_friend_request_to_me_cell  = 2130903085 ;
		public static int hub_item_friend_request_to_you_cell  = 2130903086 ;
		public static int hub_item_pubavatar_cell  = 2130903091 ;
		public static int hub_item_find_friends_cell  = 2130903083 ;
		
		public static int hub_activity_join_additional  = 2130903066 ;
		
        public static int hub_status_bar = 2130903093   ;   
        public static int hub_item_country_flag = 2130903082   ; 
		public static int hub_dialog_join_complete  = 2130903078 ;
		public static int hub_dialog_post_social   = 2130903080 ;
		public static int hub_item_load_more_cell   = 2130903088 ;
		public static int hub_activity_image_viewer   = 2130903064 ;
		public static int hub_activity_friends_info_game   = 2130903054 ;
		
		public static int hub_dialog_edit_email   = 2130903077 ;
		
		
    	public static int hub_activity_friends_ex = 2130903052 ;
    	public static int hub_activity_friends_info_profile_ex    = 2130903056    ;   
    	
    	
    	public static int hub_header_games    = 2130903081    ; 
    	public static int hub_dialog_policy   = 2130903079   ; 

    	public static int hub_item_list_more_data = 2130903087 ;
    	
    	public static int main = 2130903097;

        public static int listplaceholder = 2130903096; 
        
	    public static int hub_toast_custom = 2130903095;

    }
    
    public static final class anim {

        public static int  disappear= 2130968576;

        public static int  grow_from_bottom= 2130968577;

        public static int  grow_from_bottomleft_to_topright= 2130968578;

        public static int  grow_from_bottomright_to_topleft= 2130968579;

        public static int  grow_from_top= 2130968580;

        public static int  grow_from_topleft_to_bottomright= 2130968581;

        public static int  grow_from_topright_to_bottomleft= 2130968582;

        public static int  hub_alpha_in= 2130968583;

        public static int  hub_alpha_out= 2130968584;

        public static int  hub_bounce_left= 2130968585;

        public static int  hub_bounce_right= 2130968586;

        public static int  hub_close= 2130968587;

        public static int  hub_down_in= 2130968588;

        public static int  hub_down_in_more_slow= 2130968589;

        public static int  hub_down_in_slow= 2130968590;

        public static int  hub_down_out= 2130968591;

        public static int  hub_home_title_change= 2130968592;

        public static int  hub_in_from_left= 2130968593;

        public static int  hub_in_from_right= 2130968594;

        public static int  hub_left_in= 2130968595;

        public static int  hub_left_out= 2130968596;

        public static int  hub_list_alpha_in= 2130968597;

        public static int  hub_main_close= 2130968598;

        public static int  hub_main_open= 2130968599;

        public static int  hub_nothing= 2130968600;

        public static int  hub_open= 2130968601;

        public static int  hub_out_to_left= 2130968602;

        public static int  hub_out_to_right= 2130968603;

        public static int  hub_push_left_in= 2130968604;

        public static int  hub_push_left_out= 2130968605;

        public static int  hub_right_in= 2130968606;

        public static int  hub_right_out= 2130968607;

        public static int  hub_status_left_in= 2130968608;

        public static int  hub_status_left_out= 2130968609;

        public static int  hub_up_in= 2130968610;

        public static int  hub_up_out= 2130968611;

        public static int  hub_up_out_more_slow= 2130968612;

        public static int  hub_up_out_slow= 2130968613;

        public static int  pump_bottom= 2130968614;

        public static int  pump_top= 2130968615;

        public static int  rail= 2130968616;

        public static int  shrink_from_bottom= 2130968617;

        public static int  shrink_from_bottomleft_to_topright= 2130968618;

        public static int  shrink_from_bottomright_to_topleft= 2130968619;

        public static int  shrink_from_top= 2130968620;

        public static int  shrink_from_topleft_to_bottomright= 2130968621;

        public static int  shrink_from_topright_to_bottomleft= 2130968622;

    }
    
    public static final class array {

        public static int countryFlag = 2131099648;

        public static int countryCallingCode_SortedByCountryname = 2131099649;

        public static int SortedByCountrynameToFlagIndex = 2131099650;

        public static int country2code_SortedByFlagIndex = 2131099651;

        public static int country3code_SortedByFlagIndex = 2131099652;

        public static int countryname_SortedByCountryname = 2131099653;

    }
    
    
    public static final class dimen {
        public static int base_text_size = 2131230720;
    }
    
    public static final class raw {
    	public static int hub_flag_0 = 2131034112;
    	public static int hub_flag_1 = 2131034113;
		public static int hub_flag_2 = 2131034224;
		public static int hub_flag_3 = 2131034281;
		public static int hub_flag_4 = 2131034292;
		public static int hub_flag_5 = 2131034303;
		public static int hub_flag_6 = 2131034314;
		public static int hub_flag_7 = 2131034325;
		public static int hub_flag_8 = 2131034336;
		public static int hub_flag_9 = 2131034347;
		public static int hub_flag_10 = 2131034114;
		public static int hub_flag_11 = 2131034125;
		public static int hub_flag_12 = 2131034136;
		public static int hub_flag_13 = 2131034147;
		public static int hub_flag_14 = 2131034158;
		public static int hub_flag_15 = 2131034169;
		public static int hub_flag_16 = 2131034180;
		public static int hub_flag_17 = 2131034191;
		public static int hub_flag_18 = 2131034202;
		public static int hub_flag_19 = 2131034213;
		public static int hub_flag_20 = 2131034225;
		public static int hub_flag_21 = 2131034236;
		public static int hub_flag_22 = 2131034247;
		public static int hub_flag_23 = 2131034258;
		public static int hub_flag_24 = 2131034269;
		public static int hub_flag_25 = 2131034276;
		public static int hub_flag_26 = 2131034277;
		public static int hub_flag_27 = 2131034278;
		public static int hub_flag_28 = 2131034279;
		public static int hub_flag_29 = 2131034280;
		public static int hub_flag_30 = 2131034282;
		public static int hub_flag_31 = 2131034283;
		public static int hub_flag_32 = 2131034284;
		public static int hub_flag_33 = 2131034285;
		public static int hub_flag_34 = 2131034286;
		public static int hub_flag_35 = 2131034287;
		public static int hub_flag_36 = 2131034288;
		public static int hub_flag_37 = 2131034289;
		public static int hub_flag_38 = 2131034290;
		public static int hub_flag_39 = 2131034291;
		public static int hub_flag_40 = 2131034293;
		public static int hub_flag_41 = 2131034294;
		public static int hub_flag_42 = 2131034295;
		public static int hub_flag_43 = 2131034296;
		public static int hub_flag_44 = 2131034297;
		public static int hub_flag_45 = 2131034298;
		public static int hub_flag_46 = 2131034299;
		public static int hub_flag_47 = 2131034300;
		public static int hub_flag_48 = 2131034301;
		public static int hub_flag_49 = 2131034302;
		public static int hub_flag_50 = 2131034304;
		public static int hub_flag_51 = 2131034305;
		public static int hub_flag_52 = 2131034306;
		public static int hub_flag_53 = 2131034307;
		public static int hub_flag_54 = 2131034308;
		public static int hub_flag_55 = 2131034309;
		public static int hub_flag_56 = 2131034310;
		public static int hub_flag_57 = 2131034311;
		public static int hub_flag_58 = 2131034312;
		public static int hub_flag_59 = 2131034313;
		public static int hub_flag_60 = 2131034315;
		public static int hub_flag_61 = 2131034316;
		public static int hub_flag_62 = 2131034317;
		public static int hub_flag_63 = 2131034318;
		public static int hub_flag_64 = 2131034319;
		public static int hub_flag_65 = 2131034320;
		public static int hub_flag_66 = 2131034321;
		public static int hub_flag_67 = 2131034322;
		public static int hub_flag_68 = 2131034323;
		public static int hub_flag_69 = 2131034324;
		public static int hub_flag_70 = 2131034326;
		public static int hub_flag_71 = 2131034327;
		public static int hub_flag_72 = 2131034328;
		public static int hub_flag_73 = 2131034329;
		public static int hub_flag_74 = 2131034330;
		public static int hub_flag_75 = 2131034331;
		public static int hub_flag_76 = 2131034332;
		public static int hub_flag_77 = 2131034333;
		public static int hub_flag_78 = 2131034334;
		public static int hub_flag_79 = 2131034335;
		public static int hub_flag_80 = 2131034337;
		public static int hub_flag_81 = 2131034338;
		public static int hub_flag_82 = 2131034339;
		public static int hub_flag_83 = 2131034340;
		public static int hub_flag_84 = 2131034341;
		public static int hub_flag_85 = 2131034342;
		public static int hub_flag_86 = 2131034343;
		public static int hub_flag_87 = 2131034344;
		public static int hub_flag_88 = 2131034345;
		public static int hub_flag_89 = 2131034346;
		public static int hub_flag_90 = 2131034348;
		public static int hub_flag_91 = 2131034349;
		public static int hub_flag_92 = 2131034350;
		public static int hub_flag_93 = 2131034351;
		public static int hub_flag_94 = 2131034352;
		public static int hub_flag_95 = 2131034353;
		public static int hub_flag_96 = 2131034354;
		public static int hub_flag_97 = 2131034355;
		public static int hub_flag_98 = 2131034356;
		public static int hub_flag_99 = 2131034357;
		public static int hub_flag_100 = 2131034115;
		public static int hub_flag_101 = 2131034116;
		public static int hub_flag_102 = 2131034117;
		public static int hub_flag_103 = 2131034118;
		public static int hub_flag_104 = 2131034119;
		public static int hub_flag_105 = 2131034120;
		public static int hub_flag_106 = 2131034121;
		public static int hub_flag_107 = 2131034122;
		public static int hub_flag_108 = 2131034123;
		public static int hub_flag_109 = 2131034124;
		public static int hub_flag_110 = 2131034126;
		public static int hub_flag_111 = 2131034127;
		public static int hub_flag_112 = 2131034128;
		public static int hub_flag_113 = 2131034129;
		public static int hub_flag_114 = 2131034130;
		public static int hub_flag_115 = 2131034131;
		public static int hub_flag_116 = 2131034132;
		public static int hub_flag_117 = 2131034133;
		public static int hub_flag_118 = 2131034134;
		public static int hub_flag_119 = 2131034135;
		public static int hub_flag_120 = 2131034137;
		public static int hub_flag_121 = 2131034138;
		public static int hub_flag_122 = 2131034139;
		public static int hub_flag_123 = 2131034140;
		public static int hub_flag_124 = 2131034141;
		public static int hub_flag_125 = 2131034142;
		public static int hub_flag_126 = 2131034143;
		public static int hub_flag_127 = 2131034144;
		public static int hub_flag_128 = 2131034145;
		public static int hub_flag_129 = 2131034146;
		public static int hub_flag_130 = 2131034148;
		public static int hub_flag_131 = 2131034149;
		public static int hub_flag_132 = 2131034150;
		public static int hub_flag_133 = 2131034151;
		public static int hub_flag_134 = 2131034152;
		public static int hub_flag_135 = 2131034153;
		public static int hub_flag_136 = 2131034154;
		public static int hub_flag_137 = 2131034155;
		public static int hub_flag_138 = 2131034156;
		public static int hub_flag_139 = 2131034157;
		public static int hub_flag_140 = 2131034159;
		public static int hub_flag_141 = 2131034160;
		public static int hub_flag_142 = 2131034161;
		public static int hub_flag_143 = 2131034162;
		public static int hub_flag_144 = 2131034163;
		public static int hub_flag_145 = 2131034164;
		public static int hub_flag_146 = 2131034165;
		public static int hub_flag_147 = 2131034166;
		public static int hub_flag_148 = 2131034167;
		public static int hub_flag_149 = 2131034168;
		public static int hub_flag_150 = 2131034170;
		public static int hub_flag_151 = 2131034171;
		public static int hub_flag_152 = 2131034172;
		public static int hub_flag_153 = 2131034173;
		public static int hub_flag_154 = 2131034174;
		public static int hub_flag_155 = 2131034175;
		public static int hub_flag_156 = 2131034176;
		public static int hub_flag_157 = 2131034177;
		public static int hub_flag_158 = 2131034178;
		public static int hub_flag_159 = 2131034179;
		public static int hub_flag_160 = 2131034181;
		public static int hub_flag_161 = 2131034182;
		public static int hub_flag_162 = 2131034183;
		public static int hub_flag_163 = 2131034184;
		public static int hub_flag_164 = 2131034185;
		public static int hub_flag_165 = 2131034186;
		public static int hub_flag_166 = 2131034187;
		public static int hub_flag_167 = 2131034188;
		public static int hub_flag_168 = 2131034189;
		public static int hub_flag_169 = 2131034190;
		public static int hub_flag_170 = 2131034192;
		public static int hub_flag_171 = 2131034193;
		public static int hub_flag_172 = 2131034194;
		public static int hub_flag_173 = 2131034195;
		public static int hub_flag_174 = 2131034196;
		public static int hub_flag_175 = 2131034197;
		public static int hub_flag_176 = 2131034198;
		public static int hub_flag_177 = 2131034199;
		public static int hub_flag_178 = 2131034200;
		public static int hub_flag_179 = 2131034201;
		public static int hub_flag_180 = 2131034203;
		public static int hub_flag_181 = 2131034204;
		public static int hub_flag_182 = 2131034205;
		public static int hub_flag_183 = 2131034206;
		public static int hub_flag_184 = 2131034207;
		public static int hub_flag_185 = 2131034208;
		public static int hub_flag_186 = 2131034209;
		public static int hub_flag_187 = 2131034210;
		public static int hub_flag_188 = 2131034211;
		public static int hub_flag_189 = 2131034212;
		public static int hub_flag_190 = 2131034214;
		public static int hub_flag_191 = 2131034215;
		public static int hub_flag_192 = 2131034216;
		public static int hub_flag_193 = 2131034217;
		public static int hub_flag_194 = 2131034218;
		public static int hub_flag_195 = 2131034219;
		public static int hub_flag_196 = 2131034220;
		public static int hub_flag_197 = 2131034221;
		public static int hub_flag_198 = 2131034222;
		public static int hub_flag_199 = 2131034223;
		public static int hub_flag_200 = 2131034226;
		public static int hub_flag_201 = 2131034227;
		public static int hub_flag_202 = 2131034228;
		public static int hub_flag_203 = 2131034229;
		public static int hub_flag_204 = 2131034230;
		public static int hub_flag_205 = 2131034231;
		public static int hub_flag_206 = 2131034232;
		public static int hub_flag_207 = 2131034233;
		public static int hub_flag_208 = 2131034234;
		public static int hub_flag_209 = 2131034235;
		public static int hub_flag_210 = 2131034237;
		public static int hub_flag_211 = 2131034238;
		public static int hub_flag_212 = 2131034239;
		public static int hub_flag_213 = 2131034240;
		public static int hub_flag_214 = 2131034241;
		public static int hub_flag_215 = 2131034242;
		public static int hub_flag_216 = 2131034243;
		public static int hub_flag_217 = 2131034244;
		public static int hub_flag_218 = 2131034245;
		public static int hub_flag_219 = 2131034246;
		public static int hub_flag_220 = 2131034248;
		public static int hub_flag_221 = 2131034249;
		public static int hub_flag_222 = 2131034250;
		public static int hub_flag_223 = 2131034251;
		public static int hub_flag_224 = 2131034252;
		public static int hub_flag_225 = 2131034253;
		public static int hub_flag_226 = 2131034254;
		public static int hub_flag_227 = 2131034255;
		public static int hub_flag_228 = 2131034256;
		public static int hub_flag_229 = 2131034257;
		public static int hub_flag_230 = 2131034259;
		public static int hub_flag_231 = 2131034260;
		public static int hub_flag_232 = 2131034261;
		public static int hub_flag_233 = 2131034262;
		public static int hub_flag_234 = 2131034263;
		public static int hub_flag_235 = 2131034264;
		public static int hub_flag_236 = 2131034265;
		public static int hub_flag_237 = 2131034266;
		public static int hub_flag_238 = 2131034267;
		public static int hub_flag_239 = 2131034268;
		public static int hub_flag_240 = 2131034270;
		public static int hub_flag_241 = 2131034271;
		public static int hub_flag_242 = 2131034272;
		public static int hub_flag_243 = 2131034273;
		public static int hub_flag_244 = 2131034274;
		public static int hub_flag_245 = 2131034275;
		public static int policy = 2131034358;
	}

    public static final class id {

        public static int auth_myinfo_cells = 2131427434; 

        public static int avartar_myinfo_cells = 2131427375;

        public static int button_All = 2131427400;

        public static int button_Free = 2131427402;

        public static int button_Paid = 2131427401;

        public static int button_one = 2131427399;

        public static int editText_Bloodtype = 2131427334;

        public static int editText_Gender = 2131427340;

        public static int editText_Region = 2131427415;

        public static int editText_after_password = 2131427342;

        public static int editText_after_password_confirm = 2131427343;
        
        public static int editText_before_password = 2131427341;

        public static int editText_email = 2131427337;

        public static int editText_id = 2131427423;
        
        public static int editText_pw = 2131427424;

        public static int editText_search = 2131427461;

        public static int fb_c2s_friend_list = 2131427444;

        public static int fb_friend_list = 2131427446;

        public static int grid = 2131427498;

        public static int hubExitBtn = 2131427500;

        public static int hubTabHost = 2131427501;

        public static int hub_effect_for_tab_1 = 2131427502;

        public static int hub_effect_for_tab_2 = 2131427503;

        public static int hub_effect_for_tab_3 = 2131427504;

        public static int hub_friend_btn_flipper = 2131427390;
        public static int hub_friends_game_list = 2131427367;

        public static int hub_friends_other_list = 2131427396;

        public static int hub_friendtype_flipper = 2131427351;

        public static int hub_game_cell = 2131427368;

        public static int hub_iv_profile_gender = 2131427380;
 
        public static int hub_iv_profile_status = 2131427383;

        public static int hub_iv_profile_avatar = 2131427376;

        public static int hub_iv_profile_bloodtype = 2131427381;

        public static int hub_iv_profile_country = 2131427382;

        public static int hub_lv_games_list = 2131427395;

        public static int hub_lv_friends = 2131427388;

        public static int hub_lv_games = 2131427385;

        public static int hub_lv_find_friends = 2131427349;//find friends list

        public static int hub_myinfo_login_btn = 2131427425;

        public static int hub_pagertitlestrip_friends = 2131427366;

        public static int hub_pagertitlestrip_profile = 2131427394;

        public static int hub_progress = 2131427499;

        public static int hub_social_message = 2131427477;

        public static int hub_toast_text = 2131427505;

        public static int hub_user_profile_btn_container = 2131427384;

        public static int hub_viewpager_friends = 2131427365;

        public static int hub_viewpager_profile = 2131427393;

        public static int iv_image = 2131427483;

        public static int nationImage = 2131427347;

        public static int profileList_myinfo_cells = 2131427436;

        public static int segment_costType = 2131427398;

        public static int segment_friendtype = 2131427361;

        public static int tv_comment = 2131427428;

        public static int vf_friend_invite = 2131427442;

        public static int vf_friend_member = 2131427440;

        public static int vf_more_games = 2131427437;

        public static int vf_more_friends = 2131427438;

        public static int vf_more_friend_other = 2131427356;
        
        public static int vf_more_friend_game = 2131427354;
        
        public static int hub_lv_friends_list = 2131427374;

        public static int hub_game_name = 2131427372;

        public static int hub_game_icon = 2131427370;

        public static int hub_game_publisher = 2131427373;

        public static int hub_cell_arrow = 2131427371;
        
        public static int vf_hub_lv_friends = 2131427389;

        public static int vf_hub_lv_games = 2131427386;

        public static int hub_login_window = 2131427422 ;

        public static int editText_birthday = 2131427429;
        
        public static int hub_myinfo_cell_gender = 2131427430 ;
        
        public static int tv_item = 2131427484;
        
        public static int radioBtnGroup = 2131427410;

        public static int radioBtnGroup_gender = 2131427419;
        
        public static int editText_Birthday = 2131427333;
        
        public static int editText_username = 2131427409;

        public static int age_under = 2131427411;
        
        public static int age_upper = 2131427412;
        
        public static int btns_flipper = 2131427491;
        
        public static int btn_accept = 2131427493;
        public static int btn_deny = 2131427492;

        public static int editText_phonenumber = 2131427417;
        
        public static int naviBackBtn = 2131427404;
        public static int iv_public = 2131427427;
        public static int iv_private = 2131427426;

        public static int policyText = 2131427413;

        public static int subject = 2131427497;
        
        public static int btn_request = 2131427494;

        public static int btn_cancel = 2131427495;
        public static int webview = 2131427403;
        
        public static int progress_username = 2131427408;

        public static int vf_friend_request_to_me_no_list = 2131427358;
        public static int vf_friend_request_to_you_no_list = 2131427360;
        public static int game_list_view = 2131427397; 
        public static int progress_data_down = 2131427405;
        public static int imageButton_arrowLeft = 2131427480;
        public static int imageButton_arrowRight = 2131427481;
        
        public static int gallery = 2131427479 ;

        public static int realCell = 2131427486;
        public static int cell = 2131427485;
        public static int icon = 2131427487;
        public static int name = 2131427488;
        public static int publisher = 2131427489;

        public static int editText_Birth = 2131427418;
        public static int imageView_nationImage = 2131427414;
        
        public static int editText_phone = 2131427344;
        public static int editText_comment = 2131427335;
        public static int hub_contents = 2131427345;
        public static int editText_confirm_email = 2131427338;
        
        
        public static int wow = 2131427471;
        public static int textView_policy_username = 2131427472;
        public static int textView_policy_email = 2131427473;
        public static int layout_root = 2131427475;
        
        public static int bt_fb_login = 2131427443;

        public static int b = 2131427416;
        public static int btn1 = 2131427506;
        public static int btn2 = 2131427507;
        public static int btn3 = 2131427508;

        public static int fb_item_navigationProgress = 2131427459;
        public static int fb_vf_friend_invite = 2131427447;

        public static int fb_vf_friend_member = 2131427445; 
        public static int fb_item_cell = 2131427448;

        public static int fb_item_realCell = 2131427449;
        public static int fb_item_btns_flipper = 2131427454;


        public static int fb_item_btn_deny = 2131427455;

        public static int fb_item_btn_accept = 2131427456 ;
        public static int fb_item_btn_request = 2131427457 ;

        public static int fb_item_btn_cancel = 2131427458 ;
        public static int fb_item_btn_invite = 2131427460 ; 

        public static int fb_item_hub_item_buttons = 2131427451 ;
        public static int fb_item_icon = 2131427450 ;

        public static int fb_item_publisher = 2131427453 ;
        public static int fb_item_name = 2131427452 ;
        
        public static int hub_btn_logout = 2131427470 ; 
        
        public static int hub_lv_friend_other = 2131427355;
        public static int hub_lv_friend_game = 2131427353;       
        public static int hub_lv_friend_request_to_me = 2131427357;
        public static int hub_lv_friend_request_to_you = 2131427359;
        
        public static int hub_friend_1 = 2131427362;
        public static int hub_friend_2 = 2131427363;
        
        public static int hub_image_viewer = 2131427407 ; 
        
        public static int hub_policy_webview = 2131427474;
        
        public static int hub_status_bar = 2131427346 ; 
        
        public static int statusBarFriendsList = 2131427387 ;
        public static int editText_gender = 2131427431 ; 
        
        public static int hub_btn_post = 2131427466 ;
        public static int cellName = 2131427328;
        public static int editText_bloodtype = 2131427433;
        public static int hub_social_comment = 2131427465;
        public static int hub_social_name = 2131427464;
        public static int hub_social_icon = 2131427463;
        public static int dotPanel = 2131427482;
        public static int hub_social_body = 2131427462;
        public static int cellDot =2131427329;
        public static int editText_auth = 2131427435;
        
        public static int btn_invite = 2131427496;
        public static int hub_social_msg_length = 2131427476;
        
        public static int hub_lv_friend_invite= 2131427441;
        public static int navigationProgress = 2131427350;
        public static int hub_btn_delete_friend = 2131427392;
        
        public static int hub_btn_search_friends = 2131427364;

        public static int hub_myinfo_cell_gender_arrow = 2131427432;
        public static int hub_lv_friend_member = 2131427439;
        
        public static int hub_realCell = 2131427369;

        public static int hub_btn_add_friend= 2131427391;
        
        public static int imageView1   = 2131427377  ;
        
        public static int editText_password = 2131427339;
        public static int hub_btn_login = 2131427469; 
        public static int hub_footer_social  = 2131427468 ; 
        
        public static int hub_status_bar_gamename  = 2131427352 ;
        public static int hub_footer_member  = 2131427467 ;
        
        public static int hub_progressbar  = 2131427406  ;

        public static int editText_Auth = 2131427330;
        public static int editText_region = 2131427348;
        public static int gender_man = 2131427420;
        public static int gender_woman = 2131427421;
        public static int games_bigbanner_list = 2131427478;
        public static int hub_auth_desc = 2131427331;
        public static int hub_item_buttons = 2131427490;
        public static int hub_tv_profile_comment = 2131427379;
        public static int hub_tv_profile_username = 2131427378;
        public static int navigationTitle = 2131427332;
        public static int tv_character = 2131427336;
    }   

    public static final class drawable {
        public static int arrow_down = 2130837504;
        public static int arrow_left = 2130837505;
        public static int arrow_right = 2130837506;
        public static int arrow_up = 2130837507;
        public static int back_button_off = 2130837508;
        public static int back_button_on = 2130837509;
        public static int back_hub_btn_search_friends = 2130837510;
        public static int back_hub_friend_add = 2130837511;
        public static int back_hub_friend_delete = 2130837512;
        public static int bannerarrowleft = 2130837513;
        public static int bannerarrowright = 2130837514;
        public static int black = 2130837515;
        public static int blackbutton = 2130837516;
        public static int btn_back = 2130837517;
        public static int btn_clear = 2130837518;
        public static int btn_close = 2130837519;
        public static int btn_close_off = 2130837520;
        public static int btn_close_on = 2130837521;
        public static int btn_games_off = 2130837522;
        public static int btn_games_on = 2130837523;
        public static int btn_home_off = 2130837524;
        public static int btn_home_on = 2130837525;
        public static int com2ushub_logo = 2130837526;
        public static int common_dots = 2130837527;
        public static int common_right_arrow = 2130837528;
        public static int dashboard = 2130837529;
        public static int dotsseparator = 2130837530;
        public static int down_arrow = 2130837531;
        public static int home_earth = 2130837532;
        public static int home_game = 2130837533;
        public static int home_leaderboard = 2130837534;
        public static int home_people = 2130837535;
        public static int hub_bloodtype_a = 2130837536;
        public static int hub_bloodtype_ab = 2130837537;
        public static int hub_bloodtype_b = 2130837538;
        public static int hub_bloodtype_o = 2130837539;
        public static int hub_bloodtype_u = 2130837540;
        public static int hub_btn_mail_send = 2130837541;
        public static int hub_btn_search_friends = 2130837542;
        public static int hub_cell_arrow = 2130837543;
        public static int hub_cell_arrow_off = 2130837544;
        public static int hub_cell_arrow_on = 2130837545;
        public static int hub_dot_of_end = 2130837546;
        public static int hub_find_icon_contact = 2130837547;
        public static int hub_find_icon_hub = 2130837548;
        public static int hub_find_icon_mail = 2130837549;
        public static int hub_friend_add = 2130837550;
        public static int hub_friend_check = 2130837551;
        public static int hub_friend_delete = 2130837552;
        public static int hub_gender_man = 2130837553;
        public static int hub_gender_u = 2130837554;
        public static int hub_gender_woman = 2130837555;
        public static int hub_icon_button_bottomleft = 2130837556;
        public static int hub_icon_button_bottomleft_on = 2130837557;
        public static int hub_icon_button_bottomright = 2130837558;
        public static int hub_icon_button_bottomright_on = 2130837559;
        public static int hub_icon_button_topleft = 2130837560;
        public static int hub_icon_button_topleft_on = 2130837561;
        public static int hub_icon_button_topright = 2130837562;
        public static int hub_icon_button_topright_on = 2130837563;
        public static int hub_icon_for_logout = 2130837564;
        public static int hub_logo = 2130837565;
        public static int hub_speech_bubble = 2130837566;
        public static int hub_status_off = 2130837567;
        public static int hub_status_on = 2130837568;
        public static int hub_tab_friends = 2130837569;
        public static int hub_tab_games = 2130837570;
        public static int hub_tab_home = 2130837571;
        public static int hub_tab_press = 2130837572;
        public static int hublogo = 2130837573;
        public static int icon_notice = 2130837574;
        public static int man = 2130837575;
        public static int notice_icon = 2130837576;
        public static int save_button_off = 2130837577;
        public static int save_button_on = 2130837578;
        public static int state_games_bigbanner_onload = 2130837579;
        public static int state_games_gameicon_onload = 2130837580;
        public static int state_games_smallbanner_onload = 2130837581;
        public static int title_hublogo = 2130837582;
        public static int woman = 2130837583;
        public static int xml_actionbar_button_background = 2130837584;
        public static int xml_actionbar_button_background_common = 2130837585;
        public static int xml_actionbar_button_background_focus = 2130837586;
        public static int xml_btn_blackwidebox = 2130837587;
        public static int xml_btn_close_x = 2130837588;
        public static int xml_button_back = 2130837589;
        public static int xml_button_background = 2130837590;
        public static int xml_button_background_common = 2130837591;
        public static int xml_button_background_focus = 2130837592;
        public static int xml_button_login_background = 2130837593;
        public static int xml_button_login_background_common = 2130837594;
        public static int xml_button_login_background_focus = 2130837595;
        public static int xml_button_save = 2130837596;
        public static int xml_cell_background = 2130837597;
        public static int xml_cell_background_common = 2130837598;
        public static int xml_cell_background_focus = 2130837599;
        public static int xml_editbutton_background = 2130837600;
        public static int xml_editbutton_background_common = 2130837601;
        public static int xml_editbutton_background_focus = 2130837602;
        public static int xml_edittext_background = 2130837603;
        public static int xml_edittext_background_common = 2130837604;
        public static int xml_edittext_background_focus = 2130837605;
        public static int xml_gray_radius_border = 2130837606;
        public static int xml_hub_cell_arrow = 2130837607;
        public static int xml_hub_dot_of_end = 2130837608;
        public static int xml_hub_icon_button_bottomleft = 2130837609;
        public static int xml_hub_icon_button_bottomright = 2130837610;
        public static int xml_hub_icon_button_topleft = 2130837611;
        public static int xml_hub_icon_button_topright = 2130837612;
        public static int xml_hub_toast_custom_background = 2130837613;
        public static int xml_list_selector_even = 2130837614;
        public static int xml_list_selector_odd = 2130837615;
        public static int xml_moregames_item_background = 2130837616;
        public static int xml_navigation_background = 2130837617;
        public static int xml_notice_background = 2130837618;
        public static int xml_segment_center_background = 2130837619;
        public static int xml_segment_center_background_common = 2130837620;
        public static int xml_segment_center_background_focus = 2130837621;
        public static int xml_segment_left_background = 2130837622;
        public static int xml_segment_left_background_common = 2130837623;
        public static int xml_segment_left_background_focus = 2130837624;
        public static int xml_segment_right_background = 2130837625;
        public static int xml_segment_right_background_common = 2130837626;
        public static int xml_segment_right_background_focus = 2130837627;
        public static int xml_subtitle_background = 2130837628;
        public static int xml_tab_box = 2130837629;
        public static int xml_white_radius_border = 2130837630;
        public static int xml_white_rounded_box = 2130837631;
    }

    public static final class color {
        public static int HubAgree = 2131165198;
        public static int HubBase = 2131165189;
        public static int HubBlack = 2131165190;
        public static int HubBlue = 2131165197;
        public static int HubCellText = 2131165204;
        public static int HubClear = 2131165186;
        public static int HubComment = 2131165193;
        public static int HubDarkGray = 2131165194;
        public static int HubForgot = 2131165196;
        public static int HubGray = 2131165192;
        public static int HubJoin = 2131165195;
        public static int HubJoinAndForgotTouchIn = 2131165199;
        public static int HubJoinAndForgotTouchOut = 2131165200;
        public static int HubLayer = 2131165185;
        public static int HubLucent = 2131165184;
        public static int HubMoreGamesCellEven = 2131165202;
        public static int HubMoreGamesCellOdd = 2131165201;
        public static int HubPressedGray = 2131165191;
        public static int HubPureBlack = 2131165187;
        public static int HubPureWhite = 2131165188;
        public static int HubTransparent = 2131165203;
        public static int hub_xml_btn_text = 2131165205;
        public static int hub_xml_segment_shadow = 2131165206;
        public static int hub_xml_segment_text = 2131165207;
    }
    
    public static final class styleable {
        public static final int GalleryTheme_android_galleryItemBackground = 0;
        public static final int GalleryTheme_android_galleryStyle = 1;
        public static final int[] GalleryTheme = { android.R.attr.galleryItemBackground, android.R.attr.galleryStyle };
    }
}
