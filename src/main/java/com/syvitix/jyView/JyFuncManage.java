/*
 * Turns a trading function name into an engine notification. For functions with a Java screen, it
 * also posts a handler message that opens that screen. InitJyFuncMap and InitJyFuncIdMap fill two
 * static tables shared by every instance and must run before ProcessJyAction. InitView must supply
 * the handler before any function that has a screen is processed.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewManage;
import com.syvitix.Android.tdxParam;

import java.util.HashMap;

/**
 * 交易功能管理：功能名 -> 功能，功能 -> java界面
 */
public class JyFuncManage {
	public static final int JYMSG_PROCESSFUNC = 268464160;	// 通知底层处理交易功能

	// 底层按序号识别，顺序不能改
	public enum JyFunc {
		TM_LOGIN,		// 交易登录
		TM_DEFAULTCX,	// 默认查询
		TM_GGGD,		// 更改股东
		TM_XYBDZQCX		// 信用标的证券查询
	}

	private static HashMap<String, JyFunc> mJyFuncMap = new HashMap<String, JyFunc>();		// 功能名 -> 功能
	private static HashMap<JyFunc, Integer> mJyFuncIdMap = new HashMap<JyFunc, Integer>();	// 功能 -> 界面类型

	private App myApp = null;
	private Handler mHandler = null;

	public JyFuncManage(Context context) {
		myApp = (App) context.getApplicationContext();
	}

	// 功能名表
	public static void InitJyFuncMap() {
		for (JyFunc func : JyFunc.values()) {
			mJyFuncMap.put(func.name(), func);
		}
	}

	// 有java界面的功能
	public static void InitJyFuncIdMap() {
		mJyFuncIdMap.put(JyFunc.TM_DEFAULTCX, UIViewManage.VIEW_JYCX);
		mJyFuncIdMap.put(JyFunc.TM_XYBDZQCX, UIViewManage.VIEW_JYCX);
	}

	public void InitView(Handler handler, Context context) {
		mHandler = handler;
	}

	// 处理交易功能：通知底层，有界面的在主区打开
	public void ProcessJyAction(String szFunc, String szTitle, Bundle data) {
		// A name missing from the table, or null, returns before anything is sent.
		JyFunc func = mJyFuncMap.get(szFunc);
		if (func == null) {
			return;
		}

		tdxParam param = new tdxParam();
		// Param 0 carries the enum ordinal as text; for example, TM_DEFAULTCX sends "1".
		param.setTdxParam(0, 0, String.valueOf(func.ordinal()));
		if (szTitle != null) {
			param.setTdxParam(1, 3, szTitle);
		}
		myApp.GetRootView().OnViewNotify(JYMSG_PROCESSFUNC, param);

		// Only TM_DEFAULTCX and TM_XYBDZQCX have a screen type, so TM_LOGIN and TM_GGGD stop after
		// the engine notification.
		Integer nViewType = mJyFuncIdMap.get(func);
		if (nViewType == null) {
			return;
		}

		// A Bundle from the caller is reused, so the title is written into the caller's own
		// object.
		Bundle bundle = (data != null) ? data : new Bundle();
		if (szTitle != null) {
			bundle.putString("title", szTitle);
		}
		Message msg = new Message();
		msg.what = 1342177281;
		msg.arg1 = nViewType;
		msg.arg2 = 4;
		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}
}
