/*
 * A soft-keyboard screen that adds only its own type to UIViewBase.
 */
package softKeyboard;

import android.content.Context;

import com.syvitix.Android.UIViewBase;

/**
 * 软键盘界面
 */
public class tdxKeyBoardView extends UIViewBase {

	public tdxKeyBoardView(Context context) {
		super(context);
	}
}
