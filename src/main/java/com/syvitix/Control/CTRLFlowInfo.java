package com.syvitix.Control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.TrafficStats;
import android.os.Process;

import com.syvitix.Android.baseContrlView;

/**
 * 流量信息控件：显示本程序接收和发送的字节数
 */
public class CTRLFlowInfo extends baseContrlView {
	private Paint mPaint = new Paint();

	public CTRLFlowInfo(Context context) {
		super(context);
		mType = 16417;
		mPaint.setAntiAlias(true);
	}

	// 不支持统计时按0显示
	private long GetBytes(long nBytes) {
		return nBytes == TrafficStats.UNSUPPORTED ? 0 : nBytes;
	}

	// 计算要显示的各行文字
	private String[] GetShowLines() {
		int nUid = Process.myUid();
		return new String[] { "接收: " + GetBytes(TrafficStats.getUidRxBytes(nUid)) + " 字节",
				"发送: " + GetBytes(TrafficStats.getUidTxBytes(nUid)) + " 字节" };
	}

	// 显示的文字，各行以换行分隔
	public String GetShowText() {
		return String.join("\n", GetShowLines());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setTextSize(myApp.GetPaintNormalSize());
		mPaint.setColor(myApp.GetDlgTextColor());
		float fLineH = mPaint.getFontSpacing() * 1.5f;	// 行高
		float fY = fLineH;
		for (String szLine : GetShowLines()) {
			canvas.drawText(szLine, 10, fY, mPaint);
			fY += fLineH;
		}
	}
}
