/*
 * Base for the bottom bar: it defines the button and layout id constants and owns a JyFuncManage.
 * That manager is built in the constructor and given the handler and context in InitView. Click,
 * focus, soft-click and index-text handling are left as empty hooks for subclasses to override.
 */
package com.syvitix.toolbar;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.syvitix.Android.UIViewBase;
import com.syvitix.jyView.JyFuncManage;

@SuppressWarnings("ResourceType")
public class UIBottomBar extends UIViewBase
{
	//pad***********************************
	public static final int BOTTOMBAR_SY = 1; //首页行情 首页资讯 mIBTN_SY
    public static final int BOTTOMBAR_ZXG = 2;
    public static final int BOTTOMBAR_PH = 3;//排行
    public static final int BOTTOMBAR_JY = 4; //交易
    public static final int BOTTOMBAR_ZX = 5; //资讯
	public static final int BOTTOMBAR_XT = 6; //系统设置
    public static final int BOTTOMBAR_MORE = 7; //更多
    public static final int BOTTOMBAR_CFJH = 8;
    public static final int BOTTOMBAR_NW = 9;
    //pad***********************************

	public static final int BOTTOMBAR_BTNLAYOUT = 7; //按钮布局
	public static final int BOTTOMBAR_ZSLAYOUT = 8; //指数布局

	protected JyFuncManage mJyManage = null; //交易操作管理

	public UIBottomBar(Context context) {
		super(context);
        mJyManage = new JyFuncManage(context);
	}

	/**
	 * Stores the handler for later message posting and hands the same handler and context on to
	 * the trade manager.
	 */
	@Override
	public View InitView(Handler handler, Context context)
	{
		super.InitView(handler, context);
		mHandler = handler;
		mJyManage.InitView(handler, context);
		// Returns no view of its own; a subclass that builds the bar returns its root layout
		// instead.
		return null;
	}

	/**
	 * Empty here; UIPadBottomBar overrides it and sends every button's click listener to it.
	 */
	protected void OnClickImageBtn(View v)
	{

	}

	public void SetFoucsBtn(int nViewType)
	{
			
	}
	public void SoftClickBtn(int nId)
	{
	}
    public void SetZsInfo(String szZsInfo, int nNum)
	{
	}
}
