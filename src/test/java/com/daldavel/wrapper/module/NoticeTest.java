/*
 * Robolectric tests of Notice, the promotion banner module, driven by ExtensionHost calls INIT,
 * SHOW and HIDE against a local PromotionServer. Each test fakes connectivity with connect, adds
 * banners, then polls with await, which idles the main looper while Notice's worker threads fetch.
 * Results are read from three places: the "Notice" log tag, the requests the server recorded, and
 * the views Notice adds to the activity's content. Notice's statics are reset by reflection before
 * each test and its threads joined after, because both outlive a single test.
 */
package com.daldavel.wrapper.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltabex.android.ExtensionHost;
import com.caltabex.android.notice.DaldavelNoticeCall;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import servers.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

	private ExtensionHost host;

	@Before
	public void setUp() throws Exception {
		// Notice keeps its state in statics, which live on from test to test.
		reset("currentBannerIndex", 0);
		// The fields are reached by name, so renaming one in Notice makes getDeclaredField throw
		// and fails every test here in setUp.
		reset("initialResult", true);
		host = new ExtensionHost();
	}

	@After
	public void tearDown() throws Exception {
		// failuresAreReportedNotThrown already stops the server, so stop must be callable twice.
		PromotionServer.stop();
		// Notice starts a thread per request and keeps only the last in its fields: wait for all.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// A thread is Notice's when any current frame is in Notice or a nested class, since
			// their names start with Notice's name. Each join is capped at 5 s, so a stuck thread
			// cannot hang teardown.
			for (StackTraceElement frame : thread.getStackTrace()) {
				if (frame.getClassName().startsWith(Notice.class.getName())) {
					thread.join(5000);
					break;
				}
			}
		}
	}

	@Test
	public void initShowTapsAndHide() throws Exception {
		PromotionServer.start();
		// Arguments give pid, bid, priority, link and image. The image widths 301 and 302 mark the
		// banner, read back later as width minus 300.
		PromotionServer.addBanner(11, 101, 1, "http://down.example/1", PromotionServer.png(301, 100, 0xff0000));
		PromotionServer.addBanner(12, 102, 2, "http://down.example/2", PromotionServer.png(302, 100, 0x0000ff));
		// Connectivity is set before INIT; the failure test shows INIT with no network sends
		// nothing.
		connect(true);

		host.call(DaldavelNoticeCall.INIT, null);
		// INIT is asynchronous: the loop waits for both the READY log and the attached layout.
		assertTrue(await(() -> logged("POST_NOTICE_SUCCESS_READY") && layout() != null));
		assertEquals(1, requests("request.c2s").size());
		PromotionServer.Request request = requests("request.c2s").get(0);
		assertTrue(request.verified);
		assertTrue(request.body.contains("\"appid\":\"com.caltabex.mobile.aquastory\""));
		ViewGroup layout = layout();
		// The tests fix the view tree: child 0 is a frame holding the banner image then the close
		// button, and child 1 is the tab. Reordering them in Notice breaks these casts.
		ViewGroup frame = (ViewGroup) layout.getChildAt(0);
		ImageView banner = (ImageView) frame.getChildAt(0);
		View close = frame.getChildAt(1);
		View tab = layout.getChildAt(1);
		assertEquals(View.INVISIBLE, layout.getVisibility());

		// The tab slides in; the banners are new, so one then opens by itself. The close button
		// closes it (the banner sits above the screen), a tap on the tab opens the next.
		host.call(DaldavelNoticeCall.SHOW, null);
		// After INIT the layout is attached but stays INVISIBLE until SHOW.
		assertEquals(View.VISIBLE, layout.getVisibility());
		animate();
		// A padding of 0 means the banner is fully in view.
		assertEquals(0, layout.getPaddingTop());
		assertTrue(await(() -> requests("open.c2s").size() == 1));
		// The first banner by priority opens first, with its own image.
		assertTrue(requests("open.c2s").get(0).body.contains("\"pid\":11,\"bid\":101"));
		// Banner 11/101 has priority 1, so the lowest priority number opens first.
		assertEquals(301, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());
		close.performClick();
		animate();
		// Closed, the padding is minus the banner height: a height of h gives -h, which pushes the
		// banner above the screen.
		assertEquals(-banner.getLayoutParams().height, layout.getPaddingTop());
		tab.performClick();
		// Each opening is reported with one open.c2s, so the count follows the openings.
		assertTrue(await(() -> requests("open.c2s").size() == 2));
		animate();
		assertEquals(0, layout.getPaddingTop());

		// A suspend and a resume while the banner is open keep it rolling.
		Notice notice = ((Notice.NoticeView) tab).owner;
		// The test sits in Notice's package, so it reads owner and rollingHandler directly.
		notice.suspend();
		notice.resume();
		// A pending message with what 0 on rollingHandler means the rolling timer is still
		// scheduled after resume.
		assertTrue(notice.rollingHandler.hasMessages(0));

		// Closed and opened again, the next banner's image is loaded on a worker, not on the UI
		// thread during the tap.
		close.performClick();
		// The old bitmap is kept to check that the click alone, with no looper idled, does not
		// replace the image.
		animate();
		Bitmap before = ((BitmapDrawable) banner.getDrawable()).getBitmap();
		tab.performClick();
		assertSame(before, ((BitmapDrawable) banner.getDrawable()).getBitmap());
		assertTrue(await(() -> requests("open.c2s").size() == 3));
		animate();
		assertEquals(0, layout.getPaddingTop());

		// Its image tells which banner rolled in.
		int shown = ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth() - 300;
		// Which banner has rolled in depends on timing, so it is read from the image: a width of
		// 302 gives shown 2.
		banner.performClick();
		assertTrue(await(() -> logged("POST_NOTICE_SUCCESS_ACTION")));
		request = requests("action.c2s").get(0);
		assertTrue(request.verified);
		// With shown 2, the body must hold pid 12 and bid 102. The body is the failure message.
		assertTrue(request.body, request.body.contains("\"pid\":" + (10 + shown) + ",\"bid\":" + (100 + shown)));
		// Tapping the banner must start an ACTION_VIEW intent on that banner's link.
		Intent view = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://down.example/" + shown, view.getDataString());

		host.call(DaldavelNoticeCall.HIDE, null);
		assertEquals(View.INVISIBLE, layout.getVisibility());

		// A second INIT tears down the shown notice: after HIDE no tab is left on the screen.
		host.call(DaldavelNoticeCall.SHOW, null);
		// INIT while shown must build a new layout, and the await compares against the old one.
		host.call(DaldavelNoticeCall.INIT, null);
		assertTrue(await(() -> layout() != null && layout() != layout));
		host.call(DaldavelNoticeCall.SHOW, null);
		host.call(DaldavelNoticeCall.HIDE, null);
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		// Every visible child of content must be empty, so the old layout must be gone or hidden,
		// not just the newest one.
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			assertTrue(child.getVisibility() != View.VISIBLE || ((ViewGroup) child).getChildCount() == 0);
		}
	}

	@Test
	public void failuresAreReportedNotThrown() throws Exception {
		// Before INIT there is no notice: SHOW and HIDE only log.
		assertEquals("{}", host.call(DaldavelNoticeCall.SHOW, null));
		// host.call gives "{}" instead of throwing when there is no notice.
		assertEquals("{}", host.call(DaldavelNoticeCall.HIDE, null));

		PromotionServer.start();
		// No active network means getActiveNetworkInfo returns null.
		connect(false);
		host.call(DaldavelNoticeCall.INIT, null);
		assertTrue(await(() -> logged("POST_NOTICE_FAIL_CONNECT_ERROR")));
		// The worker is joined so that a late READY log could not appear after the check below.
		Notice.workerThread.join(5000);
		assertFalse(logged("POST_NOTICE_SUCCESS_READY"));
		// No request reaches the server, so connectivity is checked before any HTTP.
		assertTrue(PromotionServer.requests().isEmpty());

		PromotionServer.stop();
		connect(true);
		host.call(DaldavelNoticeCall.INIT, null);
		// With the network up but the server stopped, the failure is BACKOFFICE, not
		// CONNECT_ERROR.
		assertTrue(await(() -> logged("POST_NOTICE_FAIL_BACKOFFICE")));
	}

	@Test
	public void replyRules() throws Exception {
		connect(true);
		PromotionServer.start();
		// Listed from priority 12 down to 1: the banners are taken by priority, and only ten.
		for (int priority = 12; priority > 0; priority--) {
			// The banners are added from priority 12 down to 1, so the reply order is not priority
			// order. Each has pid = priority and bid = 200 + priority.
			PromotionServer.addBanner(priority, 200 + priority, priority, "", PromotionServer.png(300 + priority, 100, 0x00ff00));
		}
		host.call(DaldavelNoticeCall.INIT, null);
		assertTrue(await(() -> logged("POST_NOTICE_SUCCESS_READY")));
		// Each request fetches the images in priority order.
		List<String> fetched = new ArrayList<String>();
		// Keeping only the first request per path gives the order in which each image was first
		// fetched.
		for (PromotionServer.Request request : requests("/img/")) {
			if (!fetched.contains(request.path)) fetched.add(request.path);
		}
		List<String> expected = new ArrayList<String>();
		// Only bids 201 to 210 are expected: priorities 11 and 12 (bids 211 and 212) must never be
		// fetched.
		for (int priority = 1; priority <= 10; priority++) expected.add("/img/" + (200 + priority) + "_ver.png");
		assertEquals(expected, fetched);

		// A reply without count is a failure of the back office.
		PromotionServer.start();
		PromotionServer.addBanner(1, 301, 1, "", PromotionServer.png(300, 100, 0));
		PromotionServer.reply("count", null);
		host.call(DaldavelNoticeCall.INIT, null);
		assertTrue(await(() -> logged("POST_NOTICE_FAIL_BACKOFFICE")));
	}

	@Test
	public void savedIndexPastTheBannersStartsOver() throws Exception {
		connect(true);
		PromotionServer.start();
		PromotionServer.addBanner(11, 101, 1, "", PromotionServer.png(333, 100, 0xff00ff));
		// An earlier run saw this banner, closed, and saved an index of a longer banner list.
		reset("isOpened", 1);
		// The file holds the banner's pid and bid keys, bannerNum 5 and bannerState false. With
		// one banner, 5 is past the list's end.
		FileWriter saved = new FileWriter(new File(host.activity.getFilesDir(), "config.properties"));
		saved.write("11=11\n101=101\nbannerNum=5\nbannerState=false\n");
		saved.close();
		host.call(DaldavelNoticeCall.INIT, null);
		assertTrue(await(() -> logged("POST_NOTICE_SUCCESS_READY") && layout() != null));
		// An extra idle runs UI work posted after READY, such as setting the image.
		ExtensionHost.idle();
		ImageView banner = (ImageView) ((ViewGroup) layout().getChildAt(0)).getChildAt(0);
		// Width 333 is the only banner's image, so the saved index fell back to the start instead
		// of failing.
		assertEquals(333, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());
	}

	private static void reset(String name, Object value) throws Exception {
		// Fields are static, so set takes null. Field.set unboxes, so an Integer fits an int
		// field, but a mismatched type throws IllegalArgumentException.
		Field field = Notice.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private void connect(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null stands for no network, and a connected Wi-Fi NetworkInfo stands for an active one.
		shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** The newest notice layout in the activity's content, or null. */
	private ViewGroup layout() {
		// This relies on Notice adding its layout as the last child of content.
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		View last = content.getChildAt(content.getChildCount() - 1);
		// With no children, getChildAt(-1) gives null and the result is null too.
		return (last instanceof android.widget.LinearLayout) ? (ViewGroup) last : null;
	}

	private static void animate() {
		// Advances the main looper's clock by 700 ms and runs all that is due, so the slide
		// animations must end within that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
	}

	private static boolean logged(String event) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Notice")) {
			// Only an exact message match counts.
			if (item.msg.equals(event)) return true;
		}
		return false;
	}

	private static List<PromotionServer.Request> requests(String path) {
		List<PromotionServer.Request> found = new ArrayList<PromotionServer.Request>();
		for (PromotionServer.Request request : PromotionServer.requests()) {
			// Paths match by substring, so "/img/" selects every image fetch.
			if (request.path.contains(path)) found.add(request);
		}
		return found;
	}

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	private static boolean await(BooleanSupplier condition) throws InterruptedException {
		// Polls every 20 ms of real time. Each round idles the looper before checking, so posted
		// results can run. Returns false after 10 s.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			ExtensionHost.idle();
			if (condition.getAsBoolean()) return true;
		}
		return false;
	}
}
