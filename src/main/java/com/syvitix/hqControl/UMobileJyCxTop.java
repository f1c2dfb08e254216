/*
 * Control of type 16390 that adds no methods; its messages go through baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

// 交易查询顶部控件(撤单选择信息由基类交给底层)
public class UMobileJyCxTop extends baseContrlView
{
	public UMobileJyCxTop(Context context)
	{
		super(context);
		mType = 16390;
	}
}
