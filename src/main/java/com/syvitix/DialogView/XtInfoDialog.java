/*
 * Shows one of three information panels in a dialog, chosen by the view type value. InitView
 * creates a network status, traffic, or about control, gives it the id mViewType + 1, and adds it
 * to fill the root layout.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Control.CTRLAbout;
import com.syvitix.Control.CTRLFlowInfo;
import com.syvitix.Control.CTRLNetStat;

public class XtInfoDialog extends UIDialogBase {
	/**
	 * Holds whichever panel the switch created; this is the view added to the layout.
	 */
	private baseContrlView mShowCtrl = null;
	private CTRLNetStat mCtrlNetStat = null;
	private CTRLFlowInfo mCtrlFlowInfo = null;
	private CTRLAbout mCtrlAbout = null;
	/**
	 * Offset added to mViewType to form the child control id; all three panels use it.
	 */
	private static final int NETSTATDLG_NETSTAT = 0x0001;
	public XtInfoDialog(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler handler, Context context) { // 初始化弹窗视图
		super.InitView(handler, context);
		mHandler = handler;
		RelativeLayout rootLayout = new RelativeLayout(context);
		rootLayout.setBackgroundColor(mClrBackGroud);
		mViewGroup = rootLayout;
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT); // 控件属性
		// Each known view type builds a different control, but all are initialized the same way
		// with the native pointer and this dialog as owner.
		switch (mViewType) {
		case 810549248: { // 显示网络状态
			mCtrlNetStat = new CTRLNetStat(context);
			mCtrlNetStat.InitControl(mViewType + NETSTATDLG_NETSTAT,
					nNativeViewPtr, handler, context, this);
			mShowCtrl = mCtrlNetStat;
		}break;
		case 811597824: { // 显示流量信息
			mCtrlFlowInfo = new CTRLFlowInfo(context);
			mCtrlFlowInfo.InitControl(mViewType + NETSTATDLG_NETSTAT,
					nNativeViewPtr, handler, context, this);
			mShowCtrl = mCtrlFlowInfo;
		}break;
		case 812646400: { // 显示关于信息
			mCtrlAbout = new CTRLAbout(context);
			mCtrlAbout.InitControl(mViewType + NETSTATDLG_NETSTAT,
					nNativeViewPtr, handler, context, this);
			mShowCtrl = mCtrlAbout;
		}break;
		default:break;
		}
		rootLayout.addView(mShowCtrl, LP);
		return rootLayout;
	}
}
