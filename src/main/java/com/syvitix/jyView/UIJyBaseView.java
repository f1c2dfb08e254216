/*
 * Base for trading screens: it creates the engine-side view, keeps the handler, and opens a
 * password dialog sized at 60% by 40% of the app area.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.UIViewManage;

/**
 * 交易界面的基类
 */
public class UIJyBaseView extends UIViewBase {

	public UIJyBaseView(Context context) {
		super(context);
	}

	// 创建交易界面的底层对象
	public View InitJyView(Handler handler, Context context) {
		View view = super.InitView(handler, context);
		mHandler = handler;
		return view;
	}

	// 打开交易密码输入框，确定时回报 1342177297 {对话框Id, 密码}
	protected void OpenGgjymmsrDlg(int nDialogId) {
		// Example: a 1024 by 600 app area gives a dialog of 614 by 240 after the int casts.
		OpenDialogEx(nNativeViewPtr, nDialogId, UIViewManage.VIEW_JYMMDLG, "请输入交易密码", 0, "确定", "取消",
				myApp.GetDlgTitleTxtColor(), 0, -1, -1, (int)(myApp.GetWidth()*0.6), (int)(myApp.GetHeight()*0.4), 1.0f);
	}
}
