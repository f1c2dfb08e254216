/*
 * Info control that queries ConnectivityManager for the active network on each call, returning two
 * lines when connected and one line otherwise.
 */
package com.syvitix.Control;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态控件：显示是否连接及当前网络类型
 */
public class CTRLNetStat extends CTRLInfo {
	public CTRLNetStat(Context context) {
		super(context);
		mType = 16416;
	}

	@Override
	protected String[] GetShowLines() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network and a network that is not yet connected both show as disconnected.
		if (info != null && info.isConnected()) {
			return new String[] { "网络状态: 已连接", "网络类型: " + info.getTypeName() };
		}
		return new String[] { "网络状态: 未连接" };
	}
}
