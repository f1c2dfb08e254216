/*
 * Builds one horizontal row inside a LinearLayout: an operation button, a previous-page button,
 * centred page text and a next-page button. The toolbar object is a bare View, so callers place
 * the row returned by GetView. Every button starts GONE, and the Add/Del pairs switch visibility
 * so each screen shows only the buttons it needs. A click on a button calls the owner's onNotify
 * with that button's fixed message id and an empty tdxParam, so the owner, not the bar, decides
 * what paging or the operation does.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

/**
 * 交易查询工具条：操作按钮、上一页、页面信息、下一页。按钮初始隐藏。GetView取得该行
 */
public class tdxJycxToolbar extends View
{
	protected UIViewBase   mOwnerView = null;
	protected LinearLayout mLayout    = null;	// 工具条布局
	protected tdxButton    mBtnOp     = null;	// 操作按钮
	protected tdxButton    mBtnPre    = null;	// 上一页
	protected tdxButton    mBtnNext   = null;	// 下一页
	protected tdxTextView  mTxtPage   = null;	// 页面信息

	private App myApp = null;

	public tdxJycxToolbar(Context context, UIViewBase owner)
	{
		super(context);
		myApp=(App)context.getApplicationContext();
		mOwnerView = owner;

		mBtnOp   = NewBtn(context, "撤单", 1342177344);
		mBtnPre  = NewBtn(context, "上一页", 1342177345);
		mBtnNext = NewBtn(context, "下一页", 1342177346);
		mTxtPage = new tdxTextView(context, 1);
		mTxtPage.setGravity(Gravity.CENTER);
		mTxtPage.setTextColor(myApp.GetBtnTxtColor());

		//按钮定宽，页面信息占满中间
		LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100*myApp.GetHRate()), LinearLayout.LayoutParams.MATCH_PARENT);
		LP_Btn.setMargins(5, 3, 5, 3);
		mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLayout.setBackgroundDrawable(myApp.GetResDrawable("toolbar_bkg"));
		mLayout.addView(mBtnOp, LP_Btn);
		mLayout.addView(mBtnPre, LP_Btn);
		// A width of 0 with weight 1 gives the page text all the width the visible buttons leave.
		mLayout.addView(mTxtPage, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		mLayout.addView(mBtnNext, LP_Btn);
	}

	// 建按钮，点击时通知所属界面
	private tdxButton NewBtn(Context context, String szText, final int nMsgId)
	{
		tdxButton btn = new tdxButton(context);
		btn.setText(szText);
		btn.setTextColor(myApp.GetBtnTxtColor());
		// GONE rather than INVISIBLE means a hidden button takes no space, and the page text
		// widens into the gap.
		btn.setVisibility(View.GONE);
		btn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v)
				{
					mOwnerView.onNotify(nMsgId, new tdxParam(), 0);
				}
			});
		return btn;
	}

	public View GetView()
	{
		return mLayout;
	}

	public void AddOpBtn()
	{
		mBtnOp.setVisibility(View.VISIBLE);
	}

	public void DelOpBtn()
	{
		mBtnOp.setVisibility(View.GONE);
	}

	public void AddPreBtn()
	{
		mBtnPre.setVisibility(View.VISIBLE);
	}

	public void DelPreBtn()
	{
		mBtnPre.setVisibility(View.GONE);
	}

	public void AddNextBtn()
	{
		mBtnNext.setVisibility(View.VISIBLE);
	}

	public void DelNextBtn()
	{
		mBtnNext.setVisibility(View.GONE);
	}

	public void SetOpBtnText(String szText)
	{
		mBtnOp.setText(szText);
	}

	public void SetPageInfo(String szText)
	{
		mTxtPage.setText(szText);
	}
}
