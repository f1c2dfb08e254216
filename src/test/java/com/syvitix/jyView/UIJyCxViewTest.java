/*
 * Robolectric tests for UIJyCxView, the query view opened from the bottom bar, on a landscape mdpi
 * screen. setUp sets TdxEngine values 1 and 2, clicks view id 4 and drains the looper. It keeps
 * the view that results and the native pointer of its UMobileJyCxFace, which is the pointer the
 * view's forwarded messages must carry. The tests feed engine messages through onNotify, click
 * date fields, toolbar children and dialog buttons, then check heights, visibility and the
 * notifications TdxEngine recorded.
 */
package com.syvitix.jyView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.UIViewManage;
import com.syvitix.Android.tdxMainActivity;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.hqControl.UMobileJyCxFace;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxTextView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import tdxengine.TdxEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class UIJyCxViewTest {
	private tdxMainActivity activity;
	private App app;
	private UIJyCxView view;
	private int nFacePtr;

	@Before
	public void setUp() {
		TdxEngine.reset();
		activity = Robolectric.setupActivity(tdxMainActivity.class);
		app = (App) activity.getApplication();
		// 交易已登录，无需更改股东：底部栏交易按钮打开默认查询
		TdxEngine.values.put(1, "1");
		TdxEngine.values.put(2, "0");
		activity.findViewById(4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		view = (UIJyCxView) app.GetViewManage().GetCurView();
		// The first UMobileJyCxFace in the tree; the tests below compare forwarded nPtr values
		// with this.
		nFacePtr = find(view.mViewGroup, UMobileJyCxFace.class).get(0).GetNativeCtrlPtr();
	}

	@Test
	public void functionsTellEngineAndQueryFunctionsOpenQueryView() {
		// setUp's click already sent one JYMSG_PROCESSFUNC, with param 0 "1".
		assertEquals("1", TdxEngine.find(JyFuncManage.JYMSG_PROCESSFUNC).get(0).param.getParamByNo(0));
		assertEquals(UIViewManage.VIEW_JYCX, view.mViewType);
		assertTrue(view.mViewGroup.isAttachedToWindow());

		JyFuncManage manage = new JyFuncManage(activity);
		manage.InitView(app.GetHandler(), activity);
		manage.ProcessJyAction("TM_GGGD", null, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(view, app.GetViewManage().GetCurView());
		manage.ProcessJyAction("TM_XYBDZQCX", "标的", null);
		shadowOf(Looper.getMainLooper()).idle();
		List<TdxEngine.Notify> funcs = TdxEngine.find(JyFuncManage.JYMSG_PROCESSFUNC);
		// Log entries 1 and 2 carry "2" and "3" after setUp's "1"; only the second action opens a
		// new, attached UIJyCxView.
		assertEquals("2", funcs.get(1).param.getParamByNo(0));
		assertEquals("3", funcs.get(2).param.getParamByNo(0));
		UIViewBase cur = app.GetViewManage().GetCurView();
		assertTrue(cur instanceof UIJyCxView && cur != view && cur.mViewGroup.isAttachedToWindow());
	}

	@Test
	public void datesStartSevenDaysApartAndEditOnlyReRequestsInHistoryMode() {
		// 界面按Robolectric的时钟取今天
		LocalDate end = Instant.ofEpochMilli(ShadowSystem.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
		// The range starts seven days back, e.g. an end of 2024/07/16 gives a start of 2024/07/09.
		LocalDate start = end.minusDays(7);
		// dateViews returns them in tree order, start first and end second.
		List<tdxTextView> dates = dateViews();
		assertEquals(start.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), dates.get(0).getText().toString());
		assertEquals(end.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), dates.get(1).getText().toString());
		String szStart = start.format(DateTimeFormatter.BASIC_ISO_DATE), szEnd = end.format(DateTimeFormatter.BASIC_ISO_DATE);
		// GetJavaViewInfo returns the same dates as yyyyMMdd: 0x2001 the start, 0x2002 the end.
		assertEquals(szStart, view.GetJavaViewInfo(0x2001));
		assertEquals(szEnd, view.GetJavaViewInfo(0x2002));
		assertParam(TdxEngine.find(268484625).get(0), szStart, szEnd);
		// Row 4098, which holds the date fields, starts at height 0.
		assertEquals(0, view.mViewGroup.findViewById(4098).getLayoutParams().height);

		// 非历史查询：只改显示
		setDate(dates.get(1), end, 2024, 6, 9);
		// DatePicker months are zero-based, so month 6 gives July.
		assertEquals("2024/07/09", dates.get(1).getText().toString());
		assertEquals("20240709", view.GetJavaViewInfo(0x2002));
		assertTrue(TdxEngine.find(268484626).isEmpty());

		// Message 1 with param 0 "1" sets row 4098 to the control height; from then on, a date
		// change sends 268484626 with the start and end dates.
		view.onNotify(1, param(0, "1", 0, "0"), 0);
		assertEquals(app.GetCtrlHeight(), view.mViewGroup.findViewById(4098).getLayoutParams().height);
		setDate(dates.get(0), start, 2023, 11, 1);
		assertEquals("2023/12/01", dates.get(0).getText().toString());
		assertParam(TdxEngine.find(268484626).get(0), "20231201", "20240709");

		view.onNotify(1, param(0, "0", 0, "0"), 0);
		assertEquals(0, view.mViewGroup.findViewById(4098).getLayoutParams().height);
		// The dialog must open on the date set last. With param 0 "0" the row is back at height 0,
		// and this change sends nothing, so the count stays 1.
		setDate(dates.get(0), LocalDate.of(2023, 12, 1), 2023, 10, 5);
		assertEquals(1, TdxEngine.find(268484626).size());
	}

	@Test
	public void engineMessagesShowAndHideRowsAndToolbarItems() {
		// 268484621 shows the popup toolbar; the pad toolbar is the first child of row 4100, so
		// bars holds both and every check runs on each.
		view.onNotify(268484621, new tdxParam(), 0);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		ViewGroup[] bars = { (ViewGroup) view.mViewGroup.findViewById(4100), (ViewGroup) popup.getContentView() };
		bars[0] = (ViewGroup) bars[0].getChildAt(0);

		view.onNotify(3, param(0, "16", 3, "选择"), 0);
		// The cast truncates, e.g. a control height of 45 gives 58 (from 58.5).
		assertEquals((int) (app.GetCtrlHeight() * 1.3), view.mViewGroup.findViewById(4101).getLayoutParams().height);
		view.onNotify(4, new tdxParam(), 0);
		assertEquals(0, view.mViewGroup.findViewById(4101).getLayoutParams().height);

		view.onNotify(268484616, param(0, "1", 3, "撤全部"), 0);
		view.onNotify(268484617, param(0, "1", 0, "0"), 0);
		view.onNotify(268484618, param(0, "1", 0, "0"), 0);
		view.onNotify(268484615, param(0, "0", 3, "1/3"), 0);
		// Together, the three messages with "1" make children 0, 1 and 3 visible. The slot-1 text
		// of 268484615 goes to child 2 of both bars, and that of 268484616 to child 0 of the
		// popup.
		for (ViewGroup bar : bars) {
			for (int i : new int[] { 0, 1, 3 }) {
				assertEquals(View.VISIBLE, bar.getChildAt(i).getVisibility());
			}
			assertEquals("1/3", ((TextView) bar.getChildAt(2)).getText().toString());
		}
		assertEquals("撤全部", ((TextView) bars[1].getChildAt(0)).getText().toString());
		// pad工具条占满底部一行
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(view.mViewGroup.getWidth(), bars[0].getWidth());

		view.onNotify(268484616, param(0, "0", 0, "0"), 0);
		view.onNotify(268484617, param(0, "0", 0, "0"), 0);
		view.onNotify(268484618, param(0, "0", 0, "0"), 0);
		for (ViewGroup bar : bars) {
			for (int i : new int[] { 0, 1, 3 }) {
				assertEquals(View.GONE, bar.getChildAt(i).getVisibility());
			}
		}

		// pad工具条：最大化显示页面信息，正常化隐藏
		view.OnNormalState();
		// INVISIBLE rather than GONE, so the page text keeps its space.
		assertEquals(View.INVISIBLE, bars[0].getChildAt(2).getVisibility());
		view.OnMaxState();
		assertEquals(View.VISIBLE, bars[0].getChildAt(2).getVisibility());
	}

	@Test
	public void cancelToolbarButtonsCloseItAndForwardToQueryControl() {
		// Toolbar children 0, 1 and 3 pair with these three messages in order; child 2 is the page
		// text.
		int[] nMsgIds = { 268484622, 268484623, 268484624 };
		int[] nChilds = { 0, 1, 3 };
		for (int i = 0; i < 3; i++) {
			// A click closes the popup, so it is reopened on each pass.
			view.onNotify(268484621, new tdxParam(), 0);
			PopupWindow popup = shadowOf(app).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			((ViewGroup) popup.getContentView()).getChildAt(nChilds[i]).performClick();
			assertFalse(popup.isShowing());
			assertEquals(nFacePtr, TdxEngine.find(nMsgIds[i]).get(0).nPtr);
		}
	}

	@Test
	public void secondTabReachesSlipBtnStateChg() {
		((ViewGroup) view.mViewGroup.findViewById(4)).getChildAt(1).performClick();
		// Clicking the child at index 1 of view 4 sends 268484627 with "1" to the query control.
		TdxEngine.Notify n = TdxEngine.find(268484627).get(0);
		assertEquals(nFacePtr, n.nPtr);
		assertEquals("1", n.param.getParamByNo(0));
	}

	@Test
	public void cancelConfirmForwardsAndAsksPasswordInXgMode() {
		view.onNotify(1342177297, param(0, String.valueOf(0xa001), 0, "1"), 0);
		assertEquals(nFacePtr, TdxEngine.find(268484612).get(0).nPtr);

		app.SetStkMode(App.STKMODE_XG);
		// Cleared so that the checks below see only the XG-mode traffic.
		TdxEngine.log.clear();
		view.onNotify(1342177297, param(0, String.valueOf(0xa001), 0, "1"), 0);
		assertTrue(TdxEngine.find(268484612).isEmpty());
		Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog.getWindow().getDecorView();
		find(root, tdxEditText.class).get(0).setText("135790");
		button(root, UIViewManage.VIEW_JYMMDLG + 1).performClick();
		assertFalse(dialog.isShowing());
		// Confirming sends the typed password as 268484613 first and then 268484612, both to the
		// query control.
		List<TdxEngine.Notify> sent = new ArrayList<>();
		for (TdxEngine.Notify n : TdxEngine.log) {
			if (n.nPtr == nFacePtr) {
				sent.add(n);
			}
		}
		assertEquals(2, sent.size());
		assertEquals(268484613, sent.get(0).nMsgId);
		assertEquals("135790", sent.get(0).param.getParamByNo(0));
		assertEquals(268484612, sent.get(1).nMsgId);
	}

	@Test
	public void cancelChoiceDialogAndDesktopReplies() {
		// getStringInfo answers 16135 from values; its two ';'-separated items become the two list
		// rows.
		TdxEngine.values.put(16135, "撤买;撤卖");
		view.onNotify(1342177337, new tdxParam(), 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(2, find(dialog.getWindow().getDecorView(), ListView.class).get(0).getCount());

		view.onNotify(1342177338, new tdxParam(), 0);
		view.onNotify(1342177339, new tdxParam(), 0);
		// 1342177338 and 1342177339 produce 268484620 with "0" and "1", in that order.
		List<TdxEngine.Notify> sent = TdxEngine.find(268484620);
		assertEquals("0", sent.get(0).param.getParamByNo(0));
		assertEquals("1", sent.get(1).param.getParamByNo(0));
		assertEquals(nFacePtr, sent.get(1).nPtr);
	}

	// 点日期，对话框应以该日期打开，改日期后点"设置"
	private void setDate(tdxTextView txtDate, LocalDate shown, int nYear, int nMonth, int nDay) {
		txtDate.performClick();
		View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		DatePicker picker = find(root, DatePicker.class).get(0);
		// getMonth is zero-based, hence the + 1 when comparing with the shown date.
		assertEquals(shown, LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
		picker.updateDate(nYear, nMonth, nDay);
		button(root, 805765121).performClick();
	}

	private List<tdxTextView> dateViews() {
		List<tdxTextView> dates = new ArrayList<>();
		for (tdxTextView txt : find(view.mViewGroup.findViewById(4098), tdxTextView.class)) {
			// Only texts containing '/' count as dates; the other text views in row 4098 are
			// skipped.
			if (txt.getText().toString().contains("/")) {
				dates.add(txt);
			}
		}
		return dates;
	}

	private static CTRLButton button(View root, int nCtrlId) {
		for (CTRLButton btn : find(root, CTRLButton.class)) {
			if (btn.getCtrlID() == nCtrlId) {
				return btn;
			}
		}
		// Fails the test rather than returning null when no button has the id.
		throw new AssertionError("no button " + nCtrlId);
	}

	private static void assertParam(TdxEngine.Notify n, String szFirst, String szSecond) {
		assertEquals(0, n.param.getParamTypeByNo(0));
		assertEquals(szFirst, n.param.getParamByNo(0));
		assertEquals(0, n.param.getParamTypeByNo(1));
		assertEquals(szSecond, n.param.getParamByNo(1));
	}

	private static tdxParam param(int nType0, String sz0, int nType1, String sz1) {
		tdxParam param = new tdxParam();
		param.setTdxParam(0, nType0, sz0);
		param.setTdxParam(1, nType1, sz1);
		return param;
	}

	/**
	 * Pre-order depth-first search that includes root itself; this order decides which date view
	 * comes first.
	 */
	private static <T> List<T> find(View root, Class<T> cls) {
		List<T> found = new ArrayList<>();
		if (cls.isInstance(root)) {
			found.add(cls.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) root).getChildAt(i), cls));
			}
		}
		return found;
	}
}
