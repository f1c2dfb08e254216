/*
 * Row of equal-width tab text views held in a LinearLayout that GetView returns. SetTabNum
 * rebuilds all tabs and selects the first. Clicking a tab moves the selected background and
 * notifies the owner with message 1342177307, the tab index, and the row layout's view ID.
 * SetTabNum must run before SetTabText.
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
 * 选项卡行：若干等宽标签，点中的换选中背景并通知所属界面。本身不是View，GetView取得该行
 */
public class tdxDycyTab
{
	private UIViewBase     mOwnerView = null;
	private App            myApp      = null;
	private LinearLayout   mLayout    = null;	// 选项卡行
	private tdxTextView[]  mTab       = null;	// 各选项卡

	public tdxDycyTab(Context context, UIViewBase owner)
	{
		myApp=(App)context.getApplicationContext();
		mOwnerView = owner;
		mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
	}

	// 设置选项卡个数，第0个为选中
	public void SetTabNum(int nNum)
	{
		mLayout.removeAllViews();
		// A new array replaces the old one, so labels set earlier are lost.
		mTab = new tdxTextView[nNum];
		for (int i = 0; i < nNum; ++i)
		{
			final int nIndex = i;
			mTab[i] = new tdxTextView(mLayout.getContext(), 1);
			mTab[i].setGravity(Gravity.CENTER);
			mTab[i].setTextColor(myApp.GetBtnTxtColor());
			mTab[i].setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
					{
						//选中并通知序号
						SetCurSel(nIndex);
						tdxParam param = new tdxParam();
						param.setTdxParam(0, 0, String.valueOf(nIndex));
						// Every tab reports the same layout ID, so slot 0's index is what tells
						// tabs apart.
						mOwnerView.onNotify(1342177307, param, mLayout.getId());
					}
				});
			// Width 0 with weight 1 gives all tabs equal widths.
			mLayout.addView(mTab[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		// With nNum 0 no tabs are built and this call changes nothing.
		SetCurSel(0);
	}

	public void SetTabText(String szText, int nIndex)
	{
		// nIndex must be below the count passed to SetTabNum.
		mTab[nIndex].setText(szText);
	}

	public View GetView()
	{
		return mLayout;
	}

	// 选中背景换到第nSel个
	private void SetCurSel(int nSel)
	{
		// Every tab's background is reset on each selection, so exactly one tab shows the selected
		// image.
		for (int i = 0; i < mTab.length; ++i)
			mTab[i].setBackgroundDrawable(myApp.GetResDrawable(i == nSel ? "bkg_zxtab_sel" : "bkg_zxtab_unsel"));
	}
}
