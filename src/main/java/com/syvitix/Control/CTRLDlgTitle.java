/*
 * Title-bar control that draws one centered line over the "bkg_topbar" drawable. The text and
 * color setters invalidate so the title redraws, and the control has no click handling.
 */
package com.syvitix.Control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.syvitix.Android.baseContrlView;

/**
 * 对话框标题控件
 */
public class CTRLDlgTitle extends baseContrlView {
	private String	mszText		= "";
	private Paint	mPaint		= new Paint(Paint.ANTI_ALIAS_FLAG);

	public CTRLDlgTitle(Context context) {
		super(context);
		mType = 0x1002;
		mPaint.setTextSize(myApp.GetPaintNormalSize());
		mPaint.setTextAlign(Paint.Align.CENTER);
		setBackgroundDrawable(myApp.GetResDrawable("bkg_topbar"));
	}

	public void setText(String szText) {
		mszText = szText;
		invalidate();
	}

	public void SetTextColor(int nColor) {
		mPaint.setColor(nColor);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Same baseline formula as CTRLButton: (height - ascent - descent)/2 puts the text midway.
		float fy = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
		canvas.drawText(mszText, getWidth() / 2, fy, mPaint);
	}
}
