/*
 * Builds a screen for one pushed message: a title, a right-aligned subtitle, a separator image, a
 * scrollable body text and a list control pinned to the bottom. InitView stores the handler,
 * builds the layout through initPhoneStyle and posts message code 1342177293 with arg1 0. ExitView
 * posts the same code with arg1 1, so the handler receives a matching open and close pair.
 * onNotify restyles or refills the widgets that initPhoneStyle created, so it depends on InitView
 * having run first.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.mobilePmdList;
import com.syvitix.javaControl.tdxTextView;

// 推送信息显示界面
public class UIPmdContView extends UIViewBase
{
	private static final int			UIPMDCONTVIEW_PMDTXT        = 1;  // 主内容控件id, 显示推送内容
	/**
	 * Sibling ids used by the RelativeLayout rules in initPhoneStyle; those rules find views by
	 * id, so the five values must stay distinct within the container.
	 */
	private static final int            UIPMDCONTVIEW_FXPIC         = 2;
	private static final int            UIPMDCONTVIEW_PMDLIST       = 3;
	private static final int            UIPMDCONTVIEW_TITLE         = 4;
	private static final int            UIPMDCONTVIEW_SUBTITLE      = 5;
	
	private tdxTextView                 mTextView = null;
	private tdxTextView                 mTextTitle = null;
	private tdxTextView                 mTextSubTitle = null;
	
	private RelativeLayout.LayoutParams mLP_pmdLst = null;
	
	public  UIPmdContView(Context context) 
	{
		super(context);
	}
	
	@Override
	////////////////////////////////////////////////////////////////////////
	/// 推送信息显示界面
	/// InitView 为界面初始化的接口函数
	///
	/// [参数]
	/// handler        : 传入的参数, 主线程消息响应句柄
	/// context        : 传入的参数, 上下文指针
	///
	/// [返回]
	/// 返回初始化后的界面指针(ViewGroup)
	///
	public View InitView(Handler handler, Context context) 
	{
		super.InitView(handler, context);
		
		// Assigned before initPhoneStyle because that method hands mHandler to the list control;
		// reversing the two lines would give the list whatever the field held before.
		mHandler = handler;
		
		initPhoneStyle(context);
		
		Message msg = new Message();
		msg.what = 1342177293;
		msg.arg1 = 0;
		mHandler.sendMessage(msg);
		
		return mViewGroup;
	}
	
	@Override
	//////////////////////////////////////////////////////////////////////
	/// 通知基类控件某一个控件触发了动作,各个类型的控件可以在该函数体中进行消息的处理
	/// [参数]
	/// nMsgId         : 消息ID
	/// param          : 控件传递的数据
	/// nCtrlPtr       : 控件的指针
	///
	/// [返回]
	/// 返回处理结果, 0 未处理
	///
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
	{
		// Handled styling cases break out of the switch and still reach super.onNotify, whose
		// result is returned; a malformed parameter set returns 0 without consulting the base
		// class.
		int nResult = 1;
		switch (nMsgID)
		{
			case 268468227:     // 推送内容字体颜色
			{
				// Expects exactly two parameters, the first of type code 0, parsed as a decimal
				// int. Integer.parseInt throws for values above Integer.MAX_VALUE, so an opaque
				// color, whose top byte is 0xFF, must arrive in its negative signed form.
				if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
				{
					int nTextColr = Integer.parseInt(param.getParamByNo(0));
					if (mTextView != null)
					{
						mTextView.setTextColor(nTextColr);
					}
					mTextSubTitle.setTextColor(nTextColr);
				}
				else
				{
					return 0;
				}
			}
			break;
			case 268468226:     // 推送内容背景颜色
			{
				if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
				{
					int nTextColr = Integer.parseInt(param.getParamByNo(0));
					if (mViewGroup != null)
					{
						// The color goes on the root container, so it shows behind all five
						// children.
						mViewGroup.setBackgroundColor(nTextColr);
					}
				}
				else
				{
					return 0;
				}
			}
			break;
			case 268468229:     // 推送内容文字是否加粗
			{
				if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
				{
					int nTextBold = Integer.parseInt(param.getParamByNo(0));
					if (mTextView != null)
					{
						// Any nonzero value turns on fake bold, so 2 behaves the same as 1; only 0
						// turns it off, and only the body text is affected.
						if(nTextBold == 0)
						{
							TextPaint tp = mTextView.getPaint();
							tp.setFakeBoldText(false);
						}
						else
						{
							TextPaint tp = mTextView.getPaint();
							tp.setFakeBoldText(true);
						}
					}
				}
				else
				{
					return 0;
				}
			}
			break;
			case 268468230:
			{
				if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
				{
					Integer.parseInt(param.getParamByNo(0));
				}
				else
				{
					return 0;
				}
			}
			break;
			case 268468228:      // 推送内容文字大小
			{
				if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
				{
					int nTextFont = Integer.parseInt(param.getParamByNo(0));
					if (mTextView != null)
					{
						// Only the body changes size; title and subtitle keep the sizes set in
						// initPhoneStyle.
						mTextView.setTextSize(nTextFont);
					}
				}
				else
				{
					return 0;
				}
			}
			break;
			case 268488720:   // 推送标题
			{
				// Title and subtitle expect the first parameter to have type code 3 and use its
				// string as is.
				if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
				{
					String szCont = param.getParamByNo(0);
					mTextTitle.setText(szCont);
				}
				else
				{
					return 0;
				}
			}
			break;
			case 268488721:// 推送内容子标题
			{
				if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
				{
					String szCont = param.getParamByNo(0);
					mTextSubTitle.setText(szCont);
				}
				else
				{
					return 0;
				}
			}
			break;
			case 268488722:// 推送列表高度
			{
				if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
				{
					int nHeight = Integer.parseInt(param.getParamByNo(0));
					// mLP_pmdLst is the object attached to the list, so this edits the list's
					// height in place, replacing the initial 140 * GetVRate(), and lays it out again.
					mLP_pmdLst.height = nHeight;
					mViewGroup.requestLayout();
				}
				else
				{
					return 0;
				}
			}
			break;
			case 268468225:    // 推送内容
			{
				// The body text is read from the second parameter, not the first as in the other
				// cases. This case returns 1 whatever the parameters, so the base class never sees
				// it.
				if(param.getParamNum() == 2 && param.getParamTypeByNo(1) == 3)
				{
					String pmdTxt = param.getParamByNo(1);
					if(pmdTxt != null && mTextView != null)
					{
						// Scrolls back to the top before replacing the text, since
						// ScrollingMovementMethod keeps the old scroll offset, which could leave a
						// short new message scrolled out of view.
						mTextView.scrollTo(0, 0);
						mTextView.setText(pmdTxt);
					}
				}
			}
			return nResult;
			default:
			break;
		}
		nResult = super.onNotify(nMsgID, param, nCtrlPtr);// 交给父类继续处理
		return nResult;
	}
	
	@Override
	////////////////////////////////////////////////////////////////////////
	/// 当界面退出时执行
	///
	public void ExitView() 
	{
		super.ExitView();
		Message msg = new Message();
		msg.what = 1342177293;
		msg.arg1 = 1;
		mHandler.sendMessage(msg);
	}
	
	private void initPhoneStyle(Context context)
	{
		RelativeLayout rlContainer = new RelativeLayout(context);
		mViewGroup = rlContainer;			
			
		// 推送标题布局
		RelativeLayout.LayoutParams LP_PmdTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 	 									
									  RelativeLayout.LayoutParams.WRAP_CONTENT);
		LP_PmdTitle.setMargins(myApp.GetMarginLeft(), myApp.GetMarginTop(), 
				                 myApp.GetMarginRight(), myApp.GetMarginButtom());
		
		// 推送子标题布局
		RelativeLayout.LayoutParams LP_PmdSubTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 	 									
				                      (int)(30 * myApp.GetVRate()));
		// Heights scale with GetVRate: at a rate of 1.5 the subtitle gets 45 px, the separator 4
		// px (3 × 1.5 = 4.5, truncated by the int cast) and the list 210 px.
		LP_PmdSubTitle.setMargins(myApp.GetMarginLeft(), myApp.GetMarginTop(), 
               myApp.GetMarginRight(), myApp.GetMarginButtom());
		
		// 推送主干内容布局
		RelativeLayout.LayoutParams LP_PmdTxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 	 									
				                  RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_PmdTxt.setMargins(myApp.GetMarginLeft(), myApp.GetMarginTop(), 
				 myApp.GetMarginRight(), myApp.GetMarginButtom());
		
		// 推送分隔线
		RelativeLayout.LayoutParams LP_fgPic = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 	 									
				                 (int)(3 * myApp.GetVRate()));
		
		// 推送列表布局
		mLP_pmdLst = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 	 									
                (int)(140 * myApp.GetVRate()));
		
		// 推送标题
		mTextTitle = new tdxTextView(context, 0);
		
		mTextTitle.setTextSize(1.3f * myApp.GetNormalSize());
		mTextTitle.setId(UIPMDCONTVIEW_TITLE);
		mTextTitle.setLayoutParams(LP_PmdTitle);
		mTextTitle.setText("");
		mTextTitle.setTextColor(myApp.GetRootView().GetXtState(8));
		mTextTitle.setMaxLines(3);
		
		// 推送子标题
		mTextSubTitle = new tdxTextView(context, 0);
		mTextSubTitle.setTextSize(0.9f * myApp.GetNormalSize());
		mTextSubTitle.setId(UIPMDCONTVIEW_SUBTITLE);
		mTextSubTitle.setLayoutParams(LP_PmdSubTitle);
		mTextSubTitle.setGravity(Gravity.RIGHT);
		
		// 推送内容显示控件
		mTextView = new tdxTextView(context, 0);
	    
		mTextView.setText("请求数据...");
		mTextView.setTextSize(myApp.GetNormalSize());
		mTextView.setTextColor(myApp.GetZxTxtColor());
		rlContainer.setBackgroundColor(myApp.GetZxBkgColor());
		mTextView.setVerticalScrollBarEnabled(true);
		mTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
		mTextView.setId(UIPMDCONTVIEW_PMDTXT);
		mTextView.setLayoutParams(LP_PmdTxt);
		
		// 分隔线
		ImageView fgPic = new ImageView(context);
		fgPic.setBackgroundDrawable(myApp.GetResDrawable("img_fgx_h"));
		fgPic.setId(UIPMDCONTVIEW_FXPIC);
		fgPic.setLayoutParams(LP_fgPic);
		
		// 推送列表
		mobilePmdList  pmdList = new mobilePmdList(context);
		
		// The list receives this view as its owner, along with the native view pointer and the
		// handler set in InitView.
		pmdList.InitControl(mViewType + 3, 
				            nNativeViewPtr, mHandler, context, this);
		
		pmdList.setId(UIPMDCONTVIEW_PMDLIST);
		pmdList.setLayoutParams(mLP_pmdLst);
		/////////////////////////////////////////////////////////////////////////
		// 规划好位置
		LP_PmdTitle.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mLP_pmdLst.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		LP_PmdTxt.addRule(RelativeLayout.ABOVE, pmdList.getId());
		LP_PmdTxt.addRule(RelativeLayout.BELOW, fgPic.getId());
		
		LP_fgPic.addRule(RelativeLayout.BELOW, mTextSubTitle.getId());
		
		LP_PmdSubTitle.addRule(RelativeLayout.BELOW, mTextTitle.getId());
		
		// Child order affects drawing only; RelativeLayout resolves the rules by id regardless of
		// the order in which views are added.
		rlContainer.addView(mTextTitle);
		
		rlContainer.addView(mTextSubTitle);
		
		rlContainer.addView(fgPic);
		
		rlContainer.addView(mTextView);
		
		rlContainer.addView(pmdList);
	}
}
