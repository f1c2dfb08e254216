/*
 * Menu with one button per entry of three parallel arrays. Tapping button i opens a dialog using
 * the i-th dialog ID, view type and label, sized to 60% of the screen. The three arrays must keep
 * the same length and order.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.UIViewBase;
import com.syvitix.javaControl.tdxButton;

/**
 * 平板的系统设置弹出菜单：每项以对话框打开对应界面
 */
public class UISetSystemView extends UIViewBase {
	private static final int DIALOG_SETPARAM	= 4161;		// 系统设置
	private static final int DIALOG_NETSTAT		= 4162;		// 网络状态
	private static final int DIALOG_FLOWINFO	= 4163;		// 流量信息
	private static final int DIALOG_ABOUT		= 4164;		// 关于

	// 各项的文字、对话框ID、界面类型
	private static final String[] mszItems	= { "系统设置", "网络状态", "流量信息", "关于" };
	private static final int[] mDialogIds	= { DIALOG_SETPARAM, DIALOG_NETSTAT, DIALOG_FLOWINFO, DIALOG_ABOUT };
	/**
	 * UIViewManage.CreateUIDialog maps the first type (equal to VIEW_SETPARAM) to
	 * SetParameterDialog and the other three to XtInfoDialog.
	 */
	private static final int[] mViewTypes	= { 809500672, 810549248, 811597824, 812646400 };

	public UISetSystemView(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);
		mHandler = handler;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		mViewGroup = layout;
		for (int i = 0; i < mszItems.length; i++) {
			// A final copy gives each listener its own index.
			final int nItem = i;
			tdxButton aBtn = new tdxButton(context);
			aBtn.setText(mszItems[i]);
			aBtn.setTextColor(myApp.GetBtnTxtColor());
			aBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OpenItemDialog(nItem);
				}
			});
			layout.addView(aBtn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight()));
		}
		return layout;
	}

	// 以对话框打开第nItem项，只有系统设置带取消按钮
	private void OpenItemDialog(int nItem) {
		// Only the settings entry gets a cancel button; the others show confirm alone.
		String szNegative = (mDialogIds[nItem] == DIALOG_SETPARAM) ? "取消" : null;
		// Sizes scale with the screen, e.g. 1280×800 gives 768×480.
		OpenDialogEx(nNativeViewPtr, mDialogIds[nItem], mViewTypes[nItem], mszItems[nItem], 0, "确定", szNegative,
				myApp.GetDlgTitleTxtColor(), 0, -1, -1, (int) (myApp.GetWidth() * 0.6), (int) (myApp.GetHeight() * 0.6), 1.0f);
	}
}
