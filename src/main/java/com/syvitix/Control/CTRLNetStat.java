package com.syvitix.Control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvitix.Android.baseContrlView;

/**
 * 网络状态控件：显示是否连接及当前网络类型
 */
public class CTRLNetStat extends baseContrlView {
	private Paint mPaint = new Paint();

	public CTRLNetStat(Context context) {
		super(context);
		mType = 16416;
		mPaint.setAntiAlias(true);
	}

	// 计算要显示的各行文字
	private String[] GetShowLines() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return new String[] { "网络状态: 已连接", "网络类型: " + info.getTypeName() };
		}
		return new String[] { "网络状态: 未连接" };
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
