/*
 * Base class for dialogs, and itself the plain message dialog. Setters store the title, content
 * text, button labels and colors before InitView builds a vertical frame: an optional title, a
 * weighted content area from InitContView, and a button row. Subclasses replace InitContView and
 * OnPositive. Button clicks arrive in onNotify with the control's hash, and the control ID minus
 * mViewType picks confirm (1) or cancel (2). ReportDialog notifies the owner view and the native
 * side with the same message ID, then cancels the Dialog given by SetDialog.
 */
package com.syvitix.Android;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.javaControl.tdxTextView;

/**
 * 对话框的基类，也是一般的消息对话框(标题、内容、确定和取消按钮)
 */
public class UIDialogBase extends UIViewBase {
	/**
	 * Written by UIViewManage.CreateUIDialog and placed in slot 0 of every report.
	 */
	protected int			mDialogId			= 0;		// 对话框ID
	/**
	 * Handed back as nCtrlPtr when the owner view is notified.
	 */
	protected int			mReqViewPtr			= 0;		// 请求者
	protected int			mDialogWidth		= 0;
	/**
	 * Raw default; SetTitleHigh replaces it with a value scaled by the vertical rate.
	 */
	protected int			mTitleHeight		= 40;
	protected Dialog		mDialog				= null;
	protected UIViewBase	mOwnerView			= null;		// 打开本对话框的view
	protected String		mszTitle			= null;
	protected String		mszCont				= null;
	protected String		mszPositiveBtn		= null;
	protected String		mszNegativeBtn		= null;
	protected int			mClrTitle;
	protected int			mClrCont;
	protected int			mClrBackGroud;
	protected int			mClrContBackGroud;
	/**
	 * Row index that ListDialog checks at build time; set through SetListDialInfo.
	 */
	protected int			mDefaultChoice		= 0;
	private tdxTextView		mContView			= null;		// 内容显示

	public UIDialogBase(Context context) {
		super(context);
		mClrTitle = myApp.GetDlgTitleTxtColor();
		mClrCont = myApp.GetDlgTextColor();
		mClrBackGroud = myApp.GetDlgBkgColor();
		mClrContBackGroud = myApp.GetDlgContBackGroud();
	}

	public void SetMessageDialog(String szTitle, String szCont, String szPositiveBtn, String szNegativeBtn) {
		mszTitle = szTitle;
		mszCont = szCont;
		mszPositiveBtn = szPositiveBtn;
		mszNegativeBtn = szNegativeBtn;
	}

	public void SetTitleHigh(int nHeight) {
		// Truncating scale, e.g. 40 at a rate of 1.5 gives 60.
		mTitleHeight = (int) (nHeight * myApp.GetVRate());
	}

	public void SetDialogSize(int nHeight, int nWidth) {
		mDialogWidth = nWidth;
	}

	public void SetOwnerView(UIViewBase aOwner) {
		mOwnerView = aOwner;
	}

	public void SetDialog(Dialog aDialog) {
		mDialog = aDialog;
	}

	public Dialog GetDialog() {
		return mDialog;
	}

	public void SetFontColor(int nTitleColor, int nContColor) {
		mClrTitle = nTitleColor;
		mClrCont = nContColor;
	}

	public void SetListDialInfo(int nListType, int nDefaultChoice) {
		mDefaultChoice = nDefaultChoice;
	}

	// 替换显示的内容
	public void SetCont(String szCont) {
		// The field is updated too, so text set before InitView is shown when the content view is
		// built.
		mszCont = szCont;
		if (mContView != null) {
			mContView.setText(szCont);
		}
	}

	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);
		mHandler = handler;
		// The content is built first so InitDialogFrame can wrap it.
		return InitDialogFrame(context, InitContView(context));
	}

	// 对话框的内容，消息对话框为文字
	protected View InitContView(Context context) {
		mContView = new tdxTextView(context, 0);
		mContView.setTextColor(mClrCont);
		mContView.setTextSize(myApp.GetNormalSize());
		mContView.setGravity(Gravity.CENTER);
		mContView.setText(mszCont);
		return mContView;
	}

	// 标准对话框：标题、内容、按钮条
	protected View InitDialogFrame(Context context, View contView) {
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(mClrBackGroud);
		mViewGroup = rootLayout;
		// A null title omits the title bar, which leaves more height for the content.
		if (mszTitle != null) {
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			// The title takes ID mViewType+3, so it never matches the offsets 1 and 2 that
			// onNotify treats as buttons.
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, mHandler, context, this);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(mClrTitle);
			rootLayout.addView(ctrlDlgTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mTitleHeight));
		}
		// Height 0 with weight 1 gives the content the space left after the title and button row.
		LinearLayout.LayoutParams LP_Cont = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
		contView.setBackgroundColor(mClrContBackGroud);
		rootLayout.addView(contView, LP_Cont);

		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		// Index 0 is confirm and 1 is cancel. A null label skips its button but keeps the ID
		// offset, so a lone cancel button still gets mViewType+2.
		String[] szBtns = { mszPositiveBtn, mszNegativeBtn };
		for (int i = 0; i < szBtns.length; i++) {
			if (szBtns[i] == null) {
				continue;
			}
			CTRLButton ctrlBtn = new CTRLButton(context);
			// 确定按钮ID为mViewType+1，取消为mViewType+2
			ctrlBtn.InitControl(mViewType + 1 + i, nNativeViewPtr, mHandler, context, this);
			ctrlBtn.SetFont(0);
			ctrlBtn.setText(szBtns[i]);
			// Width is 100 scaled by the horizontal rate, e.g. 150 px at a rate of 1.5.
			LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int) (100.0f * myApp.GetHRate()), LinearLayout.LayoutParams.MATCH_PARENT);
			LP_Btn.setMargins(10, 3, 10, 2);
			layoutBtn.addView(ctrlBtn, LP_Btn);
		}
		rootLayout.addView(layoutBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight()));
		return rootLayout;
	}

	// 把对话框结果报告给请求的view和底层，然后关闭
	protected void ReportDialog(tdxParam param) {
		// The owner is notified first, then the native side, and only after both does the dialog
		// close.
		if (mOwnerView != null) {
			mOwnerView.onNotify(1342177297, param, mReqViewPtr);
		}
		OnViewNotify(1342177297, param);
		CloseDialog();
	}

	protected void CloseDialog() {
		// If SetDialog was never called, reporting still happens but nothing closes.
		if (mDialog != null) {
			mDialog.cancel();
		}
	}

	// 确定按钮：报告{对话框ID, 1}，子类可改为报告自己的结果
	protected void OnPositive() {
		tdxParam aParam = new tdxParam();
		// Slot 0 holds the dialog ID and slot 1 holds "1" for confirm, both with type 0 (integer).
		aParam.setTdxParam(0, 0, String.valueOf(mDialogId));
		aParam.setTdxParam(1, 0, "1");
		if (mOwnerView != null) {
			// OnDialogProcess runs before ReportDialog, so the owner learns of the confirm before
			// the report message arrives.
			mOwnerView.OnDialogProcess(mDialogId, 1);
		}
		ReportDialog(aParam);
	}

	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
		if (nMsgID == 268435459) {
			// Controls register under their hashCode in InitControl, and CTRLButton passes that
			// hash as nCtrlPtr, so this lookup finds the clicked button.
			baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr);
			// 确定按钮ID为mViewType+1，取消为mViewType+2
			if (aCtrl != null && aCtrl.getCtrlID() - mViewType == 1) {
				OnPositive();
			} else if (aCtrl != null && aCtrl.getCtrlID() - mViewType == 2) {
				// Cancel closes without sending any report.
				CloseDialog();
			}
		}
		// The base class still receives every message, including button clicks handled above.
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
}
