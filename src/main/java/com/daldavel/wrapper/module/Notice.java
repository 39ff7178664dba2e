/*
 * Displays a promotional banner panel pinned to one edge or corner of the host activity. A tab
 * image (newsView) slides the panel in and out, and a close button sits on the banner. An
 * initialize method measures the screen and sets padding, then a worker thread runs setLotate,
 * which picks pixel sizes and tab images and sends an open request whose JSON reply fills the
 * banners array; create then builds the views on the UI thread, loadBannerState restores saved
 * state and imgChange loads the first image. showHandler closes an automatically opened panel
 * after showDelay seconds, and rollingHandler swaps to the next banner every rollingDelay seconds
 * while the panel is shown. Much of the state is static and so shared by every Notice instance,
 * and it is persisted to config.properties through PropertyUtil on short-lived threads; network
 * and file work run on new threads, view changes go through runOnUiThread, and results reach the
 * host as NoticeCallBack codes.
 */
package com.daldavel.wrapper.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Properties;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Notice {
	public final static int VERSION = 129;
	/**
	 * ***************************************
	 * static method
	 * ***************************************
	 * */
	// logging is disabled
	static void LogI(String msg) {
	}

	/**
	 * get Version
	 */
	public int getVersion() {
		return VERSION;
	}

	/*******************************
	 * Static Value *******************************
	 */
	public static final int VERTICAL = 0;
	/**
	 * Together with VERTICAL above, these are the deviceState values that setLotate assigns;
	 * imgChange and sendToServer use them to pick a Banner's vertical, horizontal or pad image URL
	 * and bitmap.
	 */
	public static final int HORIZONTAL = 1;
	public static final int PAD = 2;

	/**
	 * Top and Bottom slide the panel in from the right screen edge and TopLeft and BottomLeft from
	 * the left edge. Ceiling positions slide it down from the top and Ground positions up from the
	 * bottom, with the Right, Center or Left suffix choosing its horizontal alignment.
	 */
	public static final int	NoticeModulePosition_Top = 0;
	public static final int	NoticeModulePosition_Bottom = 1;
	public static final int	NoticeModulePosition_TopLeft = 2;
	public static final int	NoticeModulePosition_BottomLeft = 3;
	public static final int NoticeModulePosition_CeilingRight = 4;
	public static final int NoticeModulePosition_CeilingCenter = 5;
	public static final int NoticeModulePosition_CeilingLeft = 6;
	public static final int NoticeModulePosition_GroundRight = 7;
	public static final int NoticeModulePosition_GroundCenter = 8;
	public static final int NoticeModulePosition_GroundLeft = 9;

	/**
	 * Orientation codes passed to setLotate. ORIENTATION_PAD makes the tablet test look at the
	 * screen width alone.
	 */
	public static final int ORIENTATION_0 = 0;
	public static final int ORIENTATION_90 = 1;
	public static final int ORIENTATION_180 = 2;
	public static final int ORIENTATION_270 = 4;
	public static final int ORIENTATION_PAD = 5;
	
	/**
	 * Records which orientation case the last setLotate call took; it is written and read only
	 * inside setLotate.
	 */
	private static int lastOrientation = 0;
	/**
	 * One of VERTICAL, HORIZONTAL or PAD, set by setLotate before any banner image is fetched.
	 */
	private static int deviceState = 0;

	/**
	 * Cleared when the network is down or the open request throws, and set again by any HTTP
	 * exchange that completes. showNotice does nothing while it is false, and the initialize
	 * methods post READY only while it is true.
	 */
	private static boolean initialResult = true;	
	static int  bannerPosition = 0; // one of the NoticeModulePosition_* values
	/**
	 * Distance from the screen edge in pixels, taken from offsetVal by the initialize methods. The
	 * animation code temporarily replaces one side with a negative value to push the panel partly
	 * off-screen.
	 */
	static int paddingTop = 0;
	static int paddingBottom = 0;
	static int paddingLeft = 0;
	static int paddingRight = 0;
	
	/**
	 * Used only by the Center positions, as margins around the tab inside rightFrame. A positive
	 * offset becomes marginLeft and a negative one marginRight, so -20 gives marginRight 20.
	 */
	private static int marginLeft = 0;
	private static int marginTop = 0;
	private static int marginRight = 0;
	private static int marginBottom = 0;

	/**
	 * setISOPENED sets it to 0 when a banner id is new or a new day starts in daily mode, and
	 * reset() sets it to 0 too. showNotice sets it back to 1 after the automatic open, and
	 * ACTION_VIEW sends its value as "type".
	 */
	static int isOpened = 1; // 0: the banner is opened automatically on the next show
	/**
	 * Set to 1 by every request that passes the network check. While it is 1, an OPEN_REQUEST is
	 * skipped, so callers clear it first to force a fresh banner list; destroyNotice also clears
	 * it.
	 */
	private static int requestSent = 0;
	/**
	 * Banner count from the server, capped at 10. A value of 0 means no list is loaded, which
	 * makes resume request one again.
	 */
	private static int bannerCount = 0;
	/**
	 * Seconds an automatically opened panel stays out before showHandler closes it; replaced by
	 * the server's "delay".
	 */
	static int showDelay = 10;
	/**
	 * The server's optional "daily" value. When it is nonzero, setISOPENED reopens the panel on
	 * the first request of each calendar day.
	 */
	private static int dailyFlag = 0;
	
	/**
	 * Slot p holds the banner whose server priority is p+1. The array is replaced by every
	 * successful open request and set to null when parsing fails.
	 */
	private static Banner[] banners = null;

	/**
	 * Ids and link of the banner imgChange picked last. OPEN_VIEW and ACTION_VIEW report these
	 * ids, and a tap on the banner opens currentDownUrl.
	 */
	private static int currentPid = 0;
	private static int currentBid = 0;
	static String currentDownUrl = "";
	
	/**
	 * Image that imgChange picked last. create hands it to the banner view, and showNotice accepts
	 * it instead of a nonzero bannerCount.
	 */
	private static Bitmap bannerBitmap = null;

	/**
	 * Seconds between banner rotations while the panel is shown.
	 */
	static int rollingDelay = 7;
	/**
	 * Index of the next banner to display. imgChange reads it and then advances it, and it is
	 * saved as bannerNum.
	 */
	private static int currentBannerIndex = 0;

	/**
	 * Asset file names under NoticeImage/; setLotate replaces them according to position and
	 * tablet or phone size.
	 */
	static String newsInImageName = "imgNotice_News_In.png";
	static String newsOutImageName = "imgNotice_News_Out.png";
	private static String closeImageName = "imgNotice_Close.png";

	/**
	 * Sent as appid only to the test server; requests to the live server send the package name.
	 */
	private static String appId = "com.example.mi.test";

	/**
	 * Static, so the activity passed to the most recent constructor serves every instance and the
	 * static helpers (PropertyUtil, setUpDefaultAdImage, GetUDID, sendToServer).
	 */
	static Activity activity = null;
	private static boolean useTestServerFlag = false;

	/**
	 * Each holds only the thread started most recently; starting another overwrites the reference.
	 */
	static Thread workerThread;
	static Thread saveThread;
	
	/**
	 * Screen size in pixels, captured by the initialize methods.
	 */
	static int screenWidth = 0;
	static int screenHeight = 0;
    private static float density = 0f;
	/**
	 * Pixel sizes that setLotate computes from dp values times density. The animations use them as
	 * slide distances.
	 */
	static int newsButtonWidth= 0;
	static int newsButtonHeight= 0;
	static int bannerLayoutWidth= 0;
	static int bannerLayoutHeight= 0;

	/**
	 * Set at the end of create's UI-thread block and cleared by destroyNotice. Because creation is
	 * queued on the UI thread, other methods check this flag before touching the views.
	 */
	boolean bannerCreated = false;
	/**
	 * True while the panel is slid fully out; persisted as bannerState.
	 */
	boolean bannerShown = false;
	/**
	 * True from the start to the end of a slide animation; taps and timer messages are ignored
	 * meanwhile.
	 */
	boolean isAnimating = false;

	NoticeView newsView = null;
	private NoticeView bannerView = null;
	private NoticeView closeView = null;

	/**
	 * Root view added over the activity content. It holds leftFrame (banner with the close button
	 * on top of it) and newsView; in Center positions newsView sits inside rightFrame.
	 */
	LinearLayout bannerLayout = null;
	private FrameLayout leftFrame = null;
	private FrameLayout rightFrame = null;
	
	/*******************************
	 * constructor *******************************
	 */
	public Notice(Activity _activity) {
		// Overwrites the shared static activity for all instances.
		activity = _activity;
		LogI("Notice Module Version : v" + getVersion());
	} // end constructor

	/**
	 * notice : Create UI and Send Ready request.
	 */ 
	public void initializeNotice(final int orientation, final int position, final int offsetVal, NoticeCallBack _cb) {
		// Stores the callback, which postNoticeCallBack dereferences without a check, and measures
		// the screen. On a worker thread it then runs setLotate with default banner sizes (0, 0),
		// rebuilds the views, restores the saved state and loads the first image.
		callBack = _cb;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		density = displayMetrics.density;
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		
		LogI("Density : " + density);

		bannerPosition = position;
		LogI("bannerposition = "+bannerPosition);
		// Sends offsetVal to the padding side facing the screen interior. For example Bottom with
		// 50 gives paddingBottom 50 and zero on the other sides. A position outside 0 to 9 leaves
		// the paddings from the previous call.
		switch(bannerPosition){
		case NoticeModulePosition_Top :
		case NoticeModulePosition_TopLeft :
			paddingTop = offsetVal;
			paddingBottom = 0;
			paddingLeft = 0;
			paddingRight = 0;
			break;
		case NoticeModulePosition_Bottom :
		case NoticeModulePosition_BottomLeft :
			paddingTop = 0;
			paddingBottom = offsetVal;
			paddingLeft = 0;
			paddingRight = 0;
			break;
		case NoticeModulePosition_CeilingRight :
		case NoticeModulePosition_GroundRight :
			paddingTop = 0;
			paddingBottom = 0;
			paddingLeft = 0;
			paddingRight = offsetVal;
			break;
		case NoticeModulePosition_CeilingCenter :
		case NoticeModulePosition_GroundCenter :
			paddingTop = 0;
			paddingBottom = 0;
			paddingLeft = 0;
			paddingRight = 0;
			if(offsetVal>0){
				marginLeft = offsetVal;
			}
			else if(offsetVal<0){
				marginRight = offsetVal*-1;
			}
			break;
		case NoticeModulePosition_CeilingLeft :
		case NoticeModulePosition_GroundLeft :
			paddingTop = 0;
			paddingBottom = 0;
			paddingLeft = offsetVal;
			paddingRight = 0;
			break;
		}

		// setLotate runs first so sizes, tab images and the banner list exist before the views are
		// built. destroyNotice and create only queue work on the UI thread, so the views may not
		// exist yet when imgChange runs; in that case imgChange only sets bannerBitmap, which
		// create passes to the banner view when it runs.
		workerThread = new Thread(new Runnable(){
			@Override
			public void run() {
				setLotate(orientation, 0, 0);

				destroyNotice();
				create();

				loadBannerState();
				imgChange();
				// A network failure in setLotate has already posted CONNECT_ERROR and cleared
				// initialResult, so READY is skipped.
				if(initialResult)postNoticeCallBack(NOTICE_SUCCESS_READY);
			}
		});
		workerThread.start();
	}
	
	public void initializeNoticeEx(final int orientation, final int position, final int offsetVal, final int bannerOrientation, final int bannerWidth, final int bannerHeight, NoticeCallBack _cb) {
		// Same sequence as initializeNotice, but setLotate receives bannerOrientation and a banner
		// size in dp. A width or height of 0 keeps that dimension's default.
		callBack = _cb;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		density = displayMetrics.density;
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		LogI("Density : " + density);

		bannerPosition = position;
		LogI("bannerposition = "+bannerPosition);
		// Same offset-to-padding mapping as initializeNotice.
		switch(bannerPosition){
		case NoticeModulePosition_Top :
		case NoticeModulePosition_TopLeft :
			paddingTop = offsetVal;
			paddingBottom = 0;
			paddingLeft = 0;
			paddingRight = 0;
			break;
		case NoticeModulePosition_Bottom :
		case NoticeModulePosition_BottomLeft :
			paddingTop = 0;
			paddingBottom = offsetVal;
			paddingLeft = 0;
			paddingRight = 0;
			break;
		case NoticeModulePosition_CeilingRight :
		case NoticeModulePosition_GroundRight :
			paddingTop = 0;
			paddingBottom = 0;
			paddingLeft = 0;
			paddingRight = offsetVal;
			break;
		case NoticeModulePosition_CeilingCenter :
		case NoticeModulePosition_GroundCenter :
			paddingTop = 0;
			paddingBottom = 0;
			paddingLeft = 0;
			paddingRight = 0;
			if(offsetVal>0){
				marginLeft = offsetVal;
			}
			else if(offsetVal<0){
				marginRight = offsetVal*-1;
			}
			break;
		case NoticeModulePosition_CeilingLeft :
		case NoticeModulePosition_GroundLeft :
			paddingTop = 0;
			paddingBottom = 0;
			paddingLeft = offsetVal;
			paddingRight = 0;
			break;
		}
		
		workerThread = new Thread(new Runnable(){
			@Override
			public void run() {
				setLotate(bannerOrientation, bannerWidth, bannerHeight);

				destroyNotice();				
				create();	
				
				loadBannerState();					
				imgChange();	
				
				if(initialResult)postNoticeCallBack(NOTICE_SUCCESS_READY); 
			}			
		});
		workerThread.start();		
	}

	/**
	 * ***************************************
	 * public for activity
	 * ***************************************
	 */

	/**
	 * notice : Save bannerShown and the index of the next banner
	 */
	final void saveBannerState() {
		// A new PropertyUtil reloads the file first, so the pid, bid and date keys written by
		// setISOPENED are kept when this adds bannerState and bannerNum. Callers run it on save
		// threads to keep file I/O off the UI thread.
		PropertyUtil propertyUtil = new PropertyUtil();
		propertyUtil.setProperty("bannerState", bannerShown ? "true" : "false");
		propertyUtil.setProperty("bannerNum", Integer.toString(currentBannerIndex));
		propertyUtil.store(null);
	}

	/**
	 * notice : Load bannerShown and the banner index
	 */
	private void loadBannerState() {
		// When isOpened is already 0 (an automatic open is pending), the saved index is ignored
		// and rotation restarts at 0. Otherwise a panel saved as shown sets isOpened to 0, so the
		// next showNotice opens it again. Example: bannerState=true and isOpened 1 lead to
		// isOpened 0.
		PropertyUtil propertyUtil = new PropertyUtil();
		if (propertyUtil.getProperty("bannerNum") != null) {
			if ( isOpened != 0 ) {
				// A non-numeric bannerNum throws NumberFormatException out of this method.
				currentBannerIndex = Integer.parseInt(propertyUtil.getProperty("bannerNum"));
			} else {
				currentBannerIndex = 0;
			}
		}
		if (propertyUtil.getProperty("bannerState") != null) {
			bannerShown = Boolean.parseBoolean(propertyUtil.getProperty("bannerState"));
		}
		if (isOpened != 0) {
			isOpened = bannerShown ? 0 : 1;
		}
		LogI("BannerNum : "+ currentBannerIndex + "  ISOPENED : "+isOpened);
	}

	/**
	 * notice : Open Animation to Show 
	 */
	public void showNotice() {
		// Runs only when a banner list or bitmap exists, the views are built and initialResult is
		// true; otherwise it only logs. On the UI thread it slides the collapsed panel from fully
		// off-screen to the position where only the tab shows. Example, Top at density 2 on a
		// phone in portrait: the banner is 600 px and the tab 46 px, so the layout moves from 646
		// px to 600 px right, leaving the 46 px tab on screen.
		LogI("Show Notice");
		if ((bannerCount!=0 || bannerBitmap != null) && bannerCreated && initialResult) {
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Animation anim = null;

						// Raises the panel above views added to the content after it.
						bannerLayout.bringToFront();
						// A shown state restored by loadBannerState is cleared here; whether the
						// panel reopens is decided by isOpened when the animation ends.
						if(bannerShown)
						{
							bannerShown = false;
							newsView.setImageBitmap(setUpDefaultAdImage(newsOutImageName));
						}
						
						if(bannerCreated){
							bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
							switch(bannerPosition){
							case NoticeModulePosition_Top :
							case NoticeModulePosition_Bottom :
								anim = new TranslateAnimation(bannerLayoutWidth+newsButtonWidth, bannerLayoutWidth, 0f, 0f);
								break;
							case NoticeModulePosition_TopLeft :
							case NoticeModulePosition_BottomLeft :
								anim = new TranslateAnimation(-bannerLayoutWidth-newsButtonWidth, -bannerLayoutWidth, 0f, 0f);
								break;
							case NoticeModulePosition_CeilingRight :
							case NoticeModulePosition_CeilingCenter :
							case NoticeModulePosition_CeilingLeft :
								anim = new TranslateAnimation(0f, 0f, -bannerLayoutHeight-newsButtonHeight, -bannerLayoutHeight);
								break;
							case NoticeModulePosition_GroundRight :
							case NoticeModulePosition_GroundCenter :
							case NoticeModulePosition_GroundLeft :
								anim = new TranslateAnimation(0f, 0f, bannerLayoutHeight+newsButtonHeight, bannerLayoutHeight);
								break;
							}

							// fillBefore applies the starting offset before the first frame.
							// Because fillAfter is false, the view returns to its layout position
							// at the end, and the negative padding set in onAnimationEnd holds it
							// at the collapsed spot.
							anim.setDuration(300);
							anim.setFillBefore(true);
							anim.setFillAfter(false);
							anim.setInterpolator(new AccelerateInterpolator());

							anim.setAnimationListener(new AnimationListener(){
								@Override
								public void onAnimationEnd(Animation animation) {
									// The negative padding on the side away from the screen edge
									// moves the content by the banner size, matching the
									// animation's final offset so only the tab stays visible.
									switch(bannerPosition){
									case NoticeModulePosition_Top :
									case NoticeModulePosition_Bottom :
										bannerLayout.setPadding(paddingLeft, paddingTop, -bannerLayoutWidth, paddingBottom);
										break;
									case NoticeModulePosition_TopLeft :
									case NoticeModulePosition_BottomLeft :
										bannerLayout.setPadding(-bannerLayoutWidth, paddingTop, paddingRight, paddingBottom);
										break;
									case NoticeModulePosition_CeilingRight :
									case NoticeModulePosition_CeilingCenter :
									case NoticeModulePosition_CeilingLeft :
										bannerLayout.setPadding(paddingLeft, -bannerLayoutHeight, paddingRight, paddingBottom);
										break;
									case NoticeModulePosition_GroundRight :
									case NoticeModulePosition_GroundCenter :
									case NoticeModulePosition_GroundLeft :
										bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, -bannerLayoutHeight);
										break;		
									}
									bannerShown = false;

									saveThread = new Thread(new Runnable(){
										@Override
										public void run() {
											saveBannerState();					
										}
									});
									saveThread.start();
									isAnimating = false;

									LogI("newsButtonWidth : "+newsButtonWidth);
									LogI("newsButtonHeight : "+newsButtonHeight);
									LogI("bannerLayoutWidth : "+bannerLayoutWidth);
									LogI("bannerLayoutHeight : "+bannerLayoutHeight);
									LogI("screenWidth : "+screenWidth);
									LogI("screenHeight : "+screenHeight);
									
									// The automatic open happens once per isOpened=0 (new banner
									// id, new day, reset(), or panel open at the last save). It
									// marks the panel shown, saves, sets the flag back to 1,
									// slides the panel in and schedules showHandler, for example
									// after 10000 ms when showDelay is 10.
									if( isOpened == 0) {
										bannerShown = true;
										saveThread = new Thread(new Runnable(){
											@Override
											public void run() {
												saveBannerState();					
											}
										});
										saveThread.start();
										isOpened = 1;
										
										animationIn();										

										LogI("Show Timer Start");
										try {
											showHandler.sendEmptyMessageDelayed(0, showDelay * 1000);
										} catch (Exception e) {
											e.printStackTrace();
											LogI("Show Timer Error");
										}
									}
								}
								@Override
								public void onAnimationRepeat(Animation animation) {
								}
								@Override
								public void onAnimationStart(Animation animation) {
									// Blocks taps on the tab until the slide finishes.
									isAnimating = true;
									bannerLayout.setVisibility(View.VISIBLE);
								}
							});

							// create leaves the layout INVISIBLE, so it is made visible before the
							// first frame.
							bannerLayout.setVisibility(View.VISIBLE);							
							bannerLayout.startAnimation(anim);
						} // end if ( isBannerCreated )
					} // end run()
				}); // end runOnUiThread
		} // end if ( banner available && isBannerCreated && initialResult )
		else {
			LogI("Banner Image is Nothing");
			LogI("count : "+ bannerCount);
			LogI("bannerImg : "+ bannerBitmap);
			LogI("isBannerCreated : "+ bannerCreated);				
			LogI("initialResult : "+ initialResult);				
		}
	}

	// Stop Show Timer, Stop Rolling Timer, Set Banner Invisible
	public void hideNotice() {
		// Cancels the pending close and rotation messages and hides the layout. bannerShown and
		// the padding stay as they are, so a later showNotice replays the tab slide.
		LogI("Hide Notice");
		activity.runOnUiThread(new Runnable() { 
			@Override
			public void run() { 
				if (bannerLayout != null && bannerCreated) {
					if (showHandler.hasMessages(0)) showHandler.removeMessages(0);						
					if (rollingHandler.hasMessages(0)) rollingHandler.removeMessages(0);
					bannerLayout.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * Chooses tablet or phone tab images and sizes, sets deviceState and converts dp to pixels by
	 * rounding dp*density+0.5 down. For example, the phone default of 300x100 dp at density 1.5
	 * gives 450x150 px. If the views already exist they are rebuilt and shown; otherwise the open
	 * request is sent on the calling thread, which blocks, so callers invoke it from worker
	 * threads.
	 */
	public void setLotate ( int _orientation, int _bannerWidth, int _bannerHeight) {
		
		// PAD: the shorter screen side (the width for ORIENTATION_PAD) is over 700px
		if ((_orientation!=ORIENTATION_PAD && screenHeight <= screenWidth)?screenHeight>700:screenWidth>700) {
			switch(bannerPosition){
			case NoticeModulePosition_Top :
			case NoticeModulePosition_Bottom :
				newsInImageName = "imgNotice_News_In@2x.png";
				newsOutImageName = "imgNotice_News_Out@2x.png";
				break;
			case NoticeModulePosition_TopLeft :
			case NoticeModulePosition_BottomLeft :
				newsInImageName = "imgNotice_News_In_Left@2x.png";
				newsOutImageName = "imgNotice_News_Out_Left@2x.png";
				break;
			case NoticeModulePosition_CeilingRight :
			case NoticeModulePosition_CeilingCenter :
			case NoticeModulePosition_CeilingLeft :
				newsInImageName = "imgNotice_News_CeilingIn@2x.png";
				newsOutImageName = "imgNotice_News_CeilingOut@2x.png";
				break;
			case NoticeModulePosition_GroundRight :
			case NoticeModulePosition_GroundCenter :
			case NoticeModulePosition_GroundLeft :
				newsInImageName = "imgNotice_News_GroundIn@2x.png";
				newsOutImageName = "imgNotice_News_GroundOut@2x.png";
				break;
			}
			closeImageName = "imgNotice_Close.png";
			
			// Tablet sizes: the tab is 31x80 dp and the default banner 450x150 dp, so density 2
			// gives a 62x160 px tab and a 900x300 px banner.
			newsButtonWidth = (int) (31 * density + 0.5f);
			newsButtonHeight = (int) (80 * density + 0.5f);			
			bannerLayoutWidth = (_bannerWidth != 0)?(int) (_bannerWidth * density + 0.5f) :(int) (450 * density + 0.5f);			
			bannerLayoutHeight = (_bannerHeight != 0)?(int) (_bannerHeight * density + 0.5f) :(int) (150 * density + 0.5f);
			
			deviceState = PAD;
			LogI("deviceState = PAD");
		}
		else {
			// The phone tab is 23x60 dp, so density 1.5 gives 35x90 px.
			newsButtonWidth = (int) (23 * density + 0.5f);
			newsButtonHeight = (int) (60 * density + 0.5f);			
			switch(bannerPosition){
			case NoticeModulePosition_Top :
			case NoticeModulePosition_Bottom :
				newsInImageName = "imgNotice_News_In.png";
				newsOutImageName = "imgNotice_News_Out.png";
				break;
			case NoticeModulePosition_TopLeft :
			case NoticeModulePosition_BottomLeft :
				newsInImageName = "imgNotice_News_In_Left.png";
				newsOutImageName = "imgNotice_News_Out_Left.png";
				break;
			case NoticeModulePosition_CeilingRight :
			case NoticeModulePosition_CeilingCenter :
			case NoticeModulePosition_CeilingLeft :
				newsInImageName = "imgNotice_News_CeilingIn.png";
				newsOutImageName = "imgNotice_News_CeilingOut.png";
				break;
			case NoticeModulePosition_GroundRight :
			case NoticeModulePosition_GroundCenter :
			case NoticeModulePosition_GroundLeft :
				newsInImageName = "imgNotice_News_GroundIn.png";
				newsOutImageName = "imgNotice_News_GroundOut.png";
				break;
			}
			closeImageName = "imgNotice_Close.png";
			
			// 0 and 180 choose a vertical banner with a default of 300x100 dp; 90 and 270 choose a
			// horizontal one with 450x100 dp. Case 0 falls into the 180 code, and the
			// lastOrientation check keeps the value 0. Any other code, such as ORIENTATION_PAD on
			// a small screen, leaves the banner size and deviceState from the previous call.
			switch (_orientation) {
	        case ORIENTATION_0:
	        	lastOrientation = ORIENTATION_0;
	        case ORIENTATION_180:
	        	if (lastOrientation!=ORIENTATION_0)
	        		lastOrientation = ORIENTATION_180;
	            
	        	bannerLayoutWidth = (_bannerWidth != 0)?(int) (_bannerWidth * density + 0.5f) :(int) (300 * density + 0.5f);			
	    		bannerLayoutHeight = (_bannerHeight != 0)?(int) (_bannerHeight * density + 0.5f) :(int) (100 * density + 0.5f);
	        	deviceState = VERTICAL;
	        	LogI("deviceState = VERTICAL");
	            break;
	        case ORIENTATION_90:
	        	lastOrientation = ORIENTATION_90;
	        case ORIENTATION_270:
	        	if (lastOrientation!=ORIENTATION_90)
	        		lastOrientation = ORIENTATION_270;
	        	
	        	bannerLayoutWidth = (_bannerWidth != 0)?(int) (_bannerWidth * density + 0.5f) :(int) (450 * density + 0.5f);			
	    		bannerLayoutHeight = (_bannerHeight != 0)?(int) (_bannerHeight * density + 0.5f) :(int) (100 * density + 0.5f);
	    		deviceState = HORIZONTAL;
	    		LogI("deviceState = HORIZONTAL");
	        default:
	            break;
	        }
		}


		// This block already runs on the UI thread, so runOnUiThread inside destroyNotice and
		// create runs their blocks at once. showNotice therefore sees the rebuilt views. The
		// banner list is not requested again.
		if(bannerCreated) {
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						destroyNotice();
						create();
						showNotice();
	                }
				});
		}
		else {
			// Clearing requestSent forces a new list. Exceptions that escape sendToServer mark
			// initialization as failed and post CONNECT_ERROR.
			try {
				requestSent = 0;
				sendToServer(OPEN_REQUEST);
			} catch (Exception e) {
				e.printStackTrace();
				LogI("requestToServer Failed");
				initialResult = false;
				postNoticeCallBack(NOTICE_FAIL_CONNECT_ERROR);
			}
		}
	}

	/**
	 * notice : Create News View
	 */
	private void create() {
			// On the UI thread, and only when no views exist, builds the panel. Top and Bottom
			// positions use a horizontal row and Ceiling and Ground positions a vertical column.
			// The child order puts the tab on the side facing the screen interior: Top has the tab
			// left of the banner, CeilingRight has the tab below it, Ground positions have it
			// above.
			activity.runOnUiThread(new Runnable() { 
				@Override
				public void run() {
					if (!bannerCreated) {
						bannerLayout = new LinearLayout(activity);
						leftFrame = new FrameLayout(activity);
						rightFrame = new FrameLayout(activity);
						switch(bannerPosition){
						case NoticeModulePosition_Top :
						case NoticeModulePosition_TopLeft :
							bannerLayout.setGravity(Gravity.BOTTOM); // Gravity DELIVER TO ChildView
							bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
							break;
						case NoticeModulePosition_Bottom :
						case NoticeModulePosition_BottomLeft :
							bannerLayout.setGravity(Gravity.TOP); // Gravity DELIVER TO ChildView
							bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
							break;
						case NoticeModulePosition_CeilingRight :
						case NoticeModulePosition_GroundRight :
							bannerLayout.setGravity(Gravity.LEFT); // Gravity DELIVER TO ChildView
							bannerLayout.setOrientation(LinearLayout.VERTICAL);
							break;
						case NoticeModulePosition_CeilingCenter :
						case NoticeModulePosition_GroundCenter :	
							bannerLayout.setGravity(Gravity.CENTER); // Gravity DELIVER TO ChildView
							bannerLayout.setOrientation(LinearLayout.VERTICAL);
							break;
						case NoticeModulePosition_CeilingLeft :
						case NoticeModulePosition_GroundLeft :
							bannerLayout.setGravity(Gravity.RIGHT); // Gravity DELIVER TO ChildView
							bannerLayout.setOrientation(LinearLayout.VERTICAL);
							break;
						}				
						bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
						
						newsView = new NoticeView(activity, newsOutImageName);
						closeView = new NoticeView(activity, closeImageName);
						bannerView = new NoticeView(activity, bannerBitmap);

						// These are raw pixels, not dp, giving the close image 10 px of space on
						// its left and bottom.
						closeView.setPadding(10, 0, 0, 10);
						
									FrameLayout.LayoutParams params;
									FrameLayout.LayoutParams frameParams;
									// The banner image gets the fixed pixel size from setLotate;
									// the close view is laid over its top-right corner in the same
									// frame.
									FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(bannerLayoutWidth, bannerLayoutHeight,	Gravity.RIGHT);
									leftFrame.addView(bannerView, bannerParams);
									frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
									leftFrame.addView(closeView, frameParams);
									// Each case then replaces params with the gravity that pins
									// the whole layout to the chosen edge or corner when it is
									// added to the content.
									params = frameParams;
									
									switch(bannerPosition){
									case NoticeModulePosition_Top :
										bannerLayout.addView(newsView, 0, frameParams);
										bannerLayout.addView(leftFrame, 1, frameParams);
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
										break;
									case NoticeModulePosition_Bottom :
										bannerLayout.addView(newsView, 0, frameParams);
										bannerLayout.addView(leftFrame, 1, frameParams);
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
										break;
									case NoticeModulePosition_TopLeft :
										bannerLayout.addView(leftFrame, 0, frameParams);
										bannerLayout.addView(newsView, 1, frameParams);
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
										break;
									case NoticeModulePosition_BottomLeft :
										bannerLayout.addView(leftFrame, 0, frameParams);
										bannerLayout.addView(newsView, 1, frameParams);
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
										break;
									case NoticeModulePosition_CeilingRight :
										frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
										bannerLayout.addView(leftFrame, 0, frameParams);
										bannerLayout.addView(newsView, 1, frameParams);
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
										break;
									case NoticeModulePosition_CeilingCenter :
										frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
										bannerLayout.addView(leftFrame, 0, frameParams);
										
										frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
										frameParams.setMargins(marginLeft, 0, marginRight, 0);
										rightFrame.addView(newsView, frameParams);
										
										// rightFrame fills the column width, so the tab's margins
										// can shift it away from the centre.
										frameParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
										bannerLayout.addView(rightFrame, 1, frameParams);
										
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
										break;
									case NoticeModulePosition_CeilingLeft :
										frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT);
										bannerLayout.addView(leftFrame, 0, frameParams);
										bannerLayout.addView(newsView, 1, frameParams);
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
										break;
									case NoticeModulePosition_GroundRight :
										frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
										bannerLayout.addView(newsView, 0, frameParams);
										bannerLayout.addView(leftFrame, 1, frameParams);
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);

										break;
									case NoticeModulePosition_GroundCenter :
										frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
										frameParams.setMargins(marginLeft, 0, marginRight, 0);
										rightFrame.addView(newsView, frameParams);
										
										frameParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
										bannerLayout.addView(rightFrame, 0, frameParams);
										
										frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
										bannerLayout.addView(leftFrame, 1, frameParams);
										
										
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
										break;
									case NoticeModulePosition_GroundLeft :
										frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT);
										bannerLayout.addView(newsView, 0, frameParams);
										bannerLayout.addView(leftFrame, 1, frameParams);
										params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
										break;
								}
									// Adds the panel over the existing activity content instead of
									// replacing it.
									activity.addContentView(bannerLayout, params);


						// Hidden until showNotice. bannerCreated is set last, so other threads see
						// true only after the layout is attached.
						bannerLayout.setVisibility(View.INVISIBLE);
						bannerCreated = true;
						LogI("Created");
					} // end if ( !isBannerCreated )
				} // end run()
			}); // end runOnUiThread
	}

	/**
	 * notice : Destroy Notice 
	 */
	public void destroyNotice() {
			// Runs on the UI thread and does nothing unless the views exist. It cancels both
			// timers, clears requestSent so the next setLotate refetches the list, empties the
			// frames and drops the view references so create builds new ones.
			LogI("Destroy");
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (bannerCreated) {
						if (showHandler.hasMessages(0)) showHandler.removeMessages(0);
						if (rollingHandler.hasMessages(0)) rollingHandler.removeMessages(0);

						requestSent = 0;
						newsView = null;
						closeView = null;
						if (leftFrame != null) {
							leftFrame.removeAllViews();
							leftFrame = null;
						}
						if (bannerLayout != null) {
							bannerLayout.removeAllViews();
							bannerLayout = null;
						}

						bannerCreated = false;
					} // end if ( isBannerCreated )
				} // end run()
			}); // end runOnUiThread
	}

	/**
	 * notice : Set usetestserver true
	 */
	public void useTestServer() {
		// Takes effect only on the first call of this method or useTestServerEx. On a worker
		// thread it switches requests to the test server with the default appId, forces a new open
		// request, builds missing views, restores state and loads an image. The catch covers only
		// starting the thread; sendToServer posts its own failure callbacks.
		LogI("Use Test Server");
		if (!useTestServerFlag) {
			useTestServerFlag = true;
			requestSent = 0;
			try {
				workerThread = new Thread(new Runnable(){
					@Override
					public void run() {
						sendToServer(OPEN_REQUEST);

						if (!bannerCreated) {
							create();
						}
						loadBannerState();						
						imgChange();
					}					
				});
				workerThread.start();
			} catch (Exception e) {
				e.printStackTrace();
				LogI("requestToServer Failed");
				postNoticeCallBack(NOTICE_FAIL_CONNECT_ERROR);
			}
		}
	}
	
	public void useTestServerEx(String strAppID) {
		LogI("Use Test Server");
		// Same as useTestServer, but also sets the appId sent to the test server.
		if (!useTestServerFlag) {
			useTestServerFlag = true;
			requestSent = 0;
			appId = strAppID;
			try {
				workerThread = new Thread(new Runnable(){
					@Override
					public void run() {
						sendToServer(OPEN_REQUEST);

						if (!bannerCreated) {
							create();
						}
						loadBannerState();						
						imgChange();
					}					
				});
				workerThread.start();
			} catch (Exception e) {
				e.printStackTrace();
				LogI("requestToServer Failed");
				postNoticeCallBack(NOTICE_FAIL_CONNECT_ERROR);
			}
		}
	}

	/**
	 * notice : reset ISOPENED
	 */
	public void reset() {
		// The next showNotice then opens the panel automatically, and the next loadBannerState
		// restarts rotation at index 0.
		isOpened = 0;
		LogI("Reset");
	}

	/**
	 * notice : suspend Show Timer and Rolling Timer
	 */
	public void suspend() {
		// Cancels the close and rotation timers; the panel keeps its visibility and shown state.
		LogI("Suspend");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bannerCreated) {
					if (showHandler.hasMessages(0)) showHandler.removeMessages(0);						
					if (rollingHandler.hasMessages(0)) rollingHandler.removeMessages(0);
				}				
			}
		});
	}

	/**
	 * notice : Start Rolling Timer
	 */
	public void resume() {
		LogI("Resume");
		// With no banners loaded it refetches the list on a worker thread and loads an image.
		// RELOAD is posted right away, without waiting for that request.
		if (bannerCount == 0) {
			try {
				requestSent = 0;
				workerThread = new Thread(new Runnable(){
					@Override
					public void run() {
						sendToServer(OPEN_REQUEST);
						imgChange();
					}					
				});
				workerThread.start();
				
			} catch (Exception e) {
				e.printStackTrace();
				LogI("requestToServer Failed");
				postNoticeCallBack(NOTICE_FAIL_CONNECT_ERROR);
			}
			postNoticeCallBack(NOTICE_SUCCESS_RELOAD);
		}
		// Starts rotation only if none is pending. The handler does nothing unless the panel is
		// shown.
		if (!rollingHandler.hasMessages(0)) {
				LogI("Rolling Timer Start");
			try {
				rollingHandler.sendEmptyMessageDelayed(0, rollingDelay * 1000);
			} catch (Exception e) {
				e.printStackTrace();
				LogI("Rolling Timer Error");
			}
		}
	}

	public boolean bannerState() {
		// Reports bannerShown.
		boolean state = false;
		if (bannerShown == true)
			state = true;
		else 
			state = false;
		return state;
	}

	/**
	 * ***************************************
	 * callback
	 * ***************************************
	 * */	
	private NoticeCallBack callBack; 

	/**
	 * Result codes that postNoticeCallBack turns into NoticeCallBack method calls.
	 */
	private static final int NOTICE_SUCCESS_ACTION = 1;
	private static final int NOTICE_SUCCESS_RELOAD = 2;
	private static final int NOTICE_SUCCESS_READY = 0;
	private static final int NOTICE_FAIL_CONNECT_ERROR = -2;
	private static final int NOTICE_FAIL_BACKOFFICE = -3;
	private static final int NOTICE_FAIL_HTTP_ERROR = -1;
	private static final int NOTICE_FAIL_ACTION_SEND = -4;

	/**
	 * Runs on whatever thread posts the code, worker or UI, so the callback methods run there too.
	 * Codes outside the list are ignored.
	 */
	final void postNoticeCallBack(int type) {
		switch (type) {
		case NOTICE_SUCCESS_ACTION:
			callBack.POST_NOTICE_SUCCESS_ACTION();
			break;
		case NOTICE_SUCCESS_RELOAD:
			callBack.POST_NOTICE_SUCCESS_RELOAD();
			break;
		case NOTICE_SUCCESS_READY:
			callBack.POST_NOTICE_SUCCESS_READY();
			break;
		case NOTICE_FAIL_CONNECT_ERROR:
			callBack.POST_NOTICE_FAIL_CONNECT_ERROR();
			break;
		case NOTICE_FAIL_BACKOFFICE:
			callBack.POST_NOTICE_FAIL_BACKOFFICE();
			break;
		case NOTICE_FAIL_HTTP_ERROR:
			callBack.POST_NOTICE_FAIL_HTTP_ERROR();
			break;
		case NOTICE_FAIL_ACTION_SEND:
			callBack.POST_NOTICE_FAIL_ACTION_SEND();
			break;
		}
	}

	/**
	 * ***************************************
	 * send & recv
	 * ***************************************
	 * */	
	// request types of sendToServer
	private static final int OPEN_REQUEST = 0;
	/**
	 * OPEN_REQUEST fetches the banner list. OPEN_VIEW is sent when a banner slides in or rotates,
	 * and ACTION_VIEW when the banner image is tapped.
	 */
	private static final int ACTION_VIEW = 1;
	private static final int OPEN_VIEW = 2;


	/**
	 * Stores each banner's pid and bid as their own keys in config.properties, and any id not
	 * stored before sets isOpened to 0. pid and bid share one key space, so a pid equal to an
	 * earlier bid counts as seen. In daily mode a missing date or one that is not today is
	 * replaced with the current time and also sets isOpened to 0. The file is written once at the
	 * end.
	 */
	private void setISOPENED() {
		PropertyUtil propertyUtil = new PropertyUtil();
		for (int i = 0; i < bannerCount; i++ ) {
			String savedPid = propertyUtil.getProperty(Integer.toString(banners[i].pid));
			if (savedPid == null) {
				propertyUtil.setProperty(Integer.toString(banners[i].pid), Integer.toString(banners[i].pid));	
				isOpened = 0;
			} // end if ( savedPid == null )
			LogI("setISOPENED savedPid = "+ savedPid + ", ISOPENED = "+ isOpened);

			String savedBid = propertyUtil.getProperty(Integer.toString(banners[i].bid));
			if (savedBid == null) {
				propertyUtil.setProperty(Integer.toString(banners[i].bid), Integer.toString(banners[i].bid));	
				isOpened = 0;
			} // end if ( savedBid == null )		
			LogI("setISOPENED savedBid = "+ savedBid + ", ISOPENED = "+ isOpened);
		} // end for ( count )
		
		if ( dailyFlag != 0) {
			String savedDate = propertyUtil.getProperty("date");
			LogI("savedDate : " + savedDate );
			
			if (savedDate == null) {
				propertyUtil.setProperty("date", Long.toString(System.currentTimeMillis()));
				isOpened = 0;
				LogI("Show New Daily");
			} else {
				if (DateUtils.isToday( Long.parseLong(savedDate) ) ){
					LogI("Today");
				} else {
					propertyUtil.setProperty("date", Long.toString(System.currentTimeMillis()));
					isOpened = 0;
					LogI("Show New Daily");
				}
			}
		} // end if dailyflag
		propertyUtil.store(null);
	}
	
	/**
	 * ***************************************
	 * animation
	 * ***************************************
	 * */	
	final void animationOut() {
		// Slides the panel from fully open to tab-only in 300 ms. Rotation is cancelled first, so
		// no image swap starts during the slide.
		LogI("animationOut");
		if (rollingHandler.hasMessages(0)) rollingHandler.removeMessages(0);
		
		activity.runOnUiThread(new Runnable() { 
			@Override
			public void run() {
				Animation anim = null;

				switch(bannerPosition){
				case NoticeModulePosition_Top :
				case NoticeModulePosition_Bottom :
					// Normal padding puts the panel fully open, where a translation starting at 0
					// begins. Example, Top with a 600 px banner: the panel moves 0 to 600 px
					// right, then onAnimationEnd sets right padding -600 to hold it there.
					bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
					anim = new TranslateAnimation(0f, bannerLayoutWidth, 0f, 0f);
					break;
				case NoticeModulePosition_TopLeft :
				case NoticeModulePosition_BottomLeft :
					bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
					anim = new TranslateAnimation(0f, -bannerLayoutWidth, 0f, 0f);
					break;
				case NoticeModulePosition_CeilingRight :
				case NoticeModulePosition_CeilingCenter :
				case NoticeModulePosition_CeilingLeft :
					bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
					anim = new TranslateAnimation(0f, 0f, 0f, -bannerLayoutHeight);
					break;
				case NoticeModulePosition_GroundRight :
				case NoticeModulePosition_GroundCenter :
				case NoticeModulePosition_GroundLeft :
					bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
					anim = new TranslateAnimation(0f, 0f, 0f, +bannerLayoutHeight);
					break;		
				}

				anim.setDuration(300);
				anim.setFillBefore(false);
				anim.setFillAfter(false);
				anim.setInterpolator(new AccelerateInterpolator());
				anim.setAnimationListener(new AnimationListener(){

					@Override
					public void onAnimationStart(Animation animation) {
						isAnimating = true;
						LogI("isAnimation = "+ isAnimating);
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						// Switches the tab back to its closed-state image.
						newsView.setImageBitmap(setUpDefaultAdImage(newsOutImageName));
						switch(bannerPosition){
						case NoticeModulePosition_Top :
						case NoticeModulePosition_Bottom :
							bannerLayout.setPadding(paddingLeft, paddingTop, -bannerLayoutWidth, paddingBottom);
							break;
						case NoticeModulePosition_TopLeft :
						case NoticeModulePosition_BottomLeft :
							bannerLayout.setPadding(-bannerLayoutWidth, paddingTop, paddingRight, paddingBottom);
							break;
						case NoticeModulePosition_CeilingRight :
						case NoticeModulePosition_CeilingCenter :
						case NoticeModulePosition_CeilingLeft :
							bannerLayout.setPadding(paddingLeft, -bannerLayoutHeight, paddingRight, paddingBottom);
							break;
						case NoticeModulePosition_GroundRight :
						case NoticeModulePosition_GroundCenter :
						case NoticeModulePosition_GroundLeft :
							bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, -bannerLayoutHeight);
							break;		
						}
						isAnimating = false;
						LogI("isAnimation = "+ isAnimating);
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				}); 
				bannerLayout.startAnimation(anim);
			}
		}); // end runOnUIThread

	}
	
	final void animationIn(){
		LogI("animationIn");
		activity.runOnUiThread(new Runnable() { 
			@Override
			public void run() {
				Animation anim = null;
				
				switch(bannerPosition){
				case NoticeModulePosition_Top :
				case NoticeModulePosition_Bottom :
					// The collapsed padding is applied before the slide starts, so nothing jumps
					// before the first frame.
					bannerLayout.setPadding(paddingLeft, paddingTop, -bannerLayoutWidth, paddingBottom);
					// Example, Top with a 600 px banner: movement runs from 600 px right to 0
					// while onAnimationStart restores normal padding, so the panel slides from
					// tab-only to fully open.
					anim = new TranslateAnimation(bannerLayoutWidth, 0f, 0f, 0f);
					break;
				case NoticeModulePosition_TopLeft :
				case NoticeModulePosition_BottomLeft :
					bannerLayout.setPadding(-bannerLayoutWidth, paddingTop, paddingRight, paddingBottom);
					anim = new TranslateAnimation(-bannerLayoutWidth, 0f, 0f, 0f);
					break;
				case NoticeModulePosition_CeilingRight :
				case NoticeModulePosition_CeilingCenter :
				case NoticeModulePosition_CeilingLeft :
					bannerLayout.setPadding(paddingLeft, -bannerLayoutHeight, paddingRight, paddingBottom);
					anim = new TranslateAnimation(0f, 0f, -bannerLayoutHeight, 0f);
					
					break;
				case NoticeModulePosition_GroundRight :
				case NoticeModulePosition_GroundCenter :
				case NoticeModulePosition_GroundLeft :
					bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, -bannerLayoutHeight);
					anim = new TranslateAnimation(0f, 0f, +bannerLayoutHeight, 0f);
					break;		
				}
				
				anim.setDuration(300);
				anim.setFillBefore(false);
				anim.setFillAfter(false);
				anim.setInterpolator(new AccelerateInterpolator());
				anim.setAnimationListener(new AnimationListener(){

					@Override
					public void onAnimationStart(Animation animation) {
						isAnimating = true;
						LogI("isAnimation = "+ isAnimating);
						// Every case restores the normal padding.
						switch(bannerPosition){
							case NoticeModulePosition_Top :
							case NoticeModulePosition_Bottom :
								bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
								break;
							case NoticeModulePosition_TopLeft :
							case NoticeModulePosition_BottomLeft :
								bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
								break;
							case NoticeModulePosition_CeilingRight :
							case NoticeModulePosition_CeilingCenter :
							case NoticeModulePosition_CeilingLeft :
								bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
								break;
							case NoticeModulePosition_GroundRight :
							case NoticeModulePosition_GroundCenter :
							case NoticeModulePosition_GroundLeft :
								bannerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
								break;		
							}
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						// Shows the open-state tab image. Rotation is scheduled only after the
						// slide finishes, so it never swaps images mid-slide.
						newsView.setImageBitmap(setUpDefaultAdImage(newsInImageName));
						isAnimating = false;
						LogI("isAnimation = "+ isAnimating);
						LogI("Rolling Timer Start");
						try {
							rollingHandler.sendEmptyMessageDelayed(0,rollingDelay * 1000);
						} catch (Exception e) {
							e.printStackTrace();
							LogI("Rolling Timer Error");
						}
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				bannerLayout.startAnimation(anim);

			}
		}); // end runOnUIThread
		// OPEN_VIEW carries the ids imgChange set and is sent in parallel with the slide. Its
		// result is only logged, though sendToServer still posts failure callbacks.
		try {
			workerThread = new Thread(new Runnable(){
				@Override
				public void run() {
					int requestResult = sendToServer(OPEN_VIEW);
					if ( requestResult == 0 ) {
						LogI("Send To Server Open Success");
					}
					else {
						LogI("Send To Server Open Failed");
					}
				}
			});
			workerThread.start();
		} catch (Exception e) {
			LogI("OPEN_VIEW Failed");
			postNoticeCallBack(NOTICE_FAIL_CONNECT_ERROR);
		}
	}
	
	final void imgChange() {
		LogI("imgChange");
		// Loads the current banner's bitmap for deviceState, downloading and caching it in the
		// Banner on first use. Only when the view exists does it display the bitmap, advance the
		// index and save. If the download returns null, nothing changes and the same banner is
		// tried on the next call. An index saved from a longer banner list starts over at 0.
		// Exceptions are logged and ignored.
		int count = bannerCount;
		
		try {
			if (count != 0) {
			if (currentBannerIndex >= count) currentBannerIndex = 0;
			currentPid = banners[currentBannerIndex].pid;
			currentBid = banners[currentBannerIndex].bid;
			currentDownUrl = banners[currentBannerIndex].downUrl;
			// A bitmap downloaded during the open request is reused here. After an orientation
			// change the other variant is downloaded on first use and cached in the same Banner.
			switch(deviceState){
			case HORIZONTAL:
				if(banners[currentBannerIndex].horBitmap==null){
					if ((banners[currentBannerIndex].horBitmap = getDataFromUrl(banners[currentBannerIndex].imageUrlHor)) == null) {
						return;
					}
				}
				bannerBitmap = banners[currentBannerIndex].horBitmap;
				break;
			case VERTICAL:
				if(banners[currentBannerIndex].verBitmap==null){
					if ((banners[currentBannerIndex].verBitmap = getDataFromUrl(banners[currentBannerIndex].imageUrlVer)) == null) {
						return;
					}
				}
				bannerBitmap = banners[currentBannerIndex].verBitmap;
				break;
			case PAD:
				if(banners[currentBannerIndex].padBitmap==null){
					if ((banners[currentBannerIndex].padBitmap = getDataFromUrl(banners[currentBannerIndex].imageUrlPad)) == null) {
						return;
					}
				}
				bannerBitmap = banners[currentBannerIndex].padBitmap;
				break;
			}
			
			if (bannerCreated) {
					activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							bannerView.setImageBitmap(bannerBitmap);
						}
					});
					// Example with 3 banners: index 2 becomes 3, which is not below 3, so it wraps
					// to 0.
					currentBannerIndex = (++currentBannerIndex)<bannerCount?currentBannerIndex:0;
					saveThread = new Thread(new Runnable(){
						@Override
						public void run() {
								saveBannerState();					
						}
					});
					saveThread.start();
					LogI("bannerNum : "+ currentBannerIndex);
			}
		} // end if count != 0
		} catch (Exception e) {
			e.printStackTrace();
			LogI("imgChange Failed");
		}
	}

	
	/**
	 * ***************************************
	 * imageSetter
	 * ***************************************
	 * */	
	static Bitmap setUpDefaultAdImage(String fileName) {
		// Reads NoticeImage/<fileName> from the app assets and decodes it at full size. A stream
		// that opens but fails to decode gives null.
		InputStream imgStream = null;

		try {
			imgStream = activity.getAssets().open("NoticeImage/"+fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap bitmap = null;
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inSampleSize = 1;
			bitmap = BitmapFactory.decodeStream(imgStream, null, opt);
			// Marking the bitmap at the default 160 dpi makes its drawable's intrinsic size scale
			// with screen density. That size sets the wrap-content tab and close views.
			bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		} catch (Exception e) {
			bitmap = null;
		}

		try {
			imgStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * ***************************************
	 * banner data & property storage
	 * ***************************************
	 * */	
	class Banner {
		/**
		 * pid and bid identify the banner to the server and key the seen-id entries. Each
		 * orientation kind has an image URL and a bitmap filled on first use. downUrl is opened on
		 * tap and priority is the 1-based order from the server.
		 */
		int pid = 0;
		int bid = 0;
		Bitmap verBitmap = null;
		Bitmap horBitmap = null;
		Bitmap padBitmap = null;
		String imageUrlVer  = "";
		String imageUrlHor  = "";
		String imageUrlPad  = "";
		String downUrl = "";	
		int priority = 0;
	}

	/**
	 * Each PropertyUtil reads config.properties into its own property set when it is made, and
	 * closes every stream it opens, so save threads running at once do not share streams.
	 */
	static class PropertyUtil {
		private InputStream inputStream = null;
		private File profileFile = null;
		private FileInputStream fileInput = null;
		private FileOutputStream fileOutput = null;
		private Properties properties = null;

		/**
		 * Creates the files directory and an empty config.properties when they are missing, then
		 * loads it. Any failure leaves an empty property set, so every getProperty returns null.
		 */
		private PropertyUtil() {

			profileFile = new File(activity.getFilesDir().getPath() + "/config.properties");
			LogI("m_profile Path : " + activity.getFilesDir().getPath() + "/config.properties");

			properties = new Properties();
			try {

				if (!profileFile.getParentFile().exists()) {
					profileFile.getParentFile().mkdir();
				}
				if (!profileFile.exists()) {
					profileFile.createNewFile();
				}

				fileInput = new FileInputStream(profileFile);
				properties.load(fileInput);
				fileInput.close();
			} catch (Exception e) {
				e.printStackTrace();
				LogI("Property File Load Failed -> " + e.getMessage());
			}
		}

		/**
		 * Returns null for a missing key; callers treat null as never saved.
		 */
		public String getProperty(String key) {
			return properties.getProperty(key);
		}

		public void setProperty(String key, String value) {
			properties.setProperty(key, value);
		}

		public void store(String comment) {
			try {
				// The true flag appends, so each store adds a full copy of every key after the
				// earlier ones. Properties.load reads lines in order, so the latest copy of a key
				// wins on the next load.
				fileOutput = new FileOutputStream(profileFile, true);
				properties.store(fileOutput, comment);
				fileOutput.close();
			} catch (Exception e) {
				e.printStackTrace();
				LogI("Property File Save Failed -> " + e.getMessage());
			} // end catch ( Exception )
		}
	}

	/**
	 * ***************************************
	 * Thread Handler
	 * ***************************************
	 * */	
	Handler showHandler = new Handler() { 
		// Runs showDelay seconds after an automatic open. It closes the panel only if it is still
		// shown and idle; otherwise the message is dropped without retry. Both handlers bind to
		// the Looper of the thread that constructs Notice.
		public void handleMessage(Message msg) {
			if (bannerShown && !isAnimating) {
				bannerShown = false;
				saveThread = new Thread(new Runnable(){
					@Override
					public void run() {
						saveBannerState();					
					}
				});
				saveThread.start();
				animationOut();

				LogI("Show Timer End");
			}
		}
	}; 


	/**
	 * Rotation loop: each message, while the panel is shown and idle, loads the next image,
	 * reports OPEN_VIEW on a worker and reschedules itself. A message that arrives while the panel
	 * is hidden or animating ends the loop until animationIn or resume schedules it again.
	 */
	Handler rollingHandler = new Handler() { 
		public void handleMessage(Message msg) {
			if (bannerShown && !isAnimating) {
				workerThread = new Thread(new Runnable(){
					@Override
					public void run() {
						// The image may need a download, so it changes here, off the UI thread.
						imgChange();
						int requestResult = sendToServer(OPEN_VIEW);
						if ( requestResult == 0 ) {
							LogI("Send To Server Open Success");
						}
						else {
							LogI("Send To Server Open Failed");
						}
					}
				});
				workerThread.start();
				
				LogI("Rolling Timer End");

				// With rollingDelay 7 the next rotation comes 7000 ms later.
				rollingHandler.sendEmptyMessageDelayed(0, rollingDelay *1000);
			}
		}
	}; 

	/**
	 * ***************************************
	 * Get & Set
	 * ***************************************
	 * */	
	final int sendToServer(int _type) {
		// Blocking HTTP POST run on the caller's thread, so it is called from worker threads. For
		// OPEN_VIEW and ACTION_VIEW it returns 0 for a reply starting with OK, 1 for FAIL|1, 2 for
		// FAIL|2 or FAIL|3 and 3 otherwise. No network, a skipped duplicate or a JSON build error
		// returns 1. For OPEN_REQUEST the result stays 1 and callers ignore it; success shows in
		// bannerCount and banners.
		String _verifyString = "";
		String verifyResultStr = "";
		String responseStr = "";
		int ret = 1; 
		JSONObject jsonObject = new JSONObject();
		String URL = "";

		ConnectivityManager conMan = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = conMan.getActiveNetworkInfo();

		// Applies to every request type: with no active connection it marks initialization failed,
		// posts CONNECT_ERROR and returns 1.
		if( activeNetworkInfo == null ) {
			initialResult = false;
			postNoticeCallBack(NOTICE_FAIL_CONNECT_ERROR);
			return ret;
		} // end if ( Data Not Connected )
		else if ( !activeNetworkInfo.isConnected() ) {
			initialResult = false;
			postNoticeCallBack(NOTICE_FAIL_CONNECT_ERROR);
			return ret;
		} // end if ( Data Not Connected )
		else {
			LogI("Network Active");
		}

		// requestSent stays 1 after a request of any type, so an OPEN_REQUEST is skipped after an
		// OPEN_VIEW too, until a caller or destroyNotice clears it.
		if (requestSent == 1 && _type == OPEN_REQUEST) {
			ret = 1;
		}
		else {
			requestSent = 1;
			switch (_type) {
			case OPEN_REQUEST:					
				try {
					// The test flag selects the test endpoint and sends the configured appId;
					// otherwise the live endpoint gets the package name.
					if (useTestServerFlag){
						URL = "http://sdev.promotion.example/common/promotion/request.c2s";
						jsonObject.put("appid",appId);
					}
					else{
						URL = "https://s.promotion.example/common/promotion/request.c2s";
						jsonObject.put("appid",activity.getPackageName());
					}
					jsonObject.put("udid",GetUDID());
					// Every request body carries appid and udid; the open request adds protocol
					// version 2.
					jsonObject.put("ver",2);
					
					_verifyString = jsonObject.toString();
					LogI("verifyString : "+_verifyString);
				} catch (Exception e1) {
					e1.printStackTrace();
					LogI("create json data Failed");
					return 1;
				}
				break;
			case ACTION_VIEW:
				try {
					if (useTestServerFlag){
						URL = "http://sdev.promotion.example/common/promotion/action.c2s";
						jsonObject.put("appid",appId);
					}
					else{
						URL = "https://s.promotion.example/common/promotion/action.c2s";
						jsonObject.put("appid",activity.getPackageName());
					}
					jsonObject.put("udid",GetUDID());
					jsonObject.put("pid",currentPid);
					jsonObject.put("bid",currentBid);
					// Sends the current isOpened value as the action type.
					jsonObject.put("type",isOpened);
					
					_verifyString = jsonObject.toString();
					LogI("verifyString : "+_verifyString);
				} catch (Exception e1) {
					e1.printStackTrace();
					LogI("create json data Failed");
					return 1;
				}
				break;
			case OPEN_VIEW:
				try {
					if (useTestServerFlag){
						URL = "http://sdev.promotion.example/common/promotion/open.c2s";
						jsonObject.put("appid",appId);
					}
					else{
						URL = "https://s.promotion.example/common/promotion/open.c2s";
						jsonObject.put("appid",activity.getPackageName());
					}
					jsonObject.put("udid",GetUDID());
					jsonObject.put("pid",currentPid);
					jsonObject.put("bid",currentBid);
					
					_verifyString = jsonObject.toString();
					LogI("verifyString : "+_verifyString);
				} catch (Exception e1) {
					e1.printStackTrace();
					LogI("create json data Failed");
					return 1;
				}				
				break;
			}
			// SHA-1 of the same JSON string that is sent as the body, as 40 lowercase hex
			// characters in the C2S_DATA_VERIFY header.
			verifyResultStr = getHashHex(_verifyString.getBytes(),"SHA-1"); 

			try {
				HttpParams httpParameters = new BasicHttpParams();
				// Connect and read each time out after 3000 ms; a timeout lands in the outer catch
				// and posts BACKOFFICE.
				HttpConnectionParams.setConnectionTimeout(httpParameters,3000);
				HttpConnectionParams.setSoTimeout(httpParameters, 3000);

				StringEntity e = new StringEntity(_verifyString,"UTF-8"); 

				HttpClient httpClient = new DefaultHttpClient(httpParameters);
				HttpPost post = new HttpPost(URL); 

				post.setHeader("Content-type", "text/html");
				post.addHeader("C2S_DATA_VERIFY",verifyResultStr);
				
				LogI("verifyResultStr : "+verifyResultStr);
				post.setEntity(e);
				
				HttpResponse response = httpClient.execute(post); 
				HttpEntity entity = response.getEntity();
				responseStr = EntityUtils.toString(entity);
				JSONObject tmp;
				
				// JSON PARSE
				switch (_type) {
				case OPEN_REQUEST:
					tmp = new JSONObject(responseStr);
					// The reply needs count, delay and a banner array; daily is optional and reads
					// as 0 when absent. A count of 12 is capped to 10.
					bannerCount = tmp.getInt("count");
					if ( bannerCount > 10 )
						bannerCount = 10;					
					LogI("count : "+bannerCount);
					
					showDelay = tmp.getInt("delay");
					LogI("delay : "+ showDelay);
					
					dailyFlag = tmp.optInt("daily");
					LogI("daily : " + dailyFlag);

					JSONArray jArray = tmp.getJSONArray("banner");				
					LogI("jArray : "+jArray);
					try{
						banners = new Banner[bannerCount];

						// banners are stored in priority order; the array is searched from the start for each priority
						int i = 0;
						int priority = 0;
						// For each slot p it scans the array from index 0 for the entry with
						// priority p+1, fills the slot and restarts the scan. Example, priorities
						// [2,1] with count 2: slot 0 matches at i=1 and slot 1 at i=0. If a
						// priority from 1 to count is missing, the scan runs past the array end
						// and JSONException lands in the catch below.
						while (priority < bannerCount) {
							if((priority+1)==jArray.getJSONObject(i).getInt("priority")){
								banners[priority] = new Banner();

								banners[priority].pid  = jArray.getJSONObject(i).getInt("pid");
								banners[priority].bid  = jArray.getJSONObject(i).getInt("bid");
								banners[priority].imageUrlVer  = jArray.getJSONObject(i).getString("imageurl_ver");
								banners[priority].imageUrlHor  = jArray.getJSONObject(i).getString("imageurl_hor");
								banners[priority].imageUrlPad  = jArray.getJSONObject(i).getString("imageurl_pad");
								banners[priority].priority = jArray.getJSONObject(i).getInt("priority");
								// Only the current deviceState image is downloaded now. A failed
								// download leaves null, and imgChange retries it later.
								switch(deviceState){
								case HORIZONTAL:
								banners[priority].horBitmap = getDataFromUrl(jArray.getJSONObject(i).getString("imageurl_hor"));
									break;
								case VERTICAL:
									banners[priority].verBitmap = getDataFromUrl(jArray.getJSONObject(i).getString("imageurl_ver"));
									break;
								case PAD:
									banners[priority].padBitmap = getDataFromUrl(jArray.getJSONObject(i).getString("imageurl_pad"));
									break;
								}
								// A missing downurl becomes "", which the tap handler treats as no
								// link.
								banners[priority].downUrl  = jArray.getJSONObject(i).optString("downurl");
								
								LogI("banner["+priority+"]._pid = " + banners[priority].pid);
								LogI("banner["+priority+"]._bid = " + banners[priority].bid);
								LogI("banner["+priority+"]._bannerImgVer= " + banners[priority].imageUrlVer);
								LogI("banner["+priority+"]._bannerImgHor= " + banners[priority].imageUrlHor);
								LogI("banner["+priority+"]._bannerImgPad= " + banners[priority].imageUrlPad);
								LogI("banner["+priority+"]._downurl = " + banners[priority].downUrl);
								LogI("banner["+priority+"]._priority = " + banners[priority].priority);
								

								priority++;
								i = 0;
								continue;
							}
							i++;
						}
					// Runs only after every slot has been filled, so new-banner checks see the
					// complete list.
					setISOPENED();
					} catch (Exception e1) { 
						e1.printStackTrace();
						LogI("REQUEST To Server Failed");
						// A malformed list leaves no banners, so showNotice does nothing until a
						// later request succeeds.
						banners = null;
						bannerCount = 0;
						postNoticeCallBack(NOTICE_FAIL_BACKOFFICE);
					}
					
					break;
				case ACTION_VIEW:
					// Replies are matched by prefix. A reply shorter than six characters that does
					// not start with OK makes substring throw, which the outer catch handles as
					// BACKOFFICE with result 1.
					if (responseStr.substring(0,2).equals("OK")) {
						ret = 0;
						LogI("Send Action OK : " + responseStr);
					} else if (responseStr.substring(0,6).equals("FAIL|1")) {
						ret = 1;
						LogI("Send Action Failed 1 : " + responseStr);
						postNoticeCallBack(NOTICE_FAIL_HTTP_ERROR);
					} else if (responseStr.substring(0,6).equals("FAIL|2") || responseStr.substring(0,6).equals("FAIL|3")) {
						ret = 2;
						LogI("Send Action Failed 2 : " + responseStr);
						postNoticeCallBack(NOTICE_FAIL_HTTP_ERROR);
					} else {
						ret = 3;
						postNoticeCallBack(NOTICE_FAIL_HTTP_ERROR);
					}
					break;
				case OPEN_VIEW:
					if(responseStr.substring(0,2).equals("OK")) {
						ret = 0;
						LogI("Send Action OK : "+ responseStr);
					} else if (responseStr.substring(0,6).equals("FAIL|1")) {
						ret = 1;
						LogI("Send Action Failed 1 : "+ responseStr);
						postNoticeCallBack(NOTICE_FAIL_HTTP_ERROR);
					} else if (responseStr.substring(0,6).equals("FAIL|2") || responseStr.substring(0,6).equals("FAIL|3")) {
						ret = 2;
						LogI("Send Action Failed 2 : "+ responseStr);
						postNoticeCallBack(NOTICE_FAIL_HTTP_ERROR);
					}
					else {
						ret  = 3;
						postNoticeCallBack(NOTICE_FAIL_HTTP_ERROR);
					}
					break;
				}
					// Reached after any completed exchange, including FAIL replies and a caught
					// list-parse error.
					initialResult = true;
			} catch (Exception e) {
				e.printStackTrace();
				if ( _type == OPEN_REQUEST) 
					LogI("REQUEST To Server Failed");
				else if (_type == ACTION_VIEW)
					LogI("ACTION To Server Failed");
				else LogI("Send To Server Failed");
				postNoticeCallBack(NOTICE_FAIL_BACKOFFICE);
			}
			LogI("responseStr : "+ responseStr);
			LogI("requestToServer ret : "+ ret);
		}
		return ret;
	}

	/**
	 * Returns the digest, or null when the algorithm is not available.
	 */
	private static byte[] getHash(byte[] input,String _algorithm) {
		byte[] result = null;
		MessageDigest verify = null;
		try {
			verify = MessageDigest.getInstance(_algorithm);
			verify.update(input);
			result = verify.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;		    	
	}

	/**
	 * Two lowercase hex digits per byte: 0x0f gives "0f" and -1 gives "ff", because Formatter
	 * treats a negative Byte as unsigned for %x.
	 */
	private static String getHashHex(byte[] input, String _algorithm)
	{
		String ret = "";
		byte[] hash = null;
		hash = getHash(input,_algorithm);
		for (int i = 0;i < hash.length; i++) {
			ret += String.format("%02x",hash[i]);
		}
		return ret;
	}

	private static Object GetUDID() {
		// TelephonyManager.getDeviceId needs the phone-state permission. A null id is replaced by
		// a fixed placeholder so the JSON field is still present.
		TelephonyManager timanager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		String UDID = timanager.getDeviceId();
		if (UDID == null)
			UDID = "NULLERROR";
		return UDID;
	}

	private static Bitmap getDataFromUrl( String url ) {
		Bitmap result = null;
		InputStream stream = null;
		HttpURLConnection conn = null;
		// Opens a plain URLConnection GET and decodes the whole stream at full size, at the
		// default density like the asset images. Malformed URLs, I/O errors and undecodable data
		// return null. The stream and connection are closed in finally. It blocks, so callers run
		// it on worker threads.
		if (!url.equals(null)) {
			try {
				URL Url = new URL(url);
				conn = (HttpURLConnection) Url.openConnection();
				stream = conn.getInputStream();
				try {
					BitmapFactory.Options opt = new BitmapFactory.Options();
					opt.inSampleSize = 1;
					result = BitmapFactory.decodeStream(stream, null, opt);
					result.setDensity(DisplayMetrics.DENSITY_DEFAULT);
				} catch (Exception e1) {
					result = null;
				}

			} catch (MalformedURLException e) {
				result = null;
			} catch (IOException e) {
				result = null;
			} finally {
				if( stream != null ) {
					try {
						stream.close();
					} catch (Exception e2) { }
				}
				if (conn != null)
					conn.disconnect();
			} // end finally
		} // end if ( !url.equals(null) )

		return result;
	}

	/**
	 * ***************************************
	 * view
	 * ***************************************
	 * */	
	class NoticeView extends ImageView implements View.OnClickListener {
		/**
		 * ImageView that stretches its image to its bounds (FIT_XY) and handles its own clicks.
		 * owner is the enclosing Notice, whose state onClick reads and changes.
		 */
		Notice owner;
		public NoticeView ( final Context context , String imgName ) {
			super( context );
			owner = Notice.this;
			super.setScaleType( ScaleType.FIT_XY);
			super.setImageBitmap( setUpDefaultAdImage(imgName) );
			setOnClickListener( this );
		} // end constructor

		/**
		 * A null bitmap leaves the view empty until imgChange sets an image.
		 */
		public NoticeView ( final Context context , Bitmap img ) {
			super( context );
			owner = Notice.this;
			super.setScaleType( ScaleType.FIT_XY );
			super.setImageBitmap( img );
			setOnClickListener( this );
		} // end constructor

		@Override
		public void onClick(View v) {
			// Taps during a slide are ignored. The tab or close button toggles the panel: a shown
			// panel is saved and slid out; a hidden one is marked shown, then advanced to the next
			// image and slid in on a worker thread. A tap on the banner image reports ACTION_VIEW
			// and opens its link.
			if(!owner.isAnimating) {
				if ( v == owner.newsView || v == owner.closeView) {
					NoticeView noticeView = this;
					if(owner.bannerShown) {

						owner.bannerShown = false;
						// bannerShown is cleared before saving, so the saved state matches the
						// closing panel.
						saveThread = new Thread(new Runnable(){
							@Override
							public void run() {
								noticeView.owner.saveBannerState();					
							}
						});
						saveThread.start();
						owner.animationOut();
					} // end if ( isOnShow )
					else {
						// Opening advances to the next banner image before sliding in. The image
						// may need a download, so both run on a worker thread.
						owner.bannerShown = true;
						workerThread = new Thread(new Runnable(){
							@Override
							public void run() {
								noticeView.owner.imgChange();
								noticeView.owner.animationIn();
							}
						});
						workerThread.start();
					} // end else
				} // end if ( view == newsView )

				else if ( v == owner.bannerView ) { 
					activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							final NoticeView noticeView = NoticeView.this;
							try {
								workerThread = new Thread(new Runnable(){
									@Override
									public void run() {
										// The result posts ACTION on success and ACTION_SEND
										// failure otherwise, from the worker thread.
										int requestResult = noticeView.owner.sendToServer(ACTION_VIEW);
										if ( requestResult == 0 ) {
											LogI("Send To Server Action Success");
											noticeView.owner.postNoticeCallBack(NOTICE_SUCCESS_ACTION);
										}
										else {
											LogI("Send To Server Action Failed");
											noticeView.owner.postNoticeCallBack(NOTICE_FAIL_ACTION_SEND);
										}
									}					
								});
								workerThread.start();

								if(!currentDownUrl.equals("")) {
									if ( !currentDownUrl.substring(0, 4).equals("http") ) { 
										currentDownUrl = "http://" + currentDownUrl;
									}
									Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentDownUrl));
									activity.startActivity(mIntent);
								} //end if
							} catch (Exception e) {
								LogI("ACTION_VIEW Failed");
								noticeView.owner.postNoticeCallBack(NOTICE_FAIL_CONNECT_ERROR);
							} // end exception							
						}
					});
				} // end if ( view == bannerView )
			} // end if ( !isAnimating )
		}
	} // end class NoticeView
}
