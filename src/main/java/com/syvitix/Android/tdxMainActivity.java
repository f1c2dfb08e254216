/*
 * Launch activity that sets up App in order. It picks the layout style from the screen width, sets
 * the data path, loads data and pictures, creates a main-looper Handler that forwards to the root
 * view, creates the view manager, and finally builds the root view, whose layout becomes the
 * content. The handler looks the root view up through App on each message. Back press sets the
 * exit flag, so only then does onDestroy call ExitApplication.
 */
package com.syvitix.Android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 启动界面：初始化App的数据、图片、消息句柄、界面管理和根View
 */
public class tdxMainActivity extends Activity {
	private App myApp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (App) getApplication();
		// 最小屏宽不小于600dp时为PAD样式
		if (getResources().getConfiguration().smallestScreenWidthDp >= 600) {
			myApp.SetLayoutStyle(App.APP_LAYOUTSTYLE_PAD);
		} else {
			myApp.SetLayoutStyle(App.APP_LAYOUTSTYLE_PHONE);
		}
		// The trailing slash lets file names be appended directly.
		myApp.SetUserDataPath(getFilesDir().getAbsolutePath() + "/");
		myApp.InitData();
		tdxPicManage aPicManage = new tdxPicManage(this);
		myApp.SetTdxPicManage(aPicManage);
		aPicManage.LoadSdcardPictureInfo();
		// 消息交给根View处理
		Handler aHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				myApp.GetRootView().HandleMessage(msg);
			}
		};
		myApp.SetHandler(aHandler);
		// The view manager must exist before any open message reaches RootView.OpenMainView.
		myApp.SetViewManage(new UIViewManage());
		RootView aRootView = new RootView(this);
		// The root view is stored in App before its layout is built, because the handler finds it
		// through App.
		myApp.SetRootView(aRootView);
		setContentView(aRootView.InitView(aHandler, this));
	}

	// 主界面按返回键退出应用
	@Override
	public void onBackPressed() {
		myApp.SetExitApp(true);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destruction without a back press skips ExitApplication.
		if (myApp.IsExitApp()) {
			myApp.ExitApplication();
		}
	}
}
