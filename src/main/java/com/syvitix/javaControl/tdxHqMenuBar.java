/*
 * Builds a menu bar as a RelativeLayout holding two slipButton toggles and a pair of left and
 * right arrow image buttons. GetView returns that layout, not this View itself. The constructor
 * creates each child and sets its id and its text or images. It then attaches layout params whose
 * widths scale by the App's GetHRate and adds the children to the layout over a resource
 * background. Arrow clicks forward a notification to the owner view, passing 0 for left and 1 for
 * right. SetBtnStat later pushes states into both toggles.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;

public class tdxHqMenuBar extends View
{
	/**
	 * These values become the children's view ids, and LP_BtnRight finds the left arrow by its id,
	 * so each one must stay distinct within the layout.
	 */
	public final static int TDXHQMENUBAR_SBTNXS   = 3000+841;     //分时K线切换按钮
	public final static int TDXHQMENUBAR_SBTNBW   = 3000+842;     //报价财务切换按钮
	public final static int TDXHQMENUBAR_BTNLEFT  = 3000+843;     //左右切换
	public final static int TDXHQMENUBAR_BTNRIGHT = 3000+844;
	
	protected slipButton       mSBtnXS      = null;
	protected slipButton       mSBtnBW      = null;
	protected tdxImageButton   mBtnLeft     = null;
	protected tdxImageButton   mBtnRight    = null;
	
	protected RelativeLayout.LayoutParams LP_SBtnXS   = null;
	protected RelativeLayout.LayoutParams LP_SBtnBW   = null;
	protected RelativeLayout.LayoutParams LP_BtnLeft  = null;
	protected RelativeLayout.LayoutParams LP_BtnRight = null;
	
	/**
	 * The arrow click listeners run long after the constructor returns, so they reach the owner
	 * through this field.
	 */
	protected UIViewBase  mViewOwner= null;
	protected RelativeLayout mlayout= null;
	
	private App myApp = null;
	
	public tdxHqMenuBar(Context context,UIViewBase OwnerView) 
	{
		super(context);
		//初始化变量
		myApp=(App)context.getApplicationContext();
		
		mViewOwner =  OwnerView;
		//分时K线按钮
		mSBtnXS = new slipButton(OwnerView, context);
		mSBtnXS.setId(TDXHQMENUBAR_SBTNXS);
		mSBtnXS.SetSlibBtnStr("分时", "K线");
		mSBtnXS.SetTxtCol(Color.WHITE, Color.WHITE);
		mSBtnXS.SetSlibBtnBackResName("slibbutton_bkg", "slibbutton_sel","slibbutton_sel");
		//报价财务切换按钮
		mSBtnBW = new slipButton(OwnerView, context);
		mSBtnBW.setId(TDXHQMENUBAR_SBTNBW);
		mSBtnBW.SetSlibBtnStr("报价", "财务");
		mSBtnBW.SetTxtCol(Color.WHITE, Color.WHITE);
		mSBtnBW.SetSlibBtnBackResName("slibbutton_bkg", "slibbutton_sel","slibbutton_sel");
		//左右证券箭头按钮
		mBtnLeft = new tdxImageButton(context);
		mBtnLeft.setId(TDXHQMENUBAR_BTNLEFT);
		mBtnLeft.SetResName("left_normal", "left_pressed");
		mBtnLeft.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) 
				{
					//通知证券信息切换
					mViewOwner.SendNotify(1342177331,0, 0, 0);
				}					
			});
		
		mBtnRight = new tdxImageButton(context);
		mBtnRight.setId(TDXHQMENUBAR_BTNRIGHT);
		mBtnRight.SetResName("right_normal", "right_pressed");
		mBtnRight.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) 
				{
					//通知证券信息切换
					mViewOwner.SendNotify(1342177331,1, 0, 0);
				}					
			});		
		//布局排列
		LP_SBtnXS = new RelativeLayout.LayoutParams((int)(120*myApp.GetHRate()), RelativeLayout.LayoutParams.MATCH_PARENT);
		// Width scales by GetHRate and truncates (120 at rate 1.5 gives 180 px). Margins stay
		// unscaled pixels.
		LP_SBtnXS.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		LP_SBtnXS.setMargins(30, 5, 0, 5);
		
		mSBtnXS.setLayoutParams(LP_SBtnXS);
		
		//财务报价切换按钮居右显示
		LP_SBtnBW = new RelativeLayout.LayoutParams((int)(120*myApp.GetHRate()), RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_SBtnBW.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		LP_SBtnBW.setMargins(0, 5, 30, 5);
		mSBtnBW.setLayoutParams(LP_SBtnBW);
		//箭头
		LP_BtnLeft = new RelativeLayout.LayoutParams((int)(80*myApp.GetHRate()), RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_BtnLeft.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		LP_BtnLeft.setMargins(30, 0, 0, 0);
		mBtnLeft.setLayoutParams(LP_BtnLeft);
		
		//箭头
		LP_BtnRight = new RelativeLayout.LayoutParams((int)(80*myApp.GetHRate()), RelativeLayout.LayoutParams.MATCH_PARENT);
		// RIGHT_OF resolves by id, so this relies on setId for the left arrow having run above;
		// before that call, getId() would return View.NO_ID.
		LP_BtnRight.addRule(RelativeLayout.RIGHT_OF,mBtnLeft.getId());
		LP_BtnRight.setMargins(20, 0, 0, 0);
		mBtnRight.setLayoutParams(LP_BtnRight);

		//设置顶部菜单栏背景
		mlayout = new RelativeLayout(context);
		mlayout.setBackgroundDrawable(myApp.GetResDrawable("bkg_menu_bar"));
		
		mlayout.addView(mSBtnXS);
		mlayout.addView(mBtnLeft);
		mlayout.addView(mBtnRight);
		
		//系统状态4为0时才显示报价财务切换按钮
		// mSBtnBW is built either way. When it is not added it never shows, but SetBtnStat still
		// sets its state.
		if(myApp.GetRootView().GetXtState(4) == 0)
			mlayout.addView(mSBtnBW);
		
	}
	
	//设置钮状态
	public void SetBtnStat(int nXSState, int nBWState)
	{
		// 0 maps to true, and any other value, negatives included, maps to false.
		if(nXSState == 0)
			mSBtnXS.SetSlipState(true);
		else
			mSBtnXS.SetSlipState(false);
			
		if(nBWState == 0)
			mSBtnBW.SetSlipState(true);
		else
			mSBtnBW.SetSlipState(false);
	}
	/**
	 * Callers add this returned layout to their view tree; the layout, not the tdxHqMenuBar
	 * instance, holds the children.
	 */
	public View GetView() 
	{
		return mlayout;
	}

}
