/*
 * An edit box whose font size is given in pixels rather than scaled units, with the app's named
 * input-box image drawn as its background.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;

/**
 * 输入框：字号按像素设置，背景为输入框图片
 */
public class tdxEditText extends EditText
{
	public tdxEditText(Context context, UIViewBase owner, Handler handler)
	{
		super(context);
		App myApp=(App)context.getApplicationContext();
		setBackgroundDrawable(myApp.GetResDrawable("editbox_normal"));
	}

	// 像素值除以scaledDensity后设置
	@Override
	public void setTextSize(float fpixcel)
	{
		DisplayMetrics dm=getResources().getDisplayMetrics();
		// Example: 24 pixels with a scaledDensity of 1.5 is set as 16 scaled units, which the
		// platform turns back into 24 pixels.
		super.setTextSize(fpixcel/dm.scaledDensity);
	}
}
