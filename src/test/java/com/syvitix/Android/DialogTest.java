/*
 * Robolectric tests of the app's dialogs on a pad screen: styled message dialogs, the parameter
 * dialog and screen, the server list, a single-choice list, info dialogs and a date dialog. An
 * Owner subclass opens the dialogs and records each notification and OnDialogProcess call as text,
 * while TdxEngine.find shows what reached the engine, so tests check both sides. Helpers walk the
 * view tree to find controls by class or by text. Clicks are followed by idling the main looper,
 * so queued work has run before any assertion.
 */
package com.syvitix.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvitix.Control.CTRLAbout;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLFlowInfo;
import com.syvitix.Control.CTRLNetStat;
import com.syvitix.DialogView.SetParameterDialog;
import com.syvitix.javaControl.slipButton;
import com.syvitix.javaControl.tdxButton;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxImageButton;
import com.syvitix.javaControl.tdxTextView;
import com.syvitix.toolbar.UIBottomBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
public class DialogTest {
	private tdxMainActivity activity;
	private App app;
	private Owner owner;

	// 记下收到的通知和OnDialogProcess
	static class Owner extends UIViewBase {
		/**
		 * Entries read "msgId:params@ctrlPtr" for notifications and "dp:dialogId,whatId" for
		 * dialog callbacks.
		 */
		final List<String> got = new ArrayList<>();

		Owner(Context context) {
			super(context);
		}

		@Override
		public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
			got.add(nMsgID + ":" + str(param) + "@" + nCtrlPtr);
			return 1;
		}

		@Override
		protected void OnDialogProcess(int nDialogId, int nWhatId) {
			got.add("dp:" + nDialogId + "," + nWhatId);
		}
	}

	@Before
	public void setUp() {
		TdxEngine.reset();
		activity = Robolectric.setupActivity(tdxMainActivity.class);
		app = (App) activity.getApplication();
		owner = new Owner(activity);
	}

	static String str(tdxParam p) {
		List<String> s = new ArrayList<>();
		// Joins the params with commas; for example, params "200" and "1" give "200,1".
		for (int i = 0; i < p.getParamNum(); i++) {
			s.add(p.getParamByNo(i));
		}
		return String.join(",", s);
	}

	static <T> List<T> find(View v, Class<T> c, List<T> out) {
		// Walks depth-first, parent before children, so results keep tree order and index 0 is the
		// first match.
		if (c.isInstance(v)) {
			out.add(c.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), c, out);
			}
		}
		return out;
	}

	static <T> List<T> find(Dialog d, Class<T> c) {
		return find(d.getWindow().getDecorView(), c, new ArrayList<>());
	}

	static Dialog latest() {
		return ShadowDialog.getLatestDialog();
	}

	// 点击对话框的按钮：1确定，2取消
	static void click(Dialog d, int nWhich) {
		List<CTRLButton> btns = find(d, CTRLButton.class);
		CTRLButton btn = btns.get(0);
		for (CTRLButton b : btns) {
			// A button matches when its owner dialog's mViewType plus nWhich equals its control
			// id. If none matches, the first button is clicked.
			btn = ((UIDialogBase) b.mOwnerView).mViewType + nWhich == b.getCtrlID() ? b : btn;
		}
		btn.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void clickText(View root, String szText) {
		for (TextView v : find(root, TextView.class, new ArrayList<>())) {
			if (szText.contentEquals(v.getText())) {
				v.performClick();
				return;
			}
		}
		// Fails the test, naming the missing text, when no TextView shows it.
		throw new AssertionError(szText);
	}

	static List<String> sent(int nMsgId) {
		List<String> s = new ArrayList<>();
		for (TdxEngine.Notify n : TdxEngine.find(nMsgId)) {
			s.add(str(n.param));
		}
		return s;
	}

	// 底部条的系统按钮弹出设置菜单，点其中一项
	private Dialog openSetting(String szItem) {
		for (tdxImageButton b : find(activity.getWindow().getDecorView(), tdxImageButton.class, new ArrayList<>())) {
			// Every matching image button is clicked, and the popup is then read from the app's
			// shadow.
			if (b.getId() == UIBottomBar.BOTTOMBAR_XT) {
				b.performClick();
			}
		}
		PopupWindow pw = shadowOf(app).getLatestPopupWindow();
		assertTrue(pw.isShowing());
		clickText(pw.getContentView(), szItem);
		return latest();
	}

	@Test
	public void openDialogStylesShowTheirButtons() {
		// Styles 0x10000 to 0x50000 each map to the button labels at the same index below. Style
		// 0x40000 also fills the app's full width and height.
		int[] styles = { 0x10000, 0x20000, 0x30000, 0x40000, 0x50000 };
		String[] btns = { "确定/取消", "确定/null", "是/否", "确定/null", "签约开通/取消" };
		for (int i = 0; i < styles.length; i++) {
			owner.OpenDialog(100 + i, "标题", "内容", styles[i], 0xffffffff, 0xff000000, -1, -1, 0, 0, 1f);
			Dialog d = latest();
			assertTrue(d.isShowing());
			UIDialogBase v = (UIDialogBase) app.GetDialogMap().get(100 + i);
			assertEquals(btns[i], v.mszPositiveBtn + "/" + v.mszNegativeBtn);
			// A dialog without a negative label shows one button, and the others show two.
			assertEquals(v.mszNegativeBtn == null ? 1 : 2, find(d, CTRLButton.class).size());
			if (styles[i] == 0x40000) {
				WindowManager.LayoutParams lp = d.getWindow().getAttributes();
				assertEquals(app.GetWidth() + "x" + app.GetHeight(), lp.width + "x" + lp.height);
			}
		}
	}

	@Test
	public void positiveReportsAndClosesNegativeOnlyCloses() {
		owner.OpenDialog(200, "标题", "内容", 0x10000, 0xffffffff, 0xff000000, -1, -1, 0, 0, 1f);
		Dialog d = latest();
		click(d, 1);
		// Confirm calls OnDialogProcess before the owner's notification, and the same "200,1" also
		// reaches the engine.
		assertEquals(Arrays.asList("dp:200,1", "1342177297:200,1@0"), owner.got);
		assertEquals(Arrays.asList("200,1"), sent(1342177297));
		assertFalse(d.isShowing());

		owner.OpenDialog(201, "标题", "内容", 0x30000, 0xffffffff, 0xff000000, -1, -1, 0, 0, 1f);
		d = latest();
		click(d, 2);
		assertFalse(d.isShowing());
		// Cancel only closes: it adds no owner entry and sends no second engine message.
		assertEquals(2, owner.got.size());
		assertEquals(1, sent(1342177297).size());
	}

	@Test
	public void sameIdReplacesTextBadStyleOrNullOpensNothing() {
		owner.OpenDialog(300, "标题", "一", 0x10000, 0xffffffff, 0xff000000, -1, -1, 0, 0, 1f);
		Dialog d = latest();
		// The content holds a literal backslash-r backslash-n, which the dialog turns into a real
		// CR LF.
		owner.OpenDialog(300, "标题", "二\\r\\n三", 0x20000, 0xffffffff, 0xff000000, -1, -1, 0, 0, 1f);
		owner.OpenDialog(301, "标题", "内容", 0x60000, 0xffffffff, 0xff000000, -1, -1, 0, 0, 1f);
		owner.OpenDialog(302, null, "内容", 0x10000, 0xffffffff, 0xff000000, -1, -1, 0, 0, 1f);
		owner.OpenDialog(303, "标题", null, 0x10000, 0xffffffff, 0xff000000, -1, -1, 0, 0, 1f);
		// Reopening id 300 reuses the same dialog with the new text and keeps its two buttons.
		// Style 0x60000, a null title or null content open nothing.
		assertSame(d, latest());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("二\r\n三", find(d, tdxTextView.class).get(0).getText().toString());
		assertEquals(2, find(d, CTRLButton.class).size());
	}

	@Test
	public void setParameterDialogSendsOnlyChangedFieldsOnConfirm() {
		// Engine values 16593 to 16595 seed the three edit boxes in order.
		TdxEngine.values.put(16593, "5");
		TdxEngine.values.put(16594, "10");
		TdxEngine.values.put(16595, "15");
		Dialog d = openSetting("系统设置");
		List<tdxEditText> edits = find(d, tdxEditText.class);
		assertEquals("5,10,15", edits.get(0).getText() + "," + edits.get(1).getText() + "," + edits.get(2).getText());
		edits.get(0).setText("6");
		// Cancel drops the edit, so nothing is sent.
		click(d, 2);
		assertFalse(d.isShowing());
		assertTrue(sent(16593).isEmpty());

		d = openSetting("系统设置");
		edits = find(d, tdxEditText.class);
		edits.get(1).setText("11");
		click(d, 1);
		assertFalse(d.isShowing());
		// Confirm sends only the changed field, as a one-item notification under that field's id.
		assertEquals(Arrays.asList("11"), sent(16594));
		assertTrue(sent(16593).isEmpty() && sent(16595).isEmpty());
	}

	@Test
	public void setParameterSwitchAndServerListOverMainView() {
		TdxEngine.values.put(6, "1");
		TdxEngine.values.put(4160, "主站一;主站二");
		Dialog d = openSetting("系统设置");
		// With value 6 seeded as "1", toggling the switch at once sends "0" under 268464146.
		find(d, slipButton.class).get(0).performClick();
		assertEquals(Arrays.asList("0"), sent(268464146));

		clickText(d.getWindow().getDecorView(), "设置");
		Dialog list = latest();
		assertNotSame(d, list);
		ListView lv = find(list, ListView.class).get(0);
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("主站二", lv.getAdapter().getItem(1));
		WindowManager.LayoutParams lp = list.getWindow().getAttributes();
		// The list sits over the main view: x is the screen width minus the main view width, y is
		// the top bar height, and the width matches the main view.
		assertEquals((app.GetWidth() - app.GetMainViewWidth()) + "," + app.GetTopBarHeight() + "," + app.GetMainViewWidth(),
				lp.x + "," + lp.y + "," + lp.width);
	}

	@Test
	public void setParameterViewSendsChangedOnExit() {
		TdxEngine.values.put(16593, "5");
		TdxEngine.values.put(16595, "15");
		// The settings screen opens as a main-area screen through the app handler, not as a
		// dialog.
		Message.obtain(app.GetHandler(), 1342177281, UIViewManage.VIEW_SETPARAM, 4).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		UIViewBase v = app.GetViewManage().GetCurView();
		assertTrue(v instanceof SetParameterDialog);
		List<tdxEditText> edits = find(v.mViewGroup, tdxEditText.class, new ArrayList<>());
		assertEquals("5", edits.get(0).getText().toString());
		edits.get(2).setText("20");
		// Opening another screen type exits the settings screen, which sends only the changed
		// third field.
		Message.obtain(app.GetHandler(), 1342177281, 542113792, 4).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("20"), sent(16595));
		assertTrue(sent(16593).isEmpty() && sent(16594).isEmpty());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-port-mdpi")
	public void phoneServerListThroughHandler() {
		TdxEngine.values.put(805961728, "主站一;主站二;主站三");
		Message.obtain(app.GetHandler(), 1342177281, UIViewManage.VIEW_SETPARAM, 4).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		clickText(app.GetViewManage().GetCurView().mViewGroup, "设置");
		// On a phone the list is not shown yet; it appears only after the next idle of the main
		// looper.
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		shadowOf(Looper.getMainLooper()).idle();
		ListView lv = find(latest(), ListView.class).get(0);
		assertEquals(3, lv.getAdapter().getCount());
	}

	@Test
	public void singleListShowsItemsDefaultAndReportsChoice() {
		TdxEngine.values.put(500, "甲;乙;丙");
		Dialog d = owner.OpenSingleDialog(7, 500, "选择", 2, "确定", "取消");
		ListView lv = find(d, ListView.class).get(0);
		assertEquals(3, lv.getAdapter().getCount());
		// Default index 2 is checked when the dialog opens.
		assertEquals(2, lv.getCheckedItemPosition());
		TextView item = (TextView) lv.getAdapter().getView(1, null, lv);
		assertEquals("乙", item.getText().toString());
		assertEquals(app.GetDlgTextColor(), item.getCurrentTextColor());
		lv.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// Choosing item 1 reports list id 500 and index 1, with dialog id 7 in the control pointer
		// slot, and closes the dialog.
		assertEquals(Arrays.asList("1342177297:500,1@7"), owner.got);
		assertEquals(Arrays.asList("500,1"), sent(1342177297));
		assertFalse(d.isShowing());
	}

	@Test
	public void infoDialogsShowNetFlowAbout() {
		assertTrue(find(openSetting("网络状态"), CTRLNetStat.class).get(0).GetShowText().startsWith("网络状态: "));
		// Both traffic counters start at zero bytes.
		assertEquals("接收: 0 字节\n发送: 0 字节", find(openSetting("流量信息"), CTRLFlowInfo.class).get(0).GetShowText());
		assertEquals("名称: 行情交易\n版本: 1.0", find(openSetting("关于"), CTRLAbout.class).get(0).GetShowText());
	}

	@Test
	public void setTimeDialogShowsDateAndReportsIt() {
		Dialog d = owner.OpenSetTimeDialog(9, 600, "日期", 2024, 4, 17, "设置", "取消");
		DatePicker dp = find(d, DatePicker.class).get(0);
		// The month passes through unchanged, and the report uses the same indexing: after
		// updateDate(2023, 0, 5) it reads 2023,0,5.
		assertEquals("2024,4,17", dp.getYear() + "," + dp.getMonth() + "," + dp.getDayOfMonth());
		dp.updateDate(2023, 0, 5);
		click(d, 1);
		assertEquals(Arrays.asList("1342177301:600,2023,0,5@9"), owner.got);
		assertFalse(d.isShowing());
	}
}
