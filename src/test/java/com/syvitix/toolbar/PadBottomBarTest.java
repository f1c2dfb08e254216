/*
 * Robolectric tests for UIPadBottomBar, the bottom menu bar built when tdxMainActivity starts, on
 * a landscape mdpi screen. setUp picks the bar out of the objects TdxEngine registered as handles.
 * Each test clicks its buttons and drains the looper, then checks the current view, the focused
 * button, popups and dialogs, and the engine notifications. engineArgs turns each notification
 * into a "param0,param1" string.
 */
package com.syvitix.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvitix.Android.App;
import com.syvitix.Android.tdxMainActivity;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.DialogView.SetParameterDialog;
import com.syvitix.DialogView.XtInfoDialog;
import com.syvitix.View.UISyWebView;
import com.syvitix.jyView.JyFuncManage;
import com.syvitix.jyView.UIJyCxView;
import com.syvitix.javaControl.tdxImageButton;

import java.util.ArrayList;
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
public class PadBottomBarTest {
	private App app;
	private UIPadBottomBar bar;

	@Before
	public void setUp() {
		TdxEngine.reset();
		tdxMainActivity activity = Robolectric.setupActivity(tdxMainActivity.class);
		app = (App) activity.getApplication();
		// 底层按本地指针找到底部菜单条
		for (Object obj : TdxEngine.handles.values()) {
			// If several bars were registered, the one seen last in HashMap order is kept.
			if (obj instanceof UIPadBottomBar) {
				bar = (UIPadBottomBar) obj;
			}
		}
	}

	private void click(tdxImageButton btn) {
		btn.performClick();
		// Drained after every click so that any message the click posted has run before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> engineArgs(int nMsgId) {
		List<String> args = new ArrayList<>();
		for (TdxEngine.Notify n : TdxEngine.find(nMsgId)) {
			// A missing slot 1 prints as "null", as in the TM_LOGIN check below.
			args.add(n.param.getParamByNo(0) + "," + n.param.getParamByNo(1));
		}
		return args;
	}

	@Test
	public void nwOpensWebViewAndFocusStepsBackOnce() {
		click(bar.mIBTN_NW);
		assertTrue(app.GetViewManage().GetCurView() instanceof UISyWebView);
		assertEquals("https://www.broker.example/", app.GetUrl());
		assertSame(bar.mIBTN_NW, bar.mIBTN_Focus);

		// The first 1342177294 moves focus from NW back to ZXG; a second one leaves it on ZXG.
		bar.onNotify(1342177294, new tdxParam(), 0);
		assertSame(bar.mIBTN_ZXG, bar.mIBTN_Focus);
		bar.onNotify(1342177294, new tdxParam(), 0);
		assertSame(bar.mIBTN_ZXG, bar.mIBTN_Focus);
	}

	@Test
	public void quoteButtonsSendTheirMessagesToTheEngine() {
		click(bar.mIBTN_ZXG);	// 已是焦点，不处理
		assertTrue(engineArgs(1342177281).isEmpty());
		click(bar.mIBTN_PM);
		click(bar.mIBTN_ZX);
		click(bar.mIBTN_ZXG);
		assertEquals(List.of("587202560,4", "537460736,4", "587202560,4"), engineArgs(1342177281));
		assertEquals(List.of("537133056,5"), engineArgs(1342177317));
		assertEquals(3, TdxEngine.find(1342177319).size());
		// These clicks only reach the engine, which just records them, so no Java view becomes
		// current.
		assertEquals(null, app.GetViewManage().GetCurView());
	}

	@Test
	public void jyFollowsLoginAndTradeStates() {
		click(bar.mIBTN_JY);
		// With no values set, JY sends JYMSG_PROCESSFUNC with the TM_LOGIN ordinal and no slot 1.
		assertEquals(List.of(JyFuncManage.JyFunc.TM_LOGIN.ordinal() + ",null"), engineArgs(JyFuncManage.JYMSG_PROCESSFUNC));

		// With values 1 and 2 both "1", JY sends 268464133 and focus stays on ZXG. With 2 at "0",
		// as in UIJyCxViewTest's setUp, it opens UIJyCxView and takes focus.
		TdxEngine.values.put(1, "1");
		TdxEngine.values.put(2, "1");
		click(bar.mIBTN_JY);
		assertEquals(List.of("4176,0"), engineArgs(268464133));
		assertSame(bar.mIBTN_ZXG, bar.mIBTN_Focus);

		TdxEngine.values.put(2, "0");
		click(bar.mIBTN_JY);
		assertTrue(app.GetViewManage().GetCurView() instanceof UIJyCxView);
		assertSame(bar.mIBTN_JY, bar.mIBTN_Focus);
	}

	@Test
	public void xtShowsSettingsPopupWhoseEntriesOpenDialogs() {
		click(bar.mIBTN_XT);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup entries = (ViewGroup) popup.getContentView();
		assertEquals(4, entries.getChildCount());
		for (int i = 0; i < entries.getChildCount(); i++) {
			entries.getChildAt(i).performClick();
		}
		Set<Integer> types = new TreeSet<>();
		// Each entry's dialog is registered as a handle, so its view type can be collected here;
		// the TreeSet drops repeats.
		for (Object obj : TdxEngine.handles.values()) {
			if (obj instanceof SetParameterDialog || obj instanceof XtInfoDialog) {
				types.add(((UIViewBase) obj).mViewType);
			}
		}
		assertEquals(Set.of(809500672, 810549248, 811597824, 812646400), types);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void zsInfoColoursTheIndexTexts() {
		// Entries split on ':' are a colour letter and a text split on ','; R gives Color.RED and
		// G gives Color.GREEN. With only two entries, text 2 stays empty.
		bar.SetZsInfo("R,3200.15:G,10500.2", 2);
		assertEquals("3200.15", bar.mZsBarText[0].getText().toString());
		assertEquals(Color.RED, bar.mZsBarText[0].getCurrentTextColor());
		assertEquals("10500.2", bar.mZsBarText[1].getText().toString());
		assertEquals(Color.GREEN, bar.mZsBarText[1].getCurrentTextColor());
		assertEquals("", bar.mZsBarText[2].getText().toString());
		// 条目少于nNum、逗号后无文字：其余条目照常设置
		bar.SetZsInfo("G,:R,3300.5", 3);
		assertEquals("", bar.mZsBarText[0].getText().toString());
		assertEquals("3300.5", bar.mZsBarText[1].getText().toString());
		assertEquals(Color.RED, bar.mZsBarText[1].getCurrentTextColor());
	}
}
