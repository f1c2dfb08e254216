/*
 * A base Android View that pairs each Java screen with a native object, identified by an int
 * handle, and gives subclasses message routing and dialog helpers. InitView creates the native
 * object when the handle is zero, and ExitView hides the soft keyboard, destroys that object and
 * resets the handle, so the native queries and OnViewNotify only reach a live object between those
 * two calls. The SendNotify overloads pack their arguments into a tdxParam and pass it to
 * onNotify, which in this base acts on three message ids by calling empty hooks. The dialog
 * helpers share one sequence: build a Dialog, get a UIDialogBase from UIViewManage, configure it,
 * call its InitView, attach a cancel listener that runs its ExitView, then size, place and show
 * the window.
 */
package com.syvitix.Android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.CalbeTor.R;
import com.syvitix.DialogView.SetTimeDialog;
import com.syvitix.javaControl.tdxEditText;

import java.util.HashMap;

/**
 * 界面View的基类
 */
public class UIViewBase extends View {
	// //////////////////////////////////////////////////
	// 定义及变量
	public static final int	 INVALID_VIEWINFO_DATA	= 0xf0f0f0f0;	// 无效信息索引
	/**
	 * Marker for a missing string. GetJavaViewInfo returns it, and GetViewStringInfo turns it into
	 * an empty string.
	 */
	public static final String INVALID_VIEWINFO_SRING = "#!!";      // 字符串无效值
	/**
	 * Static, so a single flag serves every instance of this class and its subclasses in the
	 * process; the first InitView that creates a native object clears it.
	 */
	protected static boolean mFirstRun				= true;			// 第一次运行
	/**
	 * Controls keyed by id, filled by AddControlMap and read by GetControlByHashCode; a put with
	 * an existing key replaces the earlier control.
	 */
	protected HashMap<Integer, baseContrlView> mControlMap = new HashMap<Integer, baseContrlView>();
	/**
	 * Zero means no native object exists. InitView sets it, ExitView resets it, and every native
	 * query receives it.
	 */
	protected int     nNativeViewPtr = 0;	// 底层的view指针
	/**
	 * While true, onTouchEvent consumes touches without handling them; set through setTouchState.
	 */
	private boolean   mDisableTouch  = false;	    // 是否禁止屏幕触摸
	public View       mViewGroup     = null;
	/**
	 * Starts as the application handler; InitView replaces it, and the dialog helpers pass it to
	 * each dialog view's InitView.
	 */
	public Handler    mHandler       = null;
    public App		  myApp			 = null;
	/**
	 * Passed to nativeInitView and returned by GetViewID, so it must hold the intended type before
	 * InitView runs.
	 */
	public int		  mViewType		 = 0;
	/**
	 * Created for every view; ExitView uses its window token to close the soft keyboard.
	 */
	public tdxEditText		mEdit = null;

	// //////////////////////////////////////////////////
	// 具体函数
	public UIViewBase(Context context)
	{
		super(context);
		// The cast requires the application object to be an App, otherwise construction throws
		// ClassCastException.
		myApp	 = (App) context.getApplicationContext();
        mHandler = myApp.GetHandler();

		// The editor is built with the application handler, not the one a later InitView supplies.
		mEdit = new tdxEditText(context, this, mHandler);
		
	}

	// 创建界面的接口，子类里创建控件
	public View InitView(Handler ahandler, Context context) {
		// The handler is replaced on every call, even when the native object already exists.
		mHandler = ahandler;

		// 调用底层函数，初始化本控件的本地变量
		if (nNativeViewPtr == 0) {
			nNativeViewPtr = nativeInitView(mViewType, this);

			// Because the flag is static, nativeFirstCreateView runs once per process, not once
			// per view.
			if ( mFirstRun ) {
				// 只在第一次运行时调用
				mFirstRun = false;
				nativeFirstCreateView();
			}
		}

		// The base builds no widgets and returns null; only an overriding InitView supplies a
		// widget tree.
		return null;
	}

	// 得到这个view的id值
	public int GetViewID() {
		return mViewType;

	}

	public void ExitView() {
		// The keyboard is closed through the editor's window token before the native object is
		// torn down.
		if(mEdit != null) {
			//关闭软键盘
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mEdit.getWindowToken(),0);
		}
		// Resetting the handle to zero makes a second ExitView do nothing and lets a later
		// InitView create a fresh native object.
		if (nNativeViewPtr != 0) {
			nativeDestroyView(nNativeViewPtr);
			nNativeViewPtr = 0;
		}
	}

	// 激活函数
	public void tdxActivity() {
		// Takes focus as if touched, which also enters touch mode.
		this.requestFocusFromTouch();
	}

	/**
	 * 再次激活函数
	 */
	public void tdxReActivity(){
	}

	// 反激活函数
	public void tdxUnActivity() {
	}
	
	// 主界面被切换最大化
	public void OnMaxState() {
		
	}

	// 主界面被切换正常化
	public void OnNormalState() {
	}

    // 主界面被切换最小化
    public void OnMinState() {

    }

	// 查询是否显示在界面上
	public boolean IsInShow() {
		// View.isShown is true only when this view and all its ancestors are VISIBLE.
		return isShown();
	}

	/**
	 * Passing true makes onTouchEvent swallow every touch until false is passed again.
	 */
	public void setTouchState(boolean bDisable){
		mDisableTouch = bDisable;
	}

	// 启动时附加数据
	public void setBundleData(Bundle data){
	}

	/**
	 * Returns 0 and leaves the map untouched for a null control, otherwise 1; a null id is
	 * accepted, because HashMap allows a null key.
	 */
	public int AddControlMap(Integer nCtrlId, baseContrlView ctrlObject) {
		if (ctrlObject == null) {
			return 0;
		}
		
		mControlMap.put(nCtrlId, ctrlObject);
		return 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true tells Android the event was consumed, so none of the gesture's events
		// reach the default View handling.
		if (mDisableTouch)
			return true;	// 禁止触摸时吞掉事件
		return super.onTouchEvent(event);
	}
	
	/**
	 * 通过控件hash值获取本界面的控件
	 * @param nHashCode
	 * @return
	 */
	public baseContrlView GetControlByHashCode(Integer nHashCode) {
		// Returns null when no control is registered under that key.
		return mControlMap.get(nHashCode);
	}

	/**
	 * 接收到消息以后的处理
	 * @param nMsgID
	 * @param Param
	 * @param nCtrlPtr
	 * @return
	 */
	public int onNotify(int nMsgID, tdxParam Param, int nCtrlPtr) {
		// 基类只处理禁止、允许和清除控件
		switch(nMsgID) {
			// These three ids are the only ones acted on. Every id, handled or not, gets the
			// result 1.
			case 268484609:
				DisableCtrl();
				break;
			case 268484610:
				EnableCtrl();
				break;
			case 268484611:
				CleanCtrl();
				break;
			default:
				break;
		}
		return 1;
	}

	//失效(禁止)整个控件
	protected void DisableCtrl(){
	}

	//使整个控件有效
	protected void EnableCtrl(){
	}

	//根据已填入的参数清除控件
	protected void CleanCtrl(){
	}

	/**
	 * 发送消息到本控件
	 * @param nMsgID
	 * @param Param
	 * @param nCtrlPtr
	 * @return
	 */
	public int SendNotify(int nMsgID, tdxParam Param, int nCtrlPtr) {
		// A null Param is replaced by an empty tdxParam, so onNotify overrides never receive null
		// from this overload.
		if (Param != null) {
			return onNotify(nMsgID, Param, nCtrlPtr);
		} else {
			tdxParam nullParam = new tdxParam();
			return onNotify(nMsgID, nullParam, nCtrlPtr);
		}
	}

	// 两个Int基本类型
	public int SendNotify(int nMsgID, int param1, int param2, int nCtrlPtr) {
		// Slots 0 and 1 are filled in order. Across these overloads the second argument of
		// setTdxParam is 0 for ints, 1 for floats and 3 for strings, and every value is stored as
		// text. Example: SendNotify(id, 5, 7, p) stores (0, "5") and (0, "7").
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 0, String.valueOf(param1));
		Param.setTdxParam(1, 0, String.valueOf(param2));
		return onNotify(nMsgID, Param, nCtrlPtr);
	}

	// Int和字符串
	public int SendNotify(int nMsgID, int param1, String param2, int nCtrlPtr) {
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 0, String.valueOf(param1));
		// The string goes in unchanged, so a null param2 reaches the tdxParam as null.
		Param.setTdxParam(1, 3, param2);
		return onNotify(nMsgID, Param, nCtrlPtr);
	}
	
	// Int和两个字符串
	public int SendNotify(int nMsgID, int param1, String param2, String param3, int nCtrlPtr) {
		tdxParam Param = new tdxParam();
		// The three values fill slots 0 to 2, with the int first.
		Param.setTdxParam(0, 0, String.valueOf(param1));
		Param.setTdxParam(1, 3, param2);
		Param.setTdxParam(2, 3, param3);
		return onNotify(nMsgID, Param, nCtrlPtr);
	}
	
	// 两个字符串
	public int SendNotify(int nMsgID, String param1, String param2, int nCtrlPtr) {
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 3, param1);
		Param.setTdxParam(1, 3, param2);
		return onNotify(nMsgID, Param, nCtrlPtr);
	}
	
	// 两个Float基本类型
	public int SendNotify(int nMsgID, float param1, float param2, int nCtrlPtr) {
		tdxParam Param = new tdxParam();
		// String.valueOf turns 1.5f into "1.5".
		Param.setTdxParam(0, 1, String.valueOf(param1));
		Param.setTdxParam(1, 1, String.valueOf(param2));
		return onNotify(nMsgID, Param, nCtrlPtr);
	}
	
	// Float和字符串
	public int SendNotify(int nMsgID, float param1, String param2, int nCtrlPtr) {
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 1, String.valueOf(param1));
		Param.setTdxParam(1, 3, param2);
		return onNotify(nMsgID, Param, nCtrlPtr);
	}
	
	// Int和Float
	public int SendNotify(int nMsgID, int param1, float param2, int nCtrlPtr) {
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 0, String.valueOf(param1));
		Param.setTdxParam(1, 1, String.valueOf(param2));
		return onNotify(nMsgID, Param, nCtrlPtr);
	}
	
	/**
	 * 对话框处理(几个常用接口在这里提供)
	 */
	// 打开文本显示的窗口

	protected void OpenDialog(int nDialogId, String szTitle, String szCont, String szPositveBtn, String szNegativeBtn) {
		// 居中弹出，指定宽度和高度
		if (myApp.IsPhoneStyle()) 
		{
			// The height starts at the top bar plus the dialog bottom and grows with the content
			// length. Example: a control height of 40 and 15 characters add 140; at 40 or more
			// characters the sum is replaced by 80% of the screen height.
			int nTopHeight = myApp.GetTopBarHeight() + myApp.GetDlgBottomHeight();

			// szCont must not be null here, because its length is read.
			if ( szCont.length() < 10 ){
				nTopHeight += myApp.GetCtrlHeight()*2;
			}else if ( szCont.length() <20 ) {
				nTopHeight += (int)(myApp.GetCtrlHeight()*3.5);
			} else if( szCont.length() < 40 ) {
				nTopHeight += myApp.GetCtrlHeight()*6;
			} else {
				nTopHeight = (int)(myApp.GetHeight()*0.8);
			}
			// A position of -1 leaves the window at its default gravity. The phone width is 80% of
			// the screen and the tablet width 65%.
			OpenDialogEx(nDialogId, szTitle, szCont, szPositveBtn, szNegativeBtn, Color.WHITE, Color.BLACK, -1, -1, (int)(myApp.GetWidth()*0.8), nTopHeight, 1);
		} else {
			OpenDialogEx(nDialogId, szTitle, szCont, szPositveBtn, szNegativeBtn, Color.WHITE, Color.BLACK, -1, -1, (int)(myApp.GetWidth()*0.65), (int)(myApp.GetHeight()*0.5), 1);
		}
	}

	/**
	 * Builds a message dialog: the view type 805371904 and a request handle of 0 go to the
	 * factory, and the returned dialog view is given the texts, size, owner and Dialog.
	 */
	protected UIDialogBase OpenDialogEx(final int nDialogId, String szTitle, String szCont, String szPositveBtn, String szNegativeBtn, int titleColor, int contColor, int xPos, int yPos, int nWidth, int height, float ftmd) {

		Dialog 			aDialog			= new Dialog(getContext(), R.style.dialog);
		final UIDialogBase	aDialogView 	= UIViewManage.CreateUIDialog(getContext(), 805371904, nDialogId, 0);

		aDialogView.SetMessageDialog(szTitle, szCont, szPositveBtn, szNegativeBtn);
		aDialogView.SetTitleHigh( 40 );
		aDialogView.SetDialogSize(height,nWidth);
		aDialogView.SetOwnerView(this);
		aDialogView.SetDialog(aDialog);
		aDialogView.SetFontColor(titleColor, contColor);

		// Every Set call comes before InitView, and the view InitView returns becomes the dialog's
		// content.
		View 	aView			= aDialogView.InitView(mHandler, getContext());
		
		aDialog.setContentView(aView);
		// Cancelling, for example with the back key, runs the dialog view's ExitView; dismissing
		// the dialog in code does not trigger this listener.
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				aDialogView.ExitView();
			}
		});

		// 直接设置对话框的位置和大小
		Window 	dialogWindow 	= aDialog.getWindow();


		// The position applies only when both coordinates are non-negative; otherwise gravity and
		// offsets stay as they are. Width, height and alpha always apply, and an alpha of 1 is
		// fully opaque.
		WindowManager.LayoutParams lp 	= dialogWindow.getAttributes();
		if ( xPos >= 0 && yPos >= 0 ) {
			dialogWindow.setGravity(Gravity.TOP| Gravity.LEFT);
			lp.x = xPos;
			lp.y = yPos;   			//设置对话框的位置
		}
		lp.width = nWidth;
		lp.height= height;
		lp.alpha = ftmd; 			//设置对话框的透明度

		// The changed attributes take effect only once they are written back to the window.
		dialogWindow.setAttributes(lp);

		aDialog.show();

		// Returns the dialog view rather than the Dialog, so callers can reach its content.
		return aDialogView;
	}

	// 打开交易对话框，手机全屏，平板按主界面区域计算位置和大小
	protected Dialog OpenJyDialog(final int nReqViewPtr, final int nDialogId, String szTitle, int nJyViewId, Bundle paramData) {
		Dialog aDialog;

		// A phone gets a full-screen dialog. A tablet gets the main view area: with a width of
		// 1280 and a main view of 960, x is 320, y is the top bar height, and the height is the
		// screen minus both bars.
		if (myApp.IsPhoneStyle())  {
			aDialog = OpenJyDialog(nReqViewPtr, nDialogId, szTitle, nJyViewId, -1, -1, myApp.GetWidth(), myApp.GetHeight(), 1, paramData );
		} else {
			int nXPos 		= myApp.GetWidth() - myApp.GetMainViewWidth();
			int nYPos 		= myApp.GetTopBarHeight();
			int nVWidth		= myApp.GetMainViewWidth();
			int nVHeight	= myApp.GetHeight() - myApp.GetTopBarHeight() - myApp.GetBottomBarHeight();

			aDialog = OpenJyDialog(nReqViewPtr, nDialogId, szTitle, nJyViewId, nXPos, nYPos, nVWidth, nVHeight, 1, paramData );
		}

		return aDialog;

	}

	protected Dialog OpenJyDialog(final int nReqViewPtr, final int nDialogId, String szTitle, int nJyViewId, int xPos,
				int yPos, int nWidth, int height, float ftmd, Bundle paramData) 
	{
		Dialog 			aDialog			= new Dialog(getContext(), R.style.dialog);
		// The trade view id is the view type, and the caller's handle is passed through to the
		// factory.
		final UIDialogBase	aDialogView 	= UIViewManage.CreateUIDialog(getContext(), nJyViewId, nDialogId, nReqViewPtr);

		aDialogView.SetMessageDialog(szTitle, null, null, null);
		// The title is 60 tall here, against 40 in the other helpers.
		aDialogView.SetTitleHigh( 60 );
		aDialogView.SetDialogSize(height,nWidth);
		aDialogView.SetOwnerView(this);
		aDialogView.SetDialog(aDialog);
		// The bundle is set before InitView, so it is in place when the content is built.
		aDialogView.setBundleData(paramData);
		View 	aView			= aDialogView.InitView(mHandler, getContext());
		// The content fills the dialog window in both directions.
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		aDialog.setContentView(aView,LP);
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				aDialogView.ExitView();
			}
		});

		// 直接设置对话框的位置和大小
		Window 	dialogWindow 	= aDialog.getWindow();


		WindowManager.LayoutParams lp 	= dialogWindow.getAttributes();
		if ( xPos >= 0 && yPos >= 0 ) {
			dialogWindow.setGravity(Gravity.TOP| Gravity.LEFT);
			lp.x = xPos;
			lp.y = yPos;   			//设置对话框的位置
		}
		lp.width = nWidth;
		lp.height= height;
		lp.alpha = ftmd; 			//设置对话框的透明度

		dialogWindow.setAttributes(lp);

		aDialog.show();
		
		return aDialog;

	}

	// 打开时间设置框
	protected Dialog OpenSetTimeDialog(final int nReqViewPtr, int nDialogId, String szTitle, int nYear, int nMonth, int nDay, String szPositveBtn,String szNegativeBtn) {
		Dialog aDialog;
		if (myApp.IsPhoneStyle())  {
			// Both branches use height at half the screen and alpha 0.9f, which is slightly
			// translucent; the width is 90% on a phone and 65% on a tablet.
			aDialog = OpenSetTimeDialogEx(nReqViewPtr, nDialogId, szTitle, nYear, nMonth, nDay, szPositveBtn, szNegativeBtn,  Color.rgb(240,240,240), 0, -1, -1, (int)(myApp.GetWidth()*0.90), (int)(myApp.GetHeight()*0.5), 0.9f);	
		}else {
			aDialog = OpenSetTimeDialogEx(nReqViewPtr, nDialogId, szTitle, nYear, nMonth, nDay, szPositveBtn, szNegativeBtn,  Color.rgb(240,240,240), 0, -1, -1, (int)(myApp.GetWidth()*0.65), (int)(myApp.GetHeight()*0.5), 0.9f)	;
		}
		return aDialog;
	}

	protected Dialog OpenSetTimeDialogEx(final int nReqViewPtr, final int nDialogId, String szTitle, int nYear, int nMonth, int nDay, String szPositveBtn, String szNegativeBtn, int titleColor, int nListType, int xPos,
				int yPos, int nWidth, int height, float ftmd) {
		Dialog 			aDialog			= new Dialog(getContext(), R.style.dialog);
		// The cast below requires the factory to return a SetTimeDialog for 805765120, otherwise
		// it throws ClassCastException.
		final UIDialogBase	aDialogView 	= UIViewManage.CreateUIDialog(getContext(), 805765120, nDialogId, nReqViewPtr);

			aDialogView.SetMessageDialog(szTitle, null, szPositveBtn, szNegativeBtn);
			aDialogView.SetTitleHigh( 40 );
			aDialogView.SetDialogSize(height,nWidth);
			aDialogView.SetOwnerView(this);
			aDialogView.SetDialog(aDialog);
			aDialogView.SetFontColor( titleColor, 0);
			((SetTimeDialog)aDialogView).SetInitDate(nYear, nMonth, nDay);
			View 	aView			= aDialogView.InitView(mHandler, getContext());
		aDialog.setContentView(aView);	
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				aDialogView.ExitView();
			}
		});

		// 直接设置对话框的位置和大小
		Window 	dialogWindow 	= aDialog.getWindow();


		WindowManager.LayoutParams lp 	= dialogWindow.getAttributes();
		if ( xPos >= 0 && yPos >= 0 ) {
			dialogWindow.setGravity(Gravity.TOP| Gravity.LEFT);
			lp.x = xPos;
			lp.y = yPos;   			//设置对话框的位置
		}
		lp.width = nWidth;
		lp.height= height;
		lp.alpha = ftmd; 			//设置对话框的透明度
		
		dialogWindow.setAttributes(lp);
		aDialog.show();
		return aDialog;
	}

	// 打开单选对话框
	protected Dialog OpenSingleDialog(final int nReqViewPtr, final int nDialogId, String szTitle,int ndefaultChoice, String szPositveBtn, String szNegativeBtn) 
	{
		// A single-choice dialog is a list dialog opened with view type 805437440.
		return OpenHqDialog(nReqViewPtr, nDialogId, 805437440, szTitle, ndefaultChoice,  szPositveBtn, szNegativeBtn);
	}

	// 用于打开一般的行情对话框
	protected Dialog OpenHqDialog(final int nReqViewPtr, final int nDialogId, int nViewType, String szTitle,int ndefaultChoice, String szPositveBtn, String szNegativeBtn) 
	{
		Dialog aDialog;
		if (myApp.IsPhoneStyle())  {
			// On a phone the side margins are one eleventh of the width each. Example: a width of
			// 1100 gives x = 100 and a dialog width of 900, and the height is the screen minus
			// both bars.
			int nYPos  = myApp.GetTopBarHeight();	
			int nXPos  = myApp.GetWidth()/11;
			int nWidth = myApp.GetWidth() -nXPos*2;
			int nHeight= myApp.GetHeight() - myApp.GetTopBarHeight() - myApp.GetBottomBarHeight();
			aDialog = OpenHqDialogEx(nReqViewPtr, nDialogId, nViewType, szTitle, ndefaultChoice, szPositveBtn, szNegativeBtn,  myApp.GetDlgTitleTxtColor(), 0, nXPos, nYPos, nWidth, nHeight, 1.0f);

		}else {
			aDialog = OpenHqDialogEx(nReqViewPtr, nDialogId, nViewType, szTitle, ndefaultChoice, szPositveBtn, szNegativeBtn,  myApp.GetDlgTitleTxtColor(), 0, -1,-1, (int)(myApp.GetWidth()*0.6), (int)(myApp.GetHeight()*0.6), 1.0f);
		}

		return aDialog;
	}

	// xPos、yPos小于0时不指定对话框位置
	protected Dialog OpenHqDialogEx(final int nReqViewPtr, final int nDialogId, int nViewType, String szTitle,
					int ndefaultChoice, String szPositveBtn, String szNegativeBtn,int titleColor, int nListType, int xPos,
					int yPos, int nWidth, int height, float ftmd) 
	{
		Dialog aDialog;

		// These three ids use the dialog_full style; every other id uses dialog.
		if ( (nDialogId == 4144) || (nDialogId == 4098) || (nDialogId == 4104)) 
		{
		    aDialog = new Dialog(getContext(), R.style.dialog_full);
		}
		else
		{
			aDialog = new Dialog(getContext(), R.style.dialog);
		}
		final UIDialogBase	aDialogView 	= UIViewManage.CreateUIDialog(getContext(), nViewType, nDialogId, nReqViewPtr);

		aDialogView.SetMessageDialog(szTitle, null, szPositveBtn, szNegativeBtn);
		aDialogView.SetTitleHigh( 40 );
		aDialogView.SetDialogSize(height, nWidth);
		aDialogView.SetOwnerView(this);
		aDialogView.SetDialog(aDialog);
		aDialogView.SetFontColor(titleColor, myApp.GetDlgTextColor());
		// The list type and default choice are set before InitView.
		aDialogView.SetListDialInfo(nListType, ndefaultChoice);
		View 	aView			= aDialogView.InitView(mHandler, getContext());
		aDialog.setContentView(aView);	
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				aDialogView.ExitView();
			}
		});

		// 直接设置对话框的位置和大小
		Window 	dialogWindow 	= aDialog.getWindow();
		
		WindowManager.LayoutParams lp 	= dialogWindow.getAttributes();
		if ( xPos >= 0 && yPos >= 0 ) {
			dialogWindow.setGravity(Gravity.TOP| Gravity.LEFT);
			lp.x = xPos;
			lp.y = yPos;   			//设置对话框的位置
		}
		lp.width = nWidth;
		lp.height= height;
		lp.alpha = ftmd; 			//设置对话框的透明度
		
		dialogWindow.setAttributes(lp);
		aDialog.show();
		return aDialog;
	}

	// 打开列表类对话框，返回对话框视图
	protected UIDialogBase OpenDialogEx(final int nReqViewPtr, final int nDialogId, int nViewType, String szTitle,
					int ndefaultChoice, String szPositveBtn, String szNegativeBtn,int titleColor, int nListType, int xPos,
					int yPos, int nWidth, int height, float ftmd)
	{
		// Builds the same list dialog as OpenHqDialogEx, with the same style choice and sizing,
		// but returns the dialog view instead of the Dialog.
		Dialog aDialog;

		if ( (nDialogId == 4144) || (nDialogId == 4098) || (nDialogId == 4104))
		{
			aDialog = new Dialog(getContext(), R.style.dialog_full);
		}
		else
		{
			aDialog = new Dialog(getContext(), R.style.dialog);
		}
		final UIDialogBase	aDialogView 	= UIViewManage.CreateUIDialog(getContext(), nViewType, nDialogId, nReqViewPtr);

		aDialogView.SetMessageDialog(szTitle, null, szPositveBtn, szNegativeBtn);
		aDialogView.SetTitleHigh( 40 );
		aDialogView.SetDialogSize(height, nWidth);
		aDialogView.SetOwnerView(this);
		aDialogView.SetDialog(aDialog);
		aDialogView.SetFontColor(titleColor, myApp.GetDlgTextColor());
		aDialogView.SetListDialInfo(nListType, ndefaultChoice);
		View 	aView			= aDialogView.InitView(mHandler, getContext());
		aDialog.setContentView(aView);
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				aDialogView.ExitView();
			}
		});

		// 直接设置对话框的位置和大小
		Window 	dialogWindow 	= aDialog.getWindow();

		WindowManager.LayoutParams lp 	= dialogWindow.getAttributes();
		if ( xPos >= 0 && yPos >= 0 ) {
			dialogWindow.setGravity(Gravity.TOP| Gravity.LEFT);
			lp.x = xPos;
			lp.y = yPos;   			//设置对话框的位置
		}
		lp.width = nWidth;
		lp.height= height;
		lp.alpha = ftmd; 			//设置对话框的透明度

		dialogWindow.setAttributes(lp);
		aDialog.show();
		return aDialogView;
	}

	protected void OpenDialog(int nDialogId, String szTitle, String szContTXT, int nBtnStyle, int titleColor, int contColor, int xPos,int yPos, int width, int height, float ftmd) {
		// A null title or text returns without doing anything. Literal backslash-r-backslash-n
		// sequences in the text are then turned into real line breaks.
		if (szContTXT == null || szTitle == null)
		{
			return;
		}

		// 一些内容是会传一些转义字符的，在这里转换一下：换行等等
		String szCont = szContTXT.replaceAll("\\\\r\\\\n", "\r\n");
		int nWidth,nHeight;

		// The app-wide map is keyed by dialog id. If a dialog with this id is already showing,
		// only its content is replaced and no new dialog opens.
		UIDialogBase aDialogView = (UIDialogBase) myApp.GetDialogMap().get(nDialogId);
		if(aDialogView != null)
		{	Dialog aDialog = aDialogView.GetDialog();
			if(aDialog != null && aDialog.isShowing())
			{	 aDialogView.SetCont(szCont);
				return;
			}
		}

		// On a phone the height depends on the length: under 30 characters gives 40% of the
		// screen, under 80 gives 60%, otherwise 80%. A tablet always gets 60% by 60%.
		if (myApp.IsPhoneStyle())  {
			if ( szCont.length() < 30 ){
				nWidth = (int)(myApp.GetWidth()*0.8);
				nHeight = (int)(myApp.GetHeight()*0.4);
			} else if( szCont.length() < 80 ) {
				nWidth = (int)(myApp.GetWidth()*0.8);
				nHeight =(int)(myApp.GetHeight()*0.6);
			} else {
				nWidth = (int)(myApp.GetWidth()*0.8);
				nHeight =(int)(myApp.GetHeight()*0.8);
			}
		} else {
			nWidth = (int)(myApp.GetWidth()*0.6);
			nHeight =(int)(myApp.GetHeight()*0.6);
		}

		// Each code picks the button texts. Any other code opens nothing, and the value stored
		// below is whatever the lookup above returned.
		switch (nBtnStyle) {
			case 0x10000:
				aDialogView = OpenDialogEx(nDialogId, szTitle, szCont, "确定","取消", titleColor, contColor, xPos, yPos, nWidth, nHeight, ftmd);
				break;
			case 0x20000:
				aDialogView = OpenDialogEx(nDialogId, szTitle, szCont, "确定", null, titleColor, contColor, xPos, yPos, nWidth, nHeight, ftmd);
				break;
			case 0x30000:
				aDialogView = OpenDialogEx(nDialogId, szTitle, szCont, "是", "否", titleColor, contColor, xPos, yPos, nWidth, nHeight, ftmd);
				break;
			case 0x40000:	// 全屏大小
				// This style ignores the computed size and uses the full screen.
				aDialogView = OpenDialogEx(nDialogId, szTitle, szCont, "确定", null, titleColor, contColor, xPos, yPos, myApp.GetWidth(), myApp.GetHeight(), ftmd);
				break;
			case 0x50000:
				aDialogView = OpenDialogEx(nDialogId, szTitle, szCont, "签约开通", "取消", titleColor, contColor, xPos, yPos, nWidth, nHeight, ftmd);
				break;
			default:
				break;
		}

		// After the remove and put, the map holds the newest dialog view for this id.
		myApp.GetDialogMap().remove(Integer.valueOf(nDialogId));
		myApp.GetDialogMap().put(nDialogId, aDialogView);
	}

	/**
	 * 处理所有对话框的回调消息(一般要在子对话框中实现)
	 * @param nDialogId		对话框Id
	 * @param nWhatId		点击的什么按钮等
	 */
	protected void OnDialogProcess(int nDialogId, int nWhatId) {
	}
	
	/**
	 * 将消息传递给底层处理
	 * @param nMsgId
	 * @param param
	 * @return
	 */
	public int OnViewNotify(int nMsgId, tdxParam param) {
		// A null param becomes an empty tdxParam. The current handle is passed as it is, which is
		// zero before InitView and after ExitView.
		return nativeOnViewNotify(nMsgId, (null != param) ? param : new tdxParam(), nNativeViewPtr);
	}

	public int JsJyAns(int id, int funcId, int type, byte[] buff) {
		// The base returns 0 for every call.
		return 0;
	}


	/**
	 * 得到本view的整形参数信息
	 * @param nInfoType
	 * @return
	 */
	public int GetViewInfo(int nInfoType) {
		// Passes the current handle, so the result depends on InitView having run.
		return nativeGetViewInfo(nInfoType, nNativeViewPtr);
	}

	/**
	 * 返回一些参数信息，由Native创建java string返回
	 * @param nStringInfoType
	 * @return 为空或者是“#!!”标志时，统一返回 "". 
	 */
	public String GetViewStringInfo(int nStringInfoType) {
		String strRet = nativeGetViewStringInfo(nStringInfoType, nNativeViewPtr);
		if (strRet == null || strRet.compareTo(INVALID_VIEWINFO_SRING) == 0) {
			strRet = "";
		}
		return strRet;
	}

	/**
	 * 得到java的View本地信息
	 * @param nInfoType
	 * @return
	 */
	public String GetJavaViewInfo(int nInfoType) {
		// The base has no Java-side info and returns the invalid marker for every type.
		return INVALID_VIEWINFO_SRING;
	}

	/**
	 * 添加到菜单中 (无菜单时不用实现)
	 * @param szResFile
	 * @param nClickId
	 * @param menuName
	 * @param IsCatalog
	 * @param IsFullSceen
	 * @param nFlag
	 */
	public void addMenuItem(String szResFile, int nClickId, String menuName, int IsCatalog, int IsFullSceen, int nFlag)
	{

	}

	/**
	 * An inner class, so it needs an enclosing UIViewBase instance.
	 */
	public class MyLinearLayout extends LinearLayout {
		public MyLinearLayout(Context context)
		{
			super(context);

		}
	}


	////////////////////////////////////////////////////////////////////////////////
	// Native 接口函数

	/**
	 * 创建本地对象
	 * @param nViewCreateID
	 * @param viewGroup
	 * @return
	 */
	private native int nativeInitView(int nViewCreateID, View viewGroup);

	/**
	 * 销毁本地对象
	 * @param nViewPtr
	 */
	private native void nativeDestroyView(int nViewPtr);

	/**
	 * 只在第一次InitView的时候才会被调用一次
	 */
	private native void nativeFirstCreateView();

	/**
	 * 得到整形信息的接口
	 * @param nInfoType
	 * @param nViewPtr
	 * @return
	 */
	private native int nativeGetViewInfo(int nInfoType, int nViewPtr);

	/**
	 * 返回字符串信息
	 * @param nStringInfoType
	 * @param nViewPtr
	 * @return
	 */
	private native String nativeGetViewStringInfo(int nStringInfoType, int nViewPtr);

	/**
	 * Java传递到Native的消息处理函数
	 * @param nMsgId
	 * @param param
	 * @param nViewPtr
	 * @return
	 */
	private native int nativeOnViewNotify(int nMsgId, tdxParam param, int nViewPtr);

}
