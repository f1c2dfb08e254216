/*
 * Robolectric tests of the main screen. They cover which bottom bar buttons a pad shows, and how
 * the root view routes handler messages to main-area screens, dialogs, the Pmd state or the
 * engine. They also cover back handling, and check that repeating InitData keeps phone sizes. Each
 * message goes through the app handler with a title in its Bundle, and the main looper is idled
 * right after, so handling is finished before asserting.
 */
package com.syvitix.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.syvitix.DialogView.ListDialog;
import com.syvitix.View.UISetSystemView;
import com.syvitix.View.UISyWebView;
import com.syvitix.javaControl.tdxImageButton;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tdxengine.TdxEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class MainScreenTest {
	private tdxMainActivity activity;
	private App app;

	@Before
	public void setUp() {
		TdxEngine.reset();
		activity = Robolectric.setupActivity(tdxMainActivity.class);
		app = (App) activity.getApplication();
	}

	private void send(int nWhat, int nArg1, int nArg2) {
		Message msg = Message.obtain(app.GetHandler(), nWhat, nArg1, nArg2);
		Bundle data = new Bundle();
		data.putString("title", "主站");
		msg.setData(data);
		msg.sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertEngineGot(int nMsgId, String szArg1, String szArg2) {
		List<TdxEngine.Notify> found = TdxEngine.find(nMsgId);
		// Exactly one notification must exist, carrying arg1 and arg2 as text in params 0 and 1.
		assertEquals(1, found.size());
		assertEquals(szArg1, found.get(0).param.getParamByNo(0));
		assertEquals(szArg2, found.get(0).param.getParamByNo(1));
	}

	@Test
	public void startShowsPadBottomBarButtons() {
		assertEquals(App.APP_LAYOUTSTYLE_PAD, app.GetLayoutStyle());
		Set<Integer> ids = new TreeSet<>();
		collectButtons(activity.getWindow().getDecorView(), ids);
		// The pad bottom bar shows ids 1 to 9, without 7.
		assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 8, 9)), ids);
	}

	private static void collectButtons(View view, Set<Integer> ids) {
		// Image buttons are not searched inside; only their own id is taken.
		if (view instanceof tdxImageButton) {
			ids.add(view.getId());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectButtons(((ViewGroup) view).getChildAt(i), ids);
			}
		}
	}

	@Test
	public void rootOpensMainAreaViewsAndExitsThePreviousOne() {
		RootView root = app.GetRootView();
		send(1342177281, 552599552, 4);
		UIViewBase web = app.GetViewManage().GetCurView();
		assertTrue(web instanceof UISyWebView);
		int nWebPtr = web.nNativeViewPtr;
		// The new screen's view group becomes child 0 of the main layout.
		assertSame(web.mViewGroup, root.mMainLayout.getChildAt(0));

		send(1342177281, 542113792, 4);
		assertTrue(app.GetViewManage().GetCurView() instanceof UISetSystemView);
		assertEquals(1, root.mMainLayout.getChildCount());
		// Opening the next screen exits the web view: one child remains, the old native pointer is
		// zeroed, and its engine handle is removed.
		assertEquals(0, web.nNativeViewPtr);
		assertFalse(TdxEngine.handles.containsKey(nWebPtr));

		// 没有对应界面的类型不打开，交给底层
		send(1342177281, 587202560, 4);
		assertTrue(app.GetViewManage().GetCurView() instanceof UISetSystemView);
		assertEngineGot(1342177281, "587202560", "4");
	}

	@Test
	public void rootHandlesDialogPmdAndOtherMessages() {
		TdxEngine.values.put(805961728, "主站一;主站二");
		send(1342177281, 805961728, 2);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		UIViewBase dialogView = null;
		for (Object obj : TdxEngine.handles.values()) {
			if (obj instanceof ListDialog) {
				dialogView = (UIViewBase) obj;
			}
		}
		// The list dialog's view type is the arg1 that opened it.
		assertEquals(805961728, dialogView.mViewType);

		send(1342177293, 0, 0);
		assertFalse(app.GetPmdState());
		send(1342177293, 1, 0);
		assertTrue(app.GetPmdState());
		// arg1 values 0 and 1 turn the Pmd state off and on, and this message is not passed to the
		// engine.
		assertTrue(TdxEngine.find(1342177293).isEmpty());

		send(1342177319, 5, 6);
		// A message the root does not handle is forwarded with both args.
		assertEngineGot(1342177319, "5", "6");
	}

	@Test
	public void backOnMainScreenLeavesApp() {
		activity.onBackPressed();
		assertTrue(app.IsExitApp());
		assertTrue(activity.isFinishing());
		// 不走onDestroy：ExitApplication会结束进程
		app.SetExitApp(false);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
	public void initDataTwiceKeepsPhoneSizes() {
		assertEquals(App.APP_LAYOUTSTYLE_PHONE, app.GetLayoutStyle());
		// On a 360 by 640 dp xxhdpi phone, 1080 by 1920 pixels, the vertical rate is 1920/854 and
		// the horizontal rate is 1080/480.
		assertEquals(1920f / 854, app.GetVRate(), 1e-4);
		int nCtrlHeight = app.GetCtrlHeight();
		float fNormalSize = app.GetNormalSize();
		float fFontRate = app.GetFontRate();

		// A second InitData must leave the rates, control height and font sizes unchanged.
		app.InitData();
		assertEquals(1920f / 854, app.GetVRate(), 1e-4);
		assertEquals(1080f / 480, app.GetHRate(), 1e-4);
		assertEquals(nCtrlHeight, app.GetCtrlHeight());
		assertEquals(fNormalSize, app.GetNormalSize(), 0);
		assertEquals(fFontRate, app.GetFontRate(), 0);
	}
}
