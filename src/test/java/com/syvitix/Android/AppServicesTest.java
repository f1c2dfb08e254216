/*
 * Robolectric tests of App's services on a 1024 by 600 landscape pad screen: server connection
 * tasks, picture lookup and caching, stock mode, web page text, keyboard replacement and values
 * sent to the engine. Each test calls TdxEngine.reset() before starting the main activity.
 * Assertions read what TdxEngine recorded: connection results, properties, handles and
 * notifications.
 */
package com.syvitix.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import softKeyboard.tdxKeyBoardView;
import tdxengine.TdxEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class AppServicesTest {
	private tdxMainActivity activity;
	private App app;

	@Before
	public void setUp() {
		TdxEngine.reset();
		activity = Robolectric.setupActivity(tdxMainActivity.class);
		app = (App) activity.getApplication();
	}

	// 后台连接跑完，onPostExecute留在主线程队列里
	private static void connect(int nPort, int nType, int nForce) throws Exception {
		// All arguments go in as strings, including the port, the connection type and the force
		// flag.
		new ConnectServerTask(0).execute("7", "127.0.0.1", "" + nPort, "" + nType, "" + nForce)
				.get(10, TimeUnit.SECONDS);
	}

	private static ServerSocket server() throws Exception {
		// Port 0 lets the system pick a free loopback port.
		return new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectReportsReachableServerAndClosedPort() throws Exception {
		int nClosed;
		// The socket closes as soon as its port is read, which leaves a port that nothing listens
		// on.
		try (ServerSocket closed = server()) {
			nClosed = closed.getLocalPort();
		}
		try (ServerSocket server = server()) {
			connect(server.getLocalPort(), ConnectServerTask.CONNECTTYPE_HQ, 0);
			idle();
			connect(nClosed, ConnectServerTask.CONNECTTYPE_HQ, 0);
			idle();
		}
		assertEquals(Arrays.asList(1, 0), TdxEngine.connectResults);
	}

	@Test
	public void unforcedConnectOfSameTypeWhileOneRunsIsSkipped() throws Exception {
		try (ServerSocket server = server()) {
			int nPort = server.getLocalPort();
			// 两轮：计数在第一轮后须回到0
			for (int i = 0; i < 2; i++) {
				connect(nPort, ConnectServerTask.CONNECTTYPE_HQ, 0);
				connect(nPort, ConnectServerTask.CONNECTTYPE_HQ, 0);
				connect(nPort, ConnectServerTask.CONNECTTYPE_JY, 0);
				connect(nPort, ConnectServerTask.CONNECTTYPE_HQ, 1);
				idle();
			}
		}
		// Each round reads as follows: the first HQ connects (1), the overlapping unforced HQ is
		// skipped (0), JY is another type and connects (1), and the forced HQ connects anyway (1).
		assertEquals(Arrays.asList(1, 0, 1, 1, 1, 0, 1, 1), TdxEngine.connectResults);
	}

	@Test
	public void picturesResolveUserFolderFirstThenAssetsAndRes() throws Exception {
		tdxPicManage pm = app.GetPicMan();
		Bitmap def = pm.GetCachePic("no_such_pic");
		// A missing picture falls back to one default bitmap, and the cache lookup and the
		// drawable lookup return the same object.
		assertSame(def, ((BitmapDrawable) pm.GetResDrawable("no_such_pic")).getBitmap());
		Bitmap asset = pm.GetCachePic("left_normal");
		assertEquals(48, asset.getWidth());
		Bitmap res = pm.LoadResPic("white_bkg");
		assertNotSame(def, res);
		// white_bkg from res has the same pixels as the default but is a different object, and
		// later lookups return the cached copy.
		assertTrue(res.sameAs(def));
		assertSame(res, pm.GetCachePic("white_bkg"));
		// 用户目录的大图盖过assets的同名图，按要求缩小
		File dir = new File(app.GetUserDataPath() + "picture/");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "right_normal.png"))) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		pm.LoadSdcardPictureInfo();
		// Fitting 400 by 300 into 100 by 100 keeps the 4:3 ratio, which gives 100 by 75.
		Bitmap user = pm.GetCachePic("right_normal", 100, 100);
		assertEquals(Arrays.asList(100, 75), Arrays.asList(user.getWidth(), user.getHeight()));
		// 读图后关闭文件，不留句柄
		File fds = new File("/proc/self/fd");
		int nFds = fds.list().length;
		for (int i = 0; i < 20; i++) {
			pm.LoadSdcardPic(null, "right_normal");
		}
		// Growth below twenty, rather than zero, allows for descriptors opened by unrelated code.
		assertTrue(fds.list().length - nFds < 20);
		// 按资源名运行时取图，名字带上的".png"不妨碍找到
		assertNotSame(def, pm.GetPicBitmapRuntime(null, "white_bkg", 1));
		pm.CleanCachePic();
		for (String szName : new String[] {"left_normal", "white_bkg", "right_normal"}) {
			// After CleanCachePic, every name, whether from assets, res or the user folder, falls
			// back to the default.
			assertSame(def, pm.GetCachePic(szName));
		}
	}

	private static List<Float> stkProps() {
		return Arrays.asList(TdxEngine.properties.get(12), TdxEngine.properties.get(13),
				TdxEngine.properties.get(14));
	}

	@Test
	public void stkModeSetsCodeLengthAndTellsEngine() {
		float fWidth = app.GetMainViewWidth();
		app.SetStkMode(App.STKMODE_XG);
		// XG gives 5 and 1, QH gives 6 and 2, and the unknown mode 9 gives 6 and 0; the third
		// value is the main view width in all three cases.
		assertEquals(Arrays.asList(5f, 1f, fWidth), stkProps());
		app.SetStkMode(App.STKMODE_QH);
		assertEquals(Arrays.asList(6f, 2f, fWidth), stkProps());
		app.SetStkMode(9);
		assertEquals(Arrays.asList(6f, 0f, fWidth), stkProps());
	}

	@Test
	public void webPageTakesFirstAtAsAmpersand() {
		app.SetWebPage("a@b@c");
		assertEquals("a&b@c", app.GetWebPage());
	}

	@Test
	public void newKeyBoardExitsTheOldOne() {
		tdxKeyBoardView kb1 = new tdxKeyBoardView(activity);
		kb1.InitView(app.GetHandler(), activity);
		int nPtr = kb1.nNativeViewPtr;
		app.SetTdxKeyBoard(kb1);
		// Setting the same keyboard twice must not exit it, so its engine handle stays registered.
		app.SetTdxKeyBoard(kb1);
		assertTrue(TdxEngine.handles.containsKey(nPtr));
		tdxKeyBoardView kb2 = new tdxKeyBoardView(activity);
		app.SetTdxKeyBoard(kb2);
		// A different keyboard exits the old one, which removes its handle.
		assertFalse(TdxEngine.handles.containsKey(nPtr));
		assertSame(kb2, app.GetTdxKeyBoard());
	}

	@Test
	public void heightAndJyLockReachEngine() {
		app.ReSetHeight(700);
		// ReSetHeight sends the height as text in param 0 of notification 16596, and LockJy sends
		// one 8209 notification.
		assertEquals("700", TdxEngine.find(16596).get(0).param.getParamByNo(0));
		app.LockJy();
		assertEquals(1, TdxEngine.find(8209).size());
	}
}
