/*
 * Info control showing the bytes this app's UID has received and sent, as counted by TrafficStats;
 * the counts are read fresh each time the lines are requested.
 */
package com.syvitix.Control;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;

/**
 * 流量信息控件：显示本程序接收和发送的字节数
 */
public class CTRLFlowInfo extends CTRLInfo {
	public CTRLFlowInfo(Context context) {
		super(context);
		mType = 16417;
	}

	// 不支持统计时按0显示
	private long GetBytes(long nBytes) {
		// TrafficStats.UNSUPPORTED is -1; it is shown as 0 instead of a negative count.
		return nBytes == TrafficStats.UNSUPPORTED ? 0 : nBytes;
	}

	@Override
	protected String[] GetShowLines() {
		int nUid = Process.myUid();
		return new String[] { "接收: " + GetBytes(TrafficStats.getUidRxBytes(nUid)) + " 字节",
				"发送: " + GetBytes(TrafficStats.getUidTxBytes(nUid)) + " 字节" };
	}
}
