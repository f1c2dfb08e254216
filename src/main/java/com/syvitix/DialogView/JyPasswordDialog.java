package com.syvitix.DialogView;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;

/**
 * 交易密码输入对话框，确定时报告对话框ID和密码
 */
public class JyPasswordDialog extends UIDialogBase {

	public JyPasswordDialog(Context context) {
		super(context);
	}

	@Override
	protected View InitContView(Context context) {
		// 用基类的mEdit，退出时关闭其软键盘
		mEdit = new tdxEditText(context, this, mHandler);
		mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		return mEdit;
	}

	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
		if (nMsgID == 268435459) { // 点击事件
			baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr);
			switch (aCtrl.getCtrlID() - mViewType) {
			case 1: { // 确定按钮
				tdxParam aParam = new tdxParam();
				aParam.setTdxParam(0, 0, String.valueOf(mDialogId));
				aParam.setTdxParam(1, 3, mEdit.getText().toString());
				ReportDialog(aParam);
				return 1;
			}
			case 2: // 取消按钮
				CloseDialog();
				return 1;
			}
		}
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
}
