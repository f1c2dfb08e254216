/*
 * Builds a settings screen with a title strip, a column of setting rows and a bottom button bar,
 * and writes changed interval values back to the root view. InitView reads three interval strings
 * from the root view, keeps them in fields as baselines and shows them in edit boxes. The positive
 * button in onNotify, and ExitView when there is no dialog object, compare each edit box with its
 * baseline and send only text that differs, under the same key used to read it. InitView must run
 * before onNotify or ExitView, because both read the fields it fills. The network row's button
 * either posts a message to the handler or opens a secondary dialog sized to the main view area.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.RootView;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.javaControl.slipButton;
import com.syvitix.javaControl.tdxButton;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class SetParameterDialog extends UIDialogBase {
	/**
	 * The top and bottom ids are needed so the content layout can be placed BELOW and ABOVE them,
	 * so all ids used inside rootLayout must stay distinct.
	 */
	private static final int DIALOG_TOP = 0x1001; // 空间的ID
	private static final int DIALOG_VIEW = 0x1002; // 空间的ID
	private static final int DIALOG_BOTTOM = 0x1003; // 空间的ID
	private static final int DIALOG_FINDZZTEXT = 0x1004;
	private static final int DIALOG_PMDOFF = 0x1005; // 自动查找主站开关
	private static final int DIALOG_SETNET = 0x1006; // 服务器设置ID
	private static final int DIALOG_AUTOREFRESH = 0x1007; // 行情自动刷新ID
	private static final int DIALOG_AUTOSLIP = 0x1008; // 行情自动刷新按钮
	private static final int DIALOG_HQT = 0x1009; // 行情刷新时间
	private static final int DIALOG_HQE = 0x1010; // 行情刷新时间输入
	private static final int DIALOG_PHT = 0x1020; // 排行刷新时间
	private static final int DIALOG_PHE = 0x1030; // 排行刷新时间输入
	private static final int DIALOG_JYT = 0x1040; // 交易锁屏时间
	private static final int DIALOG_JYE = 0x1050; // 交易锁屏时间输入
	/**
	 * Baselines set in InitView; on confirm or exit, each is compared with its edit box so that
	 * unchanged values are not sent again.
	 */
	private String mStrHqTime = null; // 存储行情刷新时间
	private String mStrPhTime = null; // 存储排行刷新时间
	private String mStrJyLockTime = null; // 存储交易锁屏时间
	private tdxEditText mEditHq = null; // 用于输入行情刷新时间
	private tdxEditText mEditPh = null; // 用于输入排行刷新时间
	private tdxEditText mEditJy = null; // 用于输入交易锁屏时间
	private slipButton mCtrlSlipButton = null; // 自动查找最快主站开关
	/**
	 * Fallback size; the constructor replaces it with the app's normal text size.
	 */
	private float mTextSize = 18;
	/**
	 * Width of the label column; InitView recomputes it as 63% of the dialog width or the screen
	 * width.
	 */
	private int mTextWidth = 200;
	/**
	 * The four margins stay zero in dialog mode and are set only in the embedded branch of
	 * InitView.
	 */
	private int MARGIN_L = 0;
	private int MARGIN_R = 0;
	private int MARGIN_T = 0;
	private int MARGIN_B = 0;
	/**
	 * These stay zero in the embedded branch, so the title and button strips take no height there.
	 */
	private int mTopHeight = 0;
	private int mBottomHeight = 0;
	public SetParameterDialog(Context context) {
		super(context);
		mTextSize = myApp.GetNormalSize();
	}
	@Override
	public View InitView(Handler handler, Context context) { // 初始化弹窗视图
		super.InitView(handler, context);
		mHandler = handler;
		RelativeLayout rootLayout = new RelativeLayout(context);
		// A positive mDialogId means the view is shown as a dialog; for example, mDialogWidth 500
		// gives mTextWidth (int)315.0 = 315.
		if (mDialogId > 0) {
			mTextWidth = (int) (mDialogWidth * 0.63);
			mTopHeight = myApp.GetDlgTopHeight();
			mBottomHeight = myApp.GetDlgBottomHeight();
		} else {
			mTextWidth = (int) (myApp.GetWidth() * 0.63);
			// In embedded mode, the outer and content backgrounds take the same root-view state
			// value, so they match.
			int nBackClr = myApp.GetRootView().GetXtState(7);
			mClrContBackGroud = nBackClr;
			mClrBackGroud = nBackClr;
			// Margins scale with the horizontal rate; for example, a rate of 1.5 gives 30 px at
			// the sides and (int)7.5 = 7 px at the top and bottom.
			MARGIN_L = (int) (20.0f * myApp.GetHRate());
			MARGIN_R = (int) (20.0f * myApp.GetHRate());
			MARGIN_T = (int) (5.0f * myApp.GetHRate());
			MARGIN_B = (int) (5.0f * myApp.GetHRate());
		}
		rootLayout.setBackgroundColor(mClrBackGroud);
		mViewGroup = rootLayout;
		RelativeLayout layoutTop = new RelativeLayout(context);
		RelativeLayout layoutView = new RelativeLayout(context);
		RelativeLayout layoutBottom = new RelativeLayout(context);
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, mTopHeight); // 标题布局
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT); // 布局
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, mBottomHeight); // 按钮组布局
		layoutTop.setId(DIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);
		layoutView.setId(DIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);
		layoutView.setBackgroundColor(mClrContBackGroud); // 内容背景色
		layoutBottom.setId(DIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);
		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE); // 与父窗口对齐
		// These rules resolve through the ids set just above; without them, the content would
		// overlap the title and button strips.
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId()); // 在顶部布局下方
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE); // 与父窗口底部对齐
		// The small margins leave a thin border of the root background around the content.
		LP_View.setMargins(2, 1, 2, 5);
		rootLayout.addView(layoutTop);
		rootLayout.addView(layoutView);
		rootLayout.addView(layoutBottom);

		LinearLayout layoutContainer = new LinearLayout(context); // 竖条设置按钮容器
		layoutContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT); // 按钮属性
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER); // 居中显示
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP);
		// The title is added only when a title string exists; its control id is mViewType + 3,
		// next to +1 and +2 for the buttons.
		if (mszTitle != null) {
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, handler,
					context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(mClrTitle);
			layoutTop.addView(ctrlDlgTitle);
		}

		// One params object is shared by the three text tags, so each has the fixed width
		// mTextWidth, and the control beside it takes the rest through MATCH_PARENT.
		LinearLayout.LayoutParams LP_TextView = new LinearLayout.LayoutParams(
				mTextWidth, myApp.GetCtrlHeight());
		tdxTextView mTagFind = new tdxTextView(context, 1); // 查找文字标签
		mTagFind.setId(DIALOG_FINDZZTEXT);
		mTagFind.setLayoutParams(LP_TextView);
		mTagFind.setTextColor(myApp.GetJyLabelTextColor());
		mTagFind.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTagFind.setText("自动查找最快主站:");
		LinearLayout.LayoutParams LP_FindSlip = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());
		mCtrlSlipButton = new slipButton(this, context);
		mCtrlSlipButton.setId(DIALOG_PMDOFF);
		mCtrlSlipButton.setLayoutParams(LP_FindSlip);
		// A positive state value turns the switch on; zero or a negative value leaves it off.
		if (myApp.GetRootView().GetXtState(6) > 0) { // 获取是否设置了查找ZS
			mCtrlSlipButton.SetSlipState(true); // 设置开关打开
		} else {
			mCtrlSlipButton.SetSlipState(false); // 设置开关关闭
		}
		tdxTextView mTagSetNet = new tdxTextView(context, 1); // 网络设置文字
		mTagSetNet.setId(DIALOG_SETNET);
		mTagSetNet.setLayoutParams(LP_TextView);
		mTagSetNet.setTextColor(myApp.GetJyLabelTextColor());
		mTagSetNet.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTagSetNet.setText("网     络     设     置:");
		LinearLayout.LayoutParams LP_btnSetNet = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
		tdxButton aBtnSetNet = new tdxButton(context);
		aBtnSetNet.setOnClickListener(new View.OnClickListener() { // 跳转到服务器设置界面
					@Override
					public void onClick(View v) {
						// In phone style, a message goes to the handler given to InitView.
						// Otherwise, a dialog opens over the main view area: x is the screen width
						// minus the main view width (for example, 1280 − 960 = 320), y sits below
						// the top bar, and the height excludes both bars.
						if (myApp.IsPhoneStyle()) {
							// 打开模态窗口
							Message msg = new Message();
							msg.what = 1342177281;
							msg.arg1 = 805961728;
							msg.arg2 = 2;
							SetParameterDialog.this.mHandler.sendMessage(msg);
						} else {
							// 打开PC版服务器设置界面
							// 窗口位置
							int nXPos = myApp.GetWidth()
									- myApp.GetMainViewWidth();
							int nYPos = myApp.GetTopBarHeight();
							int nWidth = myApp.GetMainViewWidth();
							int nHeight = myApp.GetHeight()
									- myApp.GetTopBarHeight()
									- myApp.GetBottomBarHeight();
							OpenHqDialogEx(RootView.ROOTVIEWID,
									4160,
									805961728, "设置主站",
									0, "确定", "取消", Color.rgb(
											0xf0, 0xf0, 0xf0), 0,
									nXPos, nYPos, nWidth, nHeight, 1.0f);
						}
					}
				});
		aBtnSetNet.setText("设置");
		aBtnSetNet.setTextSize(mTextSize);
		aBtnSetNet.setTextColor(myApp.GetBtnTxtColor());
		aBtnSetNet.setLayoutParams(LP_btnSetNet);

		tdxTextView mTagAutoRefresh = new tdxTextView(context, 1); // 行情自动刷新文字
		mTagAutoRefresh.setId(DIALOG_AUTOREFRESH);
		mTagAutoRefresh.setLayoutParams(LP_TextView);
		mTagAutoRefresh.setTextColor(myApp.GetJyLabelTextColor());
		mTagAutoRefresh.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTagAutoRefresh.setText("自 动 刷 新 行 情:");
		LinearLayout.LayoutParams LP_AutoSlip = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());
		slipButton autoSlipButton = new slipButton(this, context);
		autoSlipButton.setId(DIALOG_AUTOSLIP);
		autoSlipButton.setLayoutParams(LP_AutoSlip);
		// 设置行情刷新时间
		tdxLabel mLabelHqTime = new tdxLabel(context, this); // 行情刷新时间
		mLabelHqTime.setId(DIALOG_HQT);
		mLabelHqTime.setLabelWidth(mTextWidth);
		mLabelHqTime.SetLabelText("行情刷新间隔(秒):");
		mEditHq = new tdxEditText(context, this, mHandler);
		mEditHq.setId(DIALOG_HQE);
		mEditHq.setTextSize(mTextSize);
		// The same key is used in onNotify and ExitView to write the value back if it was edited.
		mStrHqTime = myApp.GetRootView().GetViewStringInfo(16593);
		mEditHq.setText(mStrHqTime);
		mEditHq.setSelection(mStrHqTime.length()); // 设置光标在文本末尾
		mLabelHqTime.SetLabelView(mEditHq);
		// 设置排行刷新时间
		tdxLabel mLabelPhTime = new tdxLabel(context, this); // 排行刷新时间
		mLabelPhTime.setId(DIALOG_PHT);
		mLabelPhTime.setLabelWidth(mTextWidth);
		mLabelPhTime.SetLabelText("排行刷新间隔(秒):");
		mEditPh = new tdxEditText(context, this, mHandler);
		mEditPh.setId(DIALOG_PHE);
		mEditPh.setTextSize(mTextSize);
		mStrPhTime = myApp.GetRootView().GetViewStringInfo(16594);
		mEditPh.setText(mStrPhTime);
		mLabelPhTime.SetLabelView(mEditPh);
		// 设置交易锁屏时间
		tdxLabel mLabelJyTime = new tdxLabel(context, this); // 交易锁屏时间
		mLabelJyTime.setId(DIALOG_JYT);
		mLabelJyTime.setLabelWidth(mTextWidth);
		mLabelJyTime.SetLabelText("交易锁屏间隔(分):");
		mEditJy = new tdxEditText(context, this, mHandler);
		mEditJy.setId(DIALOG_JYE);
		mEditJy.setTextSize(mTextSize);
		mStrJyLockTime = myApp.GetRootView().GetViewStringInfo(16595);
		mEditJy.setText(mStrJyLockTime);
		mLabelJyTime.SetLabelView(mEditJy);

		// Each button is optional; its id is mViewType plus 1 or 2, which onNotify recovers by
		// subtracting mViewType.
		if (mszPositiveBtn != null) {
			CTRLButton ctrlPositiveBtn = new CTRLButton(context);
			ctrlPositiveBtn.InitControl(mViewType + 1,
					nNativeViewPtr, handler, context, this);
			ctrlPositiveBtn.SetFont(0);
			ctrlPositiveBtn.setText(mszPositiveBtn);
			LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams(
					(int) (100.0f * myApp.GetHRate()), // 宽度
					LinearLayout.LayoutParams.MATCH_PARENT); // 高度
			// When both buttons are shown, the end margins 10 + 10 leave a 20 px gap between them.
			LP_Btn.setMargins(0, 3, 10, 2);
			ctrlPositiveBtn.setLayoutParams(LP_Btn); // 间隔
			layoutBtn.addView(ctrlPositiveBtn); // 添加按钮
		}
		if (mszNegativeBtn != null) {
			CTRLButton ctrlNegativeBtn = new CTRLButton(context);
			ctrlNegativeBtn.InitControl(mViewType + 2,
					nNativeViewPtr, handler, context, this);
			ctrlNegativeBtn.SetFont(0);
			ctrlNegativeBtn.setText(mszNegativeBtn);
			LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams(
					(int) (100.0f * myApp.GetHRate()), // 宽度
					LinearLayout.LayoutParams.MATCH_PARENT); // 高度
			LP_Btn.setMargins(10, 3, 0, 2);
			ctrlNegativeBtn.setLayoutParams(LP_Btn); // 间隔
			layoutBtn.addView(ctrlNegativeBtn); // 添加按钮
		}
		// One params instance is shared by all six rows, so changing it changes the margins and
		// height of every row.
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());
		LP_childlayout.setMargins(MARGIN_L, MARGIN_T, MARGIN_R, MARGIN_B); // 子布局边距
		LinearLayout layoutFind = new LinearLayout(context);
		layoutFind.setOrientation(LinearLayout.HORIZONTAL);
		layoutFind.setLayoutParams(LP_childlayout);
		layoutFind.addView(mTagFind);
		layoutFind.addView(mCtrlSlipButton);

		LinearLayout layoutSetNet = new LinearLayout(context);
		layoutSetNet.setOrientation(LinearLayout.HORIZONTAL);
		layoutSetNet.setLayoutParams(LP_childlayout);
		layoutSetNet.addView(mTagSetNet);
		layoutSetNet.addView(aBtnSetNet);

		LinearLayout layoutAuto = new LinearLayout(context);
		layoutAuto.setOrientation(LinearLayout.HORIZONTAL);
		layoutAuto.setLayoutParams(LP_childlayout);
		layoutAuto.addView(mTagAutoRefresh);
		layoutAuto.addView(autoSlipButton);

		layoutContainer.addView(layoutFind);
		layoutContainer.addView(layoutSetNet);
		layoutContainer.addView(layoutAuto);
		// The label rows come from GetLabelView and are attached with the shared row params.
		layoutContainer.addView(mLabelHqTime.GetLabelView(), LP_childlayout);
		layoutContainer.addView(mLabelPhTime.GetLabelView(), LP_childlayout);
		layoutContainer.addView(mLabelJyTime.GetLabelView(), LP_childlayout);
		layoutView.addView(layoutContainer);
		layoutBottom.addView(layoutBtn);
		return rootLayout;
	}

	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
		switch (nMsgID) {
		case 268435459: { // 点击事件
			baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr); // 获取点击的ID控件
			// For example, the positive button was created with id mViewType + 1, so the offset
			// here is 1.
			switch (aCtrl.getCtrlID() - mViewType) {
			case 1: // 确定按钮ID
				// Each field is sent only when its text differs from the baseline read in
				// InitView, so an untouched box sends nothing.
				if (!mStrHqTime.equals(mEditHq.getText().toString())) {
					myApp.GetRootView().NotifyNdkRoot(
							16593,
							mEditHq.getText().toString());
				}
				if (!mStrPhTime.equals(mEditPh.getText().toString())) {
					myApp.GetRootView().NotifyNdkRoot(
							16594,
							mEditPh.getText().toString());
				}
				if (!mStrJyLockTime.equals(mEditJy.getText().toString())) {
					myApp.GetRootView().NotifyNdkRoot(
							16595,
							mEditJy.getText().toString());
				}
				// mDialog can be null in embedded mode, so the cancel is guarded.
				if (mDialog != null) {
					mDialog.cancel();
				}
				return super.onNotify(nMsgID, param, nCtrlPtr);
			case 2: // 取消按钮
				if (mDialog != null) {
					mDialog.cancel();
				}
				return super.onNotify(nMsgID, param, nCtrlPtr);
			}
		}
			// Offsets other than 1 and 2, such as the title's 3, reach this break and then go to
			// the base handler.
			break;
		case 1342177307: { // 数据返回
			// The event is forwarded only when it carries exactly one parameter of type 0; other
			// shapes go only to the base handler.
			if (param.getParamNum() == 1
					&& param.getParamTypeByNo(0) == 0) {
				myApp.GetRootView().OnViewNotify(268464146, param);
			}
		}
			break;
		}
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}

	@Override
	public void ExitView() { // 清理退出数据
		super.ExitView();
		if (mDialog == null) {
			if (!mStrHqTime.equals(mEditHq.getText().toString())) {
				myApp.GetRootView().NotifyNdkRoot(
						16593,
						mEditHq.getText().toString());
			}
			if (!mStrPhTime.equals(mEditPh.getText().toString())) {
				myApp.GetRootView().NotifyNdkRoot(
						16594,
						mEditPh.getText().toString());
			}
			if (!mStrJyLockTime.equals(mEditJy.getText().toString())) {
				myApp.GetRootView().NotifyNdkRoot(
						16595,
						mEditJy.getText().toString());
			}
		}
	}
}
