/*
 * Builds one form row: single-line label text on the left and, after SetLabelView, a control
 * supplied by the caller that fills the rest of the width. Callers set the label's text and width,
 * then add the row from GetLabelView to their own layout.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;

/**
 * 标签行：左边文字标签，右边放入的控件占满余下宽度。本身不是View，GetLabelView取得该行
 */
public class tdxLabel
{
	private LinearLayout mLayout = null;	// 整行布局
	private tdxTextView  mLabel  = null;	// 标签文字

	public tdxLabel(Context context, UIViewBase owner)
	{
		App myApp=(App)context.getApplicationContext();

		mLabel = new tdxTextView(context, 1);
		mLabel.setTextColor(myApp.GetJyLabelTextColor());
		mLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLayout.addView(mLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	// 设置整行的ID
	public void setId(int nId)
	{
		mLayout.setId(nId);
	}

	// 设置标签宽度(像素)
	public void setLabelWidth(int nWidth)
	{
		// The constructor already gave the label LinearLayout params, so the width is changed in
		// place, and requestLayout applies it.
		mLabel.getLayoutParams().width = nWidth;
		mLabel.requestLayout();
	}

	public void SetLabelText(String szText)
	{
		mLabel.setText(szText);
	}

	// 放入标签右边的控件
	public void SetLabelView(View view)
	{
		// Each call appends another child with weight 1, so two calls split the width after the
		// label evenly between both views.
		mLayout.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
	}

	public View GetLabelView()
	{
		return mLayout;
	}
}
