package com.syvitix.Control;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.CalbeTor.R;
import com.syvitix.Android.baseContrlView;

/**
 * 关于控件：显示程序名称和版本
 */
public class CTRLAbout extends baseContrlView {
	private Paint mPaint = new Paint();

	public CTRLAbout(Context context) {
		super(context);
		mType = 16418;
		mPaint.setAntiAlias(true);
	}

	// 计算要显示的各行文字
	private String[] GetShowLines() {
		Context context = getContext();
		String szVersion = "";
		try {
			szVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return new String[] { "名称: " + context.getString(R.string.app_name), "版本: " + szVersion };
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
