/*
 * Control of type 16389 that adds no methods; its messages go through baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

// 推送列表控件(内容由底层绘制)
public class mobilePmdList extends baseContrlView
{
	public mobilePmdList(Context context)
	{
		super(context);
		mType = 16389;
	}
}
