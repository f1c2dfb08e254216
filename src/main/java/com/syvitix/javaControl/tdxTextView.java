/*
 * A TextView whose size is given in pixels. It can carry a background image that switches between
 * a normal and a pressed resource name as touches go down and up. Style 1 makes it single-line,
 * and the app's normal size is applied at construction through the pixel-based setTextSize.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.TextView;

import com.syvitix.Android.App;

/**
 * 文本控件：字号按像素设置，可设背景图并在按下时切换
 */
public class tdxTextView extends TextView
{
	protected String mNormalRes  = null;	// 通常背景图名
	protected String mPressedRes = null;	// 按下背景图名

	private App myApp = null;

	public tdxTextView(Context context, int nStyle)
	{
		super(context);
		myApp=(App)context.getApplicationContext();
		setTextSize(myApp.GetNormalSize());
		// 风格1为单行标签，0为多行文本
		if(nStyle == 1)
			setSingleLine(true);
	}

	// 设置背景图(通常・按下)
	public void SetCommBoxBkg(String szNormalRes, String szPressRes)
	{
		mNormalRes  = szNormalRes;
		mPressedRes = szPressRes;

		setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));
	}

	// 按下时切换背景
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// 未设背景图时不切换
		if(mNormalRes != null)
		{
			// DOWN shows the pressed image, and both UP and CANCEL restore the normal one, so a
			// touch cancelled mid-press does not leave the pressed look behind.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				setBackgroundDrawable(myApp.GetResDrawable(mPressedRes));
				invalidate();
			}
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));
				invalidate();
			}
		}
		// The base handler still runs, so click listeners keep firing.
		return super.onTouchEvent(event);
	}

	// 像素值除以scaledDensity后设置
	@Override
	public void setTextSize(float fpixcel)
	{
		DisplayMetrics dm=getResources().getDisplayMetrics();
		super.setTextSize(fpixcel/dm.scaledDensity);
	}
}
