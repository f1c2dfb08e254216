/*
 * Robolectric tests for Java controls on a landscape hdpi screen: the mobileXxpk control, the
 * tdxHqMenuBar switches and arrows, and the press images and text size of tdxButton,
 * tdxImageButton and tdxImageView. Messages a control hands to its owning view are caught by an
 * anonymous UIViewBase that appends them to got. Messages it sends to the engine are read back
 * from TdxEngine's log.
 */
package com.syvitix.javaControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxMainActivity;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.mobileXxpk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tdxengine.TdxEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-hdpi")
public class ControlsTest {
	private tdxMainActivity activity;
	private App app;
	private UIViewBase owner;
	private final List<String> got = new ArrayList<>();	// 所属界面收到的：消息号 参数0 指针

	@Before
	public void setUp() {
		TdxEngine.reset();
		activity = Robolectric.setupActivity(tdxMainActivity.class);
		app = (App) activity.getApplication();
		owner = new UIViewBase(activity) {
			@Override
			public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
				// Entries read like "4097 600000 1234": message id, param 0, then the pointer
				// argument.
				got.add(nMsgID + " " + param.getParamByNo(0) + " " + nCtrlPtr);
				return 1;
			}
		};
	}

	@Test
	public void xxpkSendsLoginAndOrderToOwnerAndResetToEngine() {
		mobileXxpk pk = new mobileXxpk(activity);
		// The 1234 given here comes back as the pointer field of every owner entry asserted below.
		pk.InitControl(7, 1234, app.GetHandler(), activity, owner);
		tdxParam param = new tdxParam();
		param.setTdxParam(0, 3, "600000");
		pk.OnCtrlNotify(mobileXxpk.JAMSG_LOGINJY, param);
		pk.OnCtrlNotify(mobileXxpk.JAMSG_OPENJYWT, param);
		pk.ResetCurStk();
		assertEquals(Arrays.asList("4097 600000 1234", "4098 600000 1234"), got);
		// ResetCurStk goes to the engine, not the owner, under the handle TdxEngine.create gave
		// this control.
		assertEquals(pk.GetNativeCtrlPtr(), TdxEngine.find(mobileXxpk.JAMSG_RESETSTK).get(0).nPtr);
	}

	@Test
	public void hqMenuBarSwitchesAndArrowsReportToOwner() {
		tdxHqMenuBar bar = new tdxHqMenuBar(activity, owner);
		bar.SetBtnStat(0, 1);
		bar.mSBtnXS.performClick();
		bar.mSBtnBW.performClick();
		bar.SetBtnStat(1, 0);
		bar.mSBtnXS.performClick();
		bar.mSBtnBW.performClick();
		bar.mBtnLeft.performClick();
		bar.mBtnRight.performClick();
		// Each switch click reports the state last set by SetBtnStat as param 0 (the first
		// argument for mSBtnXS, the second for mSBtnBW), with 3841 or 3842 as the pointer. The
		// arrows send 1342177331 with 0 for left and 1 for right.
		assertEquals(Arrays.asList("1342177307 0 3841", "1342177307 1 3842", "1342177307 1 3841",
				"1342177307 0 3842", "1342177331 0 0", "1342177331 1 0"), got);
	}

	@Test
	public void quoteFinanceSwitchShownOnlyWhenState4IsZero() {
		tdxHqMenuBar bar = new tdxHqMenuBar(activity, owner);
		assertSame(bar.GetView(), bar.mSBtnBW.getParent());
		// TdxEngine.getInfo answers info type 4 from values, so a bar built after this reads 1 and
		// leaves mSBtnBW out.
		TdxEngine.values.put(4, "1");
		assertNull(new tdxHqMenuBar(activity, owner).mSBtnBW.getParent());
	}

	// 当前显示的图：按钮取背景，图片控件取图
	private static Bitmap shown(View view) {
		Drawable d = view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground();
		return ((BitmapDrawable) d).getBitmap();
	}

	private void press(View view, String szNormal, String szPressed) {
		// Events go straight to onTouchEvent at (1, 1); bitmaps are compared by sameAs against the
		// App picture cache, not by identity.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(shown(view).sameAs(app.GetPicMan().GetCachePic(szPressed)));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertTrue(shown(view).sameAs(app.GetPicMan().GetCachePic(szNormal)));
	}

	@Test
	public void buttonsShowPressedPictureWhileDownAndResetJyLock() {
		tdxImageButton ib = new tdxImageButton(activity);
		ib.SetResName("left_normal", "left_pressed");
		tdxImageView iv = new tdxImageView(activity);
		iv.SetResName("right_normal", "right_pressed");
		press(new tdxButton(activity), "textbutton", "textbutton_p");
		press(ib, "left_normal", "left_pressed");
		press(iv, "right_normal", "right_pressed");
		// Three press cycles, one per control, leave three 8208 notifications.
		assertEquals(3, TdxEngine.find(8208).size());
	}

	@Test
	public void buttonTextSizeIsInPixels() {
		tdxButton btn = new tdxButton(activity);
		btn.setTextSize(30f);
		// TextView's one-argument setTextSize takes sp, which at hdpi would read back as 45 px, so
		// tdxButton applies the value as pixels.
		assertEquals(30f, btn.getTextSize(), 0.01f);
	}
}
