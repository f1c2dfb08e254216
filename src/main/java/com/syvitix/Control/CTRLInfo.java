/*
 * Base for text info controls. Subclasses supply lines through GetShowLines, onDraw paints them
 * left-aligned one per row, and GetShowText joins them with newlines. The lines are recomputed on
 * every draw, so displayed values stay current.
 */
package com.syvitix.Control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.syvitix.Android.baseContrlView;

/**
 * 信息显示控件的基类：逐行绘制子类给出的文字
 */
public abstract class CTRLInfo extends baseContrlView {
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CTRLInfo(Context context) {
		super(context);
	}

	// 计算要显示的各行文字
	protected abstract String[] GetShowLines();

	// 显示的文字，各行以换行分隔
	public String GetShowText() {
		return String.join("\n", GetShowLines());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setTextSize(myApp.GetPaintNormalSize());
		mPaint.setColor(myApp.GetDlgTextColor());
		// The row pitch is 1.5 times the font spacing, and the first baseline sits one row down,
		// e.g. spacing 20 gives baselines 30, 60, 90.
		float fLineH = mPaint.getFontSpacing() * 1.5f;	// 行高
		float fY = fLineH;
		for (String szLine : GetShowLines()) {
			// The x offset is a fixed 10 px and is not scaled.
			canvas.drawText(szLine, 10, fY, mPaint);
			fY += fLineH;
		}
	}
}
