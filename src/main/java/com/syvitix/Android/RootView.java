/*
 * Builds the app's root layout and routes main-thread messages. The layout is a vertical stack: a
 * weighted main frame, plus a fixed-height bottom bar in pad style only. HandleMessage dispatches
 * on msg.what. Open requests with arg2 4 swap the main frame's content through the view manager,
 * open requests with arg2 2 show a modal dialog, and everything else goes to the native side
 * through SendNotify or OnViewNotify. The view manager's current view is the state that
 * OpenMainView reads and replaces.
 */
package com.syvitix.Android;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syvitix.toolbar.UIBottomBar;
import com.syvitix.toolbar.UIPadBottomBar;

/**
 * 根View：主区域加PAD底部菜单条，处理主线程消息
 */
public class RootView extends UIViewBase {
	public static final int ROOTVIEWID = 1;		// 请求者为根View

	protected FrameLayout mMainLayout = null;	// 主区域
	protected UIBottomBar mBottomBar = null;	// 底部菜单条(PAD)

	public RootView(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);
		mHandler = handler;
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		mViewGroup = rootLayout;
		mMainLayout = new FrameLayout(context);
		// Height 0 with weight 1 lets the main frame take whatever height the bottom bar leaves.
		rootLayout.addView(mMainLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		if (myApp.IsPadStyle()) {
			mBottomBar = new UIPadBottomBar(context);
			View barView = mBottomBar.InitView(handler, context);
			rootLayout.addView(barView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetBottomBarHeight()));
		}
		return rootLayout;
	}

	// 处理主线程消息
	public void HandleMessage(Message msg) {
		switch (msg.what) {
			// arg1 carries the view type and arg2 the open mode; any mode other than 4 or 2 falls
			// through to the native side.
			case 1342177281:	// 打开界面
				if (msg.arg2 == 4) {
					OpenMainView(msg);
					if (mBottomBar != null) {
						// Passes the same arg1 so the bar's highlighted button follows the view
						// just opened; in phone style there is no bar.
						mBottomBar.SetFoucsBtn(msg.arg1);
					}
				} else if (msg.arg2 == 2) {
					// 模态对话框
					OpenHqDialog(ROOTVIEWID, msg.arg1, msg.arg1, msg.getData().getString("title", ""), 0, "确定", "取消");
				} else {
					SendNotify(msg.what, msg.arg1, msg.arg2, 0);
				}
				break;
			case 1342177293:	// 推送内容界面打开(0)或关闭(1)
				// Only arg1 equal to 1 sets the state true; 0 or any other value sets it false.
				myApp.SetPmdState(msg.arg1 == 1);
				break;
			default:
				SendNotify(msg.what, msg.arg1, msg.arg2, 0);
				break;
		}
	}

	// 在主区域打开界面，没有对应界面时交给底层
	private void OpenMainView(Message msg) {
		UIViewManage aViewManage = myApp.GetViewManage();
		UIViewBase aView = aViewManage.CreateView(getContext(), msg.arg1);
		// An unknown type leaves the current content in place and lets the native side handle the
		// request.
		if (aView == null) {
			SendNotify(msg.what, msg.arg1, msg.arg2, 0);
			return;
		}
		UIViewBase aOldView = aViewManage.GetCurView();
		// The old view is deactivated and exited before the frame is cleared, so its teardown runs
		// while it is still attached.
		if (aOldView != null) {
			aOldView.tdxUnActivity();
			aOldView.ExitView();
		}
		// The bundle must be set before InitView so the new view can read it while building its
		// layout.
		aView.setBundleData(msg.getData());
		View aContent = aView.InitView(mHandler, getContext());
		mMainLayout.removeAllViews();
		mMainLayout.addView(aContent);
		// SetCurView comes before tdxActivity, so the new view is already current when it is
		// activated.
		aViewManage.SetCurView(aView);
		aView.tdxActivity();
	}

	// 系统状态
	public int GetXtState(int nType) {
		return GetViewInfo(nType);
	}

	// 通知底层设置
	public void NotifyNdkRoot(int nId, String szValue) {
		tdxParam param = new tdxParam();
		// Slot 0 with type 3 (string) carries the value; nId is forwarded as the message ID.
		param.setTdxParam(0, 3, szValue);
		OnViewNotify(nId, param);
	}

	// 根View不处理的消息交给底层
	@Override
	public int onNotify(int nMsgID, tdxParam Param, int nCtrlPtr) {
		super.onNotify(nMsgID, Param, nCtrlPtr);
		return OnViewNotify(nMsgID, Param);
	}
}
