/*
 * Factory that maps numeric view types to dialog or main-area view classes, and keeps the main
 * area's current view. CreateUIDialog is static and falls back to the plain UIDialogBase, so it
 * never returns null. CreateView returns null for types it does not list, and RootView then hands
 * the request to the native side. Both factories stamp mViewType, which the created objects use to
 * number their controls.
 */
package com.syvitix.Android;

import android.content.Context;

import com.syvitix.DialogView.JyPasswordDialog;
import com.syvitix.DialogView.ListDialog;
import com.syvitix.DialogView.SetParameterDialog;
import com.syvitix.DialogView.SetTimeDialog;
import com.syvitix.DialogView.XtInfoDialog;
import com.syvitix.View.UIPmdContView;
import com.syvitix.View.UISetSystemView;
import com.syvitix.View.UISyWebView;
import com.syvitix.jyView.UIJyCxView;

/**
 * 界面管理：按类型创建对话框和主区域的界面，记住当前界面
 */
public class UIViewManage {
	public static final int VIEW_SETPARAM	= 809500672;	// 系统参数设置
	public static final int VIEW_JYMMDLG	= 813694976;	// 交易密码输入
	public static final int VIEW_JYCX		= 1342373888;	// 交易查询
	public static final int VIEW_PMDCONT	= 549453824;	// 推送内容

	/**
	 * Read and replaced by RootView.OpenMainView when the main area switches.
	 */
	private UIViewBase mCurView = null;		// 主区域当前界面

	// 创建对话框界面
	public static UIDialogBase CreateUIDialog(Context context, int nViewType, int nDialogId, int nReqViewPtr) {
		UIDialogBase aDialogView;
		switch (nViewType) {
			case 805765120:
				aDialogView = new SetTimeDialog(context);
				break;
			case 805437440:
			case 805961728:
				aDialogView = new ListDialog(context);
				break;
			case 810549248:
			case 811597824:
			case 812646400:
				aDialogView = new XtInfoDialog(context);
				break;
			case VIEW_SETPARAM:
				aDialogView = new SetParameterDialog(context);
				break;
			case VIEW_JYMMDLG:
				aDialogView = new JyPasswordDialog(context);
				break;
			// Unlisted types still get a working message dialog.
			default:
				aDialogView = new UIDialogBase(context);
				break;
		}
		// These fields are set after construction, so constructors cannot use them, but the later
		// InitView can.
		aDialogView.mViewType = nViewType;
		aDialogView.mDialogId = nDialogId;
		aDialogView.mReqViewPtr = nReqViewPtr;
		return aDialogView;
	}

	// 创建主区域界面，未知类型返回null
	public UIViewBase CreateView(Context context, int nViewType) {
		UIViewBase aView;
		switch (nViewType) {
			case 552599552:
				aView = new UISyWebView(context);
				break;
			case 542113792:
				aView = new UISetSystemView(context);
				break;
			case VIEW_JYCX:
				aView = new UIJyCxView(context);
				break;
			case VIEW_PMDCONT:
				aView = new UIPmdContView(context);
				break;
			// VIEW_SETPARAM appears in both factories, so the parameter dialog class can open in
			// the main area as well as in a dialog.
			case VIEW_SETPARAM:
				aView = new SetParameterDialog(context);
				break;
			default:
				// Null tells the caller there is no Java view for this type.
				return null;
		}
		aView.mViewType = nViewType;
		return aView;
	}

	public UIViewBase GetCurView() {
		return mCurView;
	}

	public void SetCurView(UIViewBase aView) {
		mCurView = aView;
	}
}
