/*
 * Builds a screen that stacks a header control, an optional date-range row, an optional two-tab
 * row, the main result control and, in pad style only, a bottom toolbar inside one RelativeLayout.
 * The constructor creates the date fields, labels, tab and controls, and InitView must run after
 * it because it places those same objects into the rows. onNotify receives numbered notifications
 * with tdxParam arguments. It resizes rows by changing the shared layout params, forwards actions
 * to mJyCxFace, mJyCxTop and the toolbars, and stores results from the date dialog. The start and
 * end dates are shared by the click listeners, onNotify and GetJavaViewInfo.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.UMobileJyCxFace;
import com.syvitix.hqControl.UMobileJyCxTop;
import com.syvitix.javaControl.tdxDycyTab;
import com.syvitix.javaControl.tdxJyToolBar;
import com.syvitix.javaControl.tdxJycxToolbar;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UIJyCxView  extends UIJyBaseView {
	/**
	 * View ids used as RelativeLayout anchors; the rows are placed BELOW or ABOVE one another by
	 * these ids, so they must differ among the children of mLayout.
	 */
	private static final int UIJYCXVIEW_TOP = 4097;
	private static final int UIJYCXVIEW_VIEW = 4099;
	private static final int UIJYCXVIEW_BOTTOM = 4100;
	private static final int UIJYCXVIEW_TIME = 4098;
	private static final int UIJYCXVIEW_BTNLAYOUT = 4101;
	/**
	 * Control kinds; InitView adds mViewType to them when it initializes mJyCxFace and mJyCxTop.
	 * UIJYCXVIEW_SLIBTN is also the tab view's id and the nValue matched by notify 1342177307.
	 */
	private static final int UIJYCXVIEW_JYCXFACE = 1;
	private static final int UIJYCXVIEW_JYCXTOP = 2;
	private static final int UIJYCXVIEW_JYCXMENUBAR = 3;
	private static final int UIJYCXVIEW_COMMBOX = 5;
	private static final int UIJYCXVIEW_SLIBTN = 4;
	/**
	 * Notify types; MSG_SETCXTYPE, MSG_SHOWCXBTN and MSG_HIDECXBTN resize rows in onNotify.
	 */
	private static final int MSG_SETCXTYPE=1;
	private static final int MSG_REREQHISCX=2;
	private static final int MSG_SHOWCXBTN=3;
	private static final int MSG_HIDECXBTN=4;
	private static final int MSG_OPENGGGDVIEW=4101;
	private static final int MSG_SETCOMMBOXINFO=4102;
	/**
	 * SETSTARTTIME and SETENDTIME go to OpenSetTimeDialog and come back as the first parameter of
	 * notify 1342177301, which tells which date to update.
	 */
	private static final int UIJYCXVIEW_DIALOG_SETSTARTTIME=0x3001;
	private static final int UIJYCXVIEW_DIALOG_SETENDTIME=0x3002;
	private static final int UIJYCXVIEW_DIALOG_BDZQCXXZ=0x3003;
	/**
	 * Matched against the first parameter of the dialog-confirm notify 1342177297.
	 */
	private static final int DIALOG_CDQR=0xa001;
	private static final int DIALOG_GGJYMMSR=0xa002;
	private static final int DIALOG_MULTICD=0xa003;
	/**
	 * Info types answered by GetJavaViewInfo; INFORTYPE_STARTTIME is also sent as the notify type
	 * to the root view in case 1342177341.
	 */
	private static final int INFORTYPE_STARTTIME=0x2001;
	private static final int INFORTYPE_ENDTIME=0x2002;
	private static final int GET_STR_COMMBOX_BDZQ=0x4001;

	/**
	 * Months are stored 1-based (1..12); the date dialog takes and returns 0-based months, so the
	 * code subtracts 1 when opening it and adds 1 on its result.
	 */
	private int mStartYear=0;
	private int mStartMon=0;
	private int mStartDay=0;
	private int mEndYear=0;
	private int mEndMon=0;
	private int mEndDay=0;

	private tdxLabel mLabelStartTime=null;
	private tdxLabel mLabelEndTime=null;
	private tdxTextView mTxtStartTime=null;
	private tdxTextView mTxtEndTime=null;
	private UMobileJyCxFace mJyCxFace=null;
	private tdxJyToolBar mJyToolBar=null;
	private tdxTextView mCommBox=null;
	private UMobileJyCxTop mJyCxTop=null;
	private tdxDycyTab mTab=null;
	private int mCommBoxDialogId=UIJYCXVIEW_DIALOG_BDZQCXXZ;
	private String mszCommBoxDialogBt="选择";
	/**
	 * Starts at 0, so the time row is hidden until MSG_SETCXTYPE gives it a height.
	 */
	private int mSetTimeZoneHeight=0;
	/**
	 * Set by MSG_SETCXTYPE; while true, each date change re-requests data from mJyCxFace at once.
	 */
	private boolean mIsHistoryCx=false;

	/**
	 * Kept as fields because onNotify changes their heights after InitView has attached them,
	 * which shows or hides the time row and the tab row.
	 */
	RelativeLayout.LayoutParams mLP_SlipBtn=null;
	RelativeLayout.LayoutParams mLP_Time=null;
	RelativeLayout mLayout=null;
	private tdxJycxToolbar mJycxToolbar=null;
	/**
	 * Popup holding mJycxToolbar; notify 268484621 shows it, and the three 13421773xx action
	 * notifies and ExitView dismiss it.
	 */
	private PopupWindow pWToolbar;
	public UIJyCxView(Context context) {
		super(context);
		mJycxToolbar=new tdxJycxToolbar(context,this);
		// The popup spans the main view width, is as tall as the bottom bar, and is created
		// focusable.
		pWToolbar=new PopupWindow(mJycxToolbar.GetView(),myApp.GetMainViewWidth(), myApp.GetDlgBottomHeight(), true);
		pWToolbar.setBackgroundDrawable(myApp.GetResDrawable("bkg_secmenu"));

		mTxtStartTime = new tdxTextView(context, 1);
		mTxtStartTime.SetCommBoxBkg("btn_jytimeset", "btn_jytimeset_p");
		mTxtEndTime = new tdxTextView(context, 1);
		mTxtEndTime.SetCommBoxBkg("btn_jytimeset", "btn_jytimeset_p");

		// Default range ends now and starts exactly seven days earlier; 1000*60*60*24*7 is
		// 604,800,000 ms, which still fits in an int.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
		long EndTime=System.currentTimeMillis();
		Date EndDate=new Date(EndTime);
		Date StartDate=new Date(EndTime-1000*60*60*24*7);

		mTxtStartTime.setText(formatter.format(StartDate));
		// Date.getYear counts from 1900 and getMonth is 0-based, hence +1900 and +1; getDate is
		// the day of the month.
		mStartYear=StartDate.getYear()+1900;
		mStartMon=StartDate.getMonth()+1;
		mStartDay=StartDate.getDate();
		mTxtStartTime.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v){

				// The dialog takes a 0-based month, so the stored 1-based month is lowered by one.
				OpenSetTimeDialog(nNativeViewPtr, UIJYCXVIEW_DIALOG_SETSTARTTIME, "设置起始时间", mStartYear, mStartMon-1, mStartDay, "设置","取消");

			}
		});

		mTxtEndTime.setText(formatter.format(EndDate));
		mEndYear=EndDate.getYear()+1900;
		mEndMon=EndDate.getMonth()+1;
		mEndDay=EndDate.getDate();
		mTxtEndTime.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v){

				OpenSetTimeDialog(nNativeViewPtr, UIJYCXVIEW_DIALOG_SETENDTIME, "设置截止时间", mEndYear, mEndMon-1, mEndDay, "设置","取消");

			}
		});

		// Each label is one third of the normal label width and hosts one date text view as its
		// content.
		mLabelStartTime=new tdxLabel(context, this);
		mLabelStartTime.SetLabelText("起:");
		mLabelStartTime.setLabelWidth(myApp.GetLabelWidth()/3);
		mLabelStartTime.SetLabelView(mTxtStartTime);
		mLabelStartTime.GetLabelView().setBackgroundColor(myApp.GetJyDlgBkgColor());

		mLabelEndTime=new tdxLabel(context, this);
		mLabelEndTime.SetLabelText("终:");
		mLabelEndTime.setLabelWidth(myApp.GetLabelWidth()/3);
		mLabelEndTime.SetLabelView(mTxtEndTime);
		mLabelEndTime.GetLabelView().setBackgroundColor(myApp.GetJyDlgBkgColor());


		// The tab view gets UIJYCXVIEW_SLIBTN as its id so that its state notification can be told
		// apart by nValue.
		mTab=new tdxDycyTab(context, this);
		mTab.SetTabNum(2);
		mTab.SetTabText("融资标的", 0);
		mTab.SetTabText("融券标的", 1);
		mTab.GetView().setId(UIJYCXVIEW_SLIBTN);

		// Both rows start at zero height; onNotify enlarges them on request.
		mLP_Time=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mSetTimeZoneHeight);
		mLP_SlipBtn=new RelativeLayout.LayoutParams(myApp.GetWidth(), 0);

		mJyCxFace=new UMobileJyCxFace(context);
		mJyCxTop=new UMobileJyCxTop(context);
	}

	@Override
	public View InitView(Handler handler, Context context) {
		// mJyToolBar is created only in pad style and otherwise stays null, which is why onNotify
		// checks it before use.
		if(myApp.IsPadStyle())
			mJyToolBar=new tdxJyToolBar(context, this,handler);
		super.InitJyView(handler, context);
		mHandler=handler;
		mLayout=new RelativeLayout(context);
		LinearLayout layoutScroll=new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		mViewGroup=mLayout;

		RelativeLayout layoutTop=new RelativeLayout(context);
		RelativeLayout layoutTime=new RelativeLayout(context);
		RelativeLayout layoutSlibBtn=new RelativeLayout(context);
		RelativeLayout layoutView=new RelativeLayout(context);
		RelativeLayout layoutBottom=new RelativeLayout(context);

		RelativeLayout.LayoutParams LP_Top=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
		RelativeLayout.LayoutParams LP_View=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams LP_Bottom=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight());

		layoutTop.setId(UIJYCXVIEW_TOP);
		layoutTop.setLayoutParams(LP_Top);
		layoutTime.setId(UIJYCXVIEW_TIME);
		layoutTime.setLayoutParams(mLP_Time);
		layoutSlibBtn.setId(UIJYCXVIEW_BTNLAYOUT);
		layoutSlibBtn.setLayoutParams(mLP_SlipBtn);

		layoutView.setId(UIJYCXVIEW_VIEW);
		layoutView.setLayoutParams(LP_View);

		layoutBottom.setId(UIJYCXVIEW_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);

		// The rows chain top, time and tab downward; the view row fills the space between the tab
		// row and the bottom bar.
		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mLP_Time.addRule(RelativeLayout.BELOW,layoutTop.getId());
		mLP_SlipBtn.addRule(RelativeLayout.BELOW,layoutTime.getId());
		LP_View.addRule(RelativeLayout.BELOW,layoutSlibBtn.getId());
		LP_View.addRule(RelativeLayout.ABOVE,layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		// The bottom row is added to mLayout only in pad style, further down.
		mLayout.addView(layoutTop);
		mLayout.addView(layoutTime);
		mLayout.addView(layoutSlibBtn);
		mLayout.addView(layoutView);
		// One params object is reused for several children, all filling their parents.
		LinearLayout.LayoutParams LP_FF=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		mJyCxFace.InitControl(UIJYCXVIEW_JYCXFACE+mViewType, nNativeViewPtr, handler, context,this);
		// Dates are packed as yyyyMMdd integers, year*10000+month*100+day; month 7 and day 5 add
		// 705 to year*10000.
		mJyCxFace.SetJyHisCxTime(mStartYear*10000+mStartMon*100+mStartDay, mEndYear*10000+mEndMon*100+mEndDay);
		mJyCxFace.setLayoutParams(LP_FF);
		layoutView.addView(mJyCxFace);

		mJyCxTop.InitControl(UIJYCXVIEW_JYCXTOP+mViewType, nNativeViewPtr, handler, context,this);
		mJyCxTop.setLayoutParams(LP_FF);
		layoutTop.addView(mJyCxTop);

		if(myApp.IsPadStyle()) {
			mJyToolBar.setId(UIJYCXVIEW_JYCXMENUBAR);
			mJyToolBar.setLayoutParams(LP_FF);
			layoutBottom.addView(mJyToolBar.GetView());
			mLayout.addView(layoutBottom);
		}

		// Time row: two equal-weight halves, one per label, each with a 3 px margin and sharing
		// one params object.
		LinearLayout layoutSetTime=new LinearLayout(context);
		layoutSetTime.setOrientation(LinearLayout.HORIZONTAL);
		layoutSetTime.setBackgroundColor(myApp.GetJyDlgBkgColor());
		LinearLayout.LayoutParams LP_SetTime = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LP_SetTime.setMargins(3, 3, 3, 3);
		LP_SetTime.weight=1;
		LinearLayout layoutStartTime=new LinearLayout(context);
		LinearLayout layoutEndTime=new LinearLayout(context);

		layoutStartTime.setLayoutParams(LP_SetTime);
		layoutStartTime.addView(mLabelStartTime.GetLabelView());
		layoutEndTime.setLayoutParams(LP_SetTime);
		layoutEndTime.addView(mLabelEndTime.GetLabelView());


		layoutSetTime.addView(layoutStartTime);
		layoutSetTime.addView(layoutEndTime);

		mTxtStartTime.setSingleLine();
		mTxtStartTime.setGravity(Gravity.CENTER);
		mTxtStartTime.setTextSize(myApp.GetNormalSize());
		mTxtStartTime.setTextColor(myApp.GetBtnTxtColor());
		mTxtStartTime.setPadding(2, 0, 40, 0);
		mTxtEndTime.setSingleLine();
		mTxtEndTime.setGravity(Gravity.CENTER);
		mTxtEndTime.setTextSize(myApp.GetNormalSize());
		mTxtEndTime.setPadding(2, 0, 40, 0);
		mTxtEndTime.setTextColor(myApp.GetBtnTxtColor());

		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutTime.addView(layoutSetTime,LP);
		layoutSlibBtn.addView(mTab.GetView(),LP);
		return mLayout;
	}

	@Override
	public int onNotify(int NotifyType, tdxParam pParam, int nValue) {
		switch(NotifyType){
			// A positive type shows the time row at control height and turns on immediate
			// re-requests; zero or below hides the row and turns them off.
			case MSG_SETCXTYPE:
				if(pParam.getParamNum()==2&&pParam.getParamTypeByNo(0)==0) {
					int nCxType=Integer.parseInt(pParam.getParamByNo(0));
					if(nCxType>0){
						mLP_Time.height=myApp.GetCtrlHeight();
						mIsHistoryCx=true;
					}
					else {
						mLP_Time.height=0;
						mIsHistoryCx=false;
					}
					mLayout.requestLayout();
				}
				break;
			case MSG_SHOWCXBTN:
				// Needs a numeric dialog id and a type-3 text; stores both, then shows the tab row
				// at 1.3 times control height, truncated by the cast (40 gives 52).
				if(pParam.getParamNum()==2&&pParam.getParamTypeByNo(0)==0&&pParam.getParamTypeByNo(1)==3) {
					mCommBoxDialogId=Integer.parseInt(pParam.getParamByNo(0));
					mszCommBoxDialogBt=pParam.getParamByNo(1);
					mLP_SlipBtn.height=(int)(myApp.GetCtrlHeight()*1.3);
					mLayout.requestLayout();
				}
				break;
			case MSG_HIDECXBTN:
				// Hides the tab row whatever parameters arrive.
				mLP_SlipBtn.height=0;
				mLayout.requestLayout();
				break;
		case MSG_OPENGGGDVIEW:{
			// Opens the "TM_GGGD" action through a new JyFuncManage with no parameters.
			JyFuncManage jyFunmanager = new JyFuncManage(getContext());
			jyFunmanager.ProcessJyAction("TM_GGGD",null,null);
			}
			break;
				case MSG_SETCOMMBOXINFO:
					break;
			case 268484614: {    //撤控件单选选择信息
				// Passed on unchanged to the header control.
				mJyCxTop.OnCtrlNotify(268484614, pParam);
		}
		break;
		case 268484615: {     //撤控件设置工具条页面信息
			// The page text in the second parameter goes to whichever toolbars exist.
			if(pParam.getParamNum()==2&&pParam.getParamTypeByNo(1)==3) {
				String szCont=pParam.getParamByNo(1);
				if(null!=mJyToolBar){
					mJyToolBar.SetPageInfo(szCont);
				}
				if(null!=mJycxToolbar){
					mJycxToolbar.SetPageInfo(szCont);
				}
			}
		}
		break;
		case 268484616: {     //撤控件设置是否显示操作按钮
			// A positive flag adds the operation button to both toolbars; the popup toolbar also
			// takes the button text when the second parameter is type 3. Zero or below removes the
			// button.
			if(pParam.getParamNum()==2&&pParam.getParamTypeByNo(0)==0) {
				int nFlag=Integer.parseInt(pParam.getParamByNo(0));
				if(nFlag>0){
					if(mJyToolBar!=null)
						mJyToolBar.AddOpBtn();
                    if(null!=mJycxToolbar){
                        mJycxToolbar.AddOpBtn();
                        if(pParam.getParamTypeByNo(1) == 3){
                            String szCont=pParam.getParamByNo(1);
                            mJycxToolbar.SetOpBtnText(szCont);
                        }
                    }
				}
				else{
					if(mJyToolBar!=null)
						mJyToolBar.DelOpBtn();
                    if(null!=mJycxToolbar)
                        mJycxToolbar.DelOpBtn();
				}
			}

		}
		break;
		case 268484617: {     //撤控件设置是否显示翻页按钮
			// Same show/hide pattern as the operation button, applied to the previous-page button.
			if(pParam.getParamNum()==2&&pParam.getParamTypeByNo(0)==0) {
				int nFlag=Integer.parseInt(pParam.getParamByNo(0));
				if(nFlag>0){
					if(mJyToolBar!=null)
						mJyToolBar.AddPreBtn();
                    if(null!=mJycxToolbar)
                        mJycxToolbar.AddPreBtn();
				}
				else{
					if(mJyToolBar!=null)
						mJyToolBar.DelPreBtn();
                    if(null!=mJycxToolbar)
                        mJycxToolbar.DelPreBtn();
				}
			}

		}
		break;
		case 268484618: {     //撤控件设置是否显示翻页按钮
			// Same pattern again, applied to the next-page button.
			if(pParam.getParamNum()==2&&pParam.getParamTypeByNo(0)==0)  {
				int nFlag=Integer.parseInt(pParam.getParamByNo(0));
				if(nFlag>0){
					if(mJyToolBar!=null)
						mJyToolBar.AddNextBtn();
                    if(null!=mJycxToolbar)
                        mJycxToolbar.AddNextBtn();
				}
				else{
					if(mJyToolBar!=null)
						mJyToolBar.DelNextBtn();
                    if(null!=mJycxToolbar)
                        mJycxToolbar.DelNextBtn();
				}
			}
		}
		break;
		case 268484621: {    //弹出撤单操作栏
			// Shown only if not already showing; showAsDropDown places it below mJyCxFace, and the
			// negative offset of its own height moves it over the face's bottom strip.
			if(!pWToolbar.isShowing()) {
				pWToolbar.showAsDropDown(mJyCxFace,0, -myApp.GetDlgBottomHeight());
				pWToolbar.update();
			}
		}
		break;
		case 1342177344: {    //弹出撤单对话框
			// Each of these three notifies closes the popup and then sends its own control notify
			// to mJyCxFace without parameters.
			pWToolbar.dismiss();
			mJyCxFace.OnCtrlNotify(268484622,null);
		}
		break;
		case 1342177345: {    //弹出撤单对话框
			pWToolbar.dismiss();
			mJyCxFace.OnCtrlNotify(268484623,null);
		}
		break;
		case 1342177346: {    //弹出撤单对话框
			pWToolbar.dismiss();
			mJyCxFace.OnCtrlNotify(268484624,null);
		}
		break;
		case 1342177297:{    // 对话框确定
			// The first parameter names the dialog being confirmed.
			if(pParam.getParamNum()==2&&pParam.getParamTypeByNo(0)==0) {
				int nType=Integer.parseInt(pParam.getParamByNo(0));
				switch (nType){
					case DIALOG_CDQR:{
						// In XG mode a password dialog opens first; its confirmation reaches the
						// DIALOG_GGJYMMSR branch below.
						if (!myApp.IsXGMode()) {
							mJyCxFace.OnCtrlNotify(268484612,pParam);
						}
						else {
							OpenGgjymmsrDlg(DIALOG_GGJYMMSR);
						}
					}
						break;
					case DIALOG_GGJYMMSR:{
						// The password is sent with 268484613 before 268484612, so the face
						// receives it before the confirm action.
						String szJyMm = pParam.getParamByNo(1);
						tdxParam mmParam = new tdxParam();
						mmParam.setTdxParam(0, 3, szJyMm);
						mJyCxFace.OnCtrlNotify(268484613,mmParam);
						mJyCxFace.OnCtrlNotify(268484612,pParam);
					}
						break;
					case DIALOG_MULTICD:{
						mJyCxFace.OnCtrlNotify(268484619,pParam);
					}
					default:
						break;
				}
			}
		}
		break;
	case 1342177337: {
		// Opens a single-choice dialog on the face's native control with only a cancel button.
		OpenSingleDialog(mJyCxFace.GetNativeCtrlPtr(),16135,"撤单选择",0,null,"取消");
	}
	break;
	case 1342177338:    //桌面对话框返回消息
	{
		// Cases 1342177338 and 1342177339 send the same notify to the face, differing only in the
		// value "0" or "1".
		tdxParam aParam=new tdxParam();
		aParam.setTdxParam(0,0,"0");
		mJyCxFace.OnCtrlNotify(268484620,aParam);
	}
	break;
			case 1342177339:    //桌面对话框返回消息
			{
				tdxParam aParam=new tdxParam();
				aParam.setTdxParam(0,0,"1");
				mJyCxFace.OnCtrlNotify(268484620,aParam);
			}
			break;
		case 1342177341:
		{
			// The first parameter goes through parseInt and back to text, which normalises it
			// ("007" becomes "7") and throws NumberFormatException if it is not numeric.
			tdxParam pParamDycy = new tdxParam();
			pParamDycy.setTdxParam(0, 0, String.valueOf(JyFuncManage.JyFunc.TM_XYBDZQCX.ordinal()));
			pParamDycy.setTdxParam(1, 0, String.valueOf(Integer.parseInt(pParam.getParamByNo(0))));
			myApp.GetRootView().OnViewNotify(INFORTYPE_STARTTIME, pParamDycy);
		}
		break;
			case 1342177301:{
				// Expects four numeric parameters: dialog id, year, 0-based month and day; month 0
				// is stored as 1 and shown as "01".
				if(pParam.getParamNum()==4&&pParam.getParamTypeByNo(0)==0&&
						pParam.getParamTypeByNo(1)==0&&pParam.getParamTypeByNo(2)==0&&
						pParam.getParamTypeByNo(3)==0) {
					int nDialog=Integer.parseInt(pParam.getParamByNo(0));
					int nYear=Integer.parseInt(pParam.getParamByNo(1));
					int nMon=Integer.parseInt(pParam.getParamByNo(2))+1;
					int nDay=Integer.parseInt(pParam.getParamByNo(3));
					if(nDialog==UIJYCXVIEW_DIALOG_SETSTARTTIME){
						mStartYear=nYear;
						mStartMon=nMon;
						mStartDay=nDay;
						// Zero-padded to yyyy/MM/dd, the same shape the constructor's formatter
						// uses.
						String strDate = String.format("%04d",mStartYear)+"/"+String.format("%02d",mStartMon)+"/"
								+String.format("%02d",mStartDay);
						mTxtStartTime.setText(strDate);
						// Re-requests only in history mode, using both stored dates, so changing
						// the start keeps the current end.
						if(mIsHistoryCx&&mJyCxFace!=null)
							mJyCxFace.ReReqJyHisCx(mStartYear*10000+mStartMon*100+mStartDay, mEndYear*10000+mEndMon*100+mEndDay);
					}
					else if(nDialog==UIJYCXVIEW_DIALOG_SETENDTIME){
						mEndYear=nYear;
						mEndMon=nMon;
						mEndDay=nDay;
						String strDate = String.format("%04d",mEndYear)+"/"+String.format("%02d",mEndMon)+"/"
								+String.format("%02d",mEndDay);
						mTxtEndTime.setText(strDate);
						if(mIsHistoryCx&&mJyCxFace!=null)
							mJyCxFace.ReReqJyHisCx(mStartYear*10000+mStartMon*100+mStartDay, mEndYear*10000+mEndMon*100+mEndDay);
					}
				}
			}
			break;
			case 1342177307: {
				// The tab state reaches the face only when nValue is the tab's id.
				if (pParam.getParamNum() == 1 && pParam.getParamTypeByNo(0) == 0) {
					int nState = Integer.parseInt(pParam.getParamByNo(0));
					switch (nValue) {
						case UIJYCXVIEW_SLIBTN: {
							mJyCxFace.SlipBtnStateChg(nState);
						}
						break;
					}
				}
			}
			break;
			default:
				break;
		}
		return super.onNotify(NotifyType, pParam, nValue);
	}

	@SuppressWarnings("deprecation")
	@Override
	public String GetJavaViewInfo(int InfoType){
		String strRet ;
		switch(InfoType){
			case INFORTYPE_STARTTIME:{   //设置起始时间
				strRet=String.format("%04d",mStartYear)+String.format("%02d",mStartMon)+String.format("%02d",mStartDay);
			}
			break;
			case INFORTYPE_ENDTIME:{    //设置终止时间
				strRet=String.format("%04d",mEndYear)+String.format("%02d",mEndMon)+String.format("%02d",mEndDay);
			}
			break;
			default:
				strRet=super.GetJavaViewInfo(InfoType);
				break;
		}
		return strRet;
	}
	
    /**
     * On maximize the pad toolbar gains its page info, and OnNormalState removes it again.
     */
    @Override
    public void OnMaxState() {
    	super.OnMaxState();
    	mJyToolBar.AddPageInfo();
    }
    @Override
    public void OnNormalState() {
    	super.OnNormalState();
    	mJyToolBar.DelPageInfo();
    }

	/**
	 * mJyToolBar exists only in pad style, so it is released only then. The cancel-order popup is
	 * closed in either style.
	 */
	@Override
	public void ExitView() {
		super.ExitView();
		pWToolbar.dismiss();
		if(myApp.IsPadStyle())
			mJyToolBar.ExitView();
	}
}
