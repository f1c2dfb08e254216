/*
 * Keeps process-wide screen, layout, font and colour settings for the app, and hands shared
 * objects such as the root view, handler, keyboard and picture manager to the code that asks for
 * them. onCreate builds the function maps and starts the native side. InitData reads the display,
 * picks a show mode and the horizontal and vertical scale rates, derives phone or pad sizes, then
 * pushes font sizes and market settings to native code through nativeSetProperty. SetLayoutStyle
 * must run before InitData, because every branch there reads mLayoutStyle.
 */
package com.syvitix.Android;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.syvitix.jyView.JyFuncManage;

import java.util.HashMap;

import softKeyboard.tdxKeyBoardView;

/**
 * One instance per process. Most getters return what InitData or a setter last stored; the margin,
 * bottom-bar, keyboard and home-list getters compute their result on each call.
 */
public class App extends Application {
	// 自适应定义
	public static final int ADAPTER_IMAGE = 1; // 图片高度自适应
	public static final int ADAPTER_SC = 2; // 控件高度自适应

	// 版面分割类型定义值
	public static final int APP_LAYOUTSTYLE_PHONE = 1; // 版面模式，允许手机全屏显示，有切换横屏、竖屏等
	public static final int APP_LAYOUTSTYLE_PAD = 2; // 版面模式，PAD样式，不允许全屏显示，一般为横屏

	// 屏幕方向
	public static final int SCREEN_PORTRAIT = 10; // 竖屏显示
	public static final int SCREEN_LANDSCAPE = 11; // 横屏显示
	public static final int SCREEN_AUTO = 12; // 自适应

	// 显示模式定义
	public static final int SHOWMODE_NOSUP = 0; // 不支持
	public static final int SHOWMODE_SMALL = 1; // 小
	public static final int SHOWMODE_NARMOL = 2; // 中等
	public static final int SHOWMODE_LARGE = 3; // 较大
	public static final int SHOWMODE_HUGE = 4; // 特大

	public static final int STKMODE_AB = 0; // AB股分市场
	public static final int STKMODE_XG = 1; // 香港
	public static final int STKMODE_QH = 2; // 期货

	public static final float PADFONT_NOMAL = 14.5f; // Pad系统默认字体
	public static final float PHONEFONT_NOMAL = 23f; // 手机系统字体

	// 基准屏幕参数
	private static final float APP_BZXDPI = 168.89351f;
	private static final float APP_BZYDPI = 169.33333f;
	private static final float APP_BZDESITY = 1.5f;

	/**
	 * Reference pad screen of 1024x600: pad rates are width/1024 and height/600.
	 */
	private static final int APP_BZWIDTH = 1024;
	private static final int APP_BZHEIGHT = 600;

	// jni相关属性,定义
	private static final int NDK_FONT_TYNY = 1;
	private static final int NDK_FONT_SMALL = 2;
	private static final int NDK_FONT_SMALL_EX = 3;
	private static final int NDK_FONT_SMALL_ONE = 4;
	private static final int NDK_FONT_SMALL_TWO = 5;
	private static final int NDK_FONT_NORMAL = 6;
	private static final int NDK_FONT_NORMAL_EX = 7;
	private static final int NDK_FONT_LARGE = 8;
	private static final int NDK_FONT_LARGE_EX = 9;
	private static final int NDK_FONT_HUGE = 10;
	private static final int NDK_FONT_HUGE_EX = 11;
	private static final int NDK_GPDMLEN = 12;
	private static final int NDK_STKMODE = 13;
	private static final int NDK_MAINVIEW_WIDTH = 14;

	private RootView mRootView = null;
	private UIViewManage mViewMan = null;
	private String mUserDataPath = null;
	private String mPhoneNo = null;
	private Display mDisplay = null;
	/**
	 * Layout height. It is 0 until InitData or ReSetHeight runs, and while it is 0 GetHeight falls
	 * back to 800.
	 */
	private int mHeight = 0;
	/**
	 * Set only in InitData, from Display.getHeight; unlike mHeight it is not replaced by the
	 * DisplayMetrics value.
	 */
	private int mWindowHeight = 0;
	private int mKeyboardHeight = 0;
	private int mWidth = 0;
	private float mXdpi = 0f;
	private float mYdpi = 0f;
	private float mdensity = 0f;
	private float mScaleDensity = 0f;
	private String mUrl = null;
	private int mJyMenuNumPerPage = 16; // 交易菜单每屏幕分页数

	/**
	 * These defaults only hold before InitData; SetPhoneConfig or SetPadConfig replaces every size
	 * below except the margins.
	 */
	private int mCtrlHeight = 60; // 控件高度
	private int mTopBarHeight = 60; // 顶部标题栏高度
	private int mBottomBarHeight = 75; // 底部菜单条高度
	private float mNormalSize = 16f; // 正常字体的大小
	private float mPaintNormalSize = 16f; // 利用PAINT类直接制图的默认字体大小
	private int mHomeListHeight = 130; // 首页列表行宽
	/**
	 * Field initialisers run in declaration order, so this takes mCtrlHeight's default of 60.
	 */
	private int mDlgTopHeight = mCtrlHeight; // 对话框上边留白
	private int mDlgBottomHeight = mCtrlHeight; // 对话下边留白
	private int mLabelWidth = 125; // 标签长度
	private int mPmdHeight = 40; // 跑马灯高度
	private int mSubMenuHeight = 350; // 二级菜单高度
	private boolean mbPmdOnOff = true;

	private String mSzWebPage = null;
	private int mWebCxFuncId = 0;
	private int mLayoutStyle = APP_LAYOUTSTYLE_PHONE; // 版面样式 默认是手机版

	private int mStkMode = STKMODE_AB; // 0 - ab股的界面 1 - 香港界面 2 - 期货界面
	/**
	 * 325 is the pad width on the 1024-pixel reference; InitData rescales it to the real width.
	 */
	private int mMainViewWidth = 325; // 行情区绘图宽度，用于PAD版本
	private int mShowMode = SHOWMODE_NARMOL; // 分辨率大小范围
	// default normal
	private int mGpdmLen = 6;
	private int mLayoutOrientation = SCREEN_LANDSCAPE; // 默认是横屏

	private tdxPicManage mTdxPicManage = null; // 图片管理对象
	/**
	 * After InitData this always holds sqrt(mHRate * mVRate), because SetNdkProperty overwrites
	 * the log-based pad value set in SetShowMode.
	 */
	private float mFontRate = 1.0f;
	private Handler mHandler = null; // 消息处理句柄
	/**
	 * Both rates stay 1.0 until SetShowMode runs, so scaled getters return their unscaled base
	 * values before InitData.
	 */
	private float mHRate = 1.0f;
	private float mVRate = 1.0f;
	private tdxKeyBoardView mTdxKeyBoard = null;

	private int mDlgBkgColor = Color.WHITE;
	private int mDlgTextSize = 23;
	private int mDlgTextColor = Color.BLACK;

	private int mDlgJyBkgColor = Color.CYAN;
	private int mDlgJyCtrlColor = Color.BLACK;

	private int mDlgTitleTxtColor = Color.WHITE;
	private int mTopbarTxtColor = Color.WHITE;
	private int mZxTxtColor = Color.BLACK;
	private int mZxBkgColor = Color.WHITE;
	private int mBtnTxtColor = Color.BLACK;
	private int mBtnTxtPressedColor = Color.RED;

	private int mJyPadToolbarBtnTxtColor = Color.GRAY;
	private int mDlgContBackGroud = Color.WHITE;

	private int mJyMenuBackColor = Color.WHITE;
	private int mJyMenuTxtColor = Color.BLACK;

	private int mJyMenuBackColorSec = Color.BLACK;
	private int mJyMenuTxtColorSec = Color.WHITE;

	private int mJyLabelTextColor = Color.WHITE;
	private int mZxPmdTextColor = Color.WHITE;

	private int mMarginLeft = 10;
	private int mMarginRight = 10;
	private int mMarginTop = 12;
	private int mMarginButtom = 12;

	private boolean mbExitApp = false; // 是否退出应用
	private Window mWindow = null;

	protected UILayoutManage mUILayoutManage = null;
	/**
	 * Static, so it is shared across instances. It is created lazily in InitData and trimmed in
	 * GetDialogMap.
	 */
	static private HashMap<Integer, Object> mDialogMap = null; // 对话框业务数据表示，异步消息传输

	// 获取对应布局的文件名称UILayoutManage
	public UILayoutManage GetUILayoutManage() {
		return mUILayoutManage;
	}

	// 设置对应布局的文件名称
	public void SetUILayoutManage(UILayoutManage aUILayoutManage) {
		mUILayoutManage = aUILayoutManage;
	}

	// 设置Window窗口
	public Window getWindow() {
		return mWindow;
	}

	public void setWindow(Window aWindow) {
		mWindow = aWindow;
	}

	// 退出App
	public void SetExitApp(boolean bExit) {
		mbExitApp = bExit;
	}

	public boolean IsExitApp() {
		return mbExitApp;
	}

	/**
	 * Looks only at the first character: "12abc" gives true, "-5" and " 7" give false, and null or
	 * "" give false.
	 */
	public boolean IsStringCanToNum(String ws) {
		if (ws == null || ws.length() <= 0) {
			return false;
		}
		if ((ws.charAt(0) >= '0') && (ws.charAt(0) <= '9')) {
			return true;
		} else {
			return false;
		}
	}

	public void SetCxFuncId(int nValue) {
		mWebCxFuncId = nValue;
	}

	public int GetCxFuncId() {
		return mWebCxFuncId;
	}

	/**
	 * Only the first '@' is replaced, so "a@b@c" becomes "a&b@c". The argument must not be null,
	 * since indexOf is called on it.
	 */
	public void SetWebPage(String szWebPage) {
		if (szWebPage.indexOf("@") == -1) {
			mSzWebPage = szWebPage;
		} else {
			mSzWebPage = szWebPage.replaceFirst("@", "&");
		}
	}

	public String GetWebPage() {
		return mSzWebPage;
	}

	// 返回真实的屏幕高度
	public int GetHeight() {
		int nHeight = 800;
		if (0 != mHeight) {
			nHeight = mHeight;
		}
		return nHeight;
	}

	// 获取布局高度
	public int GetWindowHeight() {
		return mWindowHeight;
	}

	public int GetKeyboardHeight() {
		// Recomputed on each call as 34% of GetHeight, truncated: a height of 1920 gives 652, and
		// before InitData the 800 fallback gives 272.
		mKeyboardHeight = (int) (GetHeight() * 0.34);
		return mKeyboardHeight;
	}

	public int GetMainViewWidth() {
		// On phones this is mWidth, which is 0 until InitData; on pads it is the scaled main view
		// width.
		if (IsPadStyle()) {
			return mMainViewWidth;
		} else {
			return mWidth;
		}
	}

	/**
	 * Only mHeight changes; sizes already derived in InitData keep their old values. The new
	 * height goes to native code as a decimal string, and only if a root view is set.
	 */
	public void ReSetHeight(int nHeight) {
		mHeight = nHeight;
		if (mRootView != null) { // 设置屏幕高度
			mRootView.NotifyNdkRoot(16596, mHeight + "");
		}
	}

	public int GetWidth() {
		// Reads the display on each call, so after rotation it can differ from the mWidth cached
		// in InitData; it returns 480 before InitData.
		if (null == mDisplay) {
			return 480;
		}
		return mDisplay.getWidth();
	}

	public void SetPhoneNo(String strPhoneNo) {
		mPhoneNo = strPhoneNo;
	}

	public String GetPhoneNo() {
		// Never returns null: a missing number is cached as "".
		if (null == mPhoneNo) {
			mPhoneNo = "";
		}
		return mPhoneNo;
	}

	// 初始化对应布局的文件名称
	public void SetViewManage(UIViewManage AUIViewManage) {
		mViewMan = AUIViewManage;
	}

	public UIViewManage GetViewManage() {
		return mViewMan;
	}

	// 设置根View
	public void SetRootView(RootView aRootView) {
		mRootView = aRootView;
	}

	public RootView GetRootView() {
		return mRootView;
	}

	// 设置文件目录
	public void SetUserDataPath(String Path) {
		mUserDataPath = Path;
	}

	public String GetUserDataPath() {
		return mUserDataPath;
	}

	// 设置消息处理句柄
	public void SetHandler(Handler aHander) {
		mHandler = aHander;
	}

	public Handler GetHandler() {
		return mHandler;
	}

	// 获取对话框表
	public HashMap<Integer, Object> GetDialogMap() {
		// The map exists only after InitData. Once it holds 100 entries, every entry is dropped
		// before it is returned, so a key stored earlier may no longer be found.
		if (100 <= mDialogMap.size()) {
			// 缓存过多时清空
			mDialogMap.clear();
		}
		return mDialogMap;
	}

	// 设置当前的KeyBoard
	public void SetTdxKeyBoard(tdxKeyBoardView KeyBoard) {
		// Passing the same keyboard again does nothing. Otherwise the old keyboard is deactivated
		// and exited before the new one, which may be null, takes its place.
		if (mTdxKeyBoard != KeyBoard) {
			if (null != mTdxKeyBoard) {
				mTdxKeyBoard.tdxUnActivity();
				mTdxKeyBoard.ExitView();
			}
			mTdxKeyBoard = KeyBoard;
		}
	}

	// 获取当前的KeyBoard
	public tdxKeyBoardView GetTdxKeyBoard() {
		return mTdxKeyBoard;
	}

	public void InitData() {
		// The display is fetched once and cached, so later calls re-read metrics from the same
		// Display object.
		if (null == mDisplay) {
			WindowManager wm = (WindowManager) this
					.getSystemService(Context.WINDOW_SERVICE);
			mDisplay = wm.getDefaultDisplay();
		}
		mHeight = mDisplay.getHeight(); // Windows高度，布局到此高度
		mWindowHeight = mDisplay.getHeight(); // 屏幕高度
		mWidth = mDisplay.getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		mDisplay.getMetrics(dm);
		// DisplayMetrics replaces the getHeight/getWidth values taken just above for mHeight and
		// mWidth.
		mHeight = dm.heightPixels;
		mWidth = dm.widthPixels;
		mXdpi = dm.xdpi;
		mYdpi = dm.ydpi;
		mdensity = dm.density;
		// Density comes from the dpi average over 160: xdpi and ydpi of 320 each give 2.0.
		mdensity = (mXdpi + mYdpi) / 320.0f;
		mScaleDensity = dm.scaledDensity;
		// Must run before the config step below, since SetPhoneConfig and SetPadConfig scale by
		// the rates it sets.
		SetShowMode(mWidth, mHeight);
		if (IsPhoneStyle()) {
			mMainViewWidth = mWidth;
			SetPhoneConfig(mHeight, mShowMode);
		} else {
			// Multiplying before dividing keeps integer precision: a 2048-pixel width gives 650,
			// and 1280 gives 406.
			mMainViewWidth = (dm.widthPixels * 325) / 1024;
			SetPadConfig(mHeight);
		}
		// Created only once, so entries survive a repeat of InitData.
		if (mDialogMap == null) {
			mDialogMap = new HashMap<Integer, Object>();
		}
		// Resets the market mode to AB on every InitData and sends mMainViewWidth to native code,
		// so it must follow the width assignment above.
		SetStkMode(STKMODE_AB);
		// Runs last so that font sizes use the final rates; this also sets mFontRate.
		SetNdkProperty();
	}

	public void SetLayoutOrientation(int nOrientation) {
		// Any value other than SCREEN_PORTRAIT, SCREEN_AUTO included, is stored as landscape.
		if (nOrientation == SCREEN_PORTRAIT)
			mLayoutOrientation = SCREEN_PORTRAIT;
		else
			mLayoutOrientation = SCREEN_LANDSCAPE;
	}

	public boolean isLandscape() {
		return mLayoutOrientation != SCREEN_PORTRAIT;
	}

	public boolean isPortait() {
		return mLayoutOrientation == SCREEN_PORTRAIT;
	}

	public void SetLayoutStyle(int nStyle) {
		// Any value other than the phone style is stored as the pad style.
		if (nStyle == APP_LAYOUTSTYLE_PHONE)
			mLayoutStyle = APP_LAYOUTSTYLE_PHONE;
		else
			mLayoutStyle = APP_LAYOUTSTYLE_PAD;
	}

	public int GetLayoutStyle() {
		return mLayoutStyle;
	}

	public boolean IsPhoneStyle() {
		return (mLayoutStyle == APP_LAYOUTSTYLE_PHONE);
	}

	public boolean IsPadStyle() {
		return (mLayoutStyle != APP_LAYOUTSTYLE_PHONE);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Tells Java networking to prefer IPv4 addresses; it is set before native start-up.
		System.setProperty("java.net.preferIPv6Addresses", "false");
		// The function maps are filled before nativeInitalize runs.
		JyFuncManage.InitJyFuncMap();
		JyFuncManage.InitJyFuncIdMap();
		nativeInitalize();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	// 应用退出
	public void ExitApplication() {
		// The keyboard is released and the native side finalised before System.exit(0) ends the
		// process, so nothing after this call runs.
		if (null != mTdxKeyBoard) {
			mTdxKeyBoard.tdxUnActivity();
			mTdxKeyBoard.ExitView();
		}
		nativeFinalize();
		System.exit(0);

	}

	public int GetSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public int GetShowMode() {
		return mShowMode;
	}

	private void SetShowMode(final int width, final int height) {
		// Phone mode is chosen from height alone: 1920 gives LARGE, 1280 gives NARMOL, 2400 gives
		// HUGE.
		if (mLayoutStyle == APP_LAYOUTSTYLE_PHONE) {
			// Phone rates are assigned afresh against the 480x854 reference; 1080x1920 gives
			// mVRate about 2.248 and mHRate 2.25.
			mVRate = (float) height / 854;
			mHRate = (float) width / 480;
			if (height < 600) {
				mShowMode = SHOWMODE_NOSUP;
			} else if (height < 900) {
				mShowMode = SHOWMODE_SMALL;
			} else if (height < 1320) {
				mShowMode = SHOWMODE_NARMOL;
			} else if (height < 2000) {
				mShowMode = SHOWMODE_LARGE;
			} else {
				mShowMode = SHOWMODE_HUGE;
			}
		} else {
			// Pad font rate is 1 + ln(sqrt(xdpi*ydpi / reference product)): reference dpi gives
			// 1.0, and twice the reference dpi gives about 1.693.
			mVRate = (float) height / APP_BZHEIGHT;
			mHRate = (float) width / APP_BZWIDTH;
			// (APP_BZXDPI * APP_BZYDPI):基准屏幕的xydpi乘积
			mFontRate = (float) Math.sqrt(mXdpi * mYdpi / (APP_BZXDPI * APP_BZYDPI));

			mFontRate = (float) Math.log(mFontRate) + 1f;
			// Each pad test needs both dimensions below its limit: 1280x800 fails the first three
			// tests and gives LARGE. Screens under 800x480 also get rates cut to 75%.
			if (width < 800 && height < 480) {
				mVRate *= 0.75;
				mHRate *= 0.75;
				mShowMode = SHOWMODE_NOSUP;
			} else if (width < 1024 && height < 600) {
				mShowMode = SHOWMODE_SMALL;
			} else if (width < 1280 && height < 800) {
				mShowMode = SHOWMODE_NARMOL;
			} else if (width < 1920 && height < 1080) {
				mShowMode = SHOWMODE_LARGE;
			} else {
				mShowMode = SHOWMODE_HUGE;
			}
		}
	}

	public float GetVRate() {
		return mVRate;
	}

	public float GetHRate() {
		return mHRate;
	}

	public void SetPhoneConfig(int height, int mode) {
		// Submenu height is a fixed 45% of the screen height, heights scale by mVRate and label
		// width by mHRate. On 1080x1920, mVRate is about 2.248, so the control height is
		// (int)(56*2.248) = 125 and the normal size is about 51.7.
		SetSubMenuHeight((int) (height * 0.45f));
		SetPmdHeight((int) (40f * mVRate));
		SetLabelWidth((int) (110f * mHRate));
		SetCtrlHeight((int) (56f * mVRate));
		SetDlgBottomHeight((int) (70f * mVRate));
		SetDlgTopHeight((int) (60f * mVRate));
		SetTopBarHeight((int) (60f * mVRate));
		SetBottomBarHeight((int) (75f * mVRate));
		SetNormalSize(mVRate * PHONEFONT_NOMAL);
		SetHomeListHeight((int) (140f * mVRate));

		// Paint text scales by the geometric mean of both rates: sqrt(2.25*2.248) is about 2.249,
		// giving about 51.7 on 1080x1920.
		float fFontXs = (float) Math.sqrt(mHRate * mVRate);
		SetPaintNormalSize(PHONEFONT_NOMAL * fFontXs);
	}

	public void SetPadConfig(int height) {
		// Pad counterpart of SetPhoneConfig, with every height, the submenu included, scaled by
		// mVRate: at 1280x800, mVRate is about 1.333, so the control height is (int)(45*1.333) =
		// 60.
		SetSubMenuHeight((int) (300f * mVRate));
		SetPmdHeight((int) (30f * mVRate));
		SetLabelWidth((int) (95f * mHRate));
		SetCtrlHeight((int) (45f * mVRate));
		SetDlgTopHeight((int) (32f * mVRate));
		SetDlgBottomHeight((int) (35f * mVRate));
		SetTopBarHeight((int) (40f * mVRate));
		SetBottomBarHeight((int) (50f * mVRate));
		SetNormalSize(mVRate * PADFONT_NOMAL);
		SetHomeListHeight((int) (120f * mVRate));

		float fFontXs = (float) Math.sqrt(mHRate * mVRate);
		SetPaintNormalSize(PADFONT_NOMAL * fFontXs);
	}

	public void SetPmdState(boolean bOn) {
		mbPmdOnOff = bOn;
	}

	public boolean GetPmdState() {
		return mbPmdOnOff;
	}

	public void SetLabelWidth(int nLabelWidth) {
		mLabelWidth = nLabelWidth;
	}

	public int GetLabelWidth() {
		return mLabelWidth;
	}

	// 获取跑马灯高度
	public int GetPmdHeight() {
		return mPmdHeight;
	}

	// 设置跑马灯高度
	public void SetPmdHeight(int nPmdHeight) {
		mPmdHeight = nPmdHeight;
	}

	// 获取首页名单列表项目行宽，按显示模式取值
	public int GetHomeListHeight() {
		// SMALL, NARMOL and LARGE return fixed heights; the scaled mHomeListHeight is returned
		// only for NOSUP and HUGE.
		if (mShowMode == App.SHOWMODE_SMALL) {
			return 140;
		} else if (mShowMode == App.SHOWMODE_NARMOL) {
			return 210;
		} else if (mShowMode == App.SHOWMODE_LARGE) {
			return 315;
		}
		return mHomeListHeight;
	}

	// 设置首页列表项目行高
	public void SetHomeListHeight(int nHomeListHeight) {
		mHomeListHeight = nHomeListHeight;
	}

	public float GetNormalSize() {
		return mNormalSize;
	}

	public void SetNormalSize(float nNormalSize) {
		mNormalSize = nNormalSize;
	}

	public float GetPaintNormalSize() {
		return mPaintNormalSize;
	}

	public void SetPaintNormalSize(float nPaintNormalSize) {
		mPaintNormalSize = nPaintNormalSize;
	}

	// 获取控件的统一高度
	public int GetCtrlHeight() {
		return mCtrlHeight;
	}

	// 设置控件的统一高度
	public void SetCtrlHeight(int nCtrlHeight) {
		mCtrlHeight = nCtrlHeight;
	}

	// 获取顶部标题栏高度
	public int GetTopBarHeight() {
		return mTopBarHeight;
	}

	// 获取底部菜单条高度，手机版取屏宽的六分之一
	public int GetBottomBarHeight() {
		// Phones ignore the stored value and use a sixth of the live width: 1080 gives 180.
		if (IsPhoneStyle()) {
			return GetWidth() / 6;
		} else {
			return mBottomBarHeight;
		}
	}

	// 设置顶部标题栏高度
	public void SetTopBarHeight(int nTopBarHeight) {
		mTopBarHeight = nTopBarHeight;
	}

	// 设置底部菜单条高度
	public void SetBottomBarHeight(int nBottomBarHeight) {
		mBottomBarHeight = nBottomBarHeight;
	}

	// 获取对话框顶部空间高度
	public int GetDlgTopHeight() {
		return mDlgTopHeight;
	}

	// 设置对话框顶部空间高度
	public void SetDlgTopHeight(int nDlgTopHeight) {
		mDlgTopHeight = nDlgTopHeight;
	}

	// 获取对话框底部空间高度
	public int GetDlgBottomHeight() {
		return mDlgBottomHeight;
	}

	// 设置对话框底部空间高度
	public void SetDlgBottomHeight(int nDlgBottomHeight) {
		mDlgBottomHeight = nDlgBottomHeight;
	}

	// 获取二级菜单高度
	public int GetSubMenuHeight() {
		return mSubMenuHeight;
	}

	// 设置二级菜单高度
	public void SetSubMenuHeight(int nSubMenuHeight) {
		mSubMenuHeight = nSubMenuHeight;
	}

	protected void SetNdkProperty() {
		// Both branches multiply a table of base sizes (18 to 30 on phones, 9.5 to 24.5 on pads)
		// by sqrt(mHRate*mVRate); at about 2.249 the phone NORMAL size is 23*2.249, about 51.7.
		if (IsPhoneStyle()) {
			float fFontXs = (float) Math.sqrt(mHRate * mVRate);
			mFontRate = fFontXs;
			nativeSetProperty(NDK_FONT_TYNY, 18f * fFontXs);
			nativeSetProperty(NDK_FONT_SMALL, 20f * fFontXs);
			nativeSetProperty(NDK_FONT_SMALL_EX, 21f * fFontXs);
			nativeSetProperty(NDK_FONT_SMALL_ONE, 21.5f * fFontXs);
			nativeSetProperty(NDK_FONT_SMALL_TWO, 22f * fFontXs);
			nativeSetProperty(NDK_FONT_NORMAL, 23f * fFontXs);
			nativeSetProperty(NDK_FONT_NORMAL_EX, 24f * fFontXs);
			nativeSetProperty(NDK_FONT_LARGE, 26.5f * fFontXs);
			nativeSetProperty(NDK_FONT_LARGE_EX, 27.5f * fFontXs);
			nativeSetProperty(NDK_FONT_HUGE, 29f * fFontXs);
			nativeSetProperty(NDK_FONT_HUGE_EX, 30f * fFontXs);

		} else {
			float fFontXs = (float) Math.sqrt(mHRate * mVRate);
			mFontRate = fFontXs;
			nativeSetProperty(NDK_FONT_TYNY, 9.5f * fFontXs);
			nativeSetProperty(NDK_FONT_SMALL, 11.5f * fFontXs);
			nativeSetProperty(NDK_FONT_SMALL_EX, 12.5f * fFontXs);
			nativeSetProperty(NDK_FONT_SMALL_ONE, 13.5f * fFontXs);
			nativeSetProperty(NDK_FONT_SMALL_TWO, 14f * fFontXs);
			nativeSetProperty(NDK_FONT_NORMAL, 14.5f * fFontXs);
			nativeSetProperty(NDK_FONT_NORMAL_EX, 15f * fFontXs);
			nativeSetProperty(NDK_FONT_LARGE, 17.5f * fFontXs);
			nativeSetProperty(NDK_FONT_LARGE_EX, 19.5f * fFontXs);
			nativeSetProperty(NDK_FONT_HUGE, 21.5f * fFontXs);
			nativeSetProperty(NDK_FONT_HUGE_EX, 24.5f * fFontXs);
		}

	}

	public float GetFontRate() {
		return mFontRate;
	}

	public void SetStkMode(int nMode) {
		// Unknown values fall back to AB. All three properties, main view width included, are
		// pushed to native code on every call.
		if (nMode == STKMODE_XG) {
			mStkMode = nMode;
			mGpdmLen = 5;
		} else if (nMode == STKMODE_QH) {
			mStkMode = nMode;
			mGpdmLen = 6;
		} else {
			mStkMode = STKMODE_AB;
			mGpdmLen = 6; // 设置股票代码的长度
		}

		nativeSetProperty(NDK_GPDMLEN, mGpdmLen); // 设置股票代码长度
		nativeSetProperty(NDK_STKMODE, mStkMode); // 设置行情模式
		nativeSetProperty(NDK_MAINVIEW_WIDTH, mMainViewWidth);
	}

	public boolean IsXGMode() {
		return mStkMode == STKMODE_XG;
	}

	public boolean IsQHMode() {
		return mStkMode == STKMODE_QH;
	}

	public boolean IsABMode() {
		return mStkMode == STKMODE_AB;
	}

	public int GetGpdmLen() {
		return mGpdmLen;
	}

	public int GetDlgBkgColor() {
		return mDlgBkgColor;
	}

	public int GetDlgTextSize() {
		return mDlgTextSize;
	}

	public int GetDlgTitleTxtColor() {
		return mDlgTitleTxtColor;
	}

	public int GetDlgTextColor() {
		return mDlgTextColor;
	}

	/**
	 * The text size is stored as given, without rate scaling.
	 */
	public void SetDlgConfig(int bkgColor, int nTextSize, int nTitleTxtColor,
			int nTextColor) {
		mDlgBkgColor = bkgColor;
		mDlgTextSize = nTextSize;
		mDlgTextColor = nTextColor;
		mDlgTitleTxtColor = nTitleTxtColor;
	}

	// 设置顶部标题栏字体色
	public void SetTopbarTxtColor(int nTxtColor) {
		mTopbarTxtColor = nTxtColor;
	}

	public int GetTopbarTxtColor() {
		return mTopbarTxtColor;
	}

	// 设置自选界面文字色
	public void SetZxTxtColor(int nZxTxtColor) {
		mZxTxtColor = nZxTxtColor;
	}

	public int GetZxTxtColor() {
		return mZxTxtColor;
	}

	// 设置自选界面背景色
	public void SetZxBkgColor(int nZxBkgColor) {
		mZxBkgColor = nZxBkgColor;
	}

	public int GetZxBkgColor() {
		return mZxBkgColor;
	}

	// 设置按钮字体色
	public void SetBtnTxtColor(int nBtnTxtColor) {
		mBtnTxtColor = nBtnTxtColor;
	}

	public int GetBtnTxtColor() {
		return mBtnTxtColor;
	}

	// 设置按钮按下时字体色
	public void SetBtnPressedTxtColor(int nBtnPrssedTxtColor) {
		mBtnTxtPressedColor = nBtnPrssedTxtColor;
	}

	public int GetBtnPressedTxtColor() {
		return mBtnTxtPressedColor;
	}

	// 设置PAD版交易底部按钮文字色
	public void SetJyPadToolbarBtnTxtColor(int nTxtColor) {
		mJyPadToolbarBtnTxtColor = nTxtColor;
	}

	public int GetJyPadToolbarBtnTxtColor() {
		return mJyPadToolbarBtnTxtColor;
	}

	public int GetJyDlgBkgColor() {
		return mDlgJyBkgColor;
	}

	public int GetJyCtrlTxtColor() {
		return mDlgJyCtrlColor;
	}

	public void SetJyDlgConfig(int bkgColor, int nTextSize, int nTextColor) {
		mDlgJyBkgColor = bkgColor;
		mDlgJyCtrlColor = nTextColor;
	}

	public void SetTdxPicManage(tdxPicManage TdxPicManage) {
		mTdxPicManage = TdxPicManage;
	}

	public tdxPicManage GetPicMan() {
		return mTdxPicManage;
	}

	/**
	 * SetTdxPicManage must have been called first, because the lookup goes through mTdxPicManage.
	 */
	public Drawable GetResDrawable(String szPicName) {
		return mTdxPicManage.GetResDrawable(szPicName);
	}

	public Drawable GetResDrawableEx(String szPicName, int nStyle) {
		// The picture manager's result is cast to BitmapDrawable, then set to repeat horizontally,
		// clamp vertically and dither.
		BitmapDrawable bd = (BitmapDrawable) mTdxPicManage
				.GetResDrawable(szPicName);
		bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
		bd.setDither(true);
		return bd;
	}

	public void setJyMenuNumPerPage(int nNum) {
		mJyMenuNumPerPage = nNum;
	}

	public int GetJyMenuNumPerPage() {
		return mJyMenuNumPerPage;
	}

	public void SetUrl(String url) {
		mUrl = url;
	}

	public String GetUrl() {
		return mUrl;
	}

	public int GetMarginButtom() {
		// Margins are scaled by the current rates on each call, from bases of 12 (top, bottom) and
		// 10 (left, right): at mVRate 2.248 the bottom margin is 26.
		return (int) (mMarginButtom * GetVRate());
	}

	public int GetMarginLeft() {
		return (int) (mMarginLeft * GetHRate());
	}

	public int GetMarginTop() {
		return (int) (mMarginTop * GetVRate());
	}

	public int GetMarginRight() {
		return (int) (mMarginRight * GetHRate());
	}

	public void SetJyLabelTextColor(int nColor) {
		mJyLabelTextColor = nColor;
	}

	public int GetJyLabelTextColor() {
		return mJyLabelTextColor;
	}

	public void SetZxPmdTextColor(int nColor) {
		mZxPmdTextColor = nColor;
	}

	public int GetZxPmdTextColor() {
		return mZxPmdTextColor;
	}

	public void SetDlgContBackGroud(int nColor) {
		mDlgContBackGroud = nColor;
	}

	public int GetDlgContBackGroud() {
		return mDlgContBackGroud;
	}

	public void SetJyMenuBackColor(int nColor) {
		mJyMenuBackColor = nColor;
	}

	public int GetJyMenuBackColor() {
		return mJyMenuBackColor;
	}

	public void SetJyMenuTxtColor(int nColor) {
		mJyMenuTxtColor = nColor;
	}

	public int GetJyMenuTxtColor() {
		return mJyMenuTxtColor;
	}

	public void SetJyMenuBackColorSec(int nColor) {
		mJyMenuBackColorSec = nColor;
	}

	public int GetJyMenuBackColorSec() {
		return mJyMenuBackColorSec;
	}

	public void SetJyMenuTxtColorSec(int nColor) {
		mJyMenuTxtColorSec = nColor;
	}

	public int GetJyMenuTxtColorSec() {
		return mJyMenuTxtColorSec;
	}

	public int GetStringWidth(String str) {
		// A new Paint at its default text size does the measuring, so the width does not follow
		// mNormalSize or mPaintNormalSize and is truncated to int.
		Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		int textWidth = (int) mTextPaint.measureText(str);

		return textWidth;
	}

	/**
	 * Sends notify code 8208 to the root view; without a root view nothing happens.
	 */
	public void InitJyLockTime() {
		// 初始化锁屏时间
		if (null != mRootView)
			mRootView.OnViewNotify(8208, null);

	}

	/**
	 * Sends notify code 8209 to the root view, and does nothing if none is set.
	 */
	public void LockJy() {
		// 锁定交易
		if (null != mRootView)
			mRootView.OnViewNotify(8209, null);
	}

	/**
	 * Implemented in the native library loaded by the static block below.
	 */
	private native void nativeInitalize();

	private native void nativeFinalize();

	private native void nativeSetProperty(int propertyId, float value);

	static {
		// Loaded when the class is initialised, so the native methods exist before onCreate calls
		// nativeInitalize.
		System.loadLibrary("TdxAndrorid");
	}
}
