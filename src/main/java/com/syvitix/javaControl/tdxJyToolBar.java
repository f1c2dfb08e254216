/*
 * Extends the query toolbar for the pad trading screen, so callers can size the toolbar row
 * directly and show or hide the page text.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.syvitix.Android.UIViewBase;

/**
 * pad交易界面底部工具条：查询工具条加页面信息的显示切换
 */
public class tdxJyToolBar extends tdxJycxToolbar
{
	public tdxJyToolBar(Context context, UIViewBase owner, Handler handler)
	{
		super(context, owner);
	}

	// 布局参数给工具条布局(GetView)
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params)
	{
		// The params are applied to the row from GetView, not to this bare View, because the row
		// is what a parent actually holds.
		mLayout.setLayoutParams(params);
	}

	// 显示页面信息
	public void AddPageInfo()
	{
		mTxtPage.setVisibility(View.VISIBLE);
	}

	// 隐藏页面信息(保留位置，下一页按钮不移动)
	public void DelPageInfo()
	{
		mTxtPage.setVisibility(View.INVISIBLE);
	}

	// 无资源需释放
	public void ExitView()
	{
	}
}
