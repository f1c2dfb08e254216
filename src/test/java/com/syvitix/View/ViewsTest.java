/*
 * Robolectric tests for two main-area views, VIEW_PMDCONT and the UISyWebView opened as WEBVIEW,
 * on a landscape 1024x600 hdpi screen. Each test clears TdxEngine's static records, starts
 * tdxMainActivity, and opens a view by posting a message to the App handler and draining the main
 * looper. The PMDCONT tests then call onNotify directly with hand-built tdxParam values and read
 * the widgets back by child id. The web test drives OpWebView against Robolectric's ShadowWebView
 * history.
 */
package com.syvitix.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.UIViewManage;
import com.syvitix.Android.tdxMainActivity;
import com.syvitix.Android.tdxParam;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import tdxengine.TdxEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-hdpi")
public class ViewsTest {
	/**
	 * Passed to open() as a view type; the web test casts the view that results to UISyWebView.
	 */
	private static final int WEBVIEW = 552599552;
	private App app;

	@Before
	public void setUp() {
		// TdxEngine keeps handles, log and values in static fields, so they are cleared before the
		// activity is built; otherwise entries from an earlier test would show up in find() and
		// getInfo().
		TdxEngine.reset();
		app = (App) Robolectric.setupActivity(tdxMainActivity.class).getApplication();
	}

	// 经Handler在主区域打开界面
	private UIViewBase open(int nType) {
		// Message what is 1342177281, arg1 the view type and arg2 4; sendToTarget only queues it.
		Message.obtain(app.GetHandler(), 1342177281, nType, 4).sendToTarget();
		// Robolectric's main looper is paused, so the queued message runs only here; without this,
		// GetCurView would still return the previous view.
		shadowOf(Looper.getMainLooper()).idle();
		return app.GetViewManage().GetCurView();
	}

	// 两项参数，nSlot项为给定值
	private static tdxParam param(int nSlot, int nType, String szValue) {
		tdxParam param = new tdxParam();
		// Slots 0 and 1 are set to type 0 "0" first, so every call yields two entries; e.g.
		// param(1, 3, "内容") gives slot 0 = (0, "0") and slot 1 = (3, "内容").
		param.setTdxParam(0, 0, "0");
		param.setTdxParam(1, 0, "0");
		param.setTdxParam(nSlot, nType, szValue);
		return param;
	}

	@Test
	public void pmdContTellsHostOnOpenAndOnExit() {
		open(UIViewManage.VIEW_PMDCONT);
		// Right after opening the view the state reads false; opening WEBVIEW in its place makes
		// it true.
		assertFalse(app.GetPmdState());
		open(WEBVIEW);
		assertTrue(app.GetPmdState());
	}

	@Test
	public void pmdContShowsWhatTheEngineSends() {
		UIViewBase view = open(UIViewManage.VIEW_PMDCONT);
		View root = view.mViewGroup;
		TextView cont = root.findViewById(1);
		TextView sub = root.findViewById(5);
		assertEquals(1, view.onNotify(268488720, param(0, 3, "标题"), 0));
		view.onNotify(268488721, param(0, 3, "子标题"), 0);
		view.onNotify(268468225, param(1, 3, "内容"), 0);
		// Colours go as the decimal string of the int, so Color.RED is sent as "-65536".
		view.onNotify(268468227, param(0, 0, "" + Color.RED), 0);
		view.onNotify(268468226, param(0, 0, "" + Color.BLUE), 0);
		view.onNotify(268468229, param(0, 0, "1"), 0);
		// The size is applied in pixels: at hdpi (density 1.5), 30 in sp or dp would read back as
		// 45, not the 30 asserted below.
		view.onNotify(268468228, param(0, 0, "30"), 0);
		view.onNotify(268488722, param(0, 0, "99"), 0);
		assertEquals("标题", ((TextView) root.findViewById(4)).getText().toString());
		assertEquals("子标题", sub.getText().toString());
		assertEquals("内容", cont.getText().toString());
		assertEquals(Color.RED, cont.getCurrentTextColor());
		assertEquals(Color.RED, sub.getCurrentTextColor());
		assertEquals(Color.BLUE, ((ColorDrawable) root.getBackground()).getColor());
		assertTrue(cont.getPaint().isFakeBoldText());
		assertEquals(30f, cont.getTextSize(), 0.01f);
		assertEquals(99, root.findViewById(3).getLayoutParams().height);
		view.onNotify(268468229, param(0, 0, "0"), 0);
		assertFalse(cont.getPaint().isFakeBoldText());
	}

	@Test
	public void pmdContRejectsMalformedParams() {
		UIViewBase view = open(UIViewManage.VIEW_PMDCONT);
		tdxParam one = new tdxParam();
		one.setTdxParam(0, 0, "1");
		// For each of these ids, both a one-entry param and a two-entry param whose slot 0 has
		// type 3 are refused with 0.
		for (int nMsgId : new int[] {268468227, 268468226, 268468229, 268468230, 268468228, 268488722}) {
			assertEquals(0, view.onNotify(nMsgId, one, 0));
			assertEquals(0, view.onNotify(nMsgId, param(0, 3, "1"), 0));
		}
		assertEquals(0, view.onNotify(268488720, param(0, 0, "1"), 0));
		assertEquals(0, view.onNotify(268488721, one, 0));
		// A slot-1 value of type 0 is not taken as content, so the text stays at "请求数据...".
		view.onNotify(268468225, param(1, 0, "1"), 0);
		assertEquals("请求数据...", ((TextView) view.mViewGroup.findViewById(1)).getText().toString());
	}

	@Test
	public void webViewLoadsUrlAndGoesForwardBackAndReloads() {
		UISyWebView web = (UISyWebView) open(WEBVIEW);
		assertEquals("https://www.broker.example", shadowOf(web.webView).getLastLoadedUrl());
		app.SetUrl("http://news.example/a");
		web = (UISyWebView) open(WEBVIEW);
		WebView wv = web.webView;
		ShadowWebView sw = shadowOf(wv);
		assertEquals("http://news.example/a", sw.getLastLoadedUrl());
		sw.pushEntryToHistory("http://news.example/a");
		sw.pushEntryToHistory("http://news.example/b");
		web.OpWebView(UISyWebView.UISYWEBVIEW_FORWARD);
		web.OpWebView(UISyWebView.UISYWEBVIEW_BACK);
		assertEquals("http://news.example/a", wv.getOriginalUrl());
		web.OpWebView(UISyWebView.UISYWEBVIEW_FORWARD);
		assertEquals("http://news.example/b", wv.getOriginalUrl());
		web.OpWebView(UISyWebView.UISYWEBVIEW_FRESH);
		// One call each is expected, although FORWARD is sent twice above.
		assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(sw.getGoBackInvocations(),
				sw.getGoForwardInvocations(), sw.getReloadInvocations()));
	}
}
