/*
 * Two-state toggle view drawn from three drawables: a background filling the view, a
 * state-specific knob covering one half, and the state text centered in the other half. A click
 * flips the state, repaints, and notifies the owner with message 1342177307, slot 0 set to "1" or
 * "0", and the view ID. SetSlipState on its own sends no notification, so changes made from code
 * are silent.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

/**
 * 滑动开关：开时滑块在右半，关时在左半，文字画在另一半。点击切换并通知所属界面
 */
public class slipButton extends View
{
	private UIViewBase mOwnerView = null;
	private App        myApp      = null;
	private boolean    mSlipState = false;		// 开关状态
	private String     mszOn      = "开";		// 开时文字
	private String     mszOff     = "关";		// 关时文字
	private int        mClrOn     = Color.WHITE;
	private int        mClrOff    = Color.WHITE;
	private Drawable   mBkg       = null;		// 背景图
	private Drawable   mSlipOn    = null;		// 开时滑块图
	private Drawable   mSlipOff   = null;		// 关时滑块图
	private Paint      mPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);

	public slipButton(UIViewBase owner, Context context)
	{
		super(context);
		myApp=(App)context.getApplicationContext();
		mOwnerView = owner;
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(myApp.GetNormalSize());
		// Defaults are loaded here so onDraw has drawables even if SetSlibBtnBackResName is never
		// called again.
		SetSlibBtnBackResName("bkg_slip", "bkg_slipon", "bkg_slipoff");

		// 点击切换状态，通知所属界面(1开 0关)
		setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v)
				{
					SetSlipState(!mSlipState);
					tdxParam param = new tdxParam();
					param.setTdxParam(0, 0, mSlipState ? "1" : "0");
					// Passes the View ID rather than a hashCode, so owners can only tell toggles
					// apart if setId was called.
					mOwnerView.onNotify(1342177307, param, getId());
				}
			});
	}

	public void SetSlipState(boolean bOn)
	{
		mSlipState = bOn;
		invalidate();
	}

	// 设置开、关文字
	public void SetSlibBtnStr(String szOn, String szOff)
	{
		mszOn  = szOn;
		mszOff = szOff;
		invalidate();
	}

	// 设置开、关文字颜色
	public void SetTxtCol(int nClrOn, int nClrOff)
	{
		mClrOn  = nClrOn;
		mClrOff = nClrOff;
		invalidate();
	}

	// 设置背景图和开、关滑块图
	public void SetSlibBtnBackResName(String szBkg, String szOn, String szOff)
	{
		mBkg     = myApp.GetResDrawable(szBkg);
		mSlipOn  = myApp.GetResDrawable(szOn);
		mSlipOff = myApp.GetResDrawable(szOff);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int nWidth  = getWidth();
		int nHeight = getHeight();
		int nHalf   = nWidth/2;
		// 背景铺满
		mBkg.setBounds(0, 0, nWidth, nHeight);
		mBkg.draw(canvas);
		// 滑块：开在右半，关在左半
		Drawable slip = mSlipState ? mSlipOn : mSlipOff;
		// For example, at width 100 the on knob spans 50–100 and the off knob spans 0–50.
		int nSlipLeft = mSlipState ? nHalf : 0;
		slip.setBounds(nSlipLeft, 0, nSlipLeft+nHalf, nHeight);
		slip.draw(canvas);
		// 文字画在滑块另一半的中间
		mPaint.setColor(mSlipState ? mClrOn : mClrOff);
		// Text is centered in the half without the knob: x 25 when on and 75 when off, at width
		// 100.
		float fX = mSlipState ? nHalf/2.0f : nHalf+nHalf/2.0f;
		float fY = (nHeight - mPaint.ascent() - mPaint.descent())/2.0f;
		canvas.drawText(mSlipState ? mszOn : mszOff, fX, fY, mPaint);
	}
}
