/*
 * Button control that draws centered text over the "textbutton" drawable. A click notifies
 * mOwnerView with message 268435459 and this control's hashCode, which UIDialogBase.onNotify maps
 * back to the control. InitControl must run before any click, since it sets mOwnerView.
 */
package com.syvitix.Control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;

/**
 * 按钮控件：绘制背景图和文字，点击时通知所属view
 */
public class CTRLButton extends baseContrlView {
	private String	mszText		= "";
	private Paint	mPaint		= new Paint(Paint.ANTI_ALIAS_FLAG);

	public CTRLButton(Context context) {
		super(context);
		mType = 0x1001;
		SetFont(0);
		mPaint.setColor(myApp.GetBtnTxtColor());
		mPaint.setTextAlign(Paint.Align.CENTER);
		setBackgroundDrawable(myApp.GetResDrawable("textbutton"));
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOwnerView.onNotify(268435459, new tdxParam(), CTRLButton.this.hashCode());
			}
		});
	}

	public void setText(String szText) {
		mszText = szText;
		invalidate();
	}

	// 字体大小：0为正常字体，其他值按像素
	public void SetFont(int nFont) {
		// 0 or a negative value selects App's normal paint size.
		mPaint.setTextSize(nFont > 0 ? nFont : myApp.GetPaintNormalSize());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Centers the glyph box vertically, e.g. height 40, ascent -12, descent 3 gives
		// (40+12-3)/2 = 24.5.
		float fy = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
		canvas.drawText(mszText, getWidth() / 2, fy, mPaint);
	}
}
